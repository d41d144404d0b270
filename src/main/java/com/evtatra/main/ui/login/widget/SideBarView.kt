/*
 * Draws the letters A to Z in equal vertical slots and turns touches into letter selections
 * reported to a LetterListener. onDraw stores the view size, and onTouchEvent uses it to map a
 * touch's y to a slot. onTouchEvent also records that slot in highlightIndex for the next draw.
 * Letters passed to setHighlightText are drawn with a separate paint.
 */
package com.evtatra.main.ui.login.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.evtatra.main.R

class SideBarView @JvmOverloads constructor(
    val mContext: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : View(mContext, attrs, defStyleAttr) {
    private var normalPaint: Paint? = null
    private var highlightPaint: Paint? = null
    /**
     * Copied from the view size on each onDraw and read by onTouchEvent to turn a touch position
     * into a slot.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    private var touchIndex: Int = 0
    /**
     * -1 means no letter is touched; it is set on down and move, and reset on up.
     */
    private var highlightIndex: Int = -1
    private val letters = listOf(
        "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
        "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    )
    private var textSize: Float = 0f
    private var letterListener: LetterListener? = null
    private var highlightTexts: List<String> = emptyList()

    init {
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            11F, resources.displayMetrics
        )
        normalPaint =
            Paint().apply {
                this.textSize = this@SideBarView.textSize
                color = Color.BLACK
                isAntiAlias = true
            }
        highlightPaint = Paint().apply {
            this.textSize = this@SideBarView.textSize
            color = mContext.resources.getColor(R.color.color_666666, null)
            isAntiAlias = true
        }
    }

    @SuppressLint("ResourceType")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        viewWidth = width
        viewHeight = height
        // Integer division: a 530px height gives 20px slots, so letter i has its baseline at
        // 20*i+20. That puts A at 20 and Z at 520, and the 10px remainder stays empty below Z.
        val letterHeight = viewHeight / letters.size
        for (i in letters.indices) {
            val x = viewWidth / 2 - normalPaint!!.measureText(letters[i]) / 2
            val y = letterHeight * i + letterHeight.toFloat()
            // normalPaint's colour is changed per letter and carries over to the next one. The
            // touched letter gets F3F3F3 and letters not in highlightTexts get 666666. Letters in
            // highlightTexts leave it alone because highlightPaint draws them, so they never show
            // the touch colour.
            if (highlightIndex == i) {
                normalPaint!!.color =
                    mContext.resources.getColor(R.color.color_F3F3F3, null)
            } else if (highlightTexts.contains(letters[i]).not()) {
                normalPaint!!.color =
                    mContext.resources.getColor(R.color.color_666666, null)
            }
            canvas?.drawText(
                letters[i],
                x,
                y,
                (if (highlightTexts.contains(letters[i])) {
                    highlightPaint
                } else {
                    normalPaint
                })!!
            )
        }
        // Schedules another draw straight away, so the view keeps redrawing and changes that
        // onTouchEvent makes to highlightIndex show up without onTouchEvent invalidating.
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Maps y to a slot by proportion and truncates toward zero: y=130 in a 520px view gives
        // 130/520*26=6.5, so index 6, the letter G.
        touchIndex = (event!!.y / viewHeight * letters.size).toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (touchIndex > -1 && touchIndex < letters.size) {
                    letterListener?.setLetterVisibility(VISIBLE)
                    letterListener?.setLetter(letters[touchIndex])
                    highlightIndex = touchIndex
                }
            }
            MotionEvent.ACTION_UP -> {
                letterListener?.setLetterVisibility(GONE)
                highlightIndex = -1
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchIndex > -1 && touchIndex < letters.size) {
                    letterListener?.setLetter(letters[touchIndex])
                    highlightIndex = touchIndex
                }
            }
        }
        // Returning true for every event keeps the later move and up events coming to this view
        // after a down.
        return true
    }

    fun setHighlightText(letter: List<String>) {
        highlightTexts = letter
        invalidate()
    }

    fun setLetterTouchListener(listener: LetterListener) {
        this.letterListener = listener
    }

    interface LetterListener {

        fun setLetter(letter: String)

        fun setLetterVisibility(visibility: Int)
    }

}
