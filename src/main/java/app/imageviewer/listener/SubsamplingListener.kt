package app.imageviewer.listener

import app.imageviewer2.ItemDragCallback
import com.github.iielse.imageviewer.adapter.`ImageViewerAdapter$a`
import com.github.iielse.imageviewer.viewholders.SubsamplingViewHolder
import com.github.iielse.imageviewer.widgets.SubsamplingScaleImageView2

/** SubsamplingViewHolder 上的 SubsamplingScaleImageView2 回调转发; 与 [PhotoViewListener] 同套语义。 */
class SubsamplingListener(
    adapterListener: `ImageViewerAdapter$a`,
    private val holder: SubsamplingViewHolder
) : SubsamplingScaleImageView2.b {
    /**
     * The adapter listener is typed as ItemDragCallback, just as in PhotoViewListener.
     */
    private val adapterListener: ItemDragCallback = adapterListener
    /**
     * The letters map differently from PhotoView2: a goes to swipe, b to drop, c to drag.
     */
    override fun a(view: SubsamplingScaleImageView2, scale: Float) {
        adapterListener.onSwipe(holder, view, scale)
    }
    override fun b(view: SubsamplingScaleImageView2) {
        adapterListener.onDrop(view, holder)
    }
    override fun c(view: SubsamplingScaleImageView2, scale: Float) {
        adapterListener.onDrag(holder, view, scale)
    }
}
