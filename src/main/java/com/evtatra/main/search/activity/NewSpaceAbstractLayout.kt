/*
 * Shows a titled block of up to three space search results in a vertical list and reports the
 * shown space ids. Construction inflates the layout, creates a NewSpaceSearchAdapter and spaces
 * its rows. showSpaces fills the header and the list, while clearResults hides the header views
 * and empties the adapter without reporting. Row taps pass only the space, the adapter callback's
 * third argument, to moreClickListener, and title taps pass the title view to the same listener.
 */
package com.evtatra.main.search.activity

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.ui.ItemCallback
import app.statistics.VisitReporter
import com.evtatra.main.R
import com.evtatra.main.databinding.NewSpaceAbstractResultLayoutBinding
import com.evtatra.main.home.bean.SpaceBean

class NewSpaceAbstractLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: NewSpaceAbstractResultLayoutBinding? =
        NewSpaceAbstractResultLayoutBinding.inflate(LayoutInflater.from(context), this, false)

    internal var searchAdapter: NewSpaceSearchAdapter? = null
    private var spaces: List<SpaceBean>? = null
    var moreClickListener: ItemCallback? = null

    init {
        // The binding is inflated unattached, so its root must be added here before any other
        // setup.
        addView(binding!!.root)

        // moreClickListener is looked up when a row is tapped, so it can be set after
        // construction.
        searchAdapter = NewSpaceSearchAdapter(context) { _, _, space ->
            moreClickListener?.invoke(space)
        }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding!!.recyclerView.adapter = searchAdapter

        binding!!.titleView.setOnClickListener {
            moreClickListener?.invoke(it)
        }
        binding!!.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // dp-to-pixel conversion rounded to the nearest pixel: at density 1.5, 20 dp gives
                // 30.5, which becomes 30 px of side inset.
                outRect.top = (12 * context.resources.displayMetrics.density + 0.5f).toInt()
                outRect.left = (20 * context.resources.displayMetrics.density + 0.5f).toInt()
                outRect.right = (20 * context.resources.displayMetrics.density + 0.5f).toInt()
            }
        })

    }

    fun clearResults() {
        binding!!.titleView.visibility = View.GONE
        binding!!.moreView.visibility = View.GONE
        binding!!.iconView.visibility = View.GONE
        // Only the adapter is emptied; spaces keeps the last list passed to showSpaces.
        searchAdapter?.setData(arrayListOf())
    }

    fun showSpaces(items: List<SpaceBean>, input: String?, isItemName: Boolean) {
        val subSpaceList = mutableListOf<SpaceBean>()
        spaces = items

        binding!!.titleView.visibility = View.VISIBLE
        binding!!.moreView.visibility = View.VISIBLE
        binding!!.iconView.visibility = View.VISIBLE
        binding!!.moreView.text = resources.getString(R.string.search_space_title)

        // At most three spaces are shown and reported. A list of two is used whole.
        val subSpace = if (items.size > 3) {
            items.subList(0, 3)
        } else {
            items
        }
        searchAdapter?.setData(subSpace)

        fun report(): List<String> {
            val arr = ArrayList<String>()
            subSpace.forEach {
                // Spaces with a null spaceId are displayed but not reported.
                it.spaceId?.let { spaceId -> arr.add(spaceId) }
            }
            return arr
        }
        // Called on every showSpaces, including with an empty list, in which case an empty id list
        // is reported.
        VisitReporter.reportVisit(1, report())
    }

    fun setIMoreClickListener(listener: ItemCallback) {
        // Has the same effect as assigning moreClickListener directly.
        moreClickListener = listener
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
