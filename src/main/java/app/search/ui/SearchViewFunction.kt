package app.search.ui

import com.evtatra.main.search.SearchActivity

/**
 * Sets up the activity's search field listeners again (initSearchListeners), passed as a callback.
 */
class SearchViewFunction(val activity: SearchActivity) : () -> Unit {

    override fun invoke() {
        activity.initSearchListeners()
    }
}
