package app.auth

import net.ResultCallback
import app.view.BaseView
import views.SettingsView

class SettingsViewCallback(val view: BaseView?): ResultCallback {
    override fun onSuccess(o: Any) {
        // This throws ClassCastException when view is null or is not a SettingsView.
        with(view as SettingsView){
            hideLoading()
            hideKeyboard()
        }
    }

    override fun onError(msg: String) {
        with(view as SettingsView){
            hideLoading()
            showNetworkError(msg)
        }
    }
}
