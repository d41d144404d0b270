package viewer

import app.imageviewer.ImageLoader
import app.imageviewer.ImageTransformer

/**
 * What the open image viewer works with, set by ImageViewerLauncher before the dialog shows. Only
 * one viewer holds it at a time.
 */
object ViewerComponents {
    var initialized = false
    var imageLoader: ImageLoader? = null
    var dataProvider: ListDataSource? = null
    var transformer: ImageTransformer? = null
    var initialPosition: Long? = null
    var viewerCallback: OverlayFactory? = null
    var pagerListener: ViewHolderCallbacks? = null
    var transitionListener: PagerListener? = null
}
