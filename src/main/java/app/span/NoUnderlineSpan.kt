/*
 * Clickable span drawn without underline on a transparent background; its click does nothing and
 * SpanCallback declares no members.
 */
package app.span

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat

/**
 * File: NoUnderlineSpan
 * Description: 去掉下划线
 */

class NoUnderlineSpan constructor(private val context: Context): ClickableSpan() {

    /**
     * Not calling super keeps the surrounding text colour instead of the link colour.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.bgColor = ContextCompat.getColor(context, android.R.color.transparent)
        ds.isUnderlineText = false
    }

    interface SpanCallback

    override fun onClick(widget: View) {}
}
