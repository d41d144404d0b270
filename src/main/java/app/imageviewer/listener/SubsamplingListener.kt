/*
 * Forwards drag gestures from a SubsamplingScaleImageView2 in its holder to the ItemDragCallback,
 * passing the holder along each time.
 */
package app.imageviewer.listener

import app.imageviewer2.ItemDragCallback
import com.github.iielse.imageviewer.viewholders.SubsamplingViewHolder
import com.github.iielse.imageviewer.widgets.SubsamplingScaleImageView2

/** SubsamplingViewHolder 上的 SubsamplingScaleImageView2 回调转发; 与 [PhotoViewListener] 同套语义。 */
class SubsamplingListener(
    adapterListener: ItemDragCallback,
    private val holder: SubsamplingViewHolder
) : SubsamplingScaleImageView2.Listener {
    private val adapterListener: ItemDragCallback = adapterListener
    /**
     * Restore goes to swipe, release to drop, drag to drag.
     */
    override fun onRestore(view: SubsamplingScaleImageView2, scale: Float) {
        adapterListener.onSwipe(holder, view, scale)
    }
    override fun onRelease(view: SubsamplingScaleImageView2) {
        // onDrop takes the view first and the holder second, the reverse of onSwipe and onDrag.
        adapterListener.onDrop(view, holder)
    }
    override fun onDrag(view: SubsamplingScaleImageView2, scale: Float) {
        adapterListener.onDrag(holder, view, scale)
    }
}
