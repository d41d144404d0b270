package api

import app.api.AppNetworkConfig
import app.api.request.ApiService
import app.common.callback.StringCallback
import com.alibaba.fastjson.JSON
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Cleans up articles left empty: an article whose text and media were all removed again is
 * deleted on the server.
 */
class ArticleApi : AppNetworkConfig() {

    /** Deletes the article articleId; the answer goes to callback. */
    fun deleteEmptyArticle(articleId: String, callback: StringCallback<*>?) {
        val api = create(ApiService::class.java)
        val body = JSON.toJSONString(hashMapOf("id" to articleId))
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
        requestWithStringCallback(api.deleteArticle(body), callback, String::class.java)
    }

    companion object {
        private val instance = ArticleApi()

        @JvmStatic
        fun getInstance(): ArticleApi = instance
    }
}
