/*
 * Implements a floating music widget that shows play or pause state, can be dragged, snaps to the
 * nearer side on release and drops to half opacity when TimeoutConfig reports a timeout. Its
 * resting place lives in the companion's musicDesX and musicDesY, shared by every instance, and
 * onDraw moves the view there. A touch down clears that place to 0,0, and a release or cancel
 * writes a new one. While it is cleared, the one-second press timeout or the next playback change
 * restores the bottom-right default.
 */
package com.evtatra.main.utils.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import app.explore.NodeNavigator
import app.log.DensityUtils
import app.log.Logger
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.base.BaseBarActivity
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import event.MineRefreshEvent
import config.TimeoutConfig
import kotlin.math.abs
import listener.MusicStateListener

class ToyMusicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), MusicStateListener,
    TimeoutConfig.TimeoutListener {
    /**
     * Set in onFinishInflate; reading any of these before inflation finishes throws.
     */
    lateinit var playIcon: ImageView
    lateinit var pauseIcon: ImageView
    lateinit var widgetLayout: RelativeLayout // 小组件布局
    lateinit var overlayIcon: ImageView
    lateinit var badgeIcon: ImageView
    lateinit var noteIcon: ImageView
    lateinit var labelIcon: ImageView
    /**
     * screenWidth, maxY, viewWidth and viewHeight are refreshed on every onDraw and bound the drag
     * in onTouchEvent; they stay 0 until the first draw.
     */
    var screenWidth = 0
    var maxY = 0
    var viewWidth = 0
    var viewHeight = 0
    /**
     * Touch point inside the view at press time, in view coordinates; moves below the threshold
     * re-anchor it, so the 5 px drag test measures from the latest small move.
     */
    var touchDownY = 0f
    var touchDownX = 0f
    /**
     * Press start, used to tell a tap (at most 200 ms, no drag) from a drag release.
     */
    var pressTime: Long = 0
    var dragged = false
    var clickListener: ClickListener? = null // 回调
    /**
     * Runs on the main looper and delivers the one-second press timeout.
     */
    private val handler = MessageHandler()

    override fun onStateChanged(state: Int, song: Song?) {
        // State 0 shows playIcon and hides pauseIcon; any other value does the reverse. Only state
        // 0 can bring a hidden widget back, and only while showWidget is true.
        if (state == 0) {
            if (this.visibility != VISIBLE && showWidget) {
                wasShown = true
                setVisibility(VISIBLE)
                // musicDesX of 0 means a press cleared the resting place without a release, so the
                // bottom-right default is restored.
                if (musicDesX == 0) {
                    updatePosition()
                }
                showWidget = true
            }
            pauseIcon.visibility = GONE
            playIcon.visibility = VISIBLE
        } else {
            playIcon.visibility = GONE
            pauseIcon.visibility = VISIBLE
        }
    }

    fun updatePosition() {
        // Places the widget at the screen's bottom-right corner. Example: 1080 px wide with
        // widgetWidth 189 gives musicDesX 891; 2340 px high with widgetHeight 264 gives musicDesY
        // 2076.
        musicDesX =
            context.resources.displayMetrics.widthPixels - widgetWidth
        musicDesY =
            context.resources.displayMetrics.heightPixels - widgetHeight
        Logger.logd("mMusicDesX->$musicDesX, mMusicDesY->$musicDesY")
        // A timeoutMs of 0 makes the widget opaque again and restarts the countdown at 30000.
        if (TimeoutConfig.timeoutMs == 0) {
            setAlpha(1f)
            TimeoutConfig.timeoutMs = 30000
        }
        currentAlpha = 1f
    }

    var showWidget = true

    override fun setVisibility(visibility: Int) {
        // Returning early on an unchanged value keeps a repeated VISIBLE call from registering
        // with TimeoutConfig again.
        if (this.visibility == visibility) {
            return
        }
        if (visibility == VISIBLE) {
            TimeoutConfig.register(this)
        } else {
            currentAlpha = 1f
            setAlpha(1f)
            TimeoutConfig.timeoutMs = 30000
        }
        super.setVisibility(visibility)
    }

    /**
     * Clearing showWidget stops onStateChanged from showing the view again until
     * setShowMusicWidget(true) is called.
     */
    override fun onStopped() {
        setVisibility(GONE)
        showWidget = false
    }

    override fun onProgressChanged(
        duration: Int,
        position: Int,
        song: Song?,
        durationText: String?,
        positionText: String?
    ) {
    }

    /**
     * Overloads View.setOnClickListener with the empty ClickListener type; onTouchEvent casts the
     * stored value to app.dispatch.MusicListNameCallbacks and its owner to BaseBarActivity, so any
     * other listener type throws a ClassCastException on a tap.
     */
    fun setOnClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    fun setShowMusicWidget(showWidget: Boolean) {
        this.showWidget = showWidget
    }

    interface ClickListener

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops MusicManager callbacks to a view that is no longer attached.
        MusicManager.getInstance().removeListener(this)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        screenWidth = context.resources.displayMetrics.widthPixels
        // Lowest allowed bottom edge: screen height minus the navigation bar plus 10 dp rounded,
        // e.g. 2340 − 144 + 30 = 2226 at density 3.
        maxY = context.resources.displayMetrics.heightPixels -
                context.resources.getDimensionPixelSize(
                    context.resources.getIdentifier(
                        "navigation_bar_height",
                        "dimen",
                        "android"
                    )
                ) +
                (10 * context.resources.displayMetrics.density + 0.5f).toInt()
        viewWidth = width
        viewHeight = height
        // A nonzero resting place is reapplied on every draw, so a destination set by another
        // instance moves this one too; while a press has cleared it to 0,0 the drag position is
        // left alone.
        if (musicDesX != 0 || musicDesY != 0) {
            y = musicDesY.toFloat()
            x = musicDesX.toFloat()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Clearing the resting place stops onDraw from overriding x and y during the
                // gesture.
                musicDesX = 0
                musicDesY = musicDesX
                pressTime = System.currentTimeMillis()
                clearAnimation()
                if (alpha != 1f) {
                    currentAlpha = 1f
                    setAlpha(1f)
                    TimeoutConfig.timeoutMs = 30000
                }
                // If the finger stays down for a second without dragging or lifting,
                // MessageHandler restores the default corner.
                handler.sendEmptyMessageDelayed(MESSAGE_TYPE_CLICK_TIMEOUT, 1000)
                touchDownX = event.x
                touchDownY = event.y
                dragged = false
            }

            MotionEvent.ACTION_UP -> {
                if (System.currentTimeMillis() - pressTime <= 200 && !dragged) {
                    val listener = clickListener
                    if (listener != null) {
                        // Outside ExploreEditActivity a tap opens the current node through
                        // NodeNavigator; inside it, a MineRefreshEvent(0) is posted on the default
                        // EventBus instead.
                        val host = (listener as app.dispatch.MusicListNameCallbacks).owner as BaseBarActivity
                        if (host !is ExploreEditActivity) {
                            NodeNavigator.openCurrentNode(host)
                        } else {
                            // 刷新
                            org.greenrobot.eventbus.EventBus.getDefault().post(MineRefreshEvent(0))
                        }
                    }
                } else {
                    // Snaps to whichever half holds the view's centre. Example: screenWidth 1080,
                    // viewWidth 189 and x 400 give 494.5, below 540, so it slides to
                    // WINDOW_MARGIN, which is 6 raw pixels and not scaled by density.
                    if (x + viewWidth / 2f > screenWidth / 2f) {
                        // 吸到右边
                        animate().setInterpolator(DecelerateInterpolator()).setDuration(500)
                            .x((screenWidth - widgetWidth).toFloat()).start()
                        musicDesX =
                            screenWidth - widgetWidth
                    } else {
                        // 吸到左边
                        animate().setInterpolator(DecelerateInterpolator()).setDuration(500)
                            .x(WINDOW_MARGIN.toFloat()).start()
                        musicDesX =
                            WINDOW_MARGIN
                    }
                    musicDesY = y.toInt()
                }
                Logger.logd("mMusicDesX->$musicDesX, mMusicDesY->$musicDesY")
                handler.removeMessages(MESSAGE_TYPE_CLICK_TIMEOUT)
                // Registers with TimeoutConfig again unless the widget is already at half opacity.
                if (alpha != 0.5f) {
                    TimeoutConfig.register(this)
                }
                dragged = false
            }

            MotionEvent.ACTION_MOVE -> {
                // Raw screen position minus the press offset inside the view gives the view's new
                // left and top.
                var moveX = event.rawX - touchDownX
                var moveY = event.rawY - touchDownY
                // Movement counts as a drag only past 5 px on an axis whose recorded press
                // coordinate is nonzero.
                if (touchDownY != 0f && abs(event.y - touchDownY) > 5 || touchDownX != 0f && abs(
                        event.x - touchDownX
                    ) > 5
                ) {
                    // Once dragging, the position is clamped to the screen width and maxY, and the
                    // top is then kept below the status bar.
                    dragged = true
                    handler.removeMessages(MESSAGE_TYPE_CLICK_TIMEOUT)
                    // 边界处理
                    if (moveX < 0) {
                        moveX = 0f
                    } else if (moveX + viewWidth > screenWidth) {
                        moveX = (screenWidth - viewWidth).toFloat()
                    }
                    if (moveY < 0) {
                        moveY = 0f
                    } else if (moveY + viewHeight > maxY) {
                        moveY = (maxY - viewHeight).toFloat()
                    }
                    val statusBarHeight = context.resources.getDimensionPixelSize(
                        context.resources.getIdentifier(
                            "status_bar_height",
                            "dimen",
                            "android"
                        )
                    ).toFloat()
                    if (moveY <= statusBarHeight) {
                        moveY = statusBarHeight
                    }
                    x = moveX
                    y = moveY
                } else {
                    dragged = false
                    touchDownY = abs(event.y)
                    touchDownX = abs(event.x)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture snaps like a drag release but never counts as a tap and
                // leaves the press timeout pending.
                musicDesY = y.toInt()
                if (x + viewWidth / 2f > screenWidth / 2f) {
                    // 吸到右边
                    animate().setInterpolator(DecelerateInterpolator()).setDuration(500)
                        .x((screenWidth - widgetWidth).toFloat()).start()
                    musicDesX =
                        screenWidth - widgetWidth
                } else {
                    // 吸到左边
                    animate().setInterpolator(DecelerateInterpolator()).setDuration(500)
                        .x(WINDOW_MARGIN.toFloat()).start()
                    musicDesX =
                        WINDOW_MARGIN
                }
            }

            else -> return super.onTouchEvent(event)
        }
        return true
    }

    private inner class MessageHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Acts only while the resting place is still cleared, that is when no release or
            // cancel has set a new one.
            if (msg.what == MESSAGE_TYPE_CLICK_TIMEOUT && musicDesX == 0) {
                updatePosition()
            }
            super.handleMessage(msg)
        }

    }

    override fun onTimeout(timeout: Int) {
        // A remaining time of zero or less dims the widget to half opacity; a touch, hiding or
        // updatePosition restores full opacity.
        if (timeout <= 0) {
            currentAlpha = 0.5f
            setAlpha(0.5f)
        }
    }

    companion object {
        private const val WINDOW_MARGIN = 6

        /**
         * The widget is 63 dp wide and 88 dp high, converted to pixels once through
         * BaseApplication.instance.
         */
        private const val TOY_MUSIC_WIDTH = 63

        // 歌曲小组件宽度
        @JvmField val widgetWidth =
            DensityUtils.dpToPxInt(BaseApplication.instance, TOY_MUSIC_WIDTH)
        val widgetHeight =
            DensityUtils.dpToPxInt(BaseApplication.instance, TOY_MUSIC_WIDTH + 25)

        /* mMusicDesX 小组件X轴目的地 */var musicDesX: Int

        /* mMusicDesY 小组件Y轴目的地 */var musicDesY: Int

        var currentAlpha = 1f

        private const val MESSAGE_TYPE_CLICK_TIMEOUT = 1

        var wasShown = false

        /**
         * Runs once when the companion is first used, so BaseApplication.instance must already
         * exist; it starts the shared resting place at the bottom-right corner.
         */
        init {
            musicDesY = BaseApplication.instance.resources.displayMetrics.heightPixels -
                    widgetHeight
            musicDesX =
                BaseApplication.instance.resources.displayMetrics.widthPixels -
                        widgetWidth
        }
    }

    /**
     * Binds the icons to bar_layout's children as soon as they are inflated, so a page's initData can
     * show or hide them (BaseBarActivity.showPlayButton) before the resume's widget setup binds them
     * again and installs their listeners.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each lookup is asserted non-null, so a layout missing any of these ids fails as soon as
        // inflation finishes.
        pauseIcon = findViewById<ImageView>(com.evtatra.main.R.id.iv_music_pause)!!
        playIcon = findViewById<ImageView>(com.evtatra.main.R.id.iv_music_play)!!
        overlayIcon = findViewById<ImageView>(com.evtatra.main.R.id.iv_music_list)!!
        badgeIcon = findViewById<ImageView>(com.evtatra.main.R.id.iv_music_close)!!
        noteIcon = findViewById<ImageView>(com.evtatra.main.R.id.iv_music_expand)!!
        widgetLayout = findViewById<RelativeLayout>(com.evtatra.main.R.id.rl_music_expand)!!
        labelIcon = findViewById<ImageView>(com.evtatra.main.R.id.music_cover)!!
    }

    init {
        // Views start VISIBLE, and the setVisibility override registers only on a change, so the
        // initial visible state is registered here.
        if (this.visibility == VISIBLE) {
            TimeoutConfig.register(this)
        }
    }
}
