/*
 * Handles clicks on the mine screen, choosing its branch by the type given at construction.
 */
package app.mine.listener

import android.view.View
import com.evtatra.main.mine.NewMineFragment
import com.evtatra.main.narrative.dialog.SelectCreateContentDialog
import model2.NameInfo
import app.listener.UserInfo

class MineActionClickListener(
  private val fragment: NewMineFragment,
  private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
      0 -> {
        // Type 0 forwards the click to the profile action button, so that button's own listener
        // does the work.
        fragment.binding!!.profileActionButton.performClick()
      }
      else -> {
        // Any other type first makes sure a UserInfo singleton exists. It then opens the create
        // dialog when a token is held, and otherwise posts a NameInfo event with null.
        if (UserInfo.instance == null) {
          val created = UserInfo()
          UserInfo.instance = created
          created.updateFromBean(null)
        }
        val userInfo = UserInfo.instance!!
        if (userInfo.hasToken()) {
          SelectCreateContentDialog().show(
            fragment.requireActivity().supportFragmentManager,
            "SelectCreateContentDialog"
          )
          return
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(NameInfo(null))
      }
    }
    }
}
