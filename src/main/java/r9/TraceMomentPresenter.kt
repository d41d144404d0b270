package r9

import app.auth.WeakViewHolder
import jb.TraceMomentView
import java.lang.ref.WeakReference

/**
 * Presenter of the trace moment screen: it holds the screen, which loads its moment itself.
 */
class TraceMomentPresenter : WeakViewHolder() {

    /** The screen, held weakly; null when none is attached. */
    @Suppress("UNCHECKED_CAST")
    val viewReference: WeakReference<TraceMomentView>?
        get() = view as WeakReference<TraceMomentView>?
}
