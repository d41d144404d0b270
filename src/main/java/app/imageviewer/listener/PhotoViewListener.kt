package app.imageviewer.listener

import app.imageviewer2.ItemDragCallback
import com.github.iielse.imageviewer.adapter.`ImageViewerAdapter$a`
import com.github.iielse.imageviewer.viewholders.PhotoViewHolder
import com.github.iielse.imageviewer.widgets.PhotoView2

/**
 * PhotoViewHolder 上的 PhotoView2 回调转发到 ItemDragCallback。
 */
class PhotoViewListener(
    adapterListener: `ImageViewerAdapter$a`,
    private val holder: PhotoViewHolder
) : PhotoView2.a_2 {
    /**
     * Assigning it here means ImageViewerAdapter$a must implement ItemDragCallback.
     */
    private val adapterListener: ItemDragCallback = adapterListener
    /**
     * Mapping for PhotoView2: a goes to drop, b goes to drag with scale, c goes to swipe with
     * scale.
     */
    override fun a(view: PhotoView2) {
        adapterListener.onDrop(view, holder)
    }
    override fun b(view: PhotoView2, scale: Float) {
        adapterListener.onDrag(holder, view, scale)
    }
    override fun c(view: PhotoView2, scale: Float) {
        adapterListener.onSwipe(holder, view, scale)
    }
}
