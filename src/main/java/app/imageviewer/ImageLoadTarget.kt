/*
 * A Glide target that puts a loaded bitmap into a viewer page's PhotoView2. It shows the page's
 * loading view when a load starts and hides it when the bitmap arrives; the loading view is found
 * through ImageLoader.findLoadingView with the owner and holder.
 */
package app.imageviewer

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.github.iielse.imageviewer.widgets.PhotoView2
import com.bumptech.glide.request.RequestOptions

class ImageLoadTarget(
    private val owner: ImageLoader,
    private val holder: RecyclerView.ViewHolder,
    view: PhotoView2
) : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
    private val imageView: ImageView = view

    override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
        val simpleThumbnail = ImageLoader.findLoadingView(owner, holder)
        simpleThumbnail?.visibility = View.GONE
        // Either side alone can trigger the rescale. For example, a 4000x3000 bitmap on a
        // 1080x2340 screen exceeds the width and is reloaded at most 1080x2340, while an 800x600
        // bitmap is set directly.
        if (resource.width > imageView.context.resources.displayMetrics.widthPixels
            || resource.height > imageView.context.resources.displayMetrics.heightPixels
        ) {
            // too large for the screen: let Glide scale it down to the screen size
            val requestManager = com.bumptech.glide.Glide.with(imageView)
            // This second load goes straight into the imageView rather than this target, so the
            // loading view is not shown again.
            requestManager.asDrawable()
                .load(resource)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                )
                .override(
                    imageView.context.resources.displayMetrics.widthPixels,
                    imageView.context.resources.displayMetrics.heightPixels
                )
                .into(imageView)
        } else {
            imageView.setImageBitmap(resource)
        }
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        val simpleThumbnail = ImageLoader.findLoadingView(owner, holder)

        simpleThumbnail?.visibility = View.VISIBLE
    }

    /**
     * When the load is cleared the loading view is left as it is.
     */
    override fun onLoadCleared(errorDrawable: Drawable?) {
        imageView.setImageDrawable(errorDrawable)
    }

}
