package app.imageviewer.listener

import app.imageviewer2.ItemDragCallback
import com.github.iielse.imageviewer.viewholders.VideoViewHolder
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2

/** VideoViewHolder 上的 ExoVideoView2 回调转发。 */
class VideoListener(
    adapterListener: ItemDragCallback,
    private val holder: VideoViewHolder
) : ExoVideoView2.Listener {
    /**
     * The adapter listener is typed as ItemDragCallback, as in the other viewer listeners.
     */
    private val adapterListener: ItemDragCallback = adapterListener
    /**
     * Same mapping as SubsamplingListener: restore goes to swipe, release to drop, drag to drag.
     */
    override fun onRestore(view: ExoVideoView2, scale: Float) {
        adapterListener.onSwipe(holder, view, scale)
    }
    override fun onRelease(view: ExoVideoView2) {
        adapterListener.onDrop(view, holder)
    }
    override fun onDrag(view: ExoVideoView2, scale: Float) {
        adapterListener.onDrag(holder, view, scale)
    }
}
