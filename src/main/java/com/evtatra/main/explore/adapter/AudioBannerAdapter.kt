/*
 * Binds audio resources into banner pages that show cover art, name, total duration and a progress
 * bar, and reflect playback reported by the shared MusicManager. createViewHolder wires the page's
 * child views into an ItemAudioBannerBinding. bindData fills that binding from a Resources item
 * and stores the resource, list and activity on the holder for its listeners. Attaching and
 * detaching a page registers and unregisters the holder's playbackListener. That listener posts
 * progress to the UI thread and switches the page between its playing and idle looks, depending on
 * whether the current song is this page's resource.
 */
package com.evtatra.main.explore.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.audio.ui.AudioProgressUpdater
import adapter.click.ProviderItemClickListener
import app.ui.click.TimeFormatter
import app.ui.click2.ViewClickDispatcher
import app.ui.style.ViewStyler
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemAudioBannerBinding
import com.evtatra.main.explore.request.ResourcesBean.Resources
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import com.bumptech.glide.request.RequestOptions
import upload.ImageUrlUtils
import listener.MusicStateListener

class AudioBannerAdapter(
    val source: String?,
    val activity: FragmentActivity,
    flag: Boolean,
    val resourceList: ArrayList<Resources>?
) : BaseBannerAdapter<Resources>() {
    override fun createViewHolder(itemView: View, parent: ViewGroup): BaseViewHolder<Resources> {
        // 依次查找布局中的子控件，任一缺失则抛出异常
        var id = R.id.iv_banner
        val ivBanner = ViewBindings.findChildViewById<ImageView>(itemView, id)
        if (ivBanner != null) {
            id = R.id.iv_pause
            val ivPause = ViewBindings.findChildViewById<ImageView>(itemView, id)
            if (ivPause != null) {
                id = R.id.layerView
                val layerView = ViewBindings.findChildViewById<View>(itemView, id)
                if (layerView != null) {
                    id = R.id.playingView
                    val playingView = ViewBindings.findChildViewById<LottieAnimationView>(itemView, id)
                    if (playingView != null) {
                        id = R.id.sb_progress
                        val sbProgress = ViewBindings.findChildViewById<SeekBar>(itemView, id)
                        if (sbProgress != null) {
                            id = R.id.tv_name
                            val tvName = ViewBindings.findChildViewById<TextView>(itemView, id)
                            if (tvName != null) {
                                id = R.id.tv_seek_time
                                val tvSeekTime = ViewBindings.findChildViewById<TextView>(itemView, id)
                                if (tvSeekTime != null) {
                                    id = R.id.tv_suffix
                                    val tvSuffix = ViewBindings.findChildViewById<TextView>(itemView, id)
                                    if (tvSuffix != null) {
                                        id = R.id.tv_totalTime
                                        val tvTotalTime = ViewBindings.findChildViewById<TextView>(itemView, id)
                                        if (tvTotalTime != null) {
                                            // The root is cast to RelativeLayout, so the layout's
                                            // root must be one or this throws ClassCastException.
                                            val binding = ItemAudioBannerBinding(
                                                itemView as RelativeLayout, ivBanner, ivPause, layerView,
                                                playingView, sbProgress, tvName, tvSeekTime, tvSuffix, tvTotalTime
                                            )
                                            return ViewBindingViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's ID, so the message
        // names the first missing view in lookup order.
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(id)
        )
    }
    override fun getLayoutId(): Int = R.layout.item_audio_banner
    override fun bindData(
        holder: BaseViewHolder<Resources>,
        data: Resources,
        position: Int
    ) {
        // Only ViewBindingViewHolder is bound; createViewHolder returns no other type.
        if (holder is ViewBindingViewHolder) {
            // 设置数据
            holder.resourceList = resourceList
            // The holder keeps the item so onStateChanged can match it against the current song
            // after binding.
            holder.resource = data
            holder.activity = activity
            val binding = holder.binding
            // The bar's range is timeLength unscaled, unlike the duration text below, which is
            // built from timeLength / 1000.
            binding.sbProgress.max = data.timeLength
            val ivBanner = binding.ivBanner
            val tvName = binding.tvName
            val input = data.resourceName
            // replace removes every occurrence, not only a trailing one: "a.mp3" becomes "a" and
            // "x.mp3.mp3" becomes "x".
            val output = input.replace(".mp3", "")
            tvName.text = output
            val tvTotalTime = binding.tvTotalTime
            val tvSuffix = binding.tvSuffix
            // With a non-empty cover, the image is loaded from its full URL and the three labels
            // take color_F3F3F3; otherwise they take white_pure.
            if (!data.cover.isNullOrEmpty()) {
                Glide.with(ivBanner.context)
                    .load(ImageUrlUtils.toFullUrl(data.cover))
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.bg_black_4_raduis)
                            .error(R.drawable.error_img)
                    )
                    .into(ivBanner)
                activity?.resources?.let {
                    tvName.setTextColor(it.getColor(R.color.color_F3F3F3,null))
                }
                activity?.resources?.let {
                    tvSuffix.setTextColor(it.getColor(R.color.color_F3F3F3,null))
                }
                activity?.resources?.let {
                    tvTotalTime.setTextColor(it.getColor(R.color.color_F3F3F3,null))
                }
            } else {
                activity?.resources?.let {
                    tvName.setTextColor(it.getColor(R.color.white_pure,null))
                }
                activity?.resources?.let {
                    tvSuffix.setTextColor(it.getColor(R.color.white_pure,null))
                }
                activity?.resources?.let {
                    tvTotalTime.setTextColor(it.getColor(R.color.white_pure,null))
                }
            }
            // Integer division drops the remainder, so a timeLength of 125900 gives 125.
            tvTotalTime.text = TimeFormatter.formatDuration(data.timeLength / 1000)
            //播放
            binding.ivPause.setOnClickListener(ViewClickDispatcher(holder,8))
            // The banner image's handler also receives the bound item and the adapter's source.
            ivBanner.setOnClickListener(
                ProviderItemClickListener(
                    holder,
                    data,
                    source,
                    1
                )
            )
            //seekBar
            val seekBar = binding.sbProgress
            val lp = seekBar.layoutParams
            val displayMetrics = activity.resources.displayMetrics
            // Height is 11dp rounded to pixels: at density 2.75, 30.25 + 0.5 = 30.75 truncates to
            // 30px.
            lp.height =
                (11 * displayMetrics.density + 0.5f).toInt()
            activity?.resources?.let {
                // A transparent thumb tint leaves only the track visible.
                seekBar.setThumbTintList(ColorStateList.valueOf(it.getColor(R.color.color_transparent, null)))
            }
            // A new seek listener is set on every bind, replacing the one from the previous item.
            seekBar.setOnSeekBarChangeListener(AudioSeekBarListener(holder, activity))
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<Resources>) {
        super.onViewAttachedToWindow(holder)
        if (holder is ViewBindingViewHolder) {
            // Registered only while the page is on screen and paired with the removal in
            // onViewDetachedFromWindow, so the singleton does not keep listeners of detached
            // pages.
            MusicManager.getInstance().addListener(holder.playbackListener)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<Resources>) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ViewBindingViewHolder) {
            MusicManager.getInstance().removeListener(holder.playbackListener)
        }
    }

    // 支持 ViewBinding 的 ViewHolder
    class ViewBindingViewHolder(
        val binding: ItemAudioBannerBinding
    ) : BaseViewHolder<Resources>(binding.root) {
        /**
         * Set by bindData; null until the first bind.
         */
        var resourceList: List<Resources>? = null
        var resource: Resources? = null
        var activity: FragmentActivity? = null
        var playThread: Thread? = null

        companion object {
            /**
             * Playing shows the animation and hides the pause icon and layer. Idle shows the layer
             * and the pause icon, reloading mini_play_icon into it, and hides the animation.
             */
            @JvmStatic
            fun updatePlayState(viewHolder: ViewBindingViewHolder, isPlaying: Boolean) {
                val binding = viewHolder.binding
                if (isPlaying) {
                    binding.ivPause.visibility = View.GONE
                    binding.playingView.visibility = View.VISIBLE
                    binding.layerView.visibility = View.GONE
                } else {
                    binding.layerView.setVisibility(View.VISIBLE)
                    binding.ivPause.setVisibility(View.VISIBLE)
                    ViewStyler.getInstance().loadImage(binding.ivPause, R.drawable.mini_play_icon)
                    binding.playingView.visibility = View.GONE
                }
            }
        }

        val playbackListener: MusicStateListener = object :
            MusicStateListener {
            override fun onProgressChanged(
                allTime: Int,
                position: Int,
                currentSong: Song?,
                formattedPosition: String?,
                formattedDuration: String?
            ) {
                // Progress is posted to the UI thread through the holder's activity; while
                // activity is null, before any bind, the update is dropped.
                activity?.let {
                    it.runOnUiThread(
                        AudioProgressUpdater(
                            currentSong,
                            this@ViewBindingViewHolder,
                            allTime.toLong(),
                            position.toLong()
                        )
                    )
                }
            }

            // Stop changes nothing; the page keeps the look onStateChanged last set.
            override fun onStopped() {
            }

            override fun onStateChanged(playState: Int, currentSong: Song?) {
                // If either the song or this page's resource is null, the page keeps its current
                // look.
                if (currentSong != null && this@ViewBindingViewHolder.resource != null) {
                    // resourceId is turned into a string to compare with resource.id, so 42
                    // matches "42".
                    if (currentSong.resourceId.toString() == this@ViewBindingViewHolder.resource!!.id) {
                        // 当前播放的音频
                        if (playState == 1) {
                            // For this page's own song, state 1 gives the idle look and any other
                            // state gives the playing look.
                            updatePlayState(this@ViewBindingViewHolder, false)
                        } else {
                            updatePlayState(this@ViewBindingViewHolder, true)
                        }
                    } else {
                        // Any other song being current puts this page in the idle look.
                        updatePlayState(this@ViewBindingViewHolder, false)
                    }
                }
            }
        }
    }

}
