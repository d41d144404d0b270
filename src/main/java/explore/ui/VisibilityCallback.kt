/*
 * Handles a successful privacy change by closing the shared dialog, flipping owner.privacyType
 * between "1" and "2", updating the label and broadcasting the new value.
 */
package explore.ui

import app.common.callback.StringCallback
import event.PrivacyStatusEvent
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.utils.DialogHolder

class VisibilityCallback(val owner: ExploreDataLoader) : StringCallback<String> {
    override fun onSuccess(string: String) {
        if (owner.activity != null && !owner.activity.isFinishing) {
            if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
        // "1" becomes "2" and anything else, including "2", becomes "1"; the new value then drives
        // the toast, the label and the event.
        owner.privacyType = if (owner.privacyType == "1") "2" else "1"
        ToastUtils.showToastSafely(owner.activity, owner.activity.resources.getString(if (owner.privacyType == "1") R.string.explore_detlia_setting_public else R.string.explore_detlia_setting_private))
        owner.binding.privateView.text = owner.activity.resources.getString(if (owner.privacyType == "1") R.string.explore_detlia_public else R.string.explore_detlia_private)
        // toInt is safe here because privacyType was just set to "1" or "2".
        org.greenrobot.eventbus.EventBus.getDefault().post(PrivacyStatusEvent(owner.privacyType.toInt()))
        owner.dismiss()
    }

    override fun onFailure(msg: String) {
        ToastUtils.showToastSafely(owner.activity, msg)
    }
}
