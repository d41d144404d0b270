package action

import android.view.View
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.ui.moment.MomentActivity

/**
 * Clicks of the explore-more screen, by type. 6: the edit icon hides the edit guide and opens the
 * moment editor.
 */
class ConfirmClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            6 -> {
                val activity = target as HomeExploreMoreActivity
                activity.binding.tvGuide.visibility = View.GONE
                MomentActivity.start(activity, 0)
            }
        }
    }
}
