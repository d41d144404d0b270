package home.explore

import android.text.TextUtils
import app.api.request.ApiService
import app.api2.ExploreApi
import app.auth.WeakViewHolder
import app.common.callback.StringCallback
import com.alibaba.fastjson.JSON
import com.evtatra.main.explore.request.NodeEditDetailsBean
import draft.DraftListener
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Presenter of the article editor: saves the article to the server.
 */
class ExplorePresenter : WeakViewHolder() {

    /**
     * Sends the article; the server answers with its id, which the article keeps so later saves
     * update the same one. Whatever the answer, the draft is then written through draft.
     */
    fun saveArticle(details: NodeEditDetailsBean, draft: DraftListener) {
        val client = ExploreApi.instance
        val body = JSON.toJSONString(details).toRequestBody("application/json;charset=UTF-8".toMediaType())
        client.requestWithStringCallback(client.create(ApiService::class.java).saveArticle(body), object : StringCallback<String?> {
            override fun onSuccess(data: String?) {
                if (!TextUtils.isEmpty(data)) {
                    details.setId(data)
                }
                draft.save()
            }

            override fun onFailure(msg: String?) {
                draft.save()
            }
        }, String::class.java)
    }
}
