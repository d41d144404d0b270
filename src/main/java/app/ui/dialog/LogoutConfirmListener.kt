/*
 * Confirming logout posts an empty JSON object to UserApi.logout and stops HeartBeatService. The
 * request is sent only when the presenter still has a view. That view shows loading and gets the
 * result through SettingsViewCallback wrapped in LoadCallback. The service is stopped whether or
 * not the request went out. Cancelling does nothing.
 */
package app.ui.dialog

import android.content.Intent
import app.api.ApiClient
import app.api.UserApi
import app.auth.AccountApiHolder
import app.auth.SettingsViewCallback
import app.request.LoadCallback
import app.statistics.HeartBeatManager
import com.alibaba.fastjson.JSON
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.statistics.HeartBeatService
import com.evtatra.main.ui.mine.NewSettingActivity
import com.evtatra.main.widget.CommonDialogFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class LogoutConfirmListener(
    private val activity: NewSettingActivity
) : CommonDialogFragment.CommonDialogListener {
    override fun onConfirm() {
        // The cast throws ClassCastException if the presenter is not an AccountApiHolder.
        val presenter = activity.presenter as AccountApiHolder
        val view = presenter.getView()
        if (view != null) {
            view.showLoading()
            val listener = SettingsViewCallback(view)
            val repo = ApiClient.repository()
            val callback = LoadCallback(listener)
            val api = repo.create(UserApi::class.java)
            val params = HashMap<String, Any>()
            // The empty HashMap serializes to {}, which is sent with a JSON UTF-8 content type.
            val body = JSON.toJSONString(params)
                .toRequestBody("application/json;charset=UTF-8".toMediaType())
            repo.requestWithStringCallback(api.logout(body), callback, String::class.java)
        }
        HeartBeatManager.instance
        // Stop the heartbeat service after logging out
        val serviceIntent =
            Intent(BaseApplication.instance, HeartBeatService::class.java)
        BaseApplication.instance.stopService(serviceIntent)
    }

    override fun onCancel() = Unit
}
