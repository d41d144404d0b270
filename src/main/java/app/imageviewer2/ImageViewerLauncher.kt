/*
 * Publishes the loader, data source, transformer, start position and optional listeners through
 * the shared ViewerComponents object, then shows ImageViewerDialogFragment on the activity's
 * support fragment manager. The initialized flag lets only one viewer's state be set at a time; if
 * the dialog cannot be shown, every field is reset so a later call can try again.
 */
package app.imageviewer2

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.imageviewer.ImageLoader
import app.imageviewer.ImageTransformer
import com.github.iielse.imageviewer.ImageViewerDialogFragment
import viewer.ListDataSource
import viewer.OverlayFactory
import viewer.PagerListener
import viewer.ViewHolderCallbacks
import viewer.ViewerComponents

class ImageViewerLauncher(val context: Context?,
                          private val imageLoader: ImageLoader,
                          private val dataProvider: ListDataSource,
                          private val transformer: ImageTransformer,
                          private val initialPosition: Long) {

    /**
     * These are copied into ViewerComponents only inside showViewer, so assign them before calling
     * it; later changes are not seen.
     */
    var viewerCallback: OverlayFactory? = null
    var pagerListener: ViewHolderCallbacks? = null
    var transitionListener: PagerListener? = null

    fun showViewer() {
        if (ViewerComponents.initialized) return
        // A null or non-FragmentActivity context returns before any shared state is touched.
        val activity = context as? FragmentActivity ?: return

        if (ViewerComponents.initialized) throw IllegalStateException()
        ViewerComponents.imageLoader = imageLoader
        ViewerComponents.dataProvider = dataProvider
        ViewerComponents.transformer = transformer
        ViewerComponents.initialPosition = initialPosition
        ViewerComponents.initialized = true
        ViewerComponents.viewerCallback = viewerCallback
        ViewerComponents.pagerListener = pagerListener
        ViewerComponents.transitionListener = transitionListener

        val fragment: DialogFragment = ImageViewerDialogFragment()
        val fragmentManager: FragmentManager? = activity.supportFragmentManager
        // Showing after the state is saved would make the fragment commit throw, so this path
        // skips it.
        if (fragmentManager == null || fragmentManager.isStateSaved) {
            // the dialog cannot be shown, so release the shared viewer state again
            ViewerComponents.initialized = false
            ViewerComponents.imageLoader = null
            ViewerComponents.dataProvider = null
            ViewerComponents.transformer = null
            ViewerComponents.initialPosition = null
            ViewerComponents.viewerCallback = null
            ViewerComponents.pagerListener = null
            ViewerComponents.transitionListener = null
        } else {
            fragment.show(fragmentManager, "ImageViewerDialogFragment")
        }
    }
}
