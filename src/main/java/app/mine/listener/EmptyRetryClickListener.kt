/*
 * Handles a click on the empty-state layout of a NodeView by starting HotSpaceActivity with an
 * explicit intent built from the view's context.
 */
package app.mine.listener

import android.content.Intent
import com.evtatra.main.home.HotSpaceActivity
import com.evtatra.main.mine.NodeView
import com.evtatra.main.widget.TOYEmptyLayout

class EmptyRetryClickListener(private val view: NodeView) : TOYEmptyLayout.EmptyClickListener {
    override fun onEmptyClick() {
        view.context.startActivity(Intent(view.context, HotSpaceActivity::class.java))
    }
}
