/*
 * Binds each video resource in a banner to a lazily prepared GSY video player. The cover snapshot
 * and the video URL both come from the resource's storage key. The player's built-in title, back
 * and fullscreen controls are hidden, touch gestures are off, and a total-time label shows the
 * resource's duration. A state listener set on each bind keeps that label visible only while the
 * player is idle.
 */
package com.evtatra.main.explore.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemVideoBannerBinding
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.utils.AppThreadPool
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.ui.click.TimeFormatter
import upload.ImageUrlUtils

class VideoBannerAdapter(activity: FragmentActivity) : BaseBannerAdapter<ResourcesBean.Resources>() {
    /**
     * Every item's player gets this same tag, and together with the item position it tells the
     * player library which banner item is playing.
     */
    val playTag = "VideoBannerAdapter"

    class ViewBindingViewHolder(val binding: ItemVideoBannerBinding)
        : BaseViewHolder<ResourcesBean.Resources>(binding.root)

    override fun createViewHolder(itemView: View, parent: ViewGroup): BaseViewHolder<ResourcesBean.Resources> {
        val binding = ItemVideoBannerBinding.bind(itemView)
        return ViewBindingViewHolder(binding)
    }

    override fun bindData(holder: BaseViewHolder<ResourcesBean.Resources>, data: ResourcesBean.Resources, position: Int) {
        val resources = data
        if (holder is ViewBindingViewHolder) {
            val coverUrl = ImageUrlUtils.toFullUrl(resources.storageKey + ImageUrlUtils.getSnapshotSuffix(0))
            val binding = holder.binding
            binding.videoPlayer.loadCover(R.drawable.bg_black_4_raduis, coverUrl)
            // setUpLazy defers preparing the player until playback starts; true asks it to cache
            // while playing.
            binding.videoPlayer.setUpLazy(ImageUrlUtils.toFullUrl(resources.storageKey), true, null, null, "")
            binding.videoPlayer.getTitleTextView().setVisibility(View.GONE)
            binding.videoPlayer.getBackButton().setVisibility(View.GONE)
            binding.videoPlayer.getFullscreenButton().setVisibility(View.GONE)
            binding.videoPlayer.setPlayTag(playTag)
            binding.videoPlayer.setLockLand(false)
            binding.videoPlayer.setPlayPosition(position)
            binding.videoPlayer.setAutoFullWithSize(false)
            binding.videoPlayer.setReleaseWhenLossAudio(true)
            binding.videoPlayer.setShowFullAnimation(false)
            binding.videoPlayer.setIsTouchWiget(false)
            binding.videoPlayer.setIsTouchWigetFull(false)
            // Both branches format timeLength as milliseconds divided into seconds. When it is
            // zero, the text is set from a pool task that posts back to the item view's thread.
            if (resources.timeLength == 0) {
                AppThreadPool.getInstance()
                AppThreadPool.executeTask {
                    holder.itemView.post {
                        binding.videoPlayer.totalTimeText.setText(TimeFormatter.formatDuration(resources.timeLength / 1000L))
                    }
                }
            } else {
                binding.videoPlayer.totalTimeText.setText(TimeFormatter.formatDuration(resources.timeLength / 1000L))
            }
            // The label shows only in CURRENT_STATE_NORMAL and is hidden in other states, for
            // example while playing or paused.
            binding.videoPlayer.getCurrentPlayer().setGSYStateUiListener { state ->
                holder.binding.videoPlayer.totalTimeText.visibility =
                    if (state == GSYVideoView.CURRENT_STATE_NORMAL) View.VISIBLE else View.GONE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_video_banner
    }
}
