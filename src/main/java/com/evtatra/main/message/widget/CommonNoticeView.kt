/*
 * Shows three notice rows (system, interaction and follow) inside a LinearLayout, each with a
 * description, a time and a red dot. The constructor inflates the layout and wires each row's
 * click handler. setData fills the texts from a MessageNoticeBean, and getMark separately fetches
 * counters that toggle the red dots. The two fill methods touch different views, so they can be
 * called in either order or repeated.
 */
package com.evtatra.main.message.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.common.callback.StringCallback
import app.message2.MessageMarkRepository
import app.ui.click.TimeFormatter
import com.evtatra.main.R
import com.evtatra.main.databinding.CommonNoticeLayoutBinding
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.message.MessageActivity
import com.evtatra.main.message.bean.MessageMarkBean
import com.evtatra.main.message.bean.MessageNoticeBean
import com.evtatra.main.utils.CommonUITools
import com.evtatra.main.utils.LoginUtil

class CommonNoticeView : LinearLayout {

    /**
     * Assigned once in the constructor before any other use and never cleared in this class, so
     * the non-null getter below cannot throw after construction.
     */
    private var _binding: CommonNoticeLayoutBinding? = null
    private val binding get() = _binding!!

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_INDEX)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        _binding = CommonNoticeLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        binding.clInteraction.setOnClickListener {
            // Both lambdas open the same MessageActivity page. Only the first checks
            // LoginUtil.isLogin() and logs a click event, and it does nothing when that check
            // fails.
            LoginActivity.toLogin({
                if (LoginUtil.isLogin()) {
                    CommonUITools.click("dyn_story_newstab_notice_interactive")
                    MessageActivity.start(getContext(), MessageActivity.QUERY_DETAIL_MESSAGE)
                }
            }) {
                MessageActivity.start(getContext(), MessageActivity.QUERY_DETAIL_MESSAGE)
            }
        }

        // Same pattern as the interaction row, but it opens FOLLOW_REQUEST_MESSAGE and logs a
        // follow-specific event.
        binding.clFollow.setOnClickListener {
            LoginActivity.toLogin({
                if (LoginUtil.isLogin()) {
                    CommonUITools.click("dyn_story_newstab_notice_follow")
                    MessageActivity.start(getContext(), MessageActivity.FOLLOW_REQUEST_MESSAGE)
                }
            }) {
                MessageActivity.start(getContext(), MessageActivity.FOLLOW_REQUEST_MESSAGE)
            }
        }
        // Same pattern, opening SYS_MESSAGE with its own event name.
        binding.clSystem.setOnClickListener {
            LoginActivity.toLogin({
                if (LoginUtil.isLogin()) {
                    CommonUITools.click("dyn_story_newstab_notice_sys")
                    MessageActivity.start(getContext(), MessageActivity.SYS_MESSAGE)
                }
            }) {
                MessageActivity.start(getContext(), MessageActivity.SYS_MESSAGE)
            }
        }
    }

    /**
     * Each section sets its time only when its record is present, so a null record leaves any
     * earlier time text on screen and only replaces the description with a default string.
     */
    fun setData(bean: MessageNoticeBean) {
        if (bean.systemMessageInfo == null) {
            binding.tvSystemDesc.text = context.getString(R.string.message_default_no_notice)
        } else {
            binding.tvSystemTime.text = TimeFormatter.formatTime(context, bean.systemMessageInfo!!.createTime)
            // subjectType 7 shows themed content; any other value goes to the report or violation
            // text below.
            if (bean.systemMessageInfo!!.subjectType == 7) {
                binding.tvSystemDesc.text = if (bean.systemMessageInfo!!.contentDataList == null || bean.systemMessageInfo!!.contentDataList!!.isEmpty()) {
                    context.getString(R.string.message_default_no_notice)
                } else {
                    // The loop keeps overwriting text, so the last entry's themeText is shown, and
                    // it may be null. With entries whose themeText is "A" and then "B", "B" is
                    // shown.
                    var text: String? = null
                    for (contentData in bean.systemMessageInfo!!.contentDataList!!) {
                        text = contentData.themeText
                    }
                    text
                }
            } else if (bean.systemMessageInfo!!.subjectType == 9 || bean.systemMessageInfo!!.subjectParentType == 1) { //举报
                binding.tvSystemDesc.text = context.getString(R.string.notice_system_report)
            } else { //违规
                binding.tvSystemDesc.text = context.getString(R.string.notice_system_violation)
            }
        }

        if (bean.interactionNotifyRecord == null) {
            binding.tvInteractionDesc.text = context.getString(R.string.message_default_no_message)
        } else {
            binding.tvInteractionTime.text = TimeFormatter.formatTime(context, bean.interactionNotifyRecord!!.notifyTime)
            // Names longer than 6 characters keep their first 6 and gain "...": "Alexandria" (10)
            // becomes "Alexan...". A null name becomes "".
            var userName =
                if ((bean.interactionNotifyRecord!!.operatorUser?.length ?: 0) > 6) "${
                    bean.interactionNotifyRecord!!.operatorUser!!.substring(
                        0,
                        6
                    )
                }..." else bean.interactionNotifyRecord!!.operatorUser ?: ""
            // Types 1, 2 and 3 append a fixed phrase to the name; 4 and 11 also depend on
            // commentStatus; any other type drops the name and shows the default text, although
            // the time has already been set.
            when (bean.interactionNotifyRecord!!.interactionType) {
                1 -> {
                    binding.tvInteractionDesc.text = userName + context.resources.getString(R.string.message_comment_like)
                }
                2 -> {
                    binding.tvInteractionDesc.text = userName + context.resources.getString(R.string.message_clone)
                }
                3 -> {
                    binding.tvInteractionDesc.text = userName + context.resources.getString(R.string.message_linked)
                }
                4 -> {
                    // commentStatus 3 and 31 share one string, and unknown statuses fall back to
                    // the same text as status 1.
                    val string = when (bean.interactionNotifyRecord!!.commentStatus) {
                        1 -> {
                            context.resources.getString(R.string.message_comment_space)
                        }
                        2 -> {
                            context.resources.getString(R.string.message_comment_node)
                        }
                        3, 31 -> {
                            context.resources.getString(R.string.message_comment_link)
                        }
                        4 -> {
                            context.resources.getString(R.string.message_comment_article)
                        }
                        15 -> {
                            context.resources.getString(R.string.message_comment_story)
                        }
                        else -> {
                            context.resources.getString(R.string.message_comment_space)
                        }
                    }

                    binding.tvInteractionDesc.text = userName + string
                }
                11 -> {
                    // message_liked_title is a format string filled with the title of the liked
                    // content type. An unknown status yields "", so only the (possibly truncated)
                    // name is shown.
                    val string = when (bean.interactionNotifyRecord!!.commentStatus) {
                        2 -> {
                            context.resources.getString(R.string.message_liked_title)
                                .format(context.resources.getString(R.string.search_fragment_title))
                        }
                        3 -> {
                            context.resources.getString(R.string.message_liked_title)
                                .format(context.resources.getString(R.string.search_connection_title))
                        }
                        31 -> {
                            context.resources.getString(R.string.message_liked_title)
                                .format(context.resources.getString(R.string.search_connection_title))
                        }
                        4 -> {
                            context.resources.getString(R.string.message_liked_title)
                                .format(context.resources.getString(R.string.search_article_title))
                        }
                        15 -> {
                            context.resources.getString(R.string.message_liked_title)
                                .format(context.resources.getString(R.string.search_narrative_title))
                        }
                        else -> {
                            ""
                        }
                    }
                    binding.tvInteractionDesc.text = userName + string
                }
                else -> {
                    binding.tvInteractionDesc.text = context.getString(R.string.message_default_no_message)
                }
            }
        }

        if (bean.userFollowData == null) {
            binding.tvFollowDesc.text = context.getString(R.string.message_default_no_notice)
        } else {
            // createTime is turned into a string so the same TimeFormatter.formatTime call used
            // for the other rows accepts it.
            binding.tvFollowTime.text = TimeFormatter.formatTime(context, "${bean.userFollowData!!.createTime}")
            // A non-empty note wins over spaceName (none gives ""), and the result is cut to 6
            // characters plus "...".
            binding.tvFollowDesc.text = (if (TextUtils.isEmpty(bean.userFollowData!!.note)) {
                bean.userFollowData!!.spaceName
            } else {
                bean.userFollowData!!.note
            }.orEmpty().let { if (it.length > 6) "${it.substring(0, 6)}..." else it }) +
                    if (bean.userFollowData!!.followStatus == 0) {
                        context.getString(R.string.follow_msg_tip0)
                    } else {
                        context.getString(R.string.follow_msg_tip1)
                    }

        }
    }

    /**
     * Fetches the mark counters from MessageMarkRepository and updates the dots when the callback
     * arrives. A null result or a failure leaves every dot as it was.
     */
    fun getMark() {
        MessageMarkRepository.instance.getMessageMark(object : StringCallback<MessageMarkBean> {
            override fun onSuccess(data: MessageMarkBean?) {
                data?.run {
                    // Any positive counter shows its dot, and zero or a negative value hides it.
                    // detailMark drives the system row's dot.
                    if (detailMark > 0) {
                        binding.ivSystemRedDot.visibility = View.VISIBLE
                    } else {
                        binding.ivSystemRedDot.visibility = View.GONE
                    }
                    if (interactiveMark > 0) {
                        binding.ivInteractionRedDot.visibility = View.VISIBLE
                    } else {
                        binding.ivInteractionRedDot.visibility = View.GONE
                    }
                    if (userFollowMark > 0) {
                        binding.ivFollowRedDot.visibility = View.VISIBLE
                    } else {
                        binding.ivFollowRedDot.visibility = View.GONE
                    }
                }
            }

            override fun onFailure(msg: String?) {
            }
        })
    }

    companion object {
        /**
         * Passed as defStyleAttr by the two-argument constructor, so no default style attribute is
         * applied.
         */
        const val DEFAULT_INDEX = 0
    }
}
