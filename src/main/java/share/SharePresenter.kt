package share

import app.auth.WeakViewHolder
import app.share.net.ShareApi
import app.share.net.ShareRepository
import com.alibaba.fastjson.JSON
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Presenter of the poster share screen: the screen loads its share itself; this records where a
 * poster was shared to.
 */
class SharePresenter : WeakViewHolder() {

    /**
     * Tells the server that the share shareId went to shareTo (1 WeChat timeline, 12 saved to the
     * gallery). Nothing is shown for the answer.
     */
    fun recordShare(shareTo: Int, shareId: String?) {
        val repository = ShareRepository.instance
        val params = HashMap<String, Any?>()
        params["shareId"] = shareId
        params["shareTo"] = shareTo
        val body = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        repository.requestWithStringCallback(repository.create(ShareApi::class.java).updateShareRecord(body), null, String::class.java)
    }
}
