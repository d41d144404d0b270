/*
 * Reports action code 1 for a notice click, but only when the notice's `isHighlight` flag is
 * nonzero.
 */
package app.message.callback

import android.view.View

import com.evtatra.main.message.NoticeAdapter
import com.evtatra.main.message.bean.NoticeData

class NoticeHighlightClickListener(
    private val bean: NoticeData, private val adapter: NoticeAdapter, private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (bean.isHighlight != 0) adapter.actionListener(position, 1, bean)
    }
}
