package com.evtatra.main.friends

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemFriendBinding
import com.evtatra.main.request.bean.UserBean
import app.image.ImageLoader

/**
 * Binds the users found by a friend search: nickname and avatar. A tap hands the row's user to
 * listener.
 */
@Deprecated("连物v1.0.0 废弃")
class SearchFriendsAdapter(context: Context) : BaseRecyclerViewAdapter<UserBean, SearchFriendsAdapter.VH>(context) {

    var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(ItemFriendBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.apply {
            getItem(position)?.let { it ->
                itemBinding.nameView.text = it.nickName
                // A found user has no counts to show.
                itemBinding.fragmentsView.visibility = View.GONE
                itemBinding.connectionsView.visibility = View.GONE
                it.headSculpture?.also { headSculpture ->
                    val avatar = itemBinding.avatar
                    val options = RequestOptions()
                        .placeholder(R.drawable.user_avatar_default)
                        .error(R.drawable.error_img)
                    ImageLoader.loadInto(avatar, headSculpture, options, avatar)
                } ?: run {
                    Glide.with(itemBinding.avatar).clear(itemBinding.avatar)
                    itemBinding.avatar.setImageResource(R.drawable.user_avatar_default)
                }
                itemView.setOnClickListener { _ ->
                    listener?.onItemClick(it)
                }
            }
        }
    }

    class VH(val itemBinding: ItemFriendBinding) : RecyclerView.ViewHolder(itemBinding.root)

    interface OnItemClickListener {
        fun onItemClick(item: UserBean)
    }
}
