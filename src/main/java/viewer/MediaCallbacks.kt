/*
 * Hooks for binding one MediaItem2 to the widget that shows it, along with its view holder: a
 * subsampling image view, a PhotoView2 or an ExoVideoView2. Each method has an empty default, so
 * implementers override only the kinds they handle.
 */
package viewer

import androidx.recyclerview.widget.RecyclerView
import com.github.iielse.imageviewer.widgets.PhotoView2
import com.github.iielse.imageviewer.widgets.SubsamplingScaleImageView2
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2

interface MediaCallbacks {
    fun bindImage(subsamplingView: SubsamplingScaleImageView2, data: MediaItem2, viewHolder: RecyclerView.ViewHolder) {
    }

    fun bindPhoto(view: PhotoView2, data: MediaItem2, viewHolder: RecyclerView.ViewHolder) {
    }

    fun bindVideo(exoVideoView: ExoVideoView2, data: MediaItem2, viewHolder: RecyclerView.ViewHolder) {
    }
}
