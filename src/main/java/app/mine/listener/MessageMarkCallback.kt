/*
 * Turns the unread-mark counts from a message request into red dots: the fragment's message dot
 * and the host tab dot are always shown or hidden together. Failures are ignored, which leaves the
 * dots as they were.
 */
package app.mine.listener

import android.view.View
import app.common.callback.StringCallback
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.message.bean.MessageMarkBean
import com.evtatra.main.mine.NewMineFragment

class MessageMarkCallback(private val fragment: NewMineFragment) :
    StringCallback<MessageMarkBean> {
    override fun onFailure(errorMsg: String?) {}
    override fun onSuccess(data: MessageMarkBean?) {
        // Any of the three counts above zero counts as a mark; a null bean counts as none.
        val hasMark = data?.let {
            it.interactiveMark > 0 || it.detailMark > 0 || it.userFollowMark > 0
        } ?: false
        if (hasMark) {
            NewMineFragment.getBinding(fragment).messageDot.visibility = View.VISIBLE
            (fragment.hostActivity as HomeActivity).setTabRedDotVisible(true)
        } else {
            NewMineFragment.getBinding(fragment).messageDot.visibility = View.GONE
            (fragment.hostActivity as HomeActivity).setTabRedDotVisible(false)
        }
    }
}
