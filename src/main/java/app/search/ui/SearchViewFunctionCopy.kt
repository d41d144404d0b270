package app.search.ui

import com.evtatra.main.search.SearchActivity

/**
 * Same callback as SearchViewFunction, used after quick node creation.
 */
class SearchViewFunctionCopy(val activity: SearchActivity) : () -> Unit {

    override fun invoke() {
        activity.initSearchListeners()
    }
}
