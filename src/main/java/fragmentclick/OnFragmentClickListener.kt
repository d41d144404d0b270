package fragmentclick

import android.view.View
import com.evtatra.main.trace.FragmentsAdapter

/**
 * A tap on a fragment of a trace row (kind 1): the row's action gets the fragment's position.
 */
class OnFragmentClickListener(
    val adapter: FragmentsAdapter,
    val position: Int,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.action.invoke(position)
    }
}
