package app.ui.model

import android.view.View
import com.evtatra.main.message.widget.TabLayout

/**
 * A tap on a tab selects it.
 */
class TabClickListener(private val tabLayout: TabLayout, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        tabLayout.select(index, true)
    }
}
