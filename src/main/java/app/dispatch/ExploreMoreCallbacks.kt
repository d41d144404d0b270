package app.dispatch

import app.log.AnimUtil
import com.evtatra.main.explore.PosterDialogHelper

/**
 * The app's callbacks for the explore page (kind 6: the poster dialogs' callback, which needs no
 * method of its own; kind 5: the end of the inner world indicator's fade-in).
 */
class ExploreMoreCallbacks(@JvmField val target: Any, @JvmField val kind: Int) : PosterDialogHelper.PosterCallback, AnimUtil.Callback {
    /** Kind 5: the indicator is fully shown; nothing further follows. */
    override fun callback() {}
}

