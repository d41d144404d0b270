/*
 * Pads the target ConstraintLayout by the display cutout's safe insets whenever window insets are
 * applied, then returns the insets unchanged. With no cutout, the existing padding stays.
 */
package app.view.insets

import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout

class CutoutPaddingListener(private val target: ConstraintLayout) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        insets!!.displayCutout?.let { cutout ->
            target.setPadding(cutout.safeInsetLeft, cutout.safeInsetTop, cutout.safeInsetRight, cutout.safeInsetBottom)
        }
        return insets
    }
}
