package share

import app.view.BaseView
import com.evtatra.main.share.bean.ShareBean

/**
 * The poster share screen: the loaded share data, nothing to share, or the error text.
 */
interface ShareView : BaseView {
    fun showShare(response: ShareBean)
    fun showEmpty()
    fun showMessage(msg: String)
}
