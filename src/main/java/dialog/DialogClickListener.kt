package dialog

import android.view.View
import app.ui.dialog.LogoutConfirmListener
import com.evtatra.main.ui.mine.NewSettingActivity
import com.evtatra.main.widget.CommonDialogFragment

/**
 * The settings page's clicks: kind 0 closes the page, kind 1 asks to sign out and signs out on
 * confirm.
 */
class DialogClickListener(private val activity: NewSettingActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                val dialog = CommonDialogFragment()
                dialog.title = activity.binding!!.tvLogout.text.toString()
                dialog.message = null
                dialog.listener = LogoutConfirmListener(activity)
                dialog.show(activity.supportFragmentManager, "LogoutDialog")
            }
        }
    }
}
