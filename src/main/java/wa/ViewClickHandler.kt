package wa

import android.content.Intent
import android.view.View
import com.evtatra.main.trace.TraceActivity
import com.evtatra.main.ui.main.MineFragment

/**
 * Clicks of the mine screen, by type. 2: the imprints entry opens the trace list.
 */
class ViewClickHandler(private val fragment: MineFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            2 -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, TraceActivity::class.java))
            }
        }
    }
}
