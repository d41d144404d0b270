/*
 * Binds theme node collection items into a banner list built on BaseQuickAdapter. For each item,
 * convert sets the name and loads the image with Glide when the item has one. It then dims or
 * highlights the picture and the check mark by the item's isSelected flag.
 */
package com.evtatra.main.explore.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.evtatra.main.R
import com.evtatra.main.theme.bean.ThemeItemBean
import upload.ImageUrlUtils

class ThemeBannerAdapter(layoutResId: Int, data: ArrayList<ThemeItemBean>?) :
    BaseQuickAdapter<ThemeItemBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ThemeItemBean) {
        // Holders are kept out of recycling, so the left padding set on the first row is not
        // carried over to other rows.
        holder.setIsRecyclable(false)
        val data = item
        holder.setText(R.id.tv_theme_node_collection_name, data.nodeCollectionName)
        val ivSelected = holder.getView<ImageView>(R.id.iv_theme_node_collection_selected)
        val sivThemeNodeCollection = holder.getView<ShapeableImageView>(R.id.siv_theme_node_collection)
        val image = data.image
        if (image != null) {
            val imageUrl = ImageUrlUtils.toFullUrl(image)
            // Waits up to 20 s for the image and shows error_img if the load fails.
            val options = RequestOptions.timeoutOf(20 * 1000)
                .error(R.drawable.error_img)
            Glide.with(sivThemeNodeCollection.context)
                .load(imageUrl)
                .apply(options)
                .into(sivThemeNodeCollection)
        }
        if (data.isSelected) {
            sivThemeNodeCollection.setAlpha(0.8f)
            ivSelected.setImageResource(R.drawable.item_theme_node_collection_selected)
        } else {
            sivThemeNodeCollection.setAlpha(0.5f)
            ivSelected.setImageDrawable(null)
        }
        // Only the first item gets 12 dp of left padding: at density 3, 36.5 rounds down to 36 px.
        if (holder.adapterPosition == 0) {
            holder.itemView
                .setPadding((12 * context.resources.displayMetrics.density + 0.5f).toInt(), 0, 0, 0)
        }
    }
}
