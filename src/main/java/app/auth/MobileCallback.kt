package app.auth

import app.request.ResultCallback
import app.view.BaseView
import app.view.NoticeView

/**
 * The view must be a NoticeView; hideLoading runs before the message or result text.
 */
class MobileCallback(view: BaseView) : ResultCallback {
    private val view: BaseView = view
    override fun onFailed(msg: String) {
        (view as NoticeView).hideLoading()
        (view as NoticeView).showDetail(msg)
    }

    override fun onSuccess(obj: Any) {
        (view as NoticeView).hideLoading()
        (view as NoticeView).showNotice(obj.toString())
    }
}
