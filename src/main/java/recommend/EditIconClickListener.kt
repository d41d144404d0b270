/*
 * On a click of kind 6, it serializes the bean as JSON and posts it to addRecSpace or
 * removeRecSpace through ExploreApi, then tells the activity which one succeeded. Any other kind
 * does nothing.
 */
package recommend

import android.view.View
import app.api.request.ApiService
import app.api2.ExploreApi
import app.common.callback.StringCallback
import app.log.ToastUtils
import com.alibaba.fastjson.JSON
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.request.ExploreRecBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Clicks of the explore-more screen's add button, by kind. 6: the space in bean is added to the
 * user's recommended spaces while the button offers "add", else removed; the screen is told.
 */
class EditIconClickListener(val activity: HomeExploreMoreActivity, val bean: ExploreRecBean, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            6 -> {
                // Read once at click time and captured, so the callback reports the action that
                // was sent even if showAddButton changes before the answer arrives.
                val add = activity.showAddButton
                val client = ExploreApi.instance
                val service = client.create(ApiService::class.java)
                // The whole bean is serialized, not just its id.
                val body = JSON.toJSONString(bean).toRequestBody("application/json;charset=UTF-8".toMediaType())
                client.requestWithStringCallback(
                    if (add) service.addRecSpace(body) else service.removeRecSpace(body),
                    object : StringCallback<String> {
                        override fun onSuccess(data: String?) {
                            if (add) activity.onSpaceAdded() else activity.onSpaceRemoved()
                        }

                        override fun onFailure(msg: String?) {
                            // A null message shows an empty toast.
                            ToastUtils.showToast(activity, msg ?: "")
                        }
                    }, String::class.java
                )
            }
        }
    }
}
