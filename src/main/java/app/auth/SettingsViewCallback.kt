package app.auth

import net.ResultCallback
import app.view.BaseView
import app.view.LoadingView

class SettingsViewCallback(val view: BaseView?): ResultCallback {
    override fun onSuccess(o: Any) {
        // This throws ClassCastException when view is null or is not a LoadingView.
        with(view as LoadingView){
            hideLoading()
            hideKeyboard()
        }
    }

    override fun onError(msg: String) {
        with(view as LoadingView){
            hideLoading()
            showNetworkError(msg)
        }
    }
}
