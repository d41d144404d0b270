package app.mine.presenter

import app.mine.view.ResultCallback
import app.space.callback.SpaceCallback
import app.view.BaseView
import com.evtatra.main.home.bean.SpaceBean

/**
 * Loading of a user's space for the space screens.
 */
object LikedSpaceModel {
    /**
     * Hands the loaded space to the screen, which must be a SpaceCallback.
     */
    class SpacePresenter(val view: BaseView) : ResultCallback {
        override fun onSuccess(data: Any) {
            view.showLoading()
            (view as SpaceCallback).onSpaceLoaded(data as SpaceBean)
        }

        override fun onError(msg: String) {
            (view as SpaceCallback).onError(msg)
        }
    }
}
