/*
 * Listener for the image viewer's drag and page events. It extends the library adapter listener
 * and adds page selection and scroll callbacks, all with empty defaults.
 */
package viewer

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the four ImageViewerAdapterListener methods empty bodies, so implementers override only the callbacks they use.
 */
interface PagerListener : com.github.iielse.imageviewer.adapter.ImageViewerAdapterListener {
    override fun onDrag(viewHolder: RecyclerView.ViewHolder, view: View, value: Float) {
    }

    override fun onRelease(viewHolder: RecyclerView.ViewHolder, view: View) {
    }

    override fun onRestore(viewHolder: RecyclerView.ViewHolder, view: View, value: Float) {
    }

    override fun onInit(viewHolder: RecyclerView.ViewHolder) {
    }

    /**
     * This method and the two after it are declared here, not overridden, so they add to the
     * library interface. This one receives the selected page's holder and position.
     */
    fun onSelected(viewHolder: RecyclerView.ViewHolder, position: Int) {
    }

    fun onPageScrollStateChanged(state: Int) {
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
}
