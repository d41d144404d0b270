package adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * Remembers the page a snapping list last settled on, so a settle on the same page is told apart
 * from a move to another one.
 */
class SnapPositionTracker {
    var position = RecyclerView.NO_POSITION
}
