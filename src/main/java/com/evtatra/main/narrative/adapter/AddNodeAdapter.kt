/*
 * Binds SearchBean search results as selectable node tiles. The cover is loaded as a thumbnail URL
 * sized from its resource metadata and the node name is shown. A selection overlay carrying the
 * item's selection order appears only when the item is selected.
 */
package com.evtatra.main.narrative.adapter

import android.widget.TextView
import app.image.ImageLoader
import app.ui.style.ViewStyler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.R
import com.evtatra.main.request.bean.SearchBean
import upload.ImageUrlUtils

class AddNodeAdapter(layout: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layout) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val bean = item as SearchBean

        // Missing cover metadata falls back to 0 for size, width and height.
        ImageLoader.loadImage(
            holder.getView(R.id.siv_node_cover),
            ImageUrlUtils.toThumbnailUrl(
                bean.nodeCover,
                bean.nodeCoverRes?.resourceSize ?: 0,
                bean.nodeCoverRes?.imageWidth ?: 0,
                bean.nodeCoverRes?.imageHeight ?: 0,
            ),
            0,
            0
        )
        holder.getView<TextView>(R.id.tv_node_name).text = bean.nodeName
        // The overlay is gone when the item is not selected.
        holder.setGone(R.id.cl_bg_selected,bean.isSelected.not())
        if (bean.isSelected) {
            holder.getView<TextView>(R.id.tv_selected_order).text = "${bean.selectedOrder}"
        }else{
            // The text is cleared for unselected items so a reused holder does not keep an old
            // order number such as "2".
            holder.getView<TextView>(R.id.tv_selected_order).text = ""
        }

        // The bottom background is reapplied on every bind through ViewStyler.
        ViewStyler.getInstance().setBackgroundRes(
            R.drawable.bg_item_add_node_cover,
            holder.getView(R.id.cl_bg_bottom)
        )
    }
}
