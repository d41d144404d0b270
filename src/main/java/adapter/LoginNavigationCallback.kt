/*
 * Handles the outcome of a login-screen request: success opens RegisterActivity, and failure shows
 * the returned message as a toast.
 */
package adapter

import android.content.Intent
import app.common.callback.StringCallback
import app.log.ToastUtils
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.login.RegisterActivity

class LoginNavigationCallback(val activity: LoginActivity) : StringCallback<Any?> {
    /**
     * Success opens RegisterActivity with sendSymbol 2; hideLoading() runs first on both outcomes.
     */
    override fun onSuccess(string: Any?) {
        activity.hideLoading()
        val intent = Intent(activity, RegisterActivity::class.java)
        intent.putExtra("sendSymbol", 2)
        activity.startActivity(intent)
    }

    override fun onFailure(string: String?) {
        activity.hideLoading()
        // A null failure message only hides the loading indicator, and no toast appears.
        if (string != null) {
            ToastUtils.showToastSafely(activity, string)
        }
    }
}
