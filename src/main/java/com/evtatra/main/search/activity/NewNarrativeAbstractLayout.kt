/*
 * Shows a titled block of up to three narrative search results in a vertical list, with a header
 * row that can be hidden. The constructor inflates the layout, builds a NewNarrativeSearchAdapter
 * and spaces its rows. showNarratives then fills the list and reports the shown ids to
 * VisitReporter, while clearResults hides the header and empties the list. Taps on the title and
 * on any row both go to moreClickListener, which is read only when a tap happens, so it can be
 * replaced at any time.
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
import com.evtatra.main.home.bean.NarrativeBean

class NewNarrativeAbstractLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching to this layout, so the init block must add its root itself before
     * anything else uses it.
     */
    private var binding: NewSpaceAbstractResultLayoutBinding? =
        NewSpaceAbstractResultLayoutBinding.inflate(LayoutInflater.from(context), this, false)
    
    private var searchAdapter: NewNarrativeSearchAdapter? = null
    private var narratives: List<NarrativeBean>? = null
    var moreClickListener: ItemCallback? = null

    init {
        addView(binding!!.root)

        // The lambda reads moreClickListener at tap time, so a listener set after construction
        // still receives row taps.
        searchAdapter = NewNarrativeSearchAdapter(context) { narrative ->
            moreClickListener?.invoke(narrative)
        }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding!!.recyclerView.adapter = searchAdapter
        binding!!.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Converts dp to pixels rounded to the nearest pixel: at density 2.625, 12 dp
                // gives 31.5 + 0.5 = 32 px. Every row gets this top gap, including the first.
                outRect.top = (12 * context.resources.displayMetrics.density + 0.5f).toInt()
                outRect.left = (20 * context.resources.displayMetrics.density + 0.5f).toInt()
                outRect.right = (20 * context.resources.displayMetrics.density + 0.5f).toInt()
            }
        })

        binding!!.titleView.setOnClickListener {
            moreClickListener?.invoke(it)
        }
    }

    fun clearResults() {
        binding!!.titleView.visibility = View.GONE
        binding!!.moreView.visibility = View.GONE
        binding!!.iconView.visibility = View.GONE
        searchAdapter?.setData(arrayListOf())
    }

    fun showNarratives(items: List<NarrativeBean>, input: String?, isItemName: Boolean, mode: Int) {
        // Keeps the full list, not just the three rows that are shown.
        narratives = items

        binding!!.titleView.visibility = View.VISIBLE
        binding!!.moreView.visibility = View.VISIBLE
        binding!!.iconView.visibility = View.VISIBLE
        binding!!.moreView.text = resources.getString(R.string.search_narrative_title)

        // Only the first three items are shown. With five items, indices 0 to 2 are passed on and
        // reported, and a list of two is used whole.
        val subNarrative = if (items.size > 3) {
            items.subList(0, 3)
        } else {
            items
        }
        searchAdapter?.run {
            // Set before setData so that the rows bound from the new data use this mode.
            displayMode = mode
            setData(subNarrative)
        }

        fun report(): List<String> {
            val arr = ArrayList<String>()
            subNarrative.forEach {
                // Items with a null id are still shown but are left out of the report.
                it.id?.let { id -> arr.add(id) }
            }
            return arr
        }

        // Runs on every call, even for an empty list, in which case an empty id list is reported.
        VisitReporter.reportVisit(15, report())
    }

    fun setIMoreClickListener(listener: ItemCallback) {
        moreClickListener = listener
    }

    companion object {
        /**
         * If this is passed as mode, 0 takes the adapter's non-4 branch, which shows the node
         * count.
         */
        const val DEFAULT_MODE = 0
    }
}
