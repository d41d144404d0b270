package app.mine.listener

import com.evtatra.main.R
import com.evtatra.main.mine.EditInformationActivity
import app.common.callback.ProgressCallback
import app.log.ToastUtils
import model2.UrlItem

class EditInformationUploadCallback(
  private val activity: EditInformationActivity,
  private val url: String,
) : ProgressCallback<String> {
  /**
   * The success path shows the url given at construction, not the returned result.
   */
  override fun onUploadSuccess(result: String) {
    activity.showLoading()
    ToastUtils.showToastSafely(activity, activity.getString(R.string.toast_avatar_success))
    qc.b.b().e(UrlItem(url))
    val binding = activity.binding!!
    val view = binding.avatarImage
    val context = view.context
    val glideRequestOptions = m0.g_2.w().j(R.drawable.bg_black_4_raduis)
      .f(R.drawable.error_img)
    // Loads the uploaded url into the avatar view, using the drawables set just above.
    com.bumptech.glide.b.f(context).m(url).x(glideRequestOptions).C(view)
  }

  override fun onError(result: String, code: Int, message: String) {
    activity.showLoading()
    activity.showToast(message)
  }
}
