package mvp

import app.api.DefaultAppNetworkConfig
import app.auth.WeakViewHolder
import app.liked2.LikedSpaceCallback
import app.mine.presenter.LikedSpaceModel
import com.evtatra.main.home.bean.SpaceBean

/**
 * Presenter of the space screens: loads a user's space and hands it to the screen.
 */
class MinePresenter : WeakViewHolder() {
    fun loadSpaceInfo(userId: String?) {
        val view = getView() ?: return
        val client = DefaultAppNetworkConfig.instance.value
        val params = hashMapOf("userId" to userId)
        client.requestWithClassCallback(
            client.create(MineApi::class.java).getSpaceInfo(params),
            LikedSpaceCallback(LikedSpaceModel.SpacePresenter(view)),
            SpaceBean::class.java
        )
    }
}
