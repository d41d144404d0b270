package xa

import app.common.callback.StringCallback
import app.log.ToastUtils
import com.evtatra.main.request.bean.CardBean
import com.evtatra.main.ui.main.MineFragment

/**
 * The answer to the mine screen's card request: the loading dialog goes away, and the card's
 * nickname, when there is one, is shown; a failure shows the server's message.
 */
class ResponseCallback(private val fragment: MineFragment) : StringCallback<CardBean> {
    override fun onSuccess(data: CardBean?) {
        fragment.hideLoadingView()
        val nickName = data?.nickName ?: return
        fragment.setNickname(nickName)
    }

    override fun onFailure(msg: String?) {
        fragment.hideLoadingView()
        val activity = fragment.activity ?: return
        ToastUtils.showToast(activity, msg ?: "")
    }
}
