/*
 * Shows editable text that folds to `collapsedLines` lines when it runs longer, with a clickable
 * row that toggles between folded and full height. Until the first toggle, every layout pass
 * re-counts lines and decides whether the row is shown. A click posts a task that flips `maxLines`
 * and the arrow icon. After that, `toggled` stays true, so later layouts keep whatever fold state
 * the user chose.
 */
package com.evtatra.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.evtatra.main.R

class CollapsibleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    val collapsedLines = 5
    private var overflowing = false
    private var collapsed = false
    /**
     * Becomes true on the first click that changes state, and is never reset, so `onLayout` stops
     * re-measuring from then on.
     */
    private var toggled = false

    private var descText: EditText? = null
    private var opLayout: LinearLayout? = null
    private var arrowIcon: ImageView? = null

    val ediText : EditText
        get() = descText!!

    init {
        val root = inflate(context, R.layout.collapsible_textview_layout, this)
        descText = root.findViewById<View>(R.id.desc_tv) as EditText
        opLayout = root.findViewById<View>(R.id.desc_op_ll) as LinearLayout
        arrowIcon = this.findViewById<View>(R.id.desc_op_iv) as ImageView
        opLayout!!.setOnClickListener(this)
    }

    inner class ExpandToggleTask() : Runnable{
        override fun run() {
            // Nothing happens when the text fits, because `overflowing` is then false.
            if (overflowing && collapsed) {
                descText!!.maxLines = Integer.MAX_VALUE
                arrowIcon!!.setImageResource(R.drawable.close_icon)
                collapsed = false
                toggled = true
            } else if (overflowing && !collapsed) {
                descText!!.maxLines = collapsedLines
                arrowIcon!!.setImageResource(R.drawable.arrow_right)
                collapsed = true
                toggled = true
            }
        }
    }

    override fun onClick(v: View) {
        // Posted rather than run directly, so the swap happens after the current event finishes.
        post(ExpandToggleTask())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!toggled) {
            // With 8 lines against the limit of 5, the text is clamped to 5 lines, the toggle row
            // appears, and the state starts folded.
            if (descText!!.lineCount > collapsedLines) {
                descText!!.maxLines = collapsedLines
                opLayout!!.visibility = VISIBLE
                overflowing = true
                collapsed = true
            } else {
                opLayout!!.visibility = GONE
                overflowing = false
            }
        }
    }

    fun setText(content: String?){
        descText!!.setText(content)
        requestLayout()
    }
}
