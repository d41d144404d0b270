/*
 * Opens the follow list, passing 1 to the launcher for type 0 and 0 for any other type.
 */
package app.mine.listener

import android.view.View
import com.evtatra.main.follow.view.FollowActivity
import com.evtatra.main.mine.NewMineFragment

class MineFollowClickListener(
  private val fragment: NewMineFragment,
  private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
      0 -> {
        FollowActivity.Launcher.start(fragment.requireActivity(), 1)
      }
      else -> {
        FollowActivity.Launcher.start(fragment.requireActivity(), 0)
      }
    }
    }
}
