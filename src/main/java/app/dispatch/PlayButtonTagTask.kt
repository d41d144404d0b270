package app.dispatch

import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.widget.flowlayout.ToyFlowLayout

/**
 * The app's posted tasks, one per kind; target is the object the kind expects.
 */
class PlayButtonTagTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // Article music widget while nothing plays: it shows the play button.
            6 -> (target as ExploreEditActivity).showPlayButton()
            // A tag was held long enough: the tag row enters delete mode.
            10 -> {
                val flowLayout = target as ToyFlowLayout
                flowLayout.deleteMode = true
                flowLayout.flowLayoutAdapter?.refresh()
            }
        }
    }
}
