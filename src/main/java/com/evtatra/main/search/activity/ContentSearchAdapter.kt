/*
 * Binds article search results into rows showing the text content or a placeholder string, the
 * node name, a background chosen by searchType, and a cover built from the first attached
 * resource. The cover branch picks a loader by resource type, using ImageLoader for images and
 * audio and Glide for video snapshots. Each view whose visibility a branch can change is set again
 * on every bind. RecyclerView reuses holders, so a row could otherwise keep the previous item's
 * layers. Taps report the bound position and item through onItemClick.
 */
package com.evtatra.main.search.activity

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemLikedArticleBinding
import com.evtatra.main.request.bean.NewSearchArticleBean
import com.bumptech.glide.request.RequestOptions
import app.image.ImageLoader
import upload.ImageUrlUtils
import app.ui.style.ViewStyler
import app.ui.click.TimeFormatter

class ContentSearchAdapter(
    context: Context,
    val searchType: Int,
    val onItemClick: (Int, NewSearchArticleBean) -> Unit,
) : BaseRecyclerViewAdapter<NewSearchArticleBean, RecyclerView.ViewHolder>(context) {

    class VH(val binding: ItemLikedArticleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        val item = getItem(position) as NewSearchArticleBean?
        item?.let { data ->
            val binding = holder.binding
            // For these rows the link layer is always hidden and the node name always shown.
            binding.linkLayer.visibility = View.GONE
            binding.tvNodeName.visibility = View.VISIBLE
            // Empty or null content falls back to the no_text_content string.
            binding.tvContent.text =
                if (TextUtils.isEmpty(data.content)) mContext.resources.getString(R.string.no_text_content) else data.content
            binding.tvNodeName.text = data.node?.nodeName
            // searchType 3 selects the shape_bg_sub_181818 background; any other type, including
            // the 4 used by the article list, gets shape_space_bg.
            if (searchType == 3) {
                ViewStyler.getInstance()
                ViewStyler.setBackground(R.drawable.shape_bg_sub_181818_radius_12, holder.itemView)
            } else {
                ViewStyler.getInstance()
                ViewStyler.setBackground(R.drawable.shape_space_bg_radius_12, holder.itemView)
            }

            // A null or empty resources list hides the cover.
            if (data.resources.isNullOrEmpty()) {
                binding.clCover.visibility = View.GONE
            } else {
                binding.clCover.visibility = View.VISIBLE
                // Only the first resource decides the cover: 0 loads a thumbnail, 1 shows the
                // video icon and 2 the audio icon. Other values hide the cover.
                val fileType = data.resources?.get(0)?.resourceType

                val coverImage = binding.ivCover
                if (fileType == 0) {
                    // Images need no media layer, so it is hidden in case this holder last showed
                    // a video or audio row.
                    binding.mediaLayer.visibility = View.GONE
                    // The thumbnail URL is built from the resource's whole cover together with its
                    // size and pixel width and height.
                    ImageLoader.loadImage(
                        coverImage,
                        ImageUrlUtils.toThumbnailUrl(
                            data.resources!![0]!!.wholeCover,
                            data.resources!![0]!!.resourceSize, data.resources!![0]!!.imageWidth,
                            data.resources!![0]!!.imageHeight
                        ),
                        0,
                        0
                    )
                } else {
                    val durationText = binding.tvDuration
                    val typeIcon = binding.ivType
                    val mediaLayer = binding.mediaLayer
                    if (fileType == 1) {
                        mediaLayer.visibility = View.VISIBLE
                        typeIcon.setImageResource(R.drawable.icon_node_video)
                        // timeLength is turned into a string before formatDuration reads it.
                        durationText.text =
                            TimeFormatter.formatDuration(data.resources!![0]!!.timeLength.toString())
                        // The video cover is the storage key's full URL with getSnapshotSuffix(0)
                        // appended.
                        val url =
                            ImageUrlUtils.toFullUrl(data.resources!![0]!!.storageKey) + ImageUrlUtils.getSnapshotSuffix(
                                0
                            )
                        // Glide waits up to 20 000 ms, shows bg_black_4_raduis while loading and
                        // error_img if the load fails.
                        val options = RequestOptions.timeoutOf(20 * 1000)
                            .placeholder(R.drawable.bg_black_4_raduis)
                            .error(R.drawable.error_img)
                        Glide.with(coverImage.getContext()).load(url).apply(options).into(coverImage)

                    } else if (fileType == 2) {
                        mediaLayer.visibility = View.VISIBLE
                        typeIcon.setImageResource(R.drawable.icon_node_audio)
                        durationText.text =
                            TimeFormatter.formatDuration(data.resources!![0]!!.timeLength.toString())
                        val str =
                            ImageUrlUtils.toFullUrl(data.resources!![0]!!.cover)
                        // Audio rows use the resource's own cover URL, with the music cover
                        // drawable as placeholder.
                        ImageLoader.loadWithPlaceholder(
                            coverImage,
                            R.drawable.explore_edit_music_cover,
                            str
                        )

                    } else {
                        // Any other resource type hides the whole cover, even though it was made
                        // visible above.
                        binding.clCover.visibility = View.GONE
                    }

                }
            }

            // The position passed on tap is the one captured when this row was bound.
            holder.itemView.setOnClickListener {
                onItemClick(position, data)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(
            ItemLikedArticleBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        )
    }

}
