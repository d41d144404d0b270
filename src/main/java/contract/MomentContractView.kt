package contract

import com.evtatra.main.request.bean.NodeListBean

/**
 * The moment editor: the posted moment, a message, and the loading dialog.
 */
interface MomentContractView {
    fun showLoadingView()

    fun hideLoadingView()

    fun showMessage(msg: String)

    /** The moment was posted; bean is what the server made of it. */
    fun onMomentPosted(bean: NodeListBean)
}
