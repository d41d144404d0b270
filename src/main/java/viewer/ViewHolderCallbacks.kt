/*
 * Optional hooks that run once a view holder is bound to a position and once an item's data is
 * bound; both do nothing by default.
 */
package viewer

import androidx.recyclerview.widget.RecyclerView

interface ViewHolderCallbacks {
    fun onViewHolderBound(viewHolder: RecyclerView.ViewHolder, position: Int) {
    }

    fun onDataBound(data: MediaItem2, viewHolder: RecyclerView.ViewHolder) {
    }
}
