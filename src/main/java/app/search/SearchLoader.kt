/*
 * Sends a search request for the view held by WeakViewHolder and routes the parsed result back to
 * that view. search builds a JSON body, picks an endpoint of SearchApi, and hands the call to
 * HttpApiClient. SearchCallback then forwards the result to SearchLoadListener, which casts the
 * view to SearchResultListener. If the view is gone, nothing is sent.
 */
package app.search

import app.api.SearchApi
import app.auth.WeakViewHolder
import app.common.callback.HttpApiClient
import app.common.callback.ProgressCallback
import app.request.ResultCallback
import app.search.view.SearchResultListener
import app.service.ServiceSingleton
import app.view.BaseView
import com.alibaba.fastjson.JSON
import app.util.RequestHelper
import com.evtatra.main.request.bean.NewMultiSearchBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import search.callback.SearchCallback

class SearchLoader : WeakViewHolder() {

    /** Http请求工具类 */
    val requestHelper = RequestHelper()

    /**
     * @param spaceId:       空间id
     * @param keyword:       关键词
     * @param indexEnum:     检索类型
     * @param again:         是否在上次搜索结果内搜索
     * @param scope:         检索范围，4和5各自使用单独的接口
     * @param sort:          排序规则，大于0时才传入
     * @param pageNum        the page num
     * @param pageSize       the page size
     * @param isLoadMore     为true时不调用hideLoading，并始终使用searchName
     */
    fun search(
        spaceId: String?, keyword: String?, indexEnum: Int, again: Boolean,
        scope: Int, sort: Int, pageNum: Int, pageSize: Int, isLoadMore: Boolean
    ) {
        // getView returns null once the view has been released, and in that case no request is
        // made.
        val view = getView()

        if (view != null) {
            if (!isLoadMore) {
                view.hideLoading()
            }

            val client: HttpApiClient = ServiceSingleton.instance.value
            // SearchCallback drops a null result, so neither listener method runs for it.
            val callback: ProgressCallback<NewMultiSearchBean> = SearchCallback(SearchLoadListener(view, isLoadMore))

            val call = client.create(SearchApi::class.java)

            // Optional fields are left out of the body instead of being sent as null.
            val params = HashMap<String, Any>()
            params["indexEnum"] = indexEnum
            params["again"] = again
            params["scope"] = scope
            params["pageNum"] = pageNum
            params["pageSize"] = pageSize
            if (spaceId != null) {
                params["spaceId"] = spaceId
            }
            if (keyword != null) {
                params["keyword"] = keyword
            }
            // For example, sort = 0 omits the key, while sort = 2 sends "sort":2.
            if (sort > 0) {
                params["sort"] = sort
            }
            val body = JSON.toJSONString(params)
                .toRequestBody("application/json;charset=UTF-8".toMediaType())

            // isLoadMore is checked first, so it overrides scope. For example, scope = 5 with
            // isLoadMore = false goes to searchInternal.
            val search =
                when {
                    isLoadMore -> {
                        call.searchName(body)
                    }

                    scope == 4 -> {
                        call.searchExternal(body)
                    }
                    scope == 5 -> {
                        call.searchInternal(body)
                    }
                    else -> {
                        call.searchName(body)
                    }
                }

            // The response is parsed into NewMultiSearchBean before SearchCallback sees it.
            client.requestWithClassCallback(search, callback, NewMultiSearchBean::class.java)
        }
    }

    /**
     * The type Search load listener.
     */
    class SearchLoadListener(view: BaseView, val isLoadMore: Boolean) : ResultCallback {

        /**
         * The view must implement SearchResultListener, or both callbacks throw
         * ClassCastException.
         */
        val view = view

        override fun onSuccess(result: Any) {
            // The search tabs end their skeleton in showLoading; a load-more (suggestion) search
            // showed no loading state, so it calls neither.
            if (!isLoadMore) view.showLoading()
            (view as SearchResultListener).onSearchResult(result as NewMultiSearchBean)
        }

        /**
         * On failure, msg is the server message, or the error code as text when that message is
         * null.
         */
        override fun onFailed(msg: String) {
            if (!isLoadMore) view.showLoading()
            (view as SearchResultListener).onSearchError(msg)
        }
    }
}
