/*
 * Receives the OSS config requested by OssUploader.upload and either hands the upload work to
 * AppThreadPool or ends the attempt. A null config closes the shared loading dialog without
 * reporting anything to the callback. A failure also closes the dialog, shows the error as a toast
 * and clears the file list, which is the same list object the uploader holds.
 */
package upload

import android.app.Activity
import app.common.callback.StringCallback
import app.log.ToastUtils
import com.evtatra.main.request.bean.OSSBean
import com.evtatra.main.utils.AppThreadPool
import com.evtatra.main.utils.DialogHolder

class UploadCallback(
    val uploader: OssUploader,
    val activity: Activity?,
    val callback: ResultCallback<*>,
    val files: MutableList<String>
) : StringCallback<OSSBean> {

    override fun onSuccess(data: OSSBean?) {
        val ossBean = data
        if (ossBean == null) {
            if (activity != null && !activity.isFinishing) {
                val dialog = DialogHolder.dialog
                if (dialog != null && dialog.isShowing) {
                    DialogHolder.dialog!!.dismiss()
                    DialogHolder.dialog = null
                }
            }
            return
        }
        AppThreadPool.getInstance()
        AppThreadPool.executeTask(app.dispatch.UploadStartTask(1,
            this, ossBean, activity, callback))
    }

    override fun onFailure(error: String?) {
        if (activity != null && !activity.isFinishing) {
            val dialog = DialogHolder.dialog
            if (dialog != null && dialog.isShowing) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
        ToastUtils.showToast(activity!!, error ?: "")
        files.clear()
    }
}
