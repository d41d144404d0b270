package app.space

import app.api.AppNetworkConfig
import app.common.callback.ProgressCallback
import com.alibaba.fastjson.JSON
import com.evtatra.main.select.bean.SelectBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Loads the spaces offered for choosing, for the browse tab and the select-world screen.
 */
class SpaceModel : AppNetworkConfig() {

    fun loadSelectedSpaces(callback: ProgressCallback<SelectBean>) {
        val api = create(SpaceApi::class.java)
        val body = JSON.toJSONString(HashMap<String, Any>())
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
        requestWithClassCallback(api.listSelect(body), callback, SelectBean::class.java)
    }

    companion object {
        /**
         * One shared instance, created on first access under a lock.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SpaceModel()
        }
    }
}
