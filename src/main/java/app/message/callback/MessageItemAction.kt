/*
 * Turns an action on a message row into navigation or deletion, using the code passed as `type`.
 * Most codes build a `JumpInfoBean` from the message's ids and hand it to `JumpNavigator`. Code 14
 * first checks the element through `ElementCheckRepository`. Code 100 drops the row locally, posts
 * a JSON delete request through `MessageMarkRepository` while the view reference is set, and
 * switches to the empty layout when no rows remain. Codes not listed do nothing.
 */
package app.message.callback

import android.view.View

import com.alibaba.fastjson.JSON
import com.evtatra.main.databinding.FragmentMessageBinding
import com.evtatra.main.message.MessageAdapter
import com.evtatra.main.message.MessageFragment
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.message.bean.MessageData

import app.api.ElementCheckRepository
import app.jump.JumpNavigator
import app.message.callbacks.StringResultCallback
import app.message2.MessageApi
import app.message2.MessageMarkRepository
import message.presenter.ContentCallback
import message.presenter.MessageViewModel

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class MessageItemAction(private val f: MessageFragment) :
    Function3<Int, Int, MessageData, Unit> {

    override fun invoke(position: Int, type: Int, bean: MessageData) {
        when (type) {
            4 -> {
                // The domain id fills both `domainId` and `elementId`.
                val jumpInfo = JumpInfoBean(
                    domainId = bean.domainId, commentId = bean.commentId, elementId = bean.domainId, elementType = 4
                )
                JumpNavigator(f.requireContext(), jumpInfo).resolveAndJump()
            }

            3, 31 -> {
                // Codes 3 and 31 share this branch and pass the code itself through as
                // `elementType`.
                val jumpInfo = JumpInfoBean(
                    commentId = bean.commentId,
                    contentId = bean.nodeId,
                    elementId = bean.domainId,
                    elementType = type
                )
                JumpNavigator(f.requireContext(), jumpInfo).resolveAndJump()
            }

            1 -> {
                val jumpInfo = JumpInfoBean(
                    commentId = bean.commentId,
                    notifyId = bean.beLikeCommentUserId,
                    elementId = bean.domainId,
                    elementType = 1
                )
                JumpNavigator(f.requireContext(), jumpInfo).resolveAndJump()
            }

            0 -> {
                // Uses `nodeId` as the target, where code 2 below uses `domainId` plus the comment
                // id under the same element type.
                val jumpInfo = JumpInfoBean(
                    elementId = bean.nodeId,
                    elementType = 2
                )
                JumpNavigator(f.requireContext(), jumpInfo).resolveAndJump()
            }

            2 -> {
                val jumpInfo = JumpInfoBean(
                    commentId = bean.commentId,
                    elementId = bean.domainId,
                    elementType = 2
                )
                JumpNavigator(f.requireContext(), jumpInfo).resolveAndJump()
            }

            14 -> {
                // `commentId!!` throws if the message has no comment id. The jump is left to
                // `MessageJumpCallback`, which gets the message and fragment.
                ElementCheckRepository.getInstance().checkElement(
                    bean.commentId!!, 14,
                    MessageJumpCallback(bean, f)
                )
            }

            15 -> {
                val jumpInfo = JumpInfoBean(
                    commentId = bean.commentId,
                    elementId = bean.domainId,
                    elementType = 15
                )
                JumpNavigator(f.requireContext(), jumpInfo).resolveAndJump()
            }

            // Removes the message from the list and deletes it on the server
            100 -> {
                f.adapter?.apply {
                    // `dataList?` skips the removal when there is no list, but the `!!` below
                    // still throws in that case.
                    dataList?.removeAt(position)
                    notifyItemRemoved(position)
                    (this as MessageAdapter).notifyItemRangeChanged(position, dataList!!.size - position)
                }
                val blackListMineViewModel = (f.presenter as MessageViewModel)
                val id = bean.id!!
                val interactionType = bean.interactionType
                // The view is held by a reference read through `get()`. When that reference is
                // null, no loading indicator is shown and no delete request is sent.
                val viewReference = blackListMineViewModel.view
                if (viewReference != null) {
                    viewReference.get()?.showLoading()
                    val loadListener = ContentCallback(viewReference)
                    val client = MessageMarkRepository.instance
                    val callback = StringResultCallback(loadListener)
                    val api = client.create(MessageApi::class.java)
                    // Only the message id and interaction type are sent. The `HashMap` is
                    // serialized by fastjson into the JSON request body.
                    val params = HashMap<String, String>()
                    params["notifyId"] = id
                    params["interactionType"] = interactionType.toString()
                    val json = JSON.toJSONString(params)
                    client.requestWithClassCallback(
                        api.deleteInteractionMessage(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                        callback,
                        String::class.java
                    )
                }
                // Shows the empty view once the last message is gone
                val itemCount = f.adapter?.itemCount
                // A null adapter gives a null count, which is not 0, so the empty layout stays
                // hidden.
                if (itemCount == 0) {
                    val binding = f.binding as FragmentMessageBinding?
                    binding!!.smartRefreshLayout.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                }
            }
        }
    }
}
