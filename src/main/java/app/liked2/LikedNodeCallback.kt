/*
 * Forwards liked-node results to the presenter, which the field's type requires to also be a
 * ResultCallback.
 */
package app.liked2

import app.common.callback.ProgressCallback
import app.mine.presenter.NodePresenter
import app.mine.view.ResultCallback
import com.evtatra.main.mine.bean.LikedNodeBean

class LikedNodeCallback(listener: NodePresenter) :
    ProgressCallback<LikedNodeBean> {

    val listener: ResultCallback = listener

    override fun onSuccess(data: LikedNodeBean?) {
        data?.apply { listener.onSuccess(this) }
    }

    override fun onError(fail: LikedNodeBean?, code: Int, message: String?) {
        // Only the message is passed on; a null message drops the error.
        message?.apply { listener.onError(this) }
    }
}
