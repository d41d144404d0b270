package app.select.callback

import app.auth.WeakViewHolder
import app.view.BaseView
import app.util.PresenterHelper
import java.lang.ref.WeakReference

/**
 * Extends WeakViewHolder and creates presenterHelper once per instance at construction.
 */
class CastBridge : WeakViewHolder() {
    val presenterHelper = PresenterHelper()

    /** The screen, held weakly; null when none is attached. */
    val viewRef: WeakReference<BaseView>?
        get() = view
}
