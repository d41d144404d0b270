/*
 * Handles the result of an avatar upload on the avatar viewer screen, updating the shown avatar on
 * success and showing the returned message on error.
 */
package app.mine.listener

import com.evtatra.main.R
import com.evtatra.main.mine.EditAvatarViewerActivity
import app.common.callback.ProgressCallback
import app.image.ImageLoader
import app.log.ToastUtils
import model2.UrlItem

class EditAvatarUploadCallback(
  private val activity: EditAvatarViewerActivity,
  private val url: String,
) : ProgressCallback<String?> {
  override fun onSuccess(result: String?) {
    activity.showLoading()
    ToastUtils.showToastSafely(activity, activity.getString(R.string.toast_avatar_success))
    // Posts the uploaded url rather than the callback result, so EventBus subscribers for UrlItem
    // receive the new avatar address.
    org.greenrobot.eventbus.EventBus.getDefault().post(UrlItem(url))
    val binding = activity.binding!!
    ImageLoader.loadImage(binding.ivAvatar, url)
  }

  override fun onError(result: String?, code: Int, message: String?) {
    activity.showLoading()
    activity.showToast(message)
  }
}
