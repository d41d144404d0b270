/*
 * Acts on the pair's first element: jump to an index clamped at 0, close the dialog, or keep one
 * neighbour of the removed items.
 */
package app.imageviewer2

import androidx.lifecycle.Observer
import com.github.iielse.imageviewer.ImageViewerDialogFragment
import com.github.iielse.imageviewer.ImageViewerViewModel
import viewer.MediaItem2

/**
 * Handles the viewer actions posted as (name, argument) pairs.
 */
class DialogEventObserver(private val dialog: ImageViewerDialogFragment) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val pair = t as Pair<*, *>?
        val first = pair?.first as String?
        when (first) {
            "setCurrentItem" -> dialog.b!!.d.setCurrentItem(maxOf(pair!!.second as Int, 0))
            "dismiss" -> dialog.dismissAllowingStateLoss()
            "removeItems" -> {
                val viewModel = dialog.c_3.value as ImageViewerViewModel
                val second = pair!!.second
                val emptyCallback = DismissAction(dialog)
                // A non-list argument returns with no change; the list must be non-empty, since
                // maxOf throws on an empty one.
                val exclude = second as? List<MediaItem2> ?: return
                val repository = viewModel.a
                // keep the last item below the highest removed id, else the first one above it
                val maxId = exclude.maxOf { it.getId() }
                val snapshot = repository.c?.toList()
                // Example: removed ids 5 and 7 give maxId 7; with remaining ids 3, 6 and 8 the
                // target is 6, with only 8 it is 8, and with neither the dialog is dismissed.
                val target = snapshot?.lastOrNull { it.getId() < maxId }
                    ?: snapshot?.firstOrNull { it.getId() > maxId }
                    ?: return emptyCallback()
                repository.c = listOf(target)
                repository.d?.invalidate()
            }
        }
    }
}
