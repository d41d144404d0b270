package app.share

import android.app.Activity
import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.share.bean.ShareBean

class ShareResultCallback(
    val listener: ShareDialogFragment.ShareResponseCallback,
    val fragment: ShareDialogFragment
) : ProgressCallback<ShareBean?> {

    override fun onSuccess(data: ShareBean?) {
        // Null data is dropped and the listener is not called.
        data?.apply { listener.onResponse(this) }
    }

    override fun onError(fail: ShareBean?, code: Int, message: String?) {
        message?.apply {
            fragment.apply {
                // The toast is shown only while the fragment is still added, because the context is
                // cast to Activity.
                if (isAdded) {
                    ToastUtils.showToastSafely(context as Activity, message)
                }
            }
        }
    }
}
