package app.search.view

import com.evtatra.main.request.bean.NewMultiSearchBean

/**
 * A search screen: SearchLoader hands it the results of a search, or the error.
 */
interface SearchResultListener {
    fun onSearchResult(result: NewMultiSearchBean)

    fun onSearchError(msg: String) {}
}
