/*
 * Applies a privacy change when the dialog's cancel action fires, while confirm does nothing. The
 * new type is sent as JSON to updatePrivacy. On success, PrivacyUpdateCallback stores it on the
 * activity, the UserInfo singleton and MmkvStore. On failure it only shows the message as a toast.
 */
package app.ui.dialog

import app.api.ApiClient
import app.api.UserApi
import app.listener.UserInfo
import app.log.ToastUtils
import app.common.callback.StringCallback
import com.alibaba.fastjson.JSON
import com.evtatra.main.ui.mine.AccountPrivacyActivity
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.widget.CommonDialogFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class PrivacySettingListener(
    private val privacyType: Int,
    private val activity: AccountPrivacyActivity
) : CommonDialogFragment.CommonDialogListener {
    override fun onConfirm() = Unit

    override fun onCancel() {
        // Toggle between the two privacy types
        val category = if (privacyType == 2) 1 else 2

        val repo = ApiClient.repository()
        val api = repo.create(UserApi::class.java)

        // For category 1 the body is {"privacyType":1}.
        val body = JSON.toJSONString(mapOf("privacyType" to category))
            .toRequestBody("application/json;charset=UTF-8".toMediaType())

        repo.requestWithStringCallback(
            api.updatePrivacy(body),
            PrivacyUpdateCallback(category, activity),
            String::class.java
        )
    }

    private class PrivacyUpdateCallback(
        private val type: Int,
        private val activity: AccountPrivacyActivity
    ) : StringCallback<String> {
        override fun onSuccess(response: String?) {
            activity.privacyState = type
            activity.updatePrivacyState(type)

            // When no UserInfo singleton exists, one is created and filled from a null bean before
            // privacyType is set, so the following !! finds an instance.
            if (UserInfo.instance == null) {
                val created = UserInfo()
                UserInfo.instance = created
                created.updateFromBean(null)
            }
            UserInfo.instance!!.privacyType = type

            MmkvStore.putValue(type, "UserInfo.KEY_USER_PRIVACY")
        }

        override fun onFailure(msg: String?) {
            // A null message shows no toast.
            msg?.let { ToastUtils.showToastSafely(activity, it) }
        }
    }
}
