/*
 * Shows a list of audio resources, each row with title, duration, cover and a seek bar panel that
 * slides in from above, and drives MusicManager from row taps. Binding fills a ViewHolder from
 * dataList, and each holder registers its ProgressListener with MusicManager only while attached,
 * so playback state and progress reach only the rows on screen. A cover tap toggles selection
 * while refreshing is true. Otherwise it plays: it collapses the previously tapped row and expands
 * this one, then either toggles pause/play or rebuilds MusicManager's playlist from dataList and
 * starts it on a worker thread. playingPosition, currentHolder and playbackThread are the state
 * shared across rows for this.
 */
package com.evtatra.main.explore.activity

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemListMusicLayoutBinding
import com.evtatra.main.explore.adapter.ListBaseAdapter
import com.evtatra.main.explore.request.NodeData
import com.evtatra.main.explore.request.ResourcesBean.Resources
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import app.explore.listeners.MusicProgressUpdater
import app.image.ImageLoader
import app.listener.UserInfo
import app.ui.click.TimeFormatter
import upload.ImageUrlUtils
import listener.MusicStateListener

class ListAudioAdapter(activity: FragmentActivity) : ListBaseAdapter(activity) {

    /**
     * Worker thread that starts the last tapped song. A newer tap interrupts it and replaces it,
     * so a pending start that has not yet reached its isInterrupted check is dropped.
     */
    var playbackThread: Thread? = null

    // 当前播放 item 的 position
    var playingPosition: Int = -1
    /**
     * Holder of the row last tapped in play mode, set together with playingPosition. A tap on
     * another position collapses this holder's seek bar panel.
     */
    var currentHolder: ViewHolder? = null

    /**
     * Never set here, so MusicProgressUpdater always takes its expand branch.
     */
    var isExpanded = false

    /**
     * Inflates with attachToRoot false, since RecyclerView attaches the row view itself.
     */
    override fun createItemViewHolder(viewGroup: ViewGroup): ViewHolder {
        val binding: ItemListMusicLayoutBinding = ItemListMusicLayoutBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )
        return ViewHolder(binding.root, binding)
    }

    /**
     * dataList entries are cast to Resources, so every entry must be one.
     */
    override fun onBindViewHolder(holder: ListBaseAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is ViewHolder) {
            val dataBeans = dataList[position] as Resources
            // The selection is cleared unless refreshing and loading are both true. Selecting a
            // row sets loading, so chosen rows keep their mark across rebinds in selection mode,
            // and the isSelect check below shows it again.
            if (!refreshing || !loading) {
                dataBeans.setSelect(false)
                holder.binding.selectState.setVisibility(View.GONE)
            }
            holder.resources = dataBeans
            val binding = holder.binding
            binding.tvMusicTitle.text =
                if (holder.resources.resourceName == null) "" else holder.resources.resourceName

            // A timeLength of zero or below shows as 0; otherwise it is divided by 1000, e.g.
            // 185000 is passed as 185.
            binding.tvSp.text = TimeFormatter.formatDuration(
                if (holder.resources.timeLength <= 0) 0 else holder.resources.timeLength / 1000
            )

            binding.tvSeekBarMaxTime.text = TimeFormatter.formatDuration(
                if (holder.resources.timeLength <= 0) 0 else holder.resources.timeLength / 1000
            )

            // The bar's max is the undivided timeLength, the same scale SeekBarListener hands to
            // seekTo when a drag ends.
            binding.sbProgress.max = dataBeans.getTimeLength()
            if (dataBeans.isSelect()) {
                binding.selectState.setVisibility(View.VISIBLE)
            } else {
                binding.selectState.setVisibility(View.GONE)
            }

            ImageLoader.load(
                binding.ivMusicCover, dataBeans.getCoverTemp(),
                R.drawable.explore_edit_music_cover,
                R.drawable.explore_edit_music_cover
            )
        }
    }

    /**
     * Forwarding attach and detach lets each holder add or remove its MusicManager listener, so
     * only rows on screen get playback callbacks; every holder must be a
     * ListBaseAdapter.ViewHolder.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as ListBaseAdapter.ViewHolder).onViewAttached()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as ListBaseAdapter.ViewHolder).onViewDetached()
    }

    /**
     * Owns one row's views, its bound Resources and two 500 ms animators that move the seek bar
     * panel's top margin between -38 dp (collapsed) and 0 (expanded).
     */
    inner class ViewHolder(rootView: View, val binding: ItemListMusicLayoutBinding) :
        ListBaseAdapter.ViewHolder(rootView) {

        val adapter: ListAudioAdapter get() = this@ListAudioAdapter
        /**
         * Time of the last accepted cover tap, used for the 500 ms debounce in the click handler.
         */
        var lastClickTime: Long = 0
        /**
         * Set on every bind; the click handler and ProgressListener both read it, so the row must
         * be bound first.
         */
        lateinit var resources: Resources

        /**
         * Values are in dp; the shared update listener converts each one to pixels.
         */
        val expandAnimator =
            ValueAnimator.ofInt(-38, 0)
        val collapseAnimator =
            ValueAnimator.ofInt(0, -38)

        /**
         * The seek bar panel's own LayoutParams object, changed in place by the animators and by
         * ProgressListener and then set back on the panel.
         */
        val layoutParams: ConstraintLayout.LayoutParams

        init {
            // 展开与收起动画共用的更新监听
            val animationUpdateListener: ValueAnimator.AnimatorUpdateListener = object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    // Converts to pixels as value*density+0.5, truncated toward zero: with density
                    // 2, -38 gives -75.5, i.e. -75 px, and 0 stays 0.
                    val value = animation.getAnimatedValue() as Int
                    val layoutParams = layoutParams
                    layoutParams.topMargin =
                        (value * itemView.context.resources.displayMetrics.density + 0.5f).toInt()
                    binding.clSeekBar.setLayoutParams(layoutParams)
                }
            }
            expandAnimator.setDuration(500)
            expandAnimator.addUpdateListener(animationUpdateListener)
            collapseAnimator.setDuration(500)
            collapseAnimator.addUpdateListener(animationUpdateListener)
            // Assigned after the listeners are added but before any animator can start, since
            // animations only begin from taps or from callbacks registered on attach.
            layoutParams =
                (binding.clSeekBar.layoutParams as ConstraintLayout.LayoutParams)

            binding.clCover.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Taps within 500 ms of the last accepted one are ignored.
                        if (System.currentTimeMillis() - lastClickTime < 500L) {
                            return
                        }
                        lastClickTime = System.currentTimeMillis()
                        // While refreshing, a tap toggles selection instead of playing.
                        if (refreshing) {
                            val isSelected = binding.selectState.visibility == View.VISIBLE
                            if (isSelected) {
                                // 选中状态变为未选中
                                binding.selectState.setVisibility(View.GONE)
                                resources.setSelect(false)
                            } else {
                                // 未选中状态变为选中
                                binding.selectState.setVisibility(View.VISIBLE)
                                resources.setSelect(true)
                                loading = true
                            }
                            // The listener is cast to MusicListNameCallbacks and told whether the
                            // row is now selected.
                            val listener = loadListener
                            if (listener != null) {
                                (listener as app.dispatch.MusicListNameCallbacks).onMediaSelected(
                                    binding.selectState.visibility == View.VISIBLE, resources
                                )
                            }
                        } else {
                            // Another row was tapped last: collapse that row's panel with its own
                            // animator and hide this row's cover play icon.
                            if (playingPosition != -1 && playingPosition != position) {
                                if (collapseAnimator != null) {
                                    currentHolder!!.collapseAnimator.start()
                                    binding.ivMusicCoverPlay.visibility = View.GONE
                                }
                            }
                            playingPosition = position
                            currentHolder = this@ViewHolder
                            // Expands only when no expansion is running and the panel sits at the
                            // collapsed margin. The check allows a 1 px gap because the negative
                            // and positive conversions round differently: at density 2 the
                            // collapsed margin is -75 while 38 dp gives 76, and |75 - 76| = 1 < 2.
                            if (!expandAnimator.isRunning() &&
                                Math.abs(
                                    Math.abs(layoutParams.topMargin) -
                                        (38 * itemView.context.resources.displayMetrics.density + 0.5f).toInt()
                                ) < 2
                            ) {
                                expandAnimator.start()
                            }

                            // Tapping the song MusicManager already holds only pauses or resumes
                            // it; matching is by textId against resources.id.
                            if (MusicManager.getInstance().currentSong != null &&
                                MusicManager.getInstance().currentSong!!.textId.equals(resources.id)
                            ) {
                                // 如果是当前正在播放的歌曲，则切换播放/暂停状态
                                if (MusicManager.getInstance().isPlaying()) {
                                    MusicManager.getInstance().pause()
                                    binding.ivMusicCoverPlay.visibility = View.GONE
                                } else {
                                    MusicManager.getInstance().play()
                                }
                            } else {
                                // Stores a NodeData with the user's spaceId and START_TYPE 10
                                // under the "music" key before the new playlist is built.
                                var data = NodeData()
                                data.spaceId = UserInfo.SingletonHolder.getInstance().spaceId
                                data.START_TYPE = 10
                                MmkvStore.putParcelable("music", data)
                                // 播放点击的歌曲
                                MusicManager.getInstance().playlist.clear()
                                var playIndex = -1
                                // Rows with a null id are skipped, so playIndex counts playlist
                                // entries, not adapter positions. With rows [A, B without id, C]
                                // and C tapped at position 2, the playlist is [A, C] and playIndex
                                // is 1. A tapped row with no id leaves it at -1.
                                for (i in dataList.indices) {
                                    if ((dataList[i] as Resources).id != null) {
                                        if (i == position) {
                                            playIndex = MusicManager.getInstance().playlist.size
                                        }
                                        val items = dataList[i] as Resources
                                        val song = Song()
                                        song.textId = items.id
                                        // Cover and storageKey are turned into full URLs for the
                                        // song, and timeLength is copied as music_time unchanged.
                                        song.cover = ImageUrlUtils.toFullUrl(items.cover)
                                        song.url = ImageUrlUtils.toFullUrl(items.storageKey)
                                        song.music_time = items.timeLength.toLong()
                                        song.title = items.resourceName
                                        MusicManager.getInstance().playlist.add(song)
                                    }
                                }
                                // Resets this row's progress display before the new song starts.
                                binding.sbProgress.progress = 0
                                binding.tvSeekBarTime.text = "00:00:00"
                                if (playbackThread != null) {
                                    playbackThread!!.interrupt()
                                    playbackThread = null
                                }

                                // 播放新歌曲
                                val index = playIndex
                                playbackThread = object : Thread() {
                                    override fun run() {
                                        // Locks on the adapter so two start threads never run
                                        // their pause and playAt at the same time.
                                        synchronized(this@ListAudioAdapter) {
                                            if (!isInterrupted) {
                                                MusicManager.getInstance().pause()
                                                // index is the tapped row's position in the
                                                // playlist built above, captured at click time.
                                                MusicManager.getInstance().playAt(index)
                                            }
                                        }
                                    }
                                }
                                playbackThread!!.start()
                            }
                        }
                    }
                }
            )

            // A KEY_THEME of 1 picks the blue-light thumb; any other value uses the default one.
            val theme = MmkvStore.getInt("KEY_THEME")
            if (theme == 1) {
                binding.sbProgress.thumb =
                    activity.getDrawable(R.drawable.shapr_music_progress_draw_ro_blue_light)
            } else {
                binding.sbProgress.thumb =
                    activity.getDrawable(R.drawable.shapr_music_progress_draw_ro)
            }
            binding.sbProgress.setOnSeekBarChangeListener(SeekBarListener())
        }

        /**
         * Paired with onViewDetached so a recycled or off-screen row stops receiving playback
         * callbacks.
         */
        override fun onViewAttached() {
            MusicManager.getInstance().addListener(musicStateListener)
        }

        override fun onViewDetached() {
            MusicManager.getInstance().removeListener(musicStateListener)
        }

        val musicStateListener: MusicStateListener = ProgressListener()

        /**
         * Receives MusicManager callbacks for this row and changes its icons and panel based on
         * whether the current song's textId matches the bound resources.id.
         */
        inner class ProgressListener : MusicStateListener {
            val viewHolder: ViewHolder get() = this@ViewHolder

            override fun onStateChanged(state: Int, currentSong: Song?) {
                // No current song: show the pause view and hide the cover play icon.
                if (currentSong == null) {
                    binding.ivPause.visibility = View.VISIBLE
                    binding.ivMusicCoverPlay.visibility = View.GONE
                } else {
                    // 如果当前歌曲与此 item 绑定的歌曲不是同一首，就显示默认状态
                    if (currentSong.textId.equals(resources.id)) {
                        // State 1 shows the pause view. Any other state shows the cover play icon
                        // and expands the panel if it is collapsed, using the same 1 px tolerance
                        // as the click handler.
                        if (state == 1) {
                            binding.ivPause.visibility = View.VISIBLE
                            binding.ivMusicCoverPlay.visibility = View.GONE
                        } else {
                            binding.ivPause.visibility = View.GONE
                            binding.ivMusicCoverPlay.visibility = View.VISIBLE
                            if (!expandAnimator.isRunning() &&
                                Math.abs(
                                    Math.abs(layoutParams.topMargin) -
                                        (38 * itemView.context.resources.displayMetrics.density + 0.5f).toInt()
                                ) < 2
                            ) {
                                expandAnimator.cancel()
                                expandAnimator.start()
                            }
                        }
                    } else {
                        // 不是同一首歌曲，恢复默认状态
                        binding.ivMusicCoverPlay.visibility = View.GONE
                        // Another song is current: an expanded panel (top margin 0) snaps back to
                        // the collapsed margin without animation.
                        layoutParams.let {
                            if (it.topMargin == 0) {
                                val density = itemView.context.resources.displayMetrics.density
                                it.topMargin =
                                    (-38 * density + 0.5f).toInt()
                                binding.clSeekBar.setLayoutParams(it)
                            }
                        }
                    }
                }
            }

            // runOnUiThread runs the update at once on the main thread or posts it there from any
            // other thread. MusicProgressUpdater gets this listener, the song, the two time
            // strings, and position and total as Long.
            override fun onProgressChanged(
                position: Int,
                total: Int,
                song: Song?,
                currentSec: String,
                totalSec: String
            ) {
                activity.runOnUiThread(
                    MusicProgressUpdater(
                        this, song, position.toLong(), currentSec, totalSec, total.toLong()
                    )
                )
            }

            // Stopping changes nothing in the row.
            override fun onStopped() {}
        }
    }
}
