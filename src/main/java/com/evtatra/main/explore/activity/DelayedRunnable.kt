/*
 * Cancels the pending runnable on the handler while the keyboard is shown and schedules it again
 * once the keyboard hides.
 */
package com.evtatra.main.explore.activity

import android.os.Handler
import com.evtatra.main.utils.KeyboardVisibilityWatcher

class DelayedRunnable(
    private val handler: Handler,
    private val runnable: Runnable
) : KeyboardVisibilityWatcher.KeyboardVisibilityCallback {
    override fun onKeyboardShown() {
        // 键盘弹出，取消当前的延迟任务
        handler.removeCallbacks(runnable)
    }

    override fun onKeyboardHidden() {
        // 键盘收起，重新延迟200ms执行任务
        handler.removeCallbacks(runnable)
        // The removal just before keeps repeated hide events from queuing several runs of the same
        // runnable.
        handler.postDelayed(runnable, 200)
    }
}
