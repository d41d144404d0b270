package app.imageviewer.listener

import app.imageviewer2.ItemDragCallback
import com.github.iielse.imageviewer.adapter.`ImageViewerAdapter$a`
import com.github.iielse.imageviewer.viewholders.VideoViewHolder
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2

/** VideoViewHolder 上的 ExoVideoView2 回调转发。 */
class VideoListener(
    adapterListener: `ImageViewerAdapter$a`,
    private val holder: VideoViewHolder
) : ExoVideoView2.a_2 {
    /**
     * The adapter listener is typed as ItemDragCallback, as in the other viewer listeners.
     */
    private val adapterListener: ItemDragCallback = adapterListener
    /**
     * Same letter mapping as SubsamplingListener: a goes to swipe, b to drop, c to drag.
     */
    override fun a(view: ExoVideoView2, scale: Float) {
        adapterListener.onSwipe(holder, view, scale)
    }
    override fun b(view: ExoVideoView2) {
        adapterListener.onDrop(view, holder)
    }
    override fun c(view: ExoVideoView2, scale: Float) {
        adapterListener.onDrag(holder, view, scale)
    }
}
