/*
 * Handles the update dialog's buttons: confirming opens releaseDownLink through an ACTION_VIEW
 * intent, and cancelling finishes the activity only for a forced update.
 */
package app.appupdate

import android.content.Intent
import android.net.Uri
import app.log.ToastUtils
import com.evtatra.main.base.BaseBarActivity
import com.evtatra.main.request.bean.VersionBean
import com.evtatra.main.version.AppUpdateDialogFragment

class UpdateDialogCallback(
    private val versionBean: VersionBean,
    private val activity: BaseBarActivity
) : AppUpdateDialogFragment.UpdateListener {

    override fun onConfirm() {
        // An empty or null link only shows a toast, so no intent is started.
        if (versionBean.releaseDownLink.isNullOrEmpty()) {
            ToastUtils.showToastSafely(activity, "no content")
            return
        }
        val updateUrl = versionBean.releaseDownLink!!.let {
            if (!versionBean.releaseDownLink!!.startsWith("http")) "https://${versionBean.releaseDownLink}" else it
        }
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(updateUrl)
        }
        activity.startActivity(intent)
    }

    override fun onCancel() {
        if (versionBean.versionForce) {
            activity.finish()
        }
    }
}
