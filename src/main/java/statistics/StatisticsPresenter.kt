package statistics

import app.auth.WeakViewHolder
import java.lang.ref.WeakReference
import statisticsview.StatisticsView
import u9.ApiManager

/**
 * Presenter of the statistics screen: it holds the screen, which requests the counts itself.
 */
class StatisticsPresenter : WeakViewHolder() {

    /** The screen, held weakly; null when none is attached. */
    @Suppress("UNCHECKED_CAST")
    val viewRef: WeakReference<StatisticsView>?
        get() = view as WeakReference<StatisticsView>?

    /** The client the requests go through. */
    val model: ApiManager? = ApiManager.instance
}
