/*
 * Handles the result of an avatar upload on the information editing screen: on success it shows a
 * toast, broadcasts the url and loads it into the avatar with Glide, and on error it shows the
 * message.
 */
package app.mine.listener

import com.evtatra.main.R
import com.evtatra.main.mine.EditInformationActivity
import app.common.callback.ProgressCallback
import app.log.ToastUtils
import model2.UrlItem

class EditInformationUploadCallback(
  private val activity: EditInformationActivity,
  private val url: String,
) : ProgressCallback<String?> {
  override fun onSuccess(result: String?) {
    activity.showLoading()
    ToastUtils.showToastSafely(activity, activity.getString(R.string.toast_avatar_success))
    org.greenrobot.eventbus.EventBus.getDefault().post(UrlItem(url))
    val binding = activity.binding!!
    val view = binding.imageAvatar
    val context = view.context
    // Glide shows the rounded placeholder while the image loads and error_img if the url cannot be
    // loaded.
    val glideRequestOptions = com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.bg_black_4_raduis)
      .error(R.drawable.error_img)
    com.bumptech.glide.Glide.with(context).load(url).apply(glideRequestOptions).into(view)
  }

  override fun onError(result: String?, code: Int, message: String?) {
    activity.showLoading()
    activity.showToast(message)
  }
}
