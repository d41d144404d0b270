/*
 * Reacts to a multi-permission request result by calling showSaveSuccess when no entry is false,
 * which includes an empty result map.
 */
package app.share

import androidx.activity.result.ActivityResultCallback
import com.evtatra.main.share.PosterShareActivity

/**
 * 功能：权限处理回调
 */
class PosterPermissionHandler(val activity: PosterShareActivity) :
    ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        if (!result.values.contains(false)) {
            activity.showSaveSuccess()
        }
    }
}
