/*
 * Bridges a network callback for a list of hot banners to a home-list callback: non-null results
 * go to onResult and non-null error messages go to onFailure.
 */
package app.home.callback

import app.common.callback.ProgressCallback
import com.evtatra.main.home.bean.HotBannerBean
import home.HomeListCallback

class HotListCallback(private val homeCallback: HomeListCallback) :
    ProgressCallback<List<HotBannerBean>> {

    override fun onSuccess(t: List<HotBannerBean>?) {
        t?.let {
            this.homeCallback.onResult(it)
        }
    }

    override fun onError(data: List<HotBannerBean>?, code: Int, msg: String?) {
        msg?.let {
            this.homeCallback.onFailure(it)
        }
    }
}
