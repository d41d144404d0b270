/*
 * Binds one NodeContentBean per list row, filling in the update time, the article text or a grey
 * placeholder, a cover built from the first attached resource only, and a swipe-menu switch. Items
 * arrive typed as Any and are cast, so the list may hold only NodeContentBean objects or binding
 * throws. The swipeable flag is read on every bind, so a change takes effect only when rows are
 * bound again.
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

/**
 * Passing null as the data list starts the adapter with no rows; items are supplied later through
 * the base adapter's list methods.
 */
class NodeArticleAdapter(layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, null) {

    /**
     * When false, each bind turns off left swipe on the row's swipe layout; when true nothing is
     * called, so the layout's own setting stays in force.
     */
    var swipeable: Boolean = false

    override fun convert(helper: BaseViewHolder, item: Any) {
        val article = item as NodeContentBean

        // The holder is kept out of the recycle pool, so a bound row is not handed to another
        // item.
        helper.setIsRecyclable(false)
        helper.getView<TextView>(R.id.tv_article_time).text = article.updateTime

        val articleContent = helper.getView<TextView>(R.id.tv_article_content)
        if (TextUtils.isEmpty(article.articleContent)) {
            articleContent.text = context.getString(R.string.no_text_content)
            articleContent.setTextColor(context.getColor(R.color.color_999999))
        } else {
            articleContent.text = article.articleContent
        }

        val resources = article.resources
        // A null or empty resource list hides the whole cover block; otherwise resources[0] alone
        // drives the cover and any later entries are ignored.
        if (resources == null || resources.size == 0) {
            helper.setGone(R.id.rl_article_cover, true)
        } else {
            helper.setGone(R.id.rl_article_cover, false)
            val resourcesBean = resources[0]
            val ivIcon = helper.getView<ImageView>(R.id.iv_media_icon)
            val sivCover = helper.getView<RoundImageView>(R.id.siv_cover)
            val tvDuration = helper.getView<TextView>(R.id.tv_media_duration)
            // A resourceType other than 0, 1 or 2 matches no branch, so the cover block stays
            // visible but no image is requested and the icon and duration keep what the layout
            // had.
            when (resourcesBean.resourceType) {
                0 -> { //图片
                    helper.setGone(R.id.rl_media_duration, true)
                    val imageUrl = ImageUrlUtils.toFullUrl(resourcesBean.storageKey)
                    // Glide gets 20 * 1000 = 20000 ms before the request times out; the rounded
                    // placeholder shows while loading and error_img replaces it on failure.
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
                    // The cover is a snapshot URL made by appending getSnapshotSuffix(0) to the
                    // storage key before building the full URL.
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

                    // The length is divided by 1000 before formatting, e.g. 95000 becomes 95,
                    // while zero or negative values are pinned to 0.
                    val timeLength =
                        if (resourcesBean.timeLength <= 0) 0 else resourcesBean.timeLength / 1000
                    tvDuration.text = TimeFormatter.formatDuration(timeLength)
                }
                2 -> { //音频
                    helper.setGone(R.id.rl_media_duration, false)
                    val url = resourcesBean.cover
                    // Audio loads its cover from the cover field rather than the storage key,
                    // handing ImageLoader the explore_edit_music_cover drawable as well.
                    ImageLoader.loadImage(sivCover, ImageUrlUtils.toFullUrl(url), 0, R.drawable.explore_edit_music_cover)
                    ivIcon.setImageResource(R.drawable.icon_node_audio)
                    val timeLength =
                        if (resourcesBean.timeLength <= 0) 0 else resourcesBean.timeLength / 1000
                    tvDuration.text = TimeFormatter.formatDuration(timeLength)
                }
            }
        }
        if (!swipeable) {
            helper.getView<EasySwipeMenuLayout>(R.id.esm_node_article)
                .setCanLeftSwipe(false)
        }

    }
}
