package app.imageviewer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtatra.main.R
import com.github.iielse.imageviewer.widgets.PhotoView2

/**
 * Loads the pictures of the image viewer's pages with Glide.
 */
class ImageLoader {

    /**
     * Loads the picture at url into a photo page; the page's loading view shows until it arrives.
     */
    fun load(view: PhotoView2, url: String?, viewHolder: RecyclerView.ViewHolder) {
        Glide.with(view).asBitmap().load(url).into(ImageLoadTarget(this, viewHolder, view))
    }

    companion object {
        /**
         * The loading view of a viewer page, or null when the page has none.
         */
        fun findLoadingView(owner: ImageLoader, holder: RecyclerView.ViewHolder): View? {
            return holder.itemView.findViewById(R.id.loadingView)
        }
    }
}
