/*
 * Binds MessageData rows into message list items. Each row shows the operator, a formatted time
 * and an avatar, plus a message line and target text chosen from interactionType and
 * commentStatus. Bound rows pass their position and item, together with this adapter, to
 * SpaceClickListener and AdapterClickListener. The adapter also holds the onItemAction function
 * and a clickType that each bind may overwrite. The base class supplies getItem, getItemCount and
 * mContext, which are used for lookup and inflation.
 */
package com.evtatra.main.message

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.message.callback.MessageItemAction
import app.home.click.SpaceClickListener
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemMessageBinding
import com.evtatra.main.message.bean.MessageData
import app.image.ImageLoader
import app.audio.ui.AdapterClickListener
import app.log.Logger
import app.ui.style.ViewStyler
import app.ui.click.TimeFormatter

class MessageAdapter(context: Context, onItemAction: MessageItemAction) :
    BaseRecyclerViewAdapter<MessageData, MessageAdapter.VH>(
        context = context
    ) {

    /**
     * Kept apart from the base class's mContext; binding reads resources and formats time through
     * this one.
     */
    val context: Context = context
    /**
     * The MessageItemAction passed in is stored as a function that takes two Ints and the item.
     */
    val onItemAction: (Int, Int, MessageData) -> Unit = onItemAction
    /**
     * One value for the whole adapter, rewritten during binding: types 1 and 4 set 14, types 2 and
     * 3 set 0, and type 11 copies commentStatus. Any other type leaves the previous value, so it
     * reflects the last row bound, not a particular row.
     */
    var clickType: Int = 0
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        // A null item binds nothing, leaving the holder's views as they were.
        if (item != null) {
            val context = this.context
            holder.itemBinding.nameView.text = item.operatorUser
            holder.itemBinding.nodeNameView.text = item.nodeName
            holder.itemBinding.timeView.text = TimeFormatter.formatTime(context, item.notifyTime)
            // The avatar's pending load is cancelled and it is reset to the default first; with a
            // headSculpture it is then loaded.
            Glide.with(holder.itemBinding.avatarView).clear(holder.itemBinding.avatarView)
            holder.itemBinding.avatarView.setImageResource(R.drawable.user_avatar_default)
            item.headSculpture?.let {
                ImageLoader.load(
                    holder.itemBinding.avatarView,
                    R.drawable.user_avatar_default,
                    it
                )
            }

            // interactionType picks the message line. For types 2 and 3, nodeNameView keeps the
            // nodeName set above, while types 1, 4 and 11 overwrite it.
            when (item.interactionType) {
                1 -> {
                    holder.itemBinding.messageView.text = context.resources.getString(R.string.message_comment_like)
                    // An empty or null commentId shows the content_no_exist text instead of the
                    // comment.
                    holder.itemBinding.nodeNameView.text =
                        if (TextUtils.isEmpty(item.commentId)) context.resources.getString(R.string.content_no_exist) else item.comment
                    clickType = 14
                    Logger.log("####clickType->14")
                }

                2 -> {
                    holder.itemBinding.messageView.text = context.resources.getString(R.string.message_clone)
                    clickType = 0
                }

                3 -> {
                    holder.itemBinding.messageView.text = context.resources.getString(R.string.message_linked)
                    clickType = 0
                }

                4 -> {
                    clickType = 14
                    // commentStatus 0, 1 and any unlisted value share the space wording; 3 and 31
                    // share the link wording, so 31 gives message_comment_link.
                    holder.itemBinding.messageView.text = when (item.commentStatus) {
                        0, 1 -> {
                            context.resources.getString(R.string.message_comment_space)
                        }

                        2 -> {
                            context.resources.getString(R.string.message_comment_node)
                        }

                        31, 3 -> {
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

                    holder.itemBinding.nodeNameView.text = item.comment
                }

                11 -> {
                    // Here clickType takes commentStatus itself, so it can be any value, such as
                    // 15.
                    clickType = item.commentStatus
                    // The checks run in order, and a missing domainId wins over a missing
                    // domainName, so an item lacking both shows content_no_exist.
                    holder.itemBinding.nodeNameView.text = if (TextUtils.isEmpty(item.domainId)) {
                        context.resources.getString(R.string.content_no_exist)
                    } else if (item.domainName == null || item.domainName!!.isEmpty()) {
                        context.resources.getString(R.string.no_content)
                    } else {
                        item.domainName
                    }
                    // Each listed status fills message_liked_title with a type title; any other
                    // status, for example 0, leaves the line as an empty string.
                    holder.itemBinding.messageView.text = when (item.commentStatus) {
                        2 -> {
                            String.format(
                                context.resources.getString(R.string.message_liked_title),
                                context.resources.getString(R.string.search_fragment_title)
                            )
                        }

                        31, 3 -> {
                            String.format(
                                context.resources.getString(R.string.message_liked_title),
                                context.resources.getString(R.string.search_connection_title)
                            )
                        }

                        4 -> {
                            String.format(
                                context.resources.getString(R.string.message_liked_title),
                                context.resources.getString(R.string.search_article_title)
                            )
                        }

                        15 -> {
                            String.format(
                                context.resources.getString(R.string.message_liked_title),
                                context.resources.getString(R.string.search_narrative_title)
                            )
                        }

                        else -> {
                            ""
                        }
                    }
                }
            }

            // readType 0 draws the name in the bright colour; any other value draws it grey.
            if (item.readType == 0) {
                ViewStyler.getInstance().setTextColor(holder.itemBinding.nameView, R.color.color_F3F3F3)
            } else {
                ViewStyler.getInstance().setTextColor(holder.itemBinding.nameView, R.color.color_999999)
                //文字样式
            }

            // position is captured at bind time, so each listener keeps that index until the row
            // is bound again.
            holder.itemBinding.nodeNameView.setOnClickListener(
                SpaceClickListener(position, this, item, 2)
            )
            holder.itemBinding.menu.setOnClickListener(
                AdapterClickListener(this, position, item, 2)
            )

            // Hides the divider only on the final row: with 5 items, position 4 gets GONE and
            // positions 0 to 3 show it.
            val count = getItemCount() - 1
            if (position == count) {
                holder.itemBinding.lineView.visibility = View.GONE
            } else {
                holder.itemBinding.lineView.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Inflates with the parent for layout params but does not attach, since RecyclerView
        // attaches the view itself.
        val binding = ItemMessageBinding
            .inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        return VH(binding)
    }

    /**
     * Holds the row's binding so onBindViewHolder reaches its views without lookups.
     */
    class VH(itemBinding: ItemMessageBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val itemBinding: ItemMessageBinding = itemBinding
    }
}
