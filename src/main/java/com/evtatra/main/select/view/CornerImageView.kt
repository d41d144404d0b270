/*
 * An image view that, once setRoundCorner is called, clips its drawing to the outline from a
 * RoundOutlineProvider built with the given radius; without clipToOutline the outline would not
 * clip content.
 */
package com.evtatra.main.select.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import outline.RoundOutlineProvider

class CornerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setRoundCorner(radius: Int) {
        clipToOutline = true
        outlineProvider = RoundOutlineProvider(radius)
    }

}
