/*
 * When the laid-out text runs past maxLines, onDraw replaces it with the text cut to that many
 * lines, followed by "... " and the action text, which carries a colour span and a
 * NoUnderlineSpan. onTouchEvent then follows that span through one gesture. On ACTION_DOWN it
 * finds the span under the finger and selects its range. On ACTION_MOVE it drops the span once the
 * finger leaves it. On ACTION_UP it calls the span's onClick. The clickSpan and handled fields
 * carry state from one event to the next.
 */
package com.evtatra.main.explore.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import app.span.NoUnderlineSpan

import com.evtatra.main.R

/**
 * 超过指定行数时截断文本，末尾显示... 和可点击的后缀文本
 */
class MoreTextView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.MoreTextViewStyle
) : AppCompatTextView(context!!, attrs, defStyleAttr) {
    /**
     * Read from the styleable; the default Int.MAX_VALUE means no truncation happens unless the
     * attribute is set.
     */
    private val maxLines: Int//最大显示行数

    /**
     * May be null; onDraw then uses an empty string as the action text.
     */
    private val actionText: String?//后缀文本

    private val actionColor: Int//后缀文本颜色

    init {
        val ta =
            getContext().obtainStyledAttributes(attrs, R.styleable.MoreTextView, defStyleAttr, 0)
        // The TypedArray is recycled right after these three reads, so every attribute must be
        // read before ta.recycle().
        maxLines = ta.getInt(R.styleable.MoreTextView_more_action_text_maxLines, Int.MAX_VALUE)
        actionText = ta.getString(R.styleable.MoreTextView_more_action_text)
        actionColor = ta.getColor(R.styleable.MoreTextView_more_action_text_color, Color.BLACK)
        ta.recycle()

        getPaint()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (TextUtils.isEmpty(text)) return
        //实际行数>最大限制行数，才做添加...和后缀文本的处理
        if (lineCount > maxLines) {
            // A fresh StaticLayout with the same paint, width and spacing gives the character
            // offset where line maxLines ends; for example, maxLines 3 gives getLineEnd(2), the
            // end of the third line.
            val layout = layout
            //根据最大限制行数 截取相应长度的文本，然后对截取的文本长度做调整，保证后缀文本不需要换行显示
            val maxLineEnd =
                StaticLayout(
                    text, layout.paint, layout.width, Layout.Alignment.ALIGN_NORMAL, layout.spacingMultiplier,
                    layout.spacingAdd, false
                ).getLineEnd(maxLines - 1)
            var maxLineEndText = text.subSequence(0, maxLineEnd)
            // Starts as the whole-pixel width of only the last kept character.
            var maxLineEndWidth =
                layout.paint.measureText(maxLineEndText[maxLineEnd - 1].toString()).toInt()

            //计算后缀文本的宽度
            val name = actionText ?: ""
            val measuredWidth = Math.ceil(layout.paint.measureText(name).toDouble()).toInt()
            //根据后缀文本的宽度 获取需要去掉的字符个数，使之刚好够放下后缀文本
            var index = 1
            // Walks backwards adding character widths until they exceed the action width; e.g.
            // action width 30 with 12 px characters: 12, then 24, then 36, leaving index 3.
            while (maxLineEndWidth <= measuredWidth) {
                index++
                val nextChar = maxLineEndText[maxLineEnd - index]
                maxLineEndWidth += layout.paint.measureText(nextChar.toString()).toInt()
            }
            //截取最大限制行数的文本
            maxLineEndText = text.subSequence(0, maxLineEnd - index - 1)
            //加上...
            val value = "... "
            // The kept text then loses index + 1 characters (4 in that example), and the string
            // template turns it into a plain String, so any spans in the original text are
            // dropped.
            val stringBuffer = StringBuilder("$maxLineEndText")
            stringBuffer.append(value)

            val tvContent = SpannableStringBuilder(stringBuffer.toString())
            val spanText: SpannableString =
                SpannableString(name)
            // Both spans cover exactly the action text, so touch lookups only match inside it.
            spanText.setSpan(
                ForegroundColorSpan(actionColor), 0, spanText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            //后缀文本可点击
            spanText.setSpan(
                NoUnderlineSpan(context), 0, spanText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            tvContent.append(spanText)


            // Assigning text here starts a new layout and draw with the shortened content.
            text = (tvContent)
        }

    }

    fun setOnAllSpanClickListener(onAllSpanClickListener: NoUnderlineSpan.SpanCallback?) {
    }

    /**
     * Set on ACTION_DOWN; cleared on ACTION_UP or when a move leaves the span.
     */
    private var clickSpan: NoUnderlineSpan? = null     //可点击文本类
    /**
     * Returned for every event, so ACTION_MOVE reports whatever DOWN decided.
     */
    private var handled = false     //是否消费触摸事件

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Text that is not already Spannable is wrapped so that Selection can be applied to it.
        val spannable = text as? Spannable ?: Spannable.Factory.getInstance().newSpannable(text)

        if (event.action == MotionEvent.ACTION_DOWN) {

            clickSpan = findClickSpan(this, spannable, event)
            if (clickSpan != null) {
                //文本选中效果
                handled = true

                // Selecting the span range gives the pressed highlight.
                Selection.setSelection(
                    spannable, spannable.getSpanStart(clickSpan),
                    spannable.getSpanEnd(clickSpan)
                )

            } else
                handled = super.onTouchEvent(event)
        }

        if (event.action == MotionEvent.ACTION_MOVE) {
            //如果手指移动到非点击区域，去掉文本选中效果
            val tmp = findClickSpan(this, spannable, event)
            // Identity check: moving onto plain text or onto a different span ends the press.
            if (null != clickSpan && clickSpan !== tmp) {
                clickSpan = null
                Selection.removeSelection(spannable)
            }
        }
        // The click fires only if the press stayed on the span. The selection and clickSpan are
        // reset in both branches.
        if (event.action == MotionEvent.ACTION_UP) {
            if (null != clickSpan) {
                val back = clickSpan as NoUnderlineSpan
                //点击回调
                back.onClick(this)
                handled = true
            } else
                handled = super.onTouchEvent(event)
            clickSpan = null

            Selection.removeSelection(spannable)
        }
        return handled
    }

    /**
     * 查找触摸位置上的可点击文本类
     */
    private fun findClickSpan(
        widget: TextView,
        spannable: Spannable,
        event: MotionEvent
    ): NoUnderlineSpan? {
        // Converts view coordinates to layout coordinates by removing the padding and adding the
        // scroll offset.
        val x = (event.x.toInt() - widget.totalPaddingLeft + widget.scrollX)
        val y = (event.y.toInt() - widget.totalPaddingTop + widget.scrollY)

        val layout = layout
        val line = layout.getLineForVertical(y)
        // getSpans with start == end also matches a span that ends exactly at off; only the first
        // match is used.
        val off = layout.getOffsetForHorizontal(line, x.toFloat())

        val links =
            spannable.getSpans(off, off, NoUnderlineSpan::class.java)
        if (links.isEmpty()) return null

        return links[0]
    }
}
