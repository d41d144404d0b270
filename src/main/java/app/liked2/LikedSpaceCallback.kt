/*
 * Forwards liked-space results to the SpacePresenter, which the field's type requires to also be a
 * ResultCallback.
 */
package app.liked2

import app.common.callback.ProgressCallback
import app.mine.presenter.LikedSpaceModel
import app.mine.view.ResultCallback
import com.evtatra.main.home.bean.SpaceBean

class LikedSpaceCallback(listener: LikedSpaceModel.SpacePresenter) : ProgressCallback<SpaceBean> {

    val listener: ResultCallback = listener

    override fun onSuccess(data: SpaceBean?) {
        data?.apply { listener.onSuccess(this) }
    }

    override fun onError(fail: SpaceBean?, code: Int, message: String?) {
        // Only the message reaches the listener; the code and fail bean are ignored.
        message?.apply { listener.onError(this) }
    }
}
