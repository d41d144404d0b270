package app.search.ui

import com.evtatra.main.search.SearchActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the activity's searchView with no arguments, passed as a callback.
 */
class SearchViewFunction(activity: SearchActivity) : FunctionReferenceImpl(
    0,
    activity,
    SearchActivity::class.java,
    "searchView",
    "searchView()V",
    0
), Function0<Unit> {

    override fun invoke() {
        (receiver as SearchActivity).searchView()
    }
}
