package app.dispatch

import android.app.Activity
import com.evtatra.main.request.bean.OSSBean
import upload.OssUploader
import upload.ResultCallback
import upload.UploadCallback

/**
 * The app's background task that starts an upload once the OSS config is known (kind 1): the
 * first file of the uploader's list goes up first.
 */
class UploadStartTask(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val ossBean: Any,
    @JvmField val activity: Activity?,
    @JvmField val callback: ResultCallback<*>
) : Runnable {

    override fun run() {
        val uploadCallback = target as UploadCallback
        OssUploader.uploadFile(uploadCallback.uploader, activity, callback, ossBean as OSSBean, 0)
    }
}
