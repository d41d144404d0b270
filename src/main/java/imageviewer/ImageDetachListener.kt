package imageviewer

import android.view.View
import android.widget.ImageView
import app.imageviewer.ImageTransformer

/**
 * Forgets the item a thumbnail shows once the thumbnail leaves the window, so the viewer never
 * opens from or closes into a view that is gone.
 */
class ImageDetachListener(private val view: ImageView) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        ImageTransformer.imageIds.remove(view)
        view.removeOnAttachStateChangeListener(this)
    }
}
