/*
 * On success, builds a JumpInfoBean from the message's comment and domain fields and lets
 * JumpNavigator navigate from the fragment's context. On error, toasts the message when one is
 * given.
 */
package app.message.callback

import app.common.callback.ResultCallback
import app.jump.JumpNavigator
import app.log.ToastUtils
import com.evtatra.main.message.MessageFragment
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.message.bean.MessageData

class MessageJumpCallback(val data: MessageData, val fragment: MessageFragment) :
    ResultCallback<String> {
    override fun onSuccess(response: String?) {
        with(data) {
            val jumpInfo = JumpInfoBean(
                commentId = commentId,
                beLikeCommentUserId = beLikeCommentUserId,
                domainId = domainId,
                commentStatus = commentStatus
            )
            // requireContext and requireActivity throw IllegalStateException if the fragment is
            // detached when the result arrives.
            JumpNavigator(fragment.requireContext(), jumpInfo).jump(jumpInfo)
        }
    }

    override fun onError(errorCode: Int, errorMessage: String?) {
        errorMessage?.let {
            fragment.requireActivity()
                .let { activity -> ToastUtils.showToastSafely(activity, it) }
        }
    }
}
