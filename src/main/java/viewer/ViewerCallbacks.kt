/*
 * Process-wide mutable holder for the viewer's setup: the ready flag, the current item id and the
 * active callback, source, provider and factory objects. Each is null or false until something
 * assigns it.
 */
package viewer

object ViewerCallbacks {
    var ready: Boolean = false
    var mediaViewCallbacks: MediaCallbacks? = null
    var dataSource: DataSource2? = null
    var imageProvider: ImageViewProvider? = null
    var currentId: Long? = null
    var holderCallbacks: ViewHolderCallbacks? = null
    var overlayFactory: OverlayFactory? = null
    var pagerListener: PagerListener? = null
}
