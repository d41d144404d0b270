package app.imageviewer

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.k_2
import com.github.iielse.imageviewer.widgets.PhotoView2
import m0.g_2

/**
 * Shows a loaded bitmap in the photo view and toggles the holder's loading view.
 */
class ImageLoadTarget(
    private val owner: ImageLoader,
    private val holder: RecyclerView.ViewHolder,
    view: PhotoView2
) : n0.c<Bitmap>() {
    private val imageView: ImageView = view

    override fun a(resource: Bitmap) {
        val simpleThumbnail = ImageLoader.findLoadingView(owner, holder)
        simpleThumbnail?.visibility = View.GONE
        // Either side larger than the screen is enough. For example, 4000x3000 on a 1080x2340
        // screen is downscaled because 4000 > 1080.
        if (resource.width > imageView.context.resources.displayMetrics.widthPixels
            || resource.height > imageView.context.resources.displayMetrics.heightPixels
        ) {
            // too large for the screen: let Glide scale it down to the screen size
            val requestManager = com.bumptech.glide.b.g(imageView)
            k_2<Drawable>(requestManager.a, requestManager, Drawable::class.java, requestManager.b)
                .G(resource)
                .x(
                    g_2()
                        .e(w.l_2.a)
                )
                .i(
                    imageView.context.resources.displayMetrics.widthPixels,
                    imageView.context.resources.displayMetrics.heightPixels
                )
                .C(imageView)
        } else {
            // Bitmaps that fit the screen are set directly, without a second load.
            imageView.setImageBitmap(resource)
        }
    }

    /**
     * The loading view is shown when loading starts and hidden once the bitmap arrives.
     */
    override fun c(placeholder: Drawable?) {
        val simpleThumbnail = ImageLoader.findLoadingView(owner, holder)

        simpleThumbnail?.visibility = View.VISIBLE
    }

    /**
     * On error the loading view is left as it is.
     */
    override fun e(errorDrawable: Drawable?) {
    }

}
