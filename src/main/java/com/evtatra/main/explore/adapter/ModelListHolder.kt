/*
 * Holds one row that shows a horizontally paging list of models under a title. The constructor
 * wires the inner RecyclerView to a horizontal LinearLayoutManager, a PagerSnapHelper and a new
 * ModelListAdapter. It then hands the snap helper, the layout manager, a SnapPositionTracker and
 * the two scroll icons to a ModelScrollListener added to that same list. The adapter is exposed as
 * a field, so the list's data is set from outside this holder.
 */
package com.evtatra.main.explore.adapter

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.explore.ExploreTextView
import adapters.ModelListAdapter
import adapters.SnapPositionTracker

class ModelListHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * 8 dp in pixels, rounded: at density 2.75, 8*2.75+0.5 = 22.5 becomes 22.
     */
    val MODEL_IMAGE_SPACING = (8 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
    val handler = Handler(Looper.getMainLooper())
    @JvmField var listener: ModelListener? = null
    val titleView : ExploreTextView
    var boundPosition = 0
    val scrollContainer : View
    @JvmField val adapter : ModelListAdapter
    val mobileIcon : View

    interface ModelListener

    init {
        val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.my_recyclerview)!!
        titleView = view.findViewById<ExploreTextView>(R.id.tv_tag)!!
        scrollContainer = view.findViewById<View>(R.id.ll_horizontal_scoll)!!
        // The title is always shown with one fixed string, and the page label is hidden.
        titleView.visibility = View.VISIBLE
        titleView.setText(R.string.audit_node_shape)
        view.findViewById<View>(R.id.tv_page)!!.visibility = View.GONE
        val scrollIconOne: ImageView = view.findViewById<ImageView>(R.id.iv_one)!!
        val scrollIconTwo: ImageView= view.findViewById<ImageView>(R.id.iv_two)!!
        mobileIcon= view.findViewById<View>(R.id.iv_mobile)!!
        val manager = LinearLayoutManager(view.context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = manager
        val helper = PagerSnapHelper()
        // The snap helper makes one item settle in place after each fling or drag.
        helper.attachToRecyclerView(recyclerView)
        adapter = ModelListAdapter()
        recyclerView.adapter = adapter
        val tracker = SnapPositionTracker()
        recyclerView.addOnScrollListener(
            ModelScrollListener(
                this,
                helper,
                manager,
                tracker,
                scrollIconOne,
                scrollIconTwo
            )
        )
    }
}
