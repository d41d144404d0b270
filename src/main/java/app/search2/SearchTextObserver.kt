/*
 * Turns each debounced text value into a search request. Blank text restores the hint, and if
 * results were non-empty it clears them and re-shows the popup with its no-results header.
 * Non-blank text either consumes the suppressNextSearch flag set by an item pick, or posts the
 * text as JSON to searchNode. The request carries a SearchNodeCallback holding the raw, untrimmed
 * text.
 */
package app.search2

import android.text.TextUtils
import app.api.DefaultAppNetworkConfig
import app.api.SearchApi
import app.api.SearchBeanListType
import app.log.Logger
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 搜索类
 */
class SearchTextObserver(val controller: SearchController) : Observer<CharSequence> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(charSequence: CharSequence) {
        Logger.debug("SearchView onNext->$charSequence")
        if (TextUtils.isEmpty(charSequence.trim())) {
            controller.searchInput?.hint = controller.context.resources.getString(R.string.moment_hint)
            val r = controller.results
            if (r != null && r.isNotEmpty()) {
                r.clear()
                controller.showResults(controller.searchInput, "")
            }
        } else {
            if (controller.suppressNextSearch) {
                controller.suppressNextSearch = false
            } else {
                controller.searchInput?.hint = ""
                val key = charSequence.toString()
                if (!TextUtils.isEmpty(key)) {
                    val toBeLine = DefaultAppNetworkConfig.instance.value
                    val currentCallback = SearchNodeCallback(controller, key)
                    val userService = toBeLine.create(SearchApi::class.java)
                    // The body is a single-key JSON object, so typing ab sends
                    // {"searchCriteria":"ab"}.
                    val m = hashMapOf("searchCriteria" to key)
                    val jsonstr = JSON.toJSONString(m)
                    val requestBody: RequestBody =
                        jsonstr.toRequestBody("application/json;charset=UTF-8".toMediaType())
                    val cal = userService.searchNode(requestBody)
                    toBeLine.requestWithTypeReference(cal, currentCallback, SearchBeanListType())
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        // After onError RxJava ends the subscription, so later typing no longer triggers searches.
        Logger.error("onError>>>>" + e.localizedMessage)
    }

    override fun onComplete() {
    }
}
