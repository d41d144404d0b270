/*
 * Binds each FollowWorldBean to one row of the layout passed to the constructor: a title, a
 * description, one of two selection icons and an optional image loaded with Glide.
 */
package com.evtatra.main.select.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.R
import com.evtatra.main.select.bean.FollowWorldBean

class RecommendAdapter(layoutResId: Int) : BaseQuickAdapter<FollowWorldBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: FollowWorldBean) {
        // Rows are never recycled, so a row whose headSculpture is null cannot show an image left
        // behind by an earlier item.
        holder.setIsRecyclable(false)
        // A note wins only when it is non-empty; for example, note "" with spaceName "A" shows
        // "A".
        holder.setText(R.id.tv_world_title, item.note.takeIf { !it.isNullOrEmpty() } ?: item.spaceName)
        holder.setText(R.id.tv_world_desc, item.spaceDes)
        // Exactly one icon stays visible: when selected is true, the unselected icon is hidden.
        holder.setGone(R.id.iv_icon_selected, !item.selected)
        holder.setGone(R.id.iv_icon_unselected, item.selected)
        item.headSculpture?.let {
            holder.getView<ImageView>(R.id.iv_world_icon).apply {
                val options = RequestOptions.timeoutOf(20 * 1000)
                    .placeholder(R.drawable.bg_black_4_raduis)
                    .error(R.drawable.error_img)
                Glide.with(context).load(it).apply(options).into(this)
            }
        }
    }
}
