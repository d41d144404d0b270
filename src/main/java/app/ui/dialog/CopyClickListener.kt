/*
 * When the dialog button is pressed, copies AboutUsActivity.buildDeviceInfo() to the clipboard as
 * unlabelled plain text and shows the "replicated" toast. The which argument is ignored, so any
 * button does the same.
 */
package app.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.ui.mine.AboutUsActivity

class CopyClickListener(
    private val activity: AboutUsActivity,
    private val clipboard: ClipboardManager
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val clipData: ClipData = ClipData.newPlainText(null, activity.buildDeviceInfo())
        clipboard.setPrimaryClip(clipData)
        ToastUtils.showToastSafely(activity, activity.resources.getString(R.string.replicated))
    }
}
