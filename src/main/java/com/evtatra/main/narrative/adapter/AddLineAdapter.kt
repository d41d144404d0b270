/*
 * Binds NarrativeLineItemBean items into list rows. The content text goes to the description view,
 * and the cover of the first resource, turned into a full URL, is loaded with Glide; when there
 * are no resources, the cover view is hidden.
 */
package com.evtatra.main.narrative.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.R
import com.evtatra.main.narrative.bean.NarrativeLineItemBean
import com.evtatra.main.widget.image.RoundImageView
import upload.ImageUrlUtils

class AddLineAdapter(layout: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layout) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val bean = item as NarrativeLineItemBean
        // Keeps this holder out of the recycled pool, so a row's views are not handed to another
        // item.
        holder.setIsRecyclable(false)
        holder.getView<TextView>(R.id.tv_line_desc).text = bean.content
        // The cover is only hidden here and is never made visible again in this method.
        if (bean.resources.isNullOrEmpty()) {
            holder.getView<RoundImageView>(R.id.siv_line_cover).visibility = View.GONE
        } else {
            val imageView = holder.getView<ImageView>(R.id.siv_line_cover)
            // Only the first resource's cover is shown; any later resources are ignored.
            val url = ImageUrlUtils.toFullUrl(bean.resources!![0].cover)
            // The load times out after 20 * 1000 = 20000 ms and then shows the error drawable; the
            // placeholder stays visible until the load completes.
            val requestOptions = RequestOptions.timeoutOf(20 * 1000)
                .placeholder(R.drawable.bg_black_4_raduis) // 加载中占位图
                .error(R.drawable.error_img)             // 加载失败图
            Glide.with(imageView.context)
                .load(url)
                .apply(requestOptions)
                .into(imageView)
        }

    }
}
