/*
 * Binds one linked NodeContentBean inside a NodeLinkBaseAdapter row, showing the update time, the
 * content text or a grey placeholder, a cover from the first resource only, and a swipe switch. It
 * reads content rather than articleContent and uses link-specific view ids. The owning adapter
 * sets swipeable and the list on each of its own binds. Items are cast from Any, so anything other
 * than NodeContentBean in the list fails the cast.
 */
package com.evtatra.main.explore.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.evtatra.main.R
import com.evtatra.main.explore.request.NodeContentBean
import com.evtatra.main.widget.image.RoundImageView
import app.image.ImageLoader
import app.ui.click.TimeFormatter
import upload.ImageUrlUtils

class NodeLinkSubAdapter(layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, null) {

    /**
     * Copied from the parent adapter before the list is set; false disables left swipe on each
     * row, and true leaves the layout's default.
     */
    var swipeable = false

    override fun convert(helper: BaseViewHolder, item: Any) {
        val nodeLinkSubBarId = item as NodeContentBean

        // The holder is excluded from recycling, so its views stay tied to this item.
        helper.setIsRecyclable(false)
        helper.getView<TextView>(R.id.tv_link_time).text = nodeLinkSubBarId.updateTime

        val articleContentView = helper.getView<TextView>(R.id.tv_link_title)
        if (TextUtils.isEmpty(nodeLinkSubBarId.content)) {
            // 展示成占位符
            articleContentView.text = context.getString(R.string.node_link_associate_with)
            articleContentView.setTextColor(context.getColor(R.color.color_999999))
        } else {
            // 展示成内容
            articleContentView.text = nodeLinkSubBarId.content
        }

        val resources = nodeLinkSubBarId.resources
        // Without resources the cover block is hidden; otherwise only the first resource is shown.
        if (resources == null || resources.size == 0) {
            helper.setGone(R.id.rl_link_cover, true)
        } else {
            helper.setGone(R.id.rl_link_cover, false)
            val resourcesBean = resources[0]
            val ivIcon = helper.getView<ImageView>(R.id.iv_media_icon)
            val sivCover = helper.getView<RoundImageView>(R.id.siv_cover)
            val tvDuration = helper.getView<TextView>(R.id.tv_media_duration)
            // Types other than 0, 1 and 2 leave the cover block visible with nothing loaded and
            // the icon and duration untouched.
            when (resourcesBean.resourceType) {
                0 -> { //图片
                    helper.setGone(R.id.rl_media_duration, true)
                    val imageUrl = ImageUrlUtils.toFullUrl(resourcesBean.storageKey)
                    // The request times out after 20000 ms, showing the rounded placeholder while
                    // loading and error_img if loading fails.
                    Glide
                        .with(sivCover.context)
                        .load(imageUrl)
                        .apply(
                            RequestOptions.timeoutOf(20 * 1000)
                                .placeholder(R.drawable.bg_black_4_raduis)
                                .error(R.drawable.error_img)
                        )
                        .into(sivCover)
                }
                1 -> { //视频
                    helper.setGone(R.id.rl_media_duration, false)
                    val key = resourcesBean.storageKey
                    // The snapshot suffix for index 0 is appended to the storage key, and the
                    // combined key is turned into a full URL.
                    val imageUrl = ImageUrlUtils.toFullUrl(key + ImageUrlUtils.getSnapshotSuffix(0))
                    Glide
                        .with(sivCover.context)
                        .load(imageUrl)
                        .apply(
                            RequestOptions.timeoutOf(20 * 1000)
                                .placeholder(R.drawable.bg_black_4_raduis)
                                .error(R.drawable.error_img)
                        )
                        .into(sivCover)
                    ivIcon.setImageResource(R.drawable.icon_node_video)

                    // A length of 125000 gives 125 before formatting; a non-positive length gives
                    // 0.
                    val timeLength =
                        if (resourcesBean.timeLength <= 0) 0 else resourcesBean.timeLength / 1000
                    tvDuration.text = TimeFormatter.formatDuration(timeLength)
                }
                2 -> { //音频
                    helper.setGone(R.id.rl_media_duration, false)
                    val url = resourcesBean.cover
                    // The audio cover comes from the cover field, not the storage key used by the
                    // other two types.
                    ImageLoader.loadImage(sivCover, ImageUrlUtils.toFullUrl(url), 0, R.drawable.explore_edit_music_cover)
                    ivIcon.setImageResource(R.drawable.icon_node_audio)
                    val timeLength =
                        if (resourcesBean.timeLength <= 0) 0 else resourcesBean.timeLength / 1000
                    tvDuration.text = TimeFormatter.formatDuration(timeLength)
                }
            }
        }
        // Nothing is set when swipeable is true.
        if (!swipeable) {
            helper.getView<EasySwipeMenuLayout>(R.id.esm_node_link)
                .setCanLeftSwipe(false)
        }
    }
}
