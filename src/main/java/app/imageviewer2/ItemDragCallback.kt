/*
 * Receives a RecyclerView item's gesture events: drag and swipe progress as a fraction with the
 * root view, then drop and clear.
 */
package app.imageviewer2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface ItemDragCallback {
    fun onDrag(holder: RecyclerView.ViewHolder, rootView: View, fraction: Float)
    fun onSwipe(holder: RecyclerView.ViewHolder, rootView: View, fraction: Float)
    fun onDrop(rootView: View, holder: RecyclerView.ViewHolder)
    fun onClear(holder: RecyclerView.ViewHolder)
}
