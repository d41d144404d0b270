package com.evtatra.main.ui.login.widget

import android.content.Context
import android.graphics.Color
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration
import divider.DividerBuilder
import divider.DividerStyle

class ToyItemDecoration(context: Context) : Y_DividerItemDecoration(context) {

    // Only the bottom side draws a line; the other sides stay empty
    override fun a(position: Int): DividerBuilder {
        // A new style pair is built on every call; every position gets the same dividers.
        val color = Color.parseColor("#333333")
        val dashLine = DividerStyle(0.5f, color, true)
        val none = DividerStyle(0f, -0x99999a, false)
        return DividerBuilder(none, none, none, dashLine)
    }

}
