/*
 * Shows recommended nodes as cards in two columns, each with a highlighted title, an optional
 * badge image and a cover sized to the column width. onBindViewHolder works out the cover's pixel
 * size from the node's cover metadata and the screen width, then loads a processed thumbnail URL
 * with Glide. The unprocessed URL is loaded as the thumbnail request. The card colour depends on
 * both selectedTheme and the theme value stored under "KEY_THEME", and the keyword from
 * setHighlighted applies to every row. Clicks report the bound position and node through action.
 */
package com.evtatra.main.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemNodeBinding
import com.evtatra.main.home.bean.Node
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.Utils
import app.log.DensityUtils
import upload.ImageUrlUtils

class RecommendNodeAdapter(val context: Context, val action: (Int, Node) -> Unit) :
    BaseRecyclerViewAdapter<Node, RecyclerView.ViewHolder>(context) {

    /**
     * Read only during binding, so changing it does not restyle rows already on screen until they
     * are bound again.
     */
    var selectedTheme = 0

    /**
     * The search keyword marked in each node name; null marks nothing.
     */
    private var highlightKeyword: String? = null

    /**
     * Refreshes every row because each title is marked again with the new keyword while it binds.
     */
    fun setHighlighted(keyword: String?) {
        highlightKeyword = keyword
        notifyDataSetChanged()
    }

    class VH(val binding: ItemNodeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) as Node?
        if (item != null) {
            val vh = holder as VH
            // Uses color_1C1C1E_1 only when both the field and the stored theme are 0; any other
            // combination gets color_FFFFFF.
            if (selectedTheme == 0 && MmkvStore.getInt("KEY_THEME") == 0) {
                vh.binding.cardView.setCardBackgroundColor(context.getColor(R.color.color_1C1C1E_1))
            } else {
                vh.binding.cardView.setCardBackgroundColor(context.getColor(R.color.color_FFFFFF))
            }
            // A null name shows as an empty, unhighlighted title.
            vh.binding.titleView.text = Utils.stringToHighLight(item.nodeName ?: "", highlightKeyword)
            vh.binding.imageView.visibility = if (item.clientType == 1) View.VISIBLE else View.GONE
            // Without cover metadata, both dimensions fall back to 124dp in pixels, rounded; at
            // density 3 that is (372 + 0.5) → 372.
            val imageWidth = if (item.nodeCoverRes == null) (124 * context.resources.displayMetrics.density + 0.5f).toInt() else item.nodeCoverRes!!.imageWidth
            val imageHeight = if (item.nodeCoverRes == null) (124 * context.resources.displayMetrics.density + 0.5f).toInt() else item.nodeCoverRes!!.imageHeight
            // Two columns: scale the cover to the column width, keeping its height between 124dp and 297dp
            val spanWidth = (mContext.resources.displayMetrics.widthPixels - DensityUtils.dpToPxInt(mContext, 6) * 4) / 2
            // `width` holds the cover height here; a height below 1 falls back to the column
            // width.
            var width = if (imageHeight < 1) spanWidth else imageHeight
            // Column width over image width, or 1 when the width is below 1; a 1000×1500 cover
            // gives 504 / 1000 = 0.504.
            var imageScale = (spanWidth + 0f) / (if (imageWidth < 1) spanWidth else imageWidth)
            // Continuing the example: 1500 × 0.504 = 756px, which lies between 124dp (372px) and
            // 297dp (891px) at density 3, so it is kept.
            width = (width * imageScale).toInt()
            if (width > DensityUtils.dpToPxInt(mContext, 297)) {
                width = DensityUtils.dpToPxInt(mContext, 297)
            } else if (width < DensityUtils.dpToPxInt(mContext, 124)) {
                width = DensityUtils.dpToPxInt(mContext, 124)
            }
            val size = Pair(spanWidth, width)
            val from = vh.binding.imageFilterView
            val layoutParams = from.layoutParams
            layoutParams.width = size.first
            layoutParams.height = size.second
            from.layoutParams = layoutParams
            val nodeCover = item.nodeCover
            // Missing metadata passes 0 for size, width and height to the thumbnail URL builder.
            val resourceSize = if (item.nodeCoverRes == null) 0 else item.nodeCoverRes!!.resourceSize
            val imageWidth1 = if (item.nodeCoverRes == null) 0 else item.nodeCoverRes!!.imageWidth
            val imageHeight1 = if (item.nodeCoverRes == null) 0 else item.nodeCoverRes!!.imageHeight
            val imageUrl = ImageUrlUtils.toThumbnailUrl(nodeCover, resourceSize, imageWidth1, imageHeight1)

            val placeholder = R.drawable.bg_black_4_raduis
            // An empty URL skips the timeout and error drawable and just shows the placeholder.
            if (TextUtils.isEmpty(imageUrl)) {
                Glide.with(from).load(placeholder).into(from)
            } else {
                val options =
                    RequestOptions.timeoutOf((20 * 1000))
                        .placeholder(placeholder)
                        .error(R.drawable.error_img)
                // The thumbnail request loads the original image without the OSS processing suffix
                val url = if (imageUrl.contains("?x-oss-process=image")) {
                    // Cuts at the first '?', so any other query parameters are dropped as well.
                    imageUrl.substring(0, imageUrl.indexOf("?"))
                } else imageUrl
                // The main request is decoded at exactly the computed cell size.
                Glide.with(from).load(imageUrl).apply(options).override(
                    size.first, size.second
                ).thumbnail(
                    Glide.with(from).load(url).apply(options)
                ).into(
                    from
                )
            }

            // The position is captured at bind time, not read from the holder when the click
            // happens.
            vh.itemView.setOnClickListener { action(position, item) }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(
            ItemNodeBinding.bind(
                LayoutInflater.from(mContext).inflate(R.layout.item_node, parent, false)
            )
        )
    }

    /**
     * Each position gets its own view type, so a recycled holder is reused only for the same
     * position; onCreateViewHolder ignores the type and inflates the same layout for all.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
