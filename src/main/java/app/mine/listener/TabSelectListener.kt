/*
 * Keeps SpaceActivity's pager in step with its tab bar by moving viewPager to the picked index and
 * saving it in currentTab; an AnimUtil callback hides tipLayout.
 */
package app.mine.listener

import android.view.View
import app.log.AnimUtil
import com.evtatra.main.message.widget.TabLayout
import com.evtatra.main.mine.SpaceActivity

class TabSelectListener(
    private val activity: SpaceActivity
) : TabLayout.OnItemChangedListener, AnimUtil.Callback {
    override fun onItemChanged(index: Int) {
        activity.binding!!.viewPager.currentItem = index
        activity.currentTab = index
    }

    override fun callback() {
        activity.binding!!.tipLayout.visibility = View.GONE
    }
}
