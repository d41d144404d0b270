package app.imageviewer.listener

import app.imageviewer2.ItemDragCallback
import com.github.iielse.imageviewer.viewholders.PhotoViewHolder
import com.github.iielse.imageviewer.widgets.PhotoView2

/**
 * PhotoViewHolder 上的 PhotoView2 回调转发到 ItemDragCallback。
 */
class PhotoViewListener(
    adapterListener: ItemDragCallback,
    private val holder: PhotoViewHolder
) : PhotoView2.Listener {
    /**
     * The adapter's listener, kept as the ItemDragCallback it is.
     */
    private val adapterListener: ItemDragCallback = adapterListener
    /**
     * Mapping for PhotoView2: release goes to drop, drag to drag with scale, restore to swipe with
     * scale.
     */
    override fun onRelease(view: PhotoView2) {
        adapterListener.onDrop(view, holder)
    }
    override fun onDrag(view: PhotoView2, scale: Float) {
        adapterListener.onDrag(holder, view, scale)
    }
    override fun onRestore(view: PhotoView2, scale: Float) {
        adapterListener.onSwipe(holder, view, scale)
    }
}
