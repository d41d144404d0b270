/*
 * Binds link search results, each a relation between two nodes, into rows with both node names,
 * the content text and an optional cover taken from the first resource. Binding first decides
 * between plain text and media from resources. It then branches on the first resource's type to
 * load an image thumbnail, a video snapshot or an audio cover. Last, it sets the row click
 * listener and a background picked by type.
 */
package com.evtatra.main.search.activity

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.TimeFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemLikedArticleBinding
import com.evtatra.main.request.bean.SearchLinkBean
import com.evtatra.main.utils.Utils
import app.search.callback.LinkSearchClickListener
import app.image.ImageLoader
import app.ui.style.ViewStyler
import upload.ImageUrlUtils

/**
 * 关联搜索结果适配器
 * @param type 布局样式类型，为3时使用另一种卡片背景
 */
class NewLinkSearchAdapter(context: Context, private val type: Int, internal val action: (Int, SearchLinkBean) -> Unit) :
    BaseRecyclerViewAdapter<SearchLinkBean, RecyclerView.ViewHolder>(context) {

    class VH(val binding: ItemLikedArticleBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The keyword of the search these rows answer.
     */
    private var searchKey: String? = null

    fun setSearchKey(key: String) {
        searchKey = key
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(ItemLikedArticleBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        // A null item returns before any view is touched.
        val item = getItem(position) as SearchLinkBean? ?: return

        // The row layout is shared with other lists. For every bound item, the link layer is shown
        // and the single node name is hidden.
        holder.binding.linkLayer.visibility = View.VISIBLE
        holder.binding.tvNodeName.visibility = View.GONE

        // Index 0 is the source and index 1 the target. A missing node or a null list leaves that
        // name empty.
        holder.binding.tvLinkSourceNodeName.text = item.nodes?.getOrNull(0)?.nodeName
        holder.binding.tvLinkTargetNodeName.text = item.nodes?.getOrNull(1)?.nodeName
        // TextUtils.isEmpty is true for null or empty content, which then falls back to the
        // node_link_associate_with string.
        holder.binding.tvContent.text = if (TextUtils.isEmpty(item.content))
            mContext.resources.getText(R.string.node_link_associate_with)
        else
            Utils.stringToHighLight(0, 0, item.content, 14, null)
        // 是否是纯文本(即纯关系)
        val isPurText = item.resources.isNullOrEmpty()
        // Null resources count as plain text too, so the cover views are hidden.
        if (isPurText) {
            holder.binding.apply {
                coverContainer.visibility = View.GONE
                ivCover.visibility = View.GONE
                mediaLayer.visibility = View.GONE
            }
        } else {
            holder.binding.apply {
                // Both views are set visible again because a recycled row may have hidden them in
                // the plain-text branch.
                coverContainer.visibility = View.VISIBLE
                ivCover.visibility = View.VISIBLE
                // Only the first resource decides the cover. Types other than 0, 1 and 2 hide the
                // cover.
                when (item.resources?.get(0)?.resourceType) {
                    // Image: no duration overlay. The thumbnail URL is built from the whole cover
                    // plus the stored size and pixel dimensions.
                    0 -> {
                        mediaLayer.visibility = View.GONE
                        ImageLoader.loadImage(
                            ivCover,
                            ImageUrlUtils.toThumbnailUrl(
                                item.resources!![0].wholeCover,
                                item.resources!![0].resourceSize,
                                item.resources!![0].imageWidth,
                                item.resources!![0].imageHeight
                            ),
                            0,
                            0
                        )
                    }
                    1 -> {
                        // Video: the overlay shows the video icon and the formatted duration. The
                        // cover is the snapshot image, formed by appending the snapshot suffix to
                        // the full storage URL, with a 20,000 ms timeout.
                        mediaLayer.visibility = View.VISIBLE
                        ivType.setImageResource(R.drawable.icon_node_video)
                        tvDuration.text = TimeFormatter.formatDuration(item.resources!![0].timeLength.toString())
                        val options = RequestOptions.timeoutOf(20 * 1000)
                            .placeholder(R.drawable.bg_black_4_raduis)
                            .error(R.drawable.error_img)
                        Glide.with(ivCover.context)
                            .load(ImageUrlUtils.toFullUrl(item.resources!![0].storageKey) + ImageUrlUtils.getSnapshotSuffix(0))
                            .apply(options)
                            .into(ivCover)
                    }
                    2 -> {
                        // Audio: the overlay shows the audio icon and the duration. loadCover gets
                        // a default music cover drawable along with the full cover URL.
                        mediaLayer.visibility = View.VISIBLE
                        ivType.setImageResource(R.drawable.icon_node_audio)
                        tvDuration.text = TimeFormatter.formatDuration(item.resources!![0].timeLength.toString())
                        ImageLoader.loadCover(
                            ivCover,
                            R.drawable.explore_edit_music_cover,
                            ImageUrlUtils.toFullUrl(item.resources!![0].cover)
                        )
                    }
                    else -> {
                        // Unknown resource types hide the cover container and leave the text as
                        // bound.
                        coverContainer.visibility = View.GONE
                    }
                }
            }
        }

        // The listener captures the position and item as they were at bind time, until the row is
        // bound again.
        holder.itemView.setOnClickListener(LinkSearchClickListener(this, position, item))

        // type is fixed for the adapter, so all of its rows share one background. Any type other
        // than 3 uses the space background.
        if (type == 3) {
            ViewStyler.getInstance().setBackground(
                R.drawable.shape_bg_sub_181818_radius_12,
                holder.itemView
            )
        } else {
            ViewStyler.getInstance().setBackground(
                R.drawable.shape_space_bg_radius_12,
                holder.itemView
            )
        }
    }

}
