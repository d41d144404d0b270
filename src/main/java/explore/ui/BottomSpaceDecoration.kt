/*
 * Gives every RecyclerView item a 12dp bottom gap.
 */
package explore.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

//底部添加空白
class BottomSpaceDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Converted to pixels: density 2.0 gives 24.5, truncated to 24.
        rect.bottom = (12 * view.context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
