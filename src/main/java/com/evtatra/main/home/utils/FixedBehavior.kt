package com.evtatra.main.home.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.OverScroller
import com.google.android.material.appbar.AppBarLayout

/**
 * The home app bar's behavior (set in fragment_recommend_layout). It exposes the fling scroller of
 * its header behavior, so CustomCoordinatorLayout can stop a running fling when a touch comes in.
 */
class FixedBehavior(context: Context?, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {

    /**
     * The scroller the header behavior flings with, or null before the first fling.
     */
    val scroller: OverScroller?
        get() {
            var type: Class<*>? = javaClass
            while (type != null) {
                try {
                    val field = type.getDeclaredField("scroller")
                    field.isAccessible = true
                    return field.get(this) as OverScroller?
                } catch (e: NoSuchFieldException) {
                    type = type.superclass
                }
            }
            return null
        }
}
