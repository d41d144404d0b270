package presenter

import app.auth.WeakViewHolder
import contract.TraceView
import java.lang.ref.WeakReference

/**
 * Presenter of the trace list: it holds the screen, which requests its pages itself.
 */
class TracePresenter : WeakViewHolder() {

    /** The screen, held weakly; null when none is attached. */
    @Suppress("UNCHECKED_CAST")
    val viewRef: WeakReference<TraceView>?
        get() = view as WeakReference<TraceView>?
}
