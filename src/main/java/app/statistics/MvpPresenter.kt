package app.statistics

import android.view.View
import java.lang.ref.WeakReference

/**
 * Keeps the content view of the page it belongs to, held weakly so the page can go.
 */
class MvpPresenter {
    var rootView: WeakReference<View>? = null
        private set

    fun attach(view: View) {
        rootView = WeakReference(view)
    }
}
