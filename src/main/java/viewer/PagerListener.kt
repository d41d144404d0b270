package viewer

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the four q1.b methods empty bodies, so implementers override only the callbacks they use.
 */
interface PagerListener : q1.b {
    override fun a(viewHolder: RecyclerView.ViewHolder, view: View, value: Float) {
    }

    override fun b(view: View, viewHolder: RecyclerView.ViewHolder) {
    }

    override fun c(viewHolder: RecyclerView.ViewHolder, view: View, value: Float) {
    }

    override fun d(viewHolder: RecyclerView.ViewHolder) {
    }

    fun onSelected(viewHolder: RecyclerView.ViewHolder, position: Int) {
    }

    fun onPageScrollStateChanged(state: Int) {
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
}
