/*
 * Runs after one file's put fails. It takes the UploadTask behind the UploadCallback2 listener,
 * closes the shared loading dialog while the activity is alive, and shows the upload-error string
 * as a toast. It then clears the uploader's file list, ending the sequence without calling the
 * result callback.
 */
package upload

import app.log.ToastUtils
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.evtatra.main.R
import com.evtatra.main.utils.DialogHolder

class UploadFailTask(
    val owner: UploadCallback2,
    request: PutObjectRequest, exception: ClientException?
) : Runnable {
    override fun run() {
        owner.listener?.let {
            val listener = it as UploadTask
            if (listener.activity != null && !listener.activity!!.isFinishing) {
                val dialog = DialogHolder.dialog
                if (dialog != null && dialog.isShowing) {
                    DialogHolder.dialog!!.dismiss()
                    DialogHolder.dialog = null
                }
            }
            ToastUtils.showToast(
                listener.activity,
                listener.activity!!.resources.getString(R.string.updata_error)
            )
            listener.uploader.filePaths.clear()
        }
    }
}
