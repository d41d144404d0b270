/*
 * Wraps AddLineDialog as a no-argument function whose invocation reloads its lines.
 */
package app.narrative.listener

import com.evtatra.main.narrative.dialog.AddLineDialog

/**
 * 刷新线索列表
 */
class AddLineRefreshFunction(private val dialog: AddLineDialog) : (() -> Unit) {
    override fun invoke() {
        dialog.loadLines()
    }
}
