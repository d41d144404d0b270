package touch

import android.view.MotionEvent

/**
 * Hands the touches a screen receives first to the views that asked for them (e.g. to close an
 * open swipe menu when the touch lands elsewhere).
 */
class TouchEventDispatcher private constructor() {
    val listeners = ArrayList<Listener>()

    fun interface Listener {
        fun dispatchTouchEvent(ev: MotionEvent)
    }

    companion object {
        @JvmStatic
        val instance: TouchEventDispatcher by lazy { TouchEventDispatcher() }
    }
}
