package gallery

import android.annotation.SuppressLint
import app.log.ToastUtils
import callback.RequestCallback
import com.evtatra.main.explore.activity.GalleryActivity
import com.evtatra.main.explore.request.GllerMedoBeans

/**
 * Answer of loading the gallery of a node: both lists are shown, or the error message.
 */
class GalleryLoadCallback(private val activity: GalleryActivity) : RequestCallback<GllerMedoBeans> {
    @SuppressLint("NotifyDataSetChanged")
    override fun onSuccess(data: GllerMedoBeans) {
        activity.modelList = data.model
        activity.pictureList = data.picture
        activity.pictureAdapter.notifyDataSetChanged()
        activity.modelAdapter.notifyDataSetChanged()
        activity.showLoading()
    }

    override fun onError(msg: String?) {
        activity.showLoading()
        ToastUtils.showToastSafely(activity, msg ?: "")
    }
}
