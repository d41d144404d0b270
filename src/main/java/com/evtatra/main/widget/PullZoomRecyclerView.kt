/*
 * Wraps a RecyclerView in a FrameLayout and takes over vertical drags that start while the list is
 * at its top (header model) or bottom (footer model). onInterceptTouchEvent decides when a drag
 * becomes a pull. onTouchEvent turns finger travel into offset and grows zoomView's height through
 * applyStretch. On release, offset goes to springBack, which animates it back to 0. zoomView must
 * be set for any pull to start; footerContainer is only stored for the host.
 */
package com.evtatra.main.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose end item stretches when pulled past the end: in model 1 the footer's zoom view
 * grows as the finger keeps pulling up at the bottom of the list (model 0 does the same for a
 * header pulled down at the top), and springs back on release. The listener hears the pull and
 * its end.
 */
class PullZoomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnPullZoomListener {
        /**
         * The distance pulled so far, in pixels.
         */
        fun onPullZooming(offset: Int)

        /**
         * The finger was lifted after pulling offset pixels.
         */
        fun onPullZoomEnd(offset: Int)
    }

    private val recyclerView = RecyclerView(context)
    private var zoomView: View? = null
    private var footerContainer: View? = null
    private var listener: OnPullZoomListener? = null
    private var model = MODEL_FOOTER
    /**
     * zoomView's natural height, read on the first stretch; 0 means not measured yet, and
     * setZoomView restores that.
     */
    private var zoomBaseHeight = 0
    private var startY = 0f
    private var pulling = false
    /**
     * Stretch in pixels of the current pull, kept until release.
     */
    private var offset = 0
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    fun setZoomView(view: View?) {
        zoomView = view
        zoomBaseHeight = 0
    }

    /**
     * MODEL_HEADER (0) stretches at the top, MODEL_FOOTER (1) at the bottom.
     */
    fun setModel(model: Int) {
        this.model = model
    }

    fun setFooterContainer(view: View?) {
        footerContainer = view
    }

    fun getFooterContainer(): View? {
        return footerContainer
    }

    fun setOnPullZoomListener(listener: OnPullZoomListener?) {
        this.listener = listener
    }

    private fun atEdge(): Boolean {
        // In header model the list must be unable to scroll up any more; in footer model it must
        // be unable to scroll down.
        return if (model == MODEL_HEADER) !recyclerView.canScrollVertically(-1)
        else !recyclerView.canScrollVertically(1)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startY = ev.y
                pulling = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - startY
                // The move must go past the touch slop toward the edge, e.g. with an 8px slop a
                // 10px upward move counts in footer model.
                val towardEdge = if (model == MODEL_HEADER) dy > touchSlop else dy < -touchSlop
                if (zoomView != null && towardEdge && atEdge()) {
                    pulling = true
                    // Restarting from the intercept point keeps the stretch from jumping by the
                    // slop already travelled.
                    startY = ev.y
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!pulling) {
            // Outside a pull, the FrameLayout's default handling applies.
            return super.onTouchEvent(ev)
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - startY
                // Half the finger's travel, so the stretch feels resistant.
                offset = (if (model == MODEL_HEADER) dy else -dy).coerceAtLeast(0f).toInt() / 2
                // E.g. a 120px upward pull in footer model gives offset 60, so zoomView becomes
                // 60px taller.
                applyStretch(offset)
                listener?.onPullZooming(offset)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pulling = false
                // The listener sees the final offset before springBack resets it to 0.
                listener?.onPullZoomEnd(offset)
                springBack()
            }
        }
        // Claims the whole gesture, so the remaining moves and the release also come here.
        return true
    }

    private fun applyStretch(offset: Int) {
        val view = zoomView ?: return
        if (zoomBaseHeight == 0) {
            zoomBaseHeight = view.height
        }
        // A zoom view that is not yet laid out has height 0 and is left as is.
        if (zoomBaseHeight <= 0) {
            return
        }
        val params = view.layoutParams ?: return
        params.height = zoomBaseHeight + offset
        view.layoutParams = params
        if (model == MODEL_FOOTER) {
            // In footer model the list is also scrolled by offset pixels, toward the growing
            // footer.
            recyclerView.scrollBy(0, offset)
        }
    }

    private fun springBack() {
        val start = offset
        // Cleared first, so the next pull starts from 0 while the animation runs.
        offset = 0
        if (start <= 0) {
            return
        }
        ValueAnimator.ofInt(start, 0).apply {
            duration = SPRING_BACK_MS
            // Each frame sets the height to the base plus the animated value, ending at the
            // natural height after 200ms.
            addUpdateListener { applyStretch(it.animatedValue as Int) }
            start()
        }
    }

    companion object {
        const val MODEL_HEADER = 0
        const val MODEL_FOOTER = 1
        private const val SPRING_BACK_MS = 200L
    }
}
