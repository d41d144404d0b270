/*
 * Delivers a request outcome to a NoticeView found through a WeakViewHolder at call time, so a
 * view that was never attached or is already collected is simply skipped.
 */
package app.auth

import app.request.ResultCallback
import app.view.NoticeView

class MobileWeakCallback(holder: WeakViewHolder) : ResultCallback {
    private val holder: WeakViewHolder = holder
    override fun onFailed(msg: String) {
        val view = (holder.getView() ?: return) as NoticeView
        view.hideLoading()
        view.showDetail(msg)
    }

    override fun onSuccess(obj: Any) {
        val view = (holder.getView() ?: return) as NoticeView
        view.hideLoading()
        view.showNotice(obj.toString())
    }
}
