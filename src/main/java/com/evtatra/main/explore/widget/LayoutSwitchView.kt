package com.evtatra.main.explore.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/**
 * The bar under the Full / Normal buttons: it marks whether the full layout is on (blue, selected)
 * or off (grey).
 */
class LayoutSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    fun setFullLayout(full: Boolean) {
        isSelected = full
        setBackgroundColor(if (full) Color.parseColor("#2F80ED") else Color.parseColor("#4D888888"))
    }
}
