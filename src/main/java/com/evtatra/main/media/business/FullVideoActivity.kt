/*
 * Shows a video full screen using an ExoVideoView2 that some other screen has put in the static
 * videoView field. onCreate detaches that view from its parent, keeps a weak reference to the
 * parent, and adds the view to this layout; if videoView is null, the page finishes at once.
 * Controls, the back button, taps and gestures are wired to listener classes that receive this
 * activity. On leaving, releasePlayer puts the view back into its old parent, or releases it if
 * that parent is gone, while releaseAndFinish always releases it. The released flag makes cleanup
 * run once across finish, onPause and onDestroy.
 */
package com.evtatra.main.media.business

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.click.ClickDispatchListener
import com.github.iielse.imageviewer.ImageViewerActionViewModel
import com.github.iielse.imageviewer.widgets.video.ExoVideoView
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityFullVideoBinding
import app.ui.listener.DispatchClickListener
import app.media.viewer.ControlVisibilityListener
import app.media.viewer.FullVideoControlListener
import app.media.viewer.FullVideoGestureListener
import app.media.viewer.FullVideoPlaybackListener
import java.lang.ref.WeakReference
import app.log.Logger
import io.reactivex.disposables.Disposable
import app.search2.TapDetector
import app.ui.click2.ViewClickDispatcher

class FullVideoActivity : AppCompatActivity() {

    companion object {
        /**
         * Static, so the view is handed over between screens; releasePlayer and releaseAndFinish
         * both clear it.
         */
        @JvmField
        var videoView: ExoVideoView2? = null
        /**
         * Weak, so the old parent can still be collected; if it is gone by cleanup time, the view
         * is released instead of being put back.
         */
        @JvmField
        var parentRef: WeakReference<ViewGroup>? = null

        /**
         * This closes the page and releases the view without putting it back. Setting released
         * makes later releasePlayer calls from onPause and onDestroy do nothing.
         */
        @JvmStatic
        fun releaseAndFinish(activity: FullVideoActivity) {
            // Calling superFinish skips the overridden finish, so releasePlayer does not re-add
            // the view to its old parent before it is released.
            activity.superFinish()
            videoView?.release()
            parentRef = null
            videoView = null
            activity.released = true
        }
    }

    val binding by lazy { ActivityFullVideoBinding.inflate(layoutInflater) }
    var released = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.addFlags(4871)
        super.onCreate(savedInstanceState)
        println("FullVideoActivity onCreate ${videoView}")
        if (videoView == null) {
            finish()
            return
        }
        videoView?.apply {
            // Set to false while the view lives in this layout; releasePlayer sets it back to true
            // when it returns the view to its old parent.
            setAutoRelease(false)
            // Assumes the view currently has a parent; a view with none makes this cast throw.
            val parent = parent as ViewGroup
            parent.removeView(this)
            parentRef = WeakReference(parent)
            binding.videoLayout.addView(this)
        }
        setContentView(binding.root)
        binding.playerControlView.findViewById<ImageView>(R.id.landView)!!
            .setOnClickListener(ViewClickDispatcher(this, 12))
        binding.backBtn.setOnClickListener(DispatchClickListener(this, 7))
        binding.playerControlView.setListener(FullVideoControlListener(this))
        videoView?.setOnTouchListener(
            TapDetector(
                ControlVisibilityListener(
                    this
                )
            )
        )
        videoView?.setVideoPlaybackStateListener(FullVideoPlaybackListener(this))
        binding.centerExoPlayBg.setOnClickListener(ClickDispatchListener(this, 12))
        videoView?.setListener(FullVideoGestureListener(this))

        val vm = ViewModelProvider(this)[ImageViewerActionViewModel::class.java]
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController =
            WindowInsetsControllerCompat(
                window,
                findViewById<View>(android.R.id.content)!!
            )
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // 显示状态栏和导航栏
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
        window.navigationBarColor = Color.parseColor("#111111")
        // 设置状态栏和导航栏的图标颜色为浅色
        windowInsetsController.isAppearanceLightStatusBars = false  // 状态栏图标设为浅色
        windowInsetsController.isAppearanceLightNavigationBars = false  // 导航栏图标设为浅色
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so a normal close hands the view back to its old parent
        // straight away rather than waiting for onDestroy.
        releasePlayer()
    }

    var disposable: Disposable? = null
    override fun onResume() {
        super.onResume()
        videoView?.resume()
        // Each resume rebinds the control view to the player and hides the center play button and
        // the back button.
        binding.playerControlView.setPlayer(videoView?.let { ExoVideoView.getPlayer(it) })
        binding.playerControlView.refresh()
        setControlsVisible(false)
        val playbackState = videoView?.let { ExoVideoView.getPlayer(it) }?.playbackState!!
        Logger.log("checkPlaybackState: " + playbackState)
        // Example: in state 4 the player is rewound to 0 and paused, the controls are shown with a
        // timeout of 0, and the play and back buttons are made visible; in any other state they
        // stay hidden.
        if (playbackState == 4) {
            videoView?.let { ExoVideoView.getPlayer(it) }?.seekTo(0)
            videoView?.let { ExoVideoView.getPlayer(it) }?.setPlayWhenReady(false)
            binding.playerControlView.showControls()
            binding.playerControlView.setShowTimeoutMs(0)
            disposable?.dispose()
            setControlsVisible(true)
        }
    }

    public override fun onPause() {
        super.onPause()
        // Playback is paused on every pause, and when the activity is finishing, cleanup runs here
        // before onDestroy.
        videoView?.player?.setPlayWhenReady(false)
        if (isFinishing) {
            releasePlayer()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Also reached when the activity is destroyed without finish being called; if cleanup
        // already ran, released makes this do nothing.
        releasePlayer()
    }

    /**
     * This runs at most once. The view goes back to its old parent if that still exists; otherwise
     * it is released. Both static fields are cleared either way.
     */
    fun releasePlayer() {
        if (released) return
        val exoVideoView = videoView ?: return
        // The view must be removed from this layout before its old parent can add it back.
        val parent = exoVideoView.parent as ViewGroup?
        parent?.removeView(exoVideoView)
        val videoParent = parentRef?.get()
        videoParent?.apply {
            addView(exoVideoView)
            exoVideoView.setAutoRelease(true)
        } ?: run {
            exoVideoView.release()
        }
        videoView = null
        parentRef = null
        released = true
    }


    /**
     * Toggles only the center play button and the back button; the player control view is shown
     * through its own showControls.
     */
    fun setControlsVisible(visible: Boolean) {
        binding.centerExoPlayBg.visibility = if (visible) View.VISIBLE else View.GONE
        binding.backBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // 直接结束页面，不经过重写的 finish() 中的释放逻辑
    private fun superFinish() {
        super.finish()
    }
}
