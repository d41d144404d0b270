/*
 * Binds a list of NoticeData into one row layout that holds two alternative sections: a
 * system-notice section for subject type 7 and a normal section for every other type. Each bind
 * makes one section visible and hides the other. The stored "KEY_LANGUAGE" value in MmkvStore
 * decides which text variant is shown. readType chooses between two sets of text colours and
 * icons, applied through ViewStyler. Clicks go to listener objects that receive this adapter, the
 * position and the item, and the constructor's handler is kept in actionListener.
 */
package com.evtatra.main.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.style.ViewStyler
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemNoticeBinding
import com.evtatra.main.message.bean.NoticeData
import com.evtatra.main.utils.MmkvStore

import app.message.callback.AdapterActionClickListener
import app.message.callback.AdapterItemClickListener
import app.message.callback.AdapterClickListener
import app.message.callback.NoticeActionHandler
import app.message.callback.NoticeHighlightClickListener
import app.ui.click.TimeFormatter

class NoticeAdapter(
    context: Context, action: NoticeActionHandler
) : BaseRecyclerViewAdapter<NoticeData, RecyclerView.ViewHolder>(context) {
    /**
     * Public so code holding the adapter can reach the handler passed at construction; it is
     * stored as a function taking two ints and the notice.
     */
    val actionListener: (Int, Int, NoticeData) -> Unit = action

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflates item_notice without attaching it, because RecyclerView adds the row itself;
        // parent still supplies the layout params. The binding is kept in VH, so binding needs no
        // view lookups.
        return VH(
            ItemNoticeBinding.bind(
                LayoutInflater.from(mContext).inflate(R.layout.item_notice, parent, false)
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        (holder as VH).run {
            // A null item leaves the holder exactly as it was, with no section toggled and no
            // listener set.
            val noticeData = getItem(position) as NoticeData?
            noticeData?.let {
                // Subject type 7 is shown in the system notice layout, all others in the normal layout
                if (it.subjectType == 7) {
                    // Both sections live in the same row, so each branch must set both
                    // visibilities; a recycled holder may still show the other section.
                    binding.systemNoticeLayout.clickableLayout.visibility = View.VISIBLE
                    binding.normalLayout.visibility = View.GONE
                    val dialogBeanList = noticeData.contentDataList
                    // When contentDataList is null, nothing else in the system section is set: not
                    // the texts, colours, click listener or divider.
                    dialogBeanList?.let {
                        var theme: String? = null
                        var content: String? = null
                        // Language type 0 holds the "zh" text, 1 the text for any other language
                        if (MmkvStore.getString("KEY_LANGUAGE") == "zh") {
                            // The loop has no break, so if several entries share the wanted
                            // languageType, the last one wins; if none matches, theme and content
                            // stay null and both text views are cleared.
                            for (dialogBean in dialogBeanList) {
                                if (dialogBean.languageType == 0) {
                                    theme = dialogBean.themeText
                                    content = dialogBean.contentText
                                }
                            }
                        } else {
                            for (dialogBean in dialogBeanList) {
                                if (dialogBean.languageType == 1) {
                                    theme = dialogBean.themeText
                                    content = dialogBean.contentText
                                }
                            }
                        }
                        binding.systemNoticeLayout.noticeTitleView.text = theme
                        binding.systemNoticeLayout.noticeMessageView.text = content

                        // System notices format the raw createTime here, while the normal section
                        // shows the prepared createTimeFormat.
                        val time = TimeFormatter.formatTime(noticeData.createTime)
                        binding.systemNoticeLayout.timeView.text = time

                        // readType 0 takes the notice_unread icon and colours; any other value is
                        // styled as read.
                        if (noticeData.readType == 0) {
                            ViewStyler.getInstance().applyTextColor(
                                binding.systemNoticeLayout.titleView, R.color.color_F3F3F3
                            )
                            ViewStyler.getInstance().applyTextColor(
                                binding.systemNoticeLayout.noticeTitleView, R.color.color_F3F3F3
                            )
                            ViewStyler.getInstance().applyTextColor(
                                binding.systemNoticeLayout.noticeMessageView, R.color.color_999999
                            )
                            ViewStyler.getInstance().applyImageResource(
                                binding.systemNoticeLayout.noticeIcon, R.drawable.notice_unread
                            )
                        } else {
                            ViewStyler.getInstance().applyTextColor(
                                binding.systemNoticeLayout.titleView, R.color.color_666666
                            )
                            ViewStyler.getInstance().applyTextColor(
                                binding.systemNoticeLayout.noticeTitleView, R.color.color_999999
                            )
                            ViewStyler.getInstance().applyTextColor(
                                binding.systemNoticeLayout.noticeMessageView, R.color.color_666666
                            )
                            ViewStyler.getInstance().applyImageResource(
                                binding.systemNoticeLayout.noticeIcon, R.drawable.notice_read
                            )
                        }
                        // The listener is set on every bind so it carries the current position and
                        // item rather than those of the row the holder showed before.
                        binding.systemNoticeLayout.clickableLayout.setOnClickListener(
                            AdapterItemClickListener(this@NoticeAdapter, position, noticeData, 0)
                        )

                        // Hides the divider under the final row only; with a single item, position
                        // 0 equals count 0, so that row shows no divider.
                        val count = itemCount - 1
                        if (position == count) {
                            binding.systemNoticeLayout.lineView.visibility = View.GONE
                        } else {
                            binding.systemNoticeLayout.lineView.visibility = View.VISIBLE
                        }
                    }
                } else {
                    binding.systemNoticeLayout.clickableLayout.visibility = View.GONE
                    binding.normalLayout.visibility = View.VISIBLE
                    // Subject type 10 gets the appeal-result title; every other non-7 type gets
                    // the audit-result title.
                    if (noticeData.subjectType == 10) {
                        binding.appealTitleView.text =
                            mContext.resources.getString(R.string.notice_appeal_result_message)
                    } else {
                        binding.appealTitleView.text =
                            mContext.resources.getString(R.string.notice_audit_result_message)
                    }

                    binding.timeView.text = noticeData.createTimeFormat

                    // The resource string is used as a String.format pattern, so a null
                    // auditTypeDesc given to a %s placeholder prints as null.
                    val nodeNameStr = mContext.getResources()
                        .getString(R.string.notice_audit_type_desc)
                    binding.nodeNameView.text =
                        nodeNameStr.format(noticeData.auditTypeDesc)

                    var content = noticeData.content
                    // Null or empty content falls back to the no_content string.
                    if (content.isNullOrEmpty()) {
                        content = mContext.resources.getString(R.string.no_content)
                    } else {
                        content = noticeData.content
                    }
                    binding.contentView.text = content

                    // Entries are joined with no separator, so ["A", "B"] becomes "AB"; a null
                    // list leaves an empty string in the reason text.
                    val descNameStr = StringBuilder()
                    noticeData.violationDesc?.let {
                        for (str in it) {
                            descNameStr.append(str)
                        }
                    }
                    val nameStr = StringBuilder()
                    noticeData.violation?.let {
                        for (str in it) {
                            nameStr.append(str)
                        }
                    }

                    val reasonStr = mContext.getResources()
                        .getString(R.string.notice_violation_reason)
                    // zh shows the violationDesc text, and any other language shows the violation
                    // text.
                    val str = if (MmkvStore.getString(
                            "KEY_LANGUAGE"
                        ) == "zh"
                    ) {
                        descNameStr
                    } else {
                        nameStr
                    }
                    binding.reasonView.text = reasonStr.format(str)

                    val statusStr =
                        mContext.getResources().getString(R.string.notice_current_status)
                    binding.statusView.text =
                        statusStr.format(noticeData.currentStatus)

                    // Type 10 always shows the lookup text, and types 3 and 9 show the appeal text
                    // only when isAppeal is 1; all other cases hide the button. For example, type
                    // 9 with isAppeal 0 hides it.
                    if (noticeData.subjectType == 10) {
                        binding.appealView.visibility = View.VISIBLE
                        binding.appealView.text = mContext.resources.getString(
                            R.string.notice_lookup_appeal
                        )
                    } else {
                        if ((noticeData.subjectType == 3 || noticeData.subjectType == 9) && noticeData.isAppeal == 1) {
                            binding.appealView.visibility = View.VISIBLE
                            binding.appealView.text = mContext.resources.getString(
                                R.string.notice_appeal_content
                            )
                        } else {
                            binding.appealView.visibility = View.GONE
                        }
                    }
                    // isHighlight 1 colours the content with color_597EF7 whatever readType is;
                    // otherwise the content follows the read state.
                    if (noticeData.isHighlight == 1) {
                        ViewStyler.getInstance().applyTextColor(
                            binding.contentView, R.color.color_597EF7
                        )
                    } else {
                        if (noticeData.readType == 0) {
                            ViewStyler.getInstance().applyTextColor(
                                binding.contentView, R.color.color_F3F3F3
                            )
                        } else {
                            ViewStyler.getInstance().applyTextColor(
                                binding.contentView, R.color.color_999999
                            )
                        }
                    }

                    // The remaining labels and the icon follow readType alone, whatever
                    // isHighlight is.
                    if (noticeData.readType == 0) {
                        ViewStyler.getInstance().applyTextColor(
                            binding.appealTitleView, R.color.color_F3F3F3
                        )
                        ViewStyler.getInstance().applyTextColor(
                            binding.nodeNameView, R.color.color_F3F3F3
                        )
                        ViewStyler.getInstance().applyTextColor(
                            binding.contentTitleView, R.color.color_F3F3F3
                        )
                        ViewStyler.getInstance().applyTextColor(
                            binding.reasonView, R.color.color_F3F3F3
                        )
                        ViewStyler.getInstance().applyTextColor(
                            binding.statusView, R.color.color_F3F3F3
                        )
                        ViewStyler.getInstance().applyImageResource(
                            binding.noticeIcon, R.drawable.notice_unread
                        )
                    } else {
                        ViewStyler.getInstance().applyTextColor(
                            binding.appealTitleView, R.color.color_999999
                        )
                        ViewStyler.getInstance().applyTextColor(
                            binding.nodeNameView, R.color.color_999999
                        )
                        ViewStyler.getInstance().applyTextColor(
                            binding.contentTitleView, R.color.color_999999
                        )
                        ViewStyler.getInstance().applyTextColor(
                            binding.reasonView, R.color.color_999999
                        )
                        ViewStyler.getInstance().applyTextColor(
                            binding.statusView, R.color.color_999999
                        )
                        ViewStyler.getInstance()
                            .applyImageResource(binding.noticeIcon, R.drawable.notice_read)
                    }

                    // Content, appeal button and menu each get their own listener object built
                    // from this adapter, the position and the item, renewed on every bind.
                    binding.contentView.setOnClickListener(
                        NoticeHighlightClickListener(noticeData, this@NoticeAdapter, position)
                    )
                    binding.appealView.setOnClickListener(
                        AdapterClickListener(this@NoticeAdapter, position, noticeData, 0)
                    )
                    binding.menu.setOnClickListener(
                        AdapterActionClickListener(this@NoticeAdapter, position, noticeData, 0)
                    )

                    // Same last-row divider rule as the system section.
                    val count = itemCount - 1
                    if (position == count) {
                        binding.lineView.visibility = View.GONE
                    } else {
                        binding.lineView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Holds the row binding so onBindViewHolder can reach the views of both sections.
     */
    class VH(itemBinding: ItemNoticeBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemNoticeBinding
        init {
            this.binding = itemBinding
        }
    }

}
