package app.dispatch

import app.ui.click2.LoadMoreManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.evtatra.main.share.PosterShareActivity

/**
 * The app's posted tasks, one per kind; target is the object the kind expects.
 */
class LoadMorePosterTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // Load more was tapped after a failure or the end: the next page is requested.
            8 -> {
                val adapter = (target as LoadMoreManager).adapter
                if (adapter is LoadMoreModule) {
                    adapter.loadMoreModule.loadMoreToLoading()
                }
            }
            // Poster save, off the main thread: the poster is captured to a file, then the save
            // is confirmed on the main thread.
            13 -> {
                val activity = target as PosterShareActivity
                activity.imageFile = activity.captureBitmap()
                activity.runOnUiThread { activity.showSaveSuccess() }
            }
        }
    }
}
