package click

import android.content.Intent
import android.view.View
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.search.activity.NewMultiSearchActivity

/**
 * Clicks of the explore-more screen's search icon, by kind. 5: the search opens on the space shown,
 * with the outer list's access type.
 */
class SearchIconClickListener(val activity: HomeExploreMoreActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            5 -> {
                val intent = Intent(activity, NewMultiSearchActivity::class.java)
                intent.putExtra("spaceId", activity.spaceId)
                intent.putExtra("accessType", activity.binding.outSpaceLayout.getAccessType())
                activity.startActivity(intent)
            }
        }
    }
}
