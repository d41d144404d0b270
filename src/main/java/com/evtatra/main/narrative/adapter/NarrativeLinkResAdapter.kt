/*
 * Binds one media tile in the horizontal strip filled by NarrativeDetailsAdapter, choosing the
 * cover source and duration badge by resourceType (0 image, 1 video, 2 audio). Images load a
 * thumbnail URL from ImageUrlUtils, and videos load a snapshot built from storageKey through
 * Glide. Audio loads its cover with a music drawable passed to ImageLoader, and both video and
 * audio convert a millisecond length into a seconds label.
 */
package com.evtatra.main.narrative.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.R
import com.evtatra.main.home.bean.LinkResource
import com.evtatra.main.widget.image.RoundImageView
import app.image.ImageLoader
import app.ui.click.TimeFormatter
import upload.ImageUrlUtils

class NarrativeLinkResAdapter(layoutResId :Int)
    : BaseQuickAdapter<LinkResource, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: LinkResource) {
        // Recycling is turned off for these holders, so RecyclerView does not put them back in its
        // pool for reuse.
        holder.setIsRecyclable(false)
        val ivMediaIcon = holder.getView<ImageView>(R.id.iv_media_icon)
        val sivCover = holder.getView<RoundImageView>(R.id.siv_cover)
        val clDuration = holder.getView<ConstraintLayout>(R.id.cl_duration)
        val mediaDuration = holder.getView<TextView>(R.id.tv_media_duration)

        //0 图片，1 视频，2 音频
        when (item.resourceType) {
            // Images get no duration badge, and the media icon is left as inflated; a resourceType
            // other than 0, 1 or 2 matches no branch and binds nothing.
            0 -> {
                clDuration.visibility = View.GONE
                val coverUrl = ImageUrlUtils.toThumbnailUrl(
                    item.wholeCover,
                    item.resourceSize,
                    item.imageWidth,
                    item.imageHeight
                )
                ImageLoader.load(sivCover,coverUrl, 0, 0)
            }

            1 -> {
                clDuration.visibility = View.VISIBLE
                // The snapshot path is storageKey followed by getSnapshotSuffix(0), made absolute
                // by toFullUrl.
                val videoCover = ImageUrlUtils.toFullUrl(StringBuilder()
                    .append(item.storageKey)
                    .append(ImageUrlUtils.getSnapshotSuffix(0)).toString()
                )
                // The Glide timeout is 20 * 1000 = 20000 ms; the rounded black placeholder shows
                // while loading and error_img on failure.
                Glide.with(sivCover.context)
                    .load(videoCover)
                    .apply(
                        RequestOptions.timeoutOf(20 * 1000)
                            .placeholder(R.drawable.bg_black_4_raduis)
                            .error(R.drawable.error_img)
                    )
                    .into(sivCover)
                //设置视频或音频时长
                //服务端返回的时长是毫秒，转化成秒
                ivMediaIcon.setImageResource(R.drawable.icon_node_video)
                // Integer division turns milliseconds into whole seconds, so 65500 gives 65, and a
                // zero or negative length gives 0.
                val videoSecond = if (item.timeLength > 0) item.timeLength / 1000 else 0
                mediaDuration.text = TimeFormatter.formatDuration(videoSecond)
            }

            2 -> {
                clDuration.visibility = View.VISIBLE
                val musicCover = ImageUrlUtils.toFullUrl(item.cover)
                // Unlike the image branch, this call passes explore_edit_music_cover as its last
                // argument.
                ImageLoader.load(sivCover,musicCover, 0, R.drawable.explore_edit_music_cover)
                ivMediaIcon.setImageResource(R.drawable.icon_node_audio)
                val musicSecond = if (item.timeLength > 0) item.timeLength / 1000 else 0
                mediaDuration.text = TimeFormatter.formatDuration(musicSecond)
            }
        }
    }
}
