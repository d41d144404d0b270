package com.evtatra.main.node.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Fades the banner pages beside the centred one: full opacity in the centre, down to MIN_ALPHA one
 * page away and beyond.
 */
class NodeAlphaTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val distance = abs(position).coerceAtMost(1f)
        page.alpha = 1f - distance * (1f - MIN_ALPHA)
    }

    companion object {
        const val MIN_ALPHA = 0.5f
    }
}
