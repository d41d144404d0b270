package nodepresenter

import app.auth.WeakViewHolder
import java.lang.ref.WeakReference
import nodeview.NodeView

/**
 * Presenter of the theme node screen: it holds the screen, which requests its nodes itself.
 */
class NodePresenter : WeakViewHolder() {

    /** The screen, held weakly; null when none is attached. */
    @Suppress("UNCHECKED_CAST")
    val viewReference: WeakReference<NodeView>?
        get() = view as WeakReference<NodeView>?
}
