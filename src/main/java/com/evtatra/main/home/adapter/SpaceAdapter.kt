/*
 * Binds space entries: the name, an avatar loaded with Glide or a placeholder, and a follow button
 * styled from followStatus. The button and avatar get listener objects that are handed the
 * position, this adapter and the bean. A null item leaves the holder showing whatever it last
 * displayed.
 */
package com.evtatra.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.click.SpaceClickListener
import app.home.click.SpaceFollowClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemSpaceLayoutBinding
import com.evtatra.main.home.bean.SpaceBean
import app.ui.style.ViewStyler

class SpaceAdapter(context: Context, val action: (Int, Int, SpaceBean) -> Unit) :
    BaseRecyclerViewAdapter<SpaceBean, RecyclerView.ViewHolder>(context) {

    class VH(val binding: ItemSpaceLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val spaceBean = getItem(position) as SpaceBean?
        spaceBean?.apply {
            // `title` is the follow button (subtitleView), not the name view.
            val title = vh.binding.subtitleView
            vh.binding.titleView.text = spaceName
            headSculpture?.apply {
                val options = RequestOptions.timeoutOf((20 * 1000))
                    .placeholder(R.drawable.bg_black_4_raduis)
                    .error(R.drawable.error_img)
                // Loads headSculpture with a 20-second timeout, showing the placeholder while it
                // loads and error_img on failure.
                Glide.with(vh.binding.imageFilterView.context)
                    .load(this)
                    .apply(options)
                    .into(vh.binding.imageFilterView)
            } ?: run {
                // Clearing cancels any load still pending for this recycled view, so an older
                // avatar cannot arrive after the placeholder is set.
                Glide.with(vh.binding.imageFilterView.context).clear(vh.binding.imageFilterView)
                vh.binding.imageFilterView.setImageResource(R.drawable.bg_black_4_raduis)
            }
            // 0 shows the unfollow style, 1 shows followed, and any other value shows the
            // mutual-follow style.
            when (followStatus) {
                0 -> {
                    vh.binding.subtitleView.text = mContext.resources.getString(R.string.unfollow)
                    // This branch sets the background directly on the view, while the other two
                    // set it through ViewStyler.
                    vh.binding.subtitleView.setBackgroundResource(R.drawable.shape_follow_bg_radius_30)
                    ViewStyler.getInstance().setIcon(
                        title,
                        R.drawable.icon_unfollow
                    )
                    // Purple accent text for the unfollow state; both followed states share
                    // color_999999.
                    title.setTextColor(mContext.resources.getColor(R.color.color_988DFC, null))
                }

                1 -> {
                    title.text = mContext.resources.getString(R.string.followed)
                    ViewStyler.getInstance().setBackgroundRes(
                        R.drawable.shape_followed_bg_radius_30,
                        title
                    )
                    ViewStyler.getInstance().setIcon(title, R.drawable.icon_followed)
                    title.setTextColor(mContext.resources.getColor(R.color.color_999999, null))
                }

                else -> {
                    title.text = mContext.resources.getString(R.string.followed_each_other)
                    ViewStyler.getInstance().setBackgroundRes(
                        R.drawable.shape_followed_bg_radius_30,
                        title
                    )
                    ViewStyler.getInstance().setIcon(
                        title,
                        R.drawable.icon_followed_each_other
                    )
                    title.setTextColor(mContext.resources.getColor(R.color.color_999999, null))
                }
            }


            // A new listener is attached on every bind, so it always carries the current position
            // and bean.
            vh.binding.subtitleView.setOnClickListener(
                SpaceFollowClickListener(position, this@SpaceAdapter, this)
            )
            vh.binding.imageFilterView.setOnClickListener(
                SpaceClickListener(position, this@SpaceAdapter, this)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(
            ItemSpaceLayoutBinding.bind(
                LayoutInflater.from(mContext).inflate(R.layout.item_space_layout, parent, false)
            )
        )
    }
}
