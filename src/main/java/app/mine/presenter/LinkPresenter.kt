package app.mine.presenter

import app.mine.view.ResultCallback
import app.view.BaseView

/**
 * Hands a page of the liked links to the list screen, which must also be an
 * app.space.callback.ResultCallback.
 */
class LinkPresenter(val view: BaseView) : ResultCallback {
    override fun onSuccess(data: Any) {
        view.showLoading()
        (view as app.space.callback.ResultCallback).onSuccess(data)
    }

    override fun onError(msg: String) {
        (view as app.space.callback.ResultCallback).onError(msg)
    }
}
