/*
 * Ignores clicks that come within delayMillis of the last accepted click on the same view, storing
 * that click's time in a view tag.
 */
package app.common

import android.view.View
import com.evtatra.main.R

class DebouncedClickListener(
    private val delayMillis: Long,
    private val action: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val view = v ?: return
        val key = R.id.view_last_click_timestamp
        // A missing or unparsable tag counts as 0, so the first click passes.
        val lastTime = view.getTag(key)?.toString()?.toLongOrNull() ?: 0L
        val now = System.currentTimeMillis()
        if (now - lastTime < delayMillis) return
        view.setTag(key, now)
        action(view)
    }
}
