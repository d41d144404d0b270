/*
 * Sends a create-share request through one lazily created instance. It turns a ShareParamsBean
 * into a JSON body, posts it through ShareApi and hands the call, the callback and ShareBean's
 * class to requestWithClassCallback.
 */
package app.share.net

import app.api.AppNetworkConfig
import app.common.callback.ProgressCallback
import com.alibaba.fastjson.JSON
import com.evtatra.main.share.bean.ShareBean
import com.evtatra.main.share.bean.ShareParamsBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ShareRepository : AppNetworkConfig() {

    companion object {
        /**
         * SYNCHRONIZED lazy init means concurrent first accesses still create only one repository.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ShareRepository()
        }
    }

    fun share(shareParamsBean: ShareParamsBean, callback: ProgressCallback<ShareBean?>) {
        val api = create(ShareApi::class.java)
        val paramsMap: MutableMap<String, Any?> = HashMap()
        // shareTo is sent only when positive: with shareTo 0 the key is left out, while the other
        // six keys are always set.
        if (shareParamsBean.shareTo > 0) {
            paramsMap["shareTo"] = shareParamsBean.shareTo
        }
        paramsMap["refId"] = shareParamsBean.refId
        paramsMap["refType"] = shareParamsBean.refType
        paramsMap["shareFrom"] = shareParamsBean.shareFrom
        paramsMap["shareType"] = shareParamsBean.shareType
        paramsMap["spaceId"] = shareParamsBean.spaceId
        paramsMap["userId"] = shareParamsBean.userId
        val json = JSON.toJSONString(paramsMap)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
        val call = api.createShare(body)
        requestWithClassCallback(call, callback, ShareBean::class.java)
    }
}
