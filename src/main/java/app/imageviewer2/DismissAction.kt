package app.imageviewer2

import com.github.iielse.imageviewer.ImageViewerDialogFragment

/**
 * Used as the empty-list callback: closes the viewer dialog.
 */
class DismissAction(private val dialog: ImageViewerDialogFragment): Function0<Unit> {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
