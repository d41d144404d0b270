/*
 * Supplies per-position dividers to a RecyclerView through the Y_DividerItemDecoration base class;
 * every item gets transparent 20dp first and third side lines and a hidden fourth line, and only
 * the second side changes with position.
 */
package com.evtatra.main.mine.widget

import android.content.Context
import android.graphics.Color
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration
import com.yanyusong.y_divideritemdecoration.Y_Divider
import com.yanyusong.y_divideritemdecoration.Y_SideLine

//分割线
class NarrativeItemDecoration(context: Context?) : Y_DividerItemDecoration(context) {
    override fun getDivider(itemPosition: Int): Y_Divider {
        // Position 0 gets a 12dp second side line and every later position gets 10dp, so the first
        // row has slightly more space. The visible lines are all transparent, so they act as gaps,
        // not drawn rules.
        return if (itemPosition == 0) {
            //第一行
            Y_Divider(
                Y_SideLine(20f, Color.TRANSPARENT, true),
                Y_SideLine(12f, Color.TRANSPARENT, true), //dp, color, true 显示  false隐藏
                Y_SideLine(20f, Color.TRANSPARENT, true),
                Y_SideLine(0f, 0xff666666.toInt(), false)
            )
        } else {
            //第2行,剩余所有行
            Y_Divider(
                Y_SideLine(20f, Color.TRANSPARENT, true),
                Y_SideLine(10f, Color.TRANSPARENT, true), //dp, color, true 显示  false隐藏
                Y_SideLine(20f, Color.TRANSPARENT, true),
                Y_SideLine(0f, 0xff666666.toInt(), false)
            )
        }
    }
}
