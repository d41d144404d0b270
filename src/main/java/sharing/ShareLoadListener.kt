package sharing

import app.view.BaseView
import com.evtatra.main.share.bean.ShareBean
import share.ShareView

/**
 * Hands the loaded share data to the poster share screen: the data, nothing to share (no
 * message), or the error text.
 */
class ShareLoadListener(val view: BaseView) {
    fun onLoaded(bean: ShareBean) {
        view.hideLoading()
        (view as ShareView).showShare(bean)
    }

    fun onFailed(message: String?) {
        view.hideLoading()
        if (message == null) {
            (view as ShareView).showEmpty()
        } else {
            (view as ShareView).showMessage(message)
        }
    }
}
