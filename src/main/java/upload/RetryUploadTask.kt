/*
 * Continues a sequential upload by passing the next file index, one past the just-finished
 * uploadType, to OssUploader.uploadFile. Any exception it throws only closes the shared loading
 * dialog while the activity is alive.
 */
package upload

import android.app.Activity
import com.evtatra.main.request.bean.OSSBean
import com.evtatra.main.utils.DialogHolder

class RetryUploadTask(val owner: UploadTask,
    val activity: Activity?, val listener: ResultCallback<*>,
    val ossConfig: OSSBean, val uploadType: Int
) : Runnable {
    override fun run() {
        try {
            OssUploader.uploadFile(owner.uploader, activity, listener, ossConfig, uploadType + 1)
        } catch (e: Exception) {
            if (activity != null && !activity.isFinishing) {
                val dialog = DialogHolder.dialog
                if (dialog != null && dialog.isShowing) {
                    DialogHolder.dialog!!.dismiss()
                    DialogHolder.dialog = null
                }
            }
        }
    }
}
