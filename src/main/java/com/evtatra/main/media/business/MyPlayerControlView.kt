package com.evtatra.main.media.business

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.media3.common.Player
import com.evtatra.main.R
import java.util.Locale

/**
 * Playback controls laid over a video: play and pause buttons, the position and duration, a seek
 * bar and the landscape button (R.id.landView). It follows the player given to setPlayer. Once
 * shown it hides itself after the show timeout (0 keeps it up), and the listener hears each
 * change between shown and hidden.
 */
class MyPlayerControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface ControlsListener {
        fun onControlsShown()
        fun onControlsHidden()
    }

    val playButton: ImageView?
    val pauseButton: ImageView?
    private val positionView: TextView
    private val durationView: TextView
    private val seekBar: SeekBar

    private var player: Player? = null
    private var listener: ControlsListener? = null
    private var showTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS
    private var controlsShown = true
    private var dragging = false

    private val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            refresh()
        }
    }

    private val progressTask = Runnable { updateProgress() }
    private val hideTask = Runnable { hideController() }

    init {
        val density = resources.displayMetrics.density
        val buttonSize = (40 * density + 0.5f).toInt()
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.setBackgroundColor(Color.parseColor("#99000000"))
        val padding = (8 * density + 0.5f).toInt()
        row.setPadding(padding, padding, padding, padding)

        playButton = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_media_play)
            contentDescription = "play"
            setOnClickListener { play() }
        }
        pauseButton = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_media_pause)
            contentDescription = "pause"
            visibility = View.GONE
            setOnClickListener { player?.pause() }
        }
        positionView = TextView(context).apply {
            setTextColor(Color.WHITE)
            text = formatTime(0)
        }
        seekBar = SeekBar(context).apply {
            max = 1000
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        positionView.text = formatTime(positionFor(progress))
                    }
                }

                override fun onStartTrackingTouch(bar: SeekBar) {
                    dragging = true
                    removeCallbacks(hideTask)
                }

                override fun onStopTrackingTouch(bar: SeekBar) {
                    dragging = false
                    player?.seekTo(positionFor(bar.progress))
                    scheduleHide()
                }
            })
        }
        durationView = TextView(context).apply {
            setTextColor(Color.WHITE)
            text = formatTime(0)
        }
        val landView = ImageView(context).apply {
            id = R.id.landView
            setImageResource(android.R.drawable.ic_menu_rotate)
            contentDescription = "landscape"
        }
        row.addView(playButton, LinearLayout.LayoutParams(buttonSize, buttonSize))
        row.addView(pauseButton, LinearLayout.LayoutParams(buttonSize, buttonSize))
        row.addView(positionView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        row.addView(seekBar, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(durationView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        row.addView(landView, LinearLayout.LayoutParams(buttonSize, buttonSize))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    /**
     * Follows this player from now on; null detaches the controls.
     */
    fun setPlayer(player: Player?) {
        if (this.player === player) {
            return
        }
        this.player?.removeListener(playerListener)
        this.player = player
        player?.addListener(playerListener)
        refresh()
    }

    fun setListener(listener: ControlsListener?) {
        this.listener = listener
    }

    /**
     * How long the controls stay up once shown; 0 or less keeps them up until hidden.
     */
    fun setShowTimeoutMs(showTimeoutMs: Int) {
        this.showTimeoutMs = showTimeoutMs
        if (controlsShown) {
            scheduleHide()
        }
    }

    /**
     * Brings the play state, position and duration up to date with the player.
     */
    fun refresh() {
        val playing = player?.let { it.playWhenReady && it.playbackState != Player.STATE_ENDED } == true
        playButton?.visibility = if (playing) View.GONE else View.VISIBLE
        pauseButton?.visibility = if (playing) View.VISIBLE else View.GONE
        updateProgress()
    }

    fun show() {
        showController()
    }

    fun showControls() {
        showController()
    }

    fun showController() {
        visibility = View.VISIBLE
        refresh()
        if (!controlsShown) {
            controlsShown = true
            listener?.onControlsShown()
        }
        scheduleHide()
    }

    fun isControllerVisible(): Boolean {
        return controlsShown
    }

    fun hideController() {
        removeCallbacks(hideTask)
        visibility = View.GONE
        if (controlsShown) {
            controlsShown = false
            listener?.onControlsHidden()
        }
    }

    /**
     * Stops the controls' own playback work: the position ticks and the pending auto-hide. The
     * player goes on; refresh() or showController() starts the ticks again.
     */
    fun stopPlayback() {
        removeCallbacks(progressTask)
        removeCallbacks(hideTask)
    }

    private fun play() {
        val player = player ?: return
        if (player.playbackState == Player.STATE_IDLE) {
            player.prepare()
        } else if (player.playbackState == Player.STATE_ENDED) {
            player.seekTo(0)
        }
        player.play()
    }

    private fun scheduleHide() {
        removeCallbacks(hideTask)
        if (showTimeoutMs > 0 && isAttachedToWindow) {
            postDelayed(hideTask, showTimeoutMs.toLong())
        }
    }

    private fun updateProgress() {
        removeCallbacks(progressTask)
        val player = player
        val duration = if (player == null || player.duration < 0) 0L else player.duration
        val position = player?.currentPosition ?: 0L
        durationView.text = formatTime(duration)
        if (!dragging) {
            positionView.text = formatTime(position)
            seekBar.progress = if (duration > 0) (position * 1000 / duration).toInt() else 0
        }
        if (player != null && player.isPlaying && isAttachedToWindow) {
            postDelayed(progressTask, PROGRESS_INTERVAL_MS)
        }
    }

    private fun positionFor(progress: Int): Long {
        val duration = player?.duration ?: 0L
        return if (duration > 0) duration * progress / 1000 else 0L
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refresh()
        if (controlsShown) {
            scheduleHide()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(progressTask)
        removeCallbacks(hideTask)
    }

    companion object {
        private const val DEFAULT_SHOW_TIMEOUT_MS = 3000
        private const val PROGRESS_INTERVAL_MS = 500L

        /**
         * Milliseconds as m:ss, e.g. 83000 gives "1:23".
         */
        private fun formatTime(ms: Long): String {
            val totalSeconds = ms / 1000
            return String.format(Locale.ROOT, "%d:%02d", totalSeconds / 60, totalSeconds % 60)
        }
    }
}
