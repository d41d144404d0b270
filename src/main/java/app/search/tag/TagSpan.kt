/*
 * Replaces its text range with that text drawn over a rounded, filled background. getSize sets the
 * paint's text size to paddingPx and stores textWidth and spaceWidth, which draw reads for the
 * background's right edge, so draw relies on getSize having run for the same text. The paint's
 * color and stroke width are restored; style, anti-aliasing and text size stay changed.
 */
package app.search.tag

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import app.log.Logger
import com.evtatra.main.base.BaseApplication

class TagSpan(@JvmField val backgroundColor: Int, @JvmField val textColor: Int, size: Int) : ReplacementSpan() {
    @JvmField
    var textWidth = 0
    @JvmField
    var spaceWidth = 0
    /**
     * The size argument scaled by display density, rounded, and used as the text size: size 12 at
     * density 2.0 gives 24.5, truncated to 24.
     */
    @JvmField
    val paddingPx = (size * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
    @JvmField
    val cornerRadius = 4

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val textColorValue = paint.color
        val strokeWidth = paint.strokeWidth
        paint.color = backgroundColor
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 1f
        // The background spans x + 2.5 to x + textWidth + 8 - spaceWidth, and one pixel beyond
        // ascent and descent. A 40 px range with a 4 px space gives textWidth 44 and a right edge
        // at x + 48.
        paint.isAntiAlias = true
        // 背景色
        canvas.drawRoundRect(
            RectF(x + 2.5f, y + paint.ascent() - 1, (x + (textWidth + cornerRadius * 2) - spaceWidth), y + paint.descent() + 1f), cornerRadius.toFloat(), cornerRadius.toFloat(),
            paint
        )
        // 绘制文本
        paint.color = textColor
        paint.style = Paint.Style.FILL
        paint.textSize = paddingPx.toFloat()
        paint.strokeWidth = strokeWidth
        if (text.length == 1) {
            canvas.drawText(text.toString(), x + cornerRadius, y.toFloat(), paint)
        } else {
            canvas.drawText(text, start, end, x + cornerRadius, y.toFloat(), paint)
        }
        Logger.log("######text->$text, start->$start, end->$end")
        paint.color = textColorValue
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fmis: Paint.FontMetricsInt?): Int {
        paint.let {
            val descent = it.descent()
            val ascent = it.ascent()
            it.textSize = paddingPx.toFloat()
            val descent2 = it.descent()
            val ascent2 = it.ascent()
            spaceWidth = it.measureText(" ").toInt()
            // 文字宽度，需要加上文本两边以及字符间空格
            textWidth = (it.measureText(text, start, end).toInt() + spaceWidth)
        }
        return textWidth
    }

}
