package com.evtatra.main.home.utils

import android.content.Context
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration
import com.yanyusong.y_divideritemdecoration.Y_Divider
import com.yanyusong.y_divideritemdecoration.Y_SideLine

class StoryItemDecoration(context: Context) : Y_DividerItemDecoration(context) {

    /**
     * Every position gets the same dividers, so position is not read. Y_Divider takes the left,
     * top, right and bottom sides.
     */
    override fun getDivider(position: Int): Y_Divider {
        val topStyle = Y_SideLine(12f, 0, true)
        val leftStyle = Y_SideLine(20f, 0, true)
        val rightStyle = Y_SideLine(20f, 0, true)
        val bottomStyle = Y_SideLine(0f, 0xFF666666.toInt(), false )
        return Y_Divider(
            leftStyle,
            topStyle,
            rightStyle,
           bottomStyle
        )
    }

}
