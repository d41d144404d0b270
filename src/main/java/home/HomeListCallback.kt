package home

import app.home.listener.HomeListener
import app.view.BaseView
import com.evtatra.main.home.bean.HotBannerBean

/**
 * Hands the loaded banners, or the error message, to the home screen, which must be a
 * HomeListener.
 */
class HomeListCallback(private val view: BaseView) {

    fun onResult(banners: List<HotBannerBean>) {
        (view as HomeListener).showHotBanners(banners)
    }

    fun onFailure(msg: String) {
        (view as HomeListener).showMessage(msg)
    }
}
