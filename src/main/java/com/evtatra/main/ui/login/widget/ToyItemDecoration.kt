/*
 * Gives RecyclerView items a divider on one side only, built anew on each getDivider call and the
 * same for every position.
 */
package com.evtatra.main.ui.login.widget

import android.content.Context
import android.graphics.Color
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration
import com.yanyusong.y_divideritemdecoration.Y_Divider
import com.yanyusong.y_divideritemdecoration.Y_SideLine

class ToyItemDecoration(context: Context) : Y_DividerItemDecoration(context) {

    // Only the bottom side draws a line; the other sides stay empty
    override fun getDivider(position: Int): Y_Divider {
        val color = Color.parseColor("#333333")
        val dashLine = Y_SideLine(0.5f, color, true)
        val none = Y_SideLine(0f, -0x99999a, false)
        return Y_Divider(none, none, none, dashLine)
    }

}
