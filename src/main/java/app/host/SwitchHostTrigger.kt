/*
 * Opens the host-switch dialog after seven title clicks, and only in apps whose label contains
 * "-".
 */
package app.host

import com.evtatra.main.base.BaseApplication
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.SwitchHostLayoutBinding
import com.evtatra.main.request.SwitchHostDialog
import com.evtatra.main.widget.BaseDialogFragment
import app.log.Logger

object SwitchHostTrigger {

    /**
     * Lives in the singleton, so clicks add up across activities and calls until the dialog opens.
     */
    var clickCount = 0

    fun onTitleClick(context: BaseMVPActivity<*, *>) {
        val appName = try {
            val packageManager = BaseApplication.instance.packageManager
            val applicationInfo = packageManager.getPackageInfo(BaseApplication.instance.packageName, 0).applicationInfo
            BaseApplication.instance.resources.getString(applicationInfo!!.labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        if (!appName.contains("-")) return
        clickCount++
        Logger.debug("click count>>>$clickCount")
        // On the seventh counted click the dialog is shown and the count goes back to 0, so
        // another seven clicks are needed to open it again.
        if (clickCount == 7) {
            val dialog: BaseDialogFragment<SwitchHostLayoutBinding> = SwitchHostDialog()
            dialog.show(context.supportFragmentManager, "swithDialog")
            clickCount = 0
        }
    }
}
