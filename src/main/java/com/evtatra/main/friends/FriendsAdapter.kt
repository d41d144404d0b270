/*
 * Binds friend records to list rows. Each row shows the remark if one is set, else the nickname,
 * plus fragment and connection counts. The avatar is loaded from the friend's image address or
 * falls back to a default drawable. Text colors are chosen by the stored theme value. Row clicks
 * are forwarded to friendClickListener, and the rows come from the base adapter through getItem.
 */
package com.evtatra.main.friends

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.utils.MmkvStore
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemFriendBinding
import com.evtatra.main.friends.bean.FriendsBean
import app.ui.style.ViewStyler
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.image.ImageLoader

class FriendsAdapter(context: Context) : BaseRecyclerViewAdapter<FriendsBean, FriendsAdapter.VH>(context) {

    /**
     * When null, row clicks are ignored.
     */
    var friendClickListener: OnFriendClickListener? = null

    /**
     * Shown in place of any count above 99999.
     */
    val maxCountText = "99999+"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ItemFriendBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.apply {
            // A position with no item leaves the recycled row as it was.
            getItem(position)?.let { it ->
                itemBinding.nameView.text =
                    if (TextUtils.isEmpty(it.friendRemark)) it.nickName else it.friendRemark
                // For example, a nodeCount of 100000 shows "99999+", while 99999 shows "99999".
                itemBinding.fragmentsView.text =
                    "${mContext.resources.getString(R.string.statistics_fragments)}：${
                        if (it.nodeCount > 99999) maxCountText else it.nodeCount.toString()
                    }"

                // The connection count is linkCount plus outLinkCount; for example, 60000 + 50000
                // = 110000 shows "99999+".
                itemBinding.connectionsView.text =
                    "${mContext.resources.getString(R.string.statistics_connections)}：${
                        if ((it.linkCount + it.outLinkCount) > 99999) maxCountText else (it.linkCount + it.outLinkCount).toString()
                    }"

                // With an image address the avatar loads through ImageLoader with placeholder and
                // error drawables. Without one, any pending Glide load on the recycled view is
                // cleared first so a previous friend's image cannot arrive later, and then the
                // default avatar is set.
                it.headSculpture?.also { headSculpture ->
                    val avatar = itemBinding.avatar
                    val defaultAvatar = R.drawable.user_avatar_default
                    val options = RequestOptions()
                        .placeholder(R.drawable.bg_black_4_raduis)
                        .error(R.drawable.error_img)
                    // The default avatar replaces the generic placeholder when set
                    if (defaultAvatar != 0) {
                        options.placeholder(defaultAvatar)
                    }
                    ImageLoader.loadInto(avatar, headSculpture, options, avatar)
                } ?: run {
                    Glide.with(itemBinding.avatar).clear(itemBinding.avatar)
                    itemBinding.avatar.setImageResource(R.drawable.user_avatar_default)
                }

                // Both branches set both colors, because a recycled row would otherwise keep the
                // colors from its last bind.
                if (MmkvStore.getInt("KEY_THEME") == 1) {
                    ViewStyler.getInstance().applyTextColor(
                        itemBinding.fragmentsView,
                        R.color.color_999999
                    )
                    ViewStyler.getInstance().applyTextColor(
                        itemBinding.connectionsView,
                        R.color.color_999999
                    )
                } else {
                    ViewStyler.getInstance().applyTextColor(
                        itemBinding.fragmentsView,
                        R.color.color_F3F3F3
                    )
                    ViewStyler.getInstance().applyTextColor(
                        itemBinding.connectionsView,
                        R.color.color_F3F3F3
                    )
                }

                // The listener is set again on every bind so a recycled row reports the friend it
                // now shows.
                itemView.setOnClickListener { _ ->
                    friendClickListener?.onFriendClick(it)
                }
            }
        }
    }

    /**
     * Holds the row's view binding so onBindViewHolder can reach its views without lookups.
     */
    class VH(val itemBinding: ItemFriendBinding) : RecyclerView.ViewHolder(itemBinding.root)

    interface OnFriendClickListener {
        fun onFriendClick(bean: FriendsBean)
    }
}
