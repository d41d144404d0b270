/*
 * Forwards liked-link results to the presenter, which the field's type requires to also be a
 * ResultCallback.
 */
package app.liked2

import app.common.callback.ProgressCallback
import app.mine.presenter.LinkPresenter
import app.mine.view.ResultCallback
import com.evtatra.main.mine.bean.LikedLinkBean

class LikedLinkCallback(listener: LinkPresenter) : ProgressCallback<LikedLinkBean> {

    val listener: ResultCallback = listener

    override fun onSuccess(data: LikedLinkBean?) {
        // Null data is dropped, so the presenter never gets a null success.
        data?.apply { listener.onSuccess(this) }
    }

    override fun onError(fail: LikedLinkBean?, code: Int, message: String?) {
        message?.apply { listener.onError(this) }
    }
}
