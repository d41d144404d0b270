package app.search.ui

import com.evtatra.main.search.SearchActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same bound searchView reference as SearchViewFunction, used after quick node creation.
 */
class SearchViewFunctionCopy(activity: SearchActivity) : FunctionReferenceImpl(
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
