package com.evtatra.main.home.utils

import android.content.Context
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration
import divider.DividerBuilder
import divider.DividerStyle

class StoryItemDecoration(context: Context) : Y_DividerItemDecoration(context) {

    /**
     * Every position gets the same dividers, so position is not read. DividerBuilder takes top,
     * section, bottom, then line styles.
     */
    override fun a(position: Int): DividerBuilder {
        val sectionOffsetStyle = DividerStyle(12f, 0, true)
        val topPaddingStyle = DividerStyle(20f, 0, true)
        val bottomPaddingStyle = DividerStyle(20f, 0, true)
        val sectionLineStyle = DividerStyle(0f, 0xFF666666.toInt(), false )
        return DividerBuilder(
            topPaddingStyle,
            sectionOffsetStyle,
            bottomPaddingStyle,
           sectionLineStyle
        )
    }

}
