/*
 * Customizes a paged media viewer. attach or attachWithNavigation stores the activity, the item
 * list and the flags, registers this object as an activity lifecycle observer, and installs it as
 * the launcher's pager, viewer and transition listener. createOverlay builds the top bar with the
 * page indicator, back button and delete button, and onViewHolderBound adds per-page overlays and
 * click handlers. onSelected updates the indicator, rewinds and pauses the previously selected
 * video, and arms a delayed player attach for a newly selected one. updateControls and toggleViews
 * show or hide the shared controls, onStateChanged pauses, resumes and releases the current video
 * along with the activity, and onRelease restores the system bars and clears the activity, holder,
 * timers and most view references.
 */
package com.evtatra.main.media.business

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.github.iielse.imageviewer.ImageViewerActionViewModel
import com.github.iielse.imageviewer.viewholders.PhotoViewHolder
import com.github.iielse.imageviewer.viewholders.VideoViewHolder
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.evtatra.main.R
import com.evtatra.main.utils.MmkvStore
import app.paging.MediaItem2 as PagingMediaItem2
import app.common.findLifecycleOwner
import app.common.inflateView
import app.common.setDebouncedClickListener
import app.log.Logger
import app.imageviewer2.ImageViewerLauncher
import app.imageviewer.DispatchConsumer
import app.media.viewer.BackViewerAction
import app.media.viewer.CloseViewerAction
import app.media.viewer.ControlsToggleListener
import app.media.viewer.DeleteClickHandler
import app.media.viewer.DismissViewerClick
import app.media.viewer.DismissViewerTap
import app.media.viewer.OpenFullScreenAction
import app.media.viewer.PlayButtonClick
import app.media.viewer.PlayTimeoutAction
import app.media.viewer.PlaybackStateListener
import app.media.viewer.PlayerAttachTick
import app.media.viewer.VideoPlaybackToggle
import app.search2.ClickHelper
import viewer.MediaItem2
import viewer.OverlayFactory
import viewer.PagerListener
import viewer.ViewHolderCallbacks
import io.reactivex.Observable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class SimpleViewerCustomizer : LifecycleEventObserver, ViewHolderCallbacks, OverlayFactory, PagerListener {
    var activity: FragmentActivity? = null
    var viewModel: ImageViewerActionViewModel? = null
    /**
     * Pending subscriber for the delayed player attach started in onSelected; it is disposed on
     * reselection, release and destroy.
     */
    var playbackObserver: PlayerAttachTick? = null
    /**
     * Set only when onSelected gets a VideoViewHolder, so a later photo selection leaves it on the
     * previous video, and both onSelected and onStateChanged keep acting on that video.
     */
    var currentHolder: RecyclerView.ViewHolder? = null
    var indicatorDecor: View? = null
    var indicator: TextView? = null
    var deleteBtn: ImageView? = null
    var backBtn: ImageView? = null
    /**
     * Stays -1 until onSelected first runs, then holds the zero-based selected index.
     */
    var position = -1
    var dataList: MutableList<PagingMediaItem2>? = null
    var videoReady = false
    var editable = false
    var initialized = false
    /**
     * Defaults to true; attach leaves it unchanged, and it gates indicator visibility in every
     * method that shows the indicator.
     */
    var showIndicator = true
    var autoHide = false

    /**
     * The 3000 ms timer from updateControls; it is disposed when controls hide, on destroy and on
     * release.
     */
    var hideTimer: io.reactivex.disposables.Disposable? = null

    override fun onRelease(viewHolder: RecyclerView.ViewHolder, view: View) {
        Logger.log("####onRelease")
        activity?.let { activity->
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)//沉浸式
            // The transparent navigation colour is overwritten by the theme branch below, so only
            // the status bar stays transparent.
            activity.window.statusBarColor = Color.TRANSPARENT
            activity.window.navigationBarColor = Color.TRANSPARENT

            // 3. 控制 Bar 的可见性和颜色
            val windowInsetsController = WindowInsetsControllerCompat(activity.window, activity.findViewById<View>(android.R.id.content)!!)
            windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
            // Theme value 1 gives a white navigation bar with light-appearance bars (dark icons);
            // any other value keeps the #111111 bar with light icons.
            val theme = MmkvStore.getInt("KEY_THEME")
            if(theme != 1){
                activity.window.navigationBarColor =Color.parseColor("#111111")
                windowInsetsController.isAppearanceLightStatusBars = false
                windowInsetsController.isAppearanceLightNavigationBars = false
            }else{
                activity.window.navigationBarColor =Color.WHITE
                windowInsetsController.isAppearanceLightStatusBars = true
                windowInsetsController.isAppearanceLightNavigationBars = true
            }
            // 4. 隐藏时依然浸没
            windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }


        // Fades the decoration layers over 200 ms, while the play button and controller fade in 10
        // ms, so they disappear almost at once.
        viewHolder.itemView.findViewById<View>(R.id.customizeDecor)?.animate()
            ?.setDuration(200L)
            ?.alpha(0F)
            ?.start()
        indicatorDecor?.animate()
            ?.setDuration(200L)
            ?.alpha(0F)
            ?.start()
        viewHolder.itemView.findViewById<ConstraintLayout>(R.id.center_exo_play_bg)?.animate()
            ?.setDuration(10L)
            ?.alpha(0F)
            ?.start()
        viewHolder.itemView.findViewById<MyPlayerControlView>(R.id.playerControlView)?.animate()
            ?.setDuration(10L)
            ?.alpha(0F)
            ?.start()
        // The observer is removed while activity is still set; clearing activity first would leave
        // this object registered on the lifecycle.
        activity?.lifecycle?.removeObserver(this)
        activity = null
        playbackObserver?.dispose()
        playbackObserver = null
        currentHolder = null
        indicatorDecor = null
        indicator = null
        backBtn = null
        hideTimer?.dispose()
        hideTimer = null
    }

    /**
     * Reads dataList, showIndicator and editable, so attach or attachWithNavigation must have run
     * first or the defaults are used.
     */
    @SuppressLint("SetTextI18n")
    override fun createOverlay(parent: ConstraintLayout): View {
        val overlay = parent.inflateView(R.layout.layout_indicator)
        indicatorDecor = overlay.findViewById(R.id.indicatorDecor)
        indicator = overlay.findViewById(R.id.indicator)
        backBtn = overlay.findViewById(R.id.backBtn)
        deleteBtn = overlay.findViewById(R.id.deleteBtn)
        // INVISIBLE keeps the indicator's layout space here, while onSelected later switches a
        // hidden indicator to GONE.
        if(!showIndicator) indicator?.visibility = View.INVISIBLE
        // The indicator starts at the first page, for example "1/5" for five items, and onSelected
        // rewrites it on each page change.
        indicator?.text = "1/" + dataList?.size
        // The dismiss view is required, because the !! throws if the layout lacks it.
        overlay.findViewById<View>(R.id.dismiss)!!.setDebouncedClickListener(DismissViewerClick(this))
        backBtn?.setDebouncedClickListener (DismissViewerTap (this))
        deleteBtn?.visibility = if (!editable) View.GONE else View.VISIBLE
        deleteBtn?.setDebouncedClickListener(DeleteClickHandler(this))
        return overlay
    }

    /**
     * Every holder whose itemView is a ViewGroup gets the photo overlay. The when then branches on
     * the passed value: 1 hooks the photoView tap, 2 the subsamplingView tap, and 3 adds the video
     * overlay on top and wires the play button, controller, landscape button and touch toggle. Any
     * other value gets only the overlay.
     */
    override fun onViewHolderBound(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder.itemView as? ViewGroup)?.apply {
            val overlay = inflateView(R.layout.item_photo_custom_layout)
            addView(overlay)
        }
        when (position) {
            1 -> {
                // The !! means a holder passed with 1 must contain photoView.
                val photoView = viewHolder.itemView.findViewById<PhotoView>(R.id.photoView)!!
                photoView.setDebouncedClickListener(BackViewerAction(this))
                photoView.setOnScaleChangeListener { _, _, _ ->
                }
            }
            2 -> {
                viewHolder.itemView.findViewById<View>(R.id.subsamplingView)?.setDebouncedClickListener(CloseViewerAction(this))
            }

            3 -> {
                (viewHolder.itemView as? ViewGroup)?.apply {
                    val overlay = inflateView(R.layout.item_video_custom_layout)
                    addView(overlay)
                }
                val controlView = viewHolder.itemView.findViewById<MyPlayerControlView>(R.id.playerControlView)
                val playButton = viewHolder.itemView.findViewById<ConstraintLayout>(R.id.center_exo_play_bg)
                // The !! on controlView and videoView make playerControlView and videoView
                // required for value 3, while the play button and landscape button may be absent.
                playButton?.setOnClickListener (PlayButtonClick(playButton, controlView!!, this))
                controlView?.setListener (ControlsToggleListener(playButton, controlView, this))
                val videoView = viewHolder.itemView.findViewById<ExoVideoView2>(R.id.videoView)
                // 添加横屏按钮
                viewHolder.itemView.findViewById<ImageView>(R.id.landView)?.setDebouncedClickListener (OpenFullScreenAction(this, videoView!!))
                // 控制器显示回调
                videoView?.setOnTouchListener (ClickHelper(VideoPlaybackToggle(this, videoView, controlView, playButton)))
            }
        }
    }


    /**
     * Runs on each page change, with one-based numbering: position 2 of 7 items reads "3/7".
     */
    override fun onSelected(viewHolder: RecyclerView.ViewHolder, position: Int) {
        this.position = position
        indicator?.text =  "${position + 1}/" + dataList?.size
        // Disposes the previous selection's pending attach subscriber before a new one may be
        // created below.
        playbackObserver?.dispose()
        // currentHolder still refers to the previously selected video at this point, so this
        // rewinds and pauses that one, not the new page.
        val videoView1 = currentHolder?.itemView?.findViewById<ExoVideoView>(R.id.videoView)
        // 上一个视频回到开头并暂停
        videoView1?.apply {
            player?.seekTo(0L)
            player?.setPlayWhenReady(false)
        }
        if(!showIndicator) indicator?.visibility = View.GONE
        else indicator?.visibility = View.VISIBLE

        // The delete button is only made visible here, never hidden, so a non-editable viewer
        // relies on createOverlay having set it GONE.
        if(editable) deleteBtn?.visibility = View.VISIBLE
        backBtn?.visibility = View.VISIBLE
        if (viewHolder is VideoViewHolder) {
            videoReady = false

            // A selected VideoViewHolder must contain videoView, playerControlView and
            // center_exo_play_bg, or the !! throw; exo_play is optional.
            val videoView = viewHolder.itemView.findViewById<ExoVideoView>(R.id.videoView)!!
            viewHolder.itemView.findViewById<ImageView>(R.id.exo_play)?.visibility = View.VISIBLE
            val controlView = viewHolder.itemView.findViewById<MyPlayerControlView>(R.id.playerControlView)!!
            val playButton = viewHolder.itemView.findViewById<ConstraintLayout>(R.id.center_exo_play_bg)!!
            videoView.setVideoPlaybackStateListener (PlaybackStateListener(playButton, controlView, this))
            val owner = videoView.findLifecycleOwner()
            playbackObserver = PlayerAttachTick(this, videoView, controlView, owner?.lifecycle)
            // The delay is 250 + (250 * 0.2).toLong() = 250 + 50 = 300 ms, and the tick is
            // delivered to playbackObserver on the main thread.
            Observable.timer(250 + (250 * 0.2).toLong(), TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(playbackObserver!!)
            // Recorded only after the old holder has been reset above, so the next selection
            // resets this one.
            currentHolder = viewHolder
        } else if (viewHolder is PhotoViewHolder) {
            // Photo pages lock the activity to portrait.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }


    override fun onDataBound(data: MediaItem2, viewHolder: RecyclerView.ViewHolder) {
    }

    /**
     * Leaves showIndicator and initialized as they were, while attachWithNavigation also sets
     * both. Each call adds this object as a lifecycle observer, and onRelease removes it.
     */
    fun attach(dataList:ArrayList<PagingMediaItem2>,
               activity: FragmentActivity, builder: ImageViewerLauncher, editable: Boolean) {
        this.activity = activity
        this.dataList = dataList
        this.editable = editable
        Logger.log("editable=$editable")
        // The view model is scoped to the activity, so every provider lookup on that activity
        // returns the same instance.
        viewModel = ViewModelProvider(activity)[ImageViewerActionViewModel::class.java]
        activity.lifecycle.addObserver(this)
        builder.pagerListener = this
        builder.viewerCallback = this
        builder.transitionListener = this
    }

    fun attachWithNavigation(dataList: ArrayList<PagingMediaItem2>,
                             activity: FragmentActivity, builder: ImageViewerLauncher,
                             editable: Boolean, showIndicator:Boolean) {
        this.activity = activity
        this.dataList = dataList
        this.editable = editable
        this.initialized = false
        this.showIndicator = showIndicator
        viewModel = ViewModelProvider(activity)[ImageViewerActionViewModel::class.java]
        activity.lifecycle.addObserver(this)
        builder.pagerListener = this
        builder.viewerCallback = this
        builder.transitionListener = this
    }



    /**
     * The indicator and delete button show only when visible is true, the screen is in portrait
     * and their flag is set, so visible in landscape hides both. The autoHide parameter shadows
     * the field: false starts a 3000 ms timer that passes PlayTimeoutAction through
     * DispatchConsumer, and true keeps the controls up with no timer.
     */
    @SuppressLint("CheckResult")
    fun updateControls(visible: Boolean, videoController: MyPlayerControlView?, autoHide: Boolean) {
        // indicator
        val isLandscape = activity?.resources?.configuration?.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
        indicator?.setVisibility(if (visible && !isLandscape && showIndicator) View.VISIBLE else View.GONE)
        deleteBtn?.setVisibility(if (visible && !isLandscape && editable) View.VISIBLE else View.GONE)

        if (visible) {
            videoController?.alpha = 1F
            videoController?.show()
            backBtn?.visibility = View.VISIBLE
            if(!autoHide) {
                hideTimer = Observable.timer(3000L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(DispatchConsumer(1, PlayTimeoutAction(this, videoController)))
            }
        } else {
            videoController?.alpha = 0F
            backBtn?.visibility = View.GONE
            hideTimer?.dispose()
        }
    }



    /**
     * The current video's views are looked up once per event and are all null when no video has
     * been selected, so on resume only the window setup runs.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val videoView = currentHolder?.itemView?.findViewById<ExoVideoView2>(R.id.videoView)
        val playButton = currentHolder?.itemView?.findViewById<ConstraintLayout>(R.id.center_exo_play_bg)
        val controlView = currentHolder?.itemView?.findViewById<MyPlayerControlView>(R.id.playerControlView)
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                activity?.let { a->
                    // 2. 设置沉浸式（内容扩展到 Bar 之后）
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // Lets content draw into the display cutout on Android P and later, where
                        // this attribute exists.
                        a.window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    }
                    WindowCompat.setDecorFitsSystemWindows(a.window, false)//沉浸式
                    a.window.statusBarColor = Color.parseColor("#111111")
                    a.window.navigationBarColor = Color.parseColor("#111111")

                    // 3. 控制 Bar 的可见性和颜色
                    val windowInsetsController = WindowInsetsControllerCompat(a.window, a.findViewById<View>(android.R.id.content)!!)

                    // 4. 隐藏时依然浸没
                    windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }

                // The duration is only logged. The branch below depends on playbackState, and the
                // player is left untouched when no player is returned.
                val playbackState = videoView?.let { ExoVideoView.getPlayer(it) }?.playbackState
                val duration = videoView?.let { ExoVideoView.getPlayer(it) }?.duration
                Logger.log("onStateChanged onResume-->$playbackState, $duration")
                playbackState?.let {
                    // 播放已结束
                    if (playbackState == 4) {
                        // autoHide = true keeps the controls up without the hide timer, and the
                        // video is then rewound and paused with the play button shown.
                        updateControls(visible = true, videoController  = controlView, autoHide = true)

                        playButton?.visibility = View.VISIBLE
                        videoView?.let { ExoVideoView.getPlayer(it) }?.seekTo(0L)
                        videoView?.let { ExoVideoView.getPlayer(it) }?.setPlayWhenReady(false)
                    } else {
                        videoView?.resume()
                        playButton?.visibility = View.GONE
                    }
                    // The touch toggle is reinstalled on every resume that finds a player state.
                    videoView?.setOnTouchListener (ClickHelper(VideoPlaybackToggle(this, videoView, controlView, playButton)))
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                // Pauses without seeking, so the next resume continues from the same point.
                videoView?.player?.setPlayWhenReady(false)
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Releases the player and cancels both timers; the views and activity are cleared
                // only by onRelease.
                videoView?.release()
                playbackObserver?.dispose()
                playbackObserver = null
                hideTimer?.dispose()
                hideTimer = null
            }
            else -> {
            }
        }
    }


    /**
     * toggleViews flips the controls that need no alpha animation. Hidden states use INVISIBLE, so
     * isVisible reads false on the next call and the control is shown again.
     */
    companion object {

        // 批量切换 View 的显示/隐藏状态
        @JvmStatic
        fun toggleViews(customizer: SimpleViewerCustomizer) {
            // 处理无需透明度的控件
            if (customizer.backBtn?.isVisible == true) customizer.backBtn?.visibility = View.INVISIBLE
            else customizer.backBtn?.visibility = View.VISIBLE

            // The indicator becomes VISIBLE only when it is currently hidden and showIndicator is
            // set; otherwise it becomes INVISIBLE.
            if (customizer.indicator?.isVisible == false&&customizer.showIndicator) customizer.indicator?.visibility = View.VISIBLE
            else customizer.indicator?.visibility = View.INVISIBLE

            // The delete button toggles only when editable and otherwise stays INVISIBLE.
            if (customizer.editable) {
                if (customizer.deleteBtn?.isVisible == false) customizer.deleteBtn?.visibility = View.VISIBLE
                else customizer.deleteBtn?.visibility = View.INVISIBLE
            } else customizer.deleteBtn?.visibility = View.INVISIBLE

        }
    }
}
