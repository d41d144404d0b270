/*
 * Builds an optional view inside the given parent; the default builds none and returns null.
 */
package viewer

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

interface OverlayFactory {
    fun createOverlay(parent: ConstraintLayout): View? {
        return null
    }
}
