package app.dispatch

import com.evtatra.main.ui.moment.MomentActivity

/**
 * The app's posted task for the moment editor (kind 11): after a tag was chosen the list is
 * redrawn with it.
 */
class MomentTagRedrawTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        (target as MomentActivity).momentAdapter?.notifyDataSetChanged()
    }
}
