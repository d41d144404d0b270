/*
 * Shows a summary block of link search results: a title with the total count, up to six result
 * rows in a vertical list and a "more" control. The init block builds its own view binding, hands
 * rows to a NewLinkSearchAdapter and forwards taps on the more view to moreClickListener.
 * showLinks reveals the header, fills the title and list, then passes the node ids of the rows on
 * screen to VisitReporter. clear hides the header parts and empties the list.
 */
package com.evtatra.main.search.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.callback.ConnectionLinkClickHandler
import com.evtatra.main.R
import com.evtatra.main.databinding.NewLinkAbstractResultLayoutBinding
import com.evtatra.main.request.bean.SearchLinkBean
import com.evtatra.main.utils.Utils
import app.search.ui.ItemCallback
import app.statistics.VisitReporter

class NewConnectionAbstractLayout @JvmOverloads constructor(context:
                                                            Context, attrs: AttributeSet? =
        null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {
    /**
     * Assigned once in init, so the non-null getter below always finds a value after construction.
     */
    private var _binding: NewLinkAbstractResultLayoutBinding? = null
    private val binding: NewLinkAbstractResultLayoutBinding
        get() = _binding!!
    private var adapter: NewLinkSearchAdapter? = null
    var moreClickListener: ItemCallback? = null

    init {
        // Inflated with attachToRoot false and then attached by addView, so the binding's root
        // becomes this LinearLayout's only child.
        val inflate = LayoutInflater.from(context).inflate(R.layout.new_link_abstract_result_layout,
            this, false)
        _binding = NewLinkAbstractResultLayoutBinding.bind(inflate)
        addView(binding.root)

        adapter = NewLinkSearchAdapter(context ,
            4, ConnectionLinkClickHandler(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        binding.moreView.setOnClickListener {
            // Taps made before any listener is set do nothing.
            moreClickListener?.onMoreClick()
        }
    }

    fun clear() {
        binding.titleView.visibility = GONE
        binding.moreView.visibility = GONE
        binding.iconView.visibility = GONE
        // Hiding the header alone would leave the old rows on screen, so the adapter is also given
        // an empty list.
        adapter?.setData(mutableListOf())
    }

    fun showLinks(result: List<SearchLinkBean>,
                  connectionWord: String?,
                  isSpecificAccurate: Boolean, searchTotal: Int) {
        binding.moreView.visibility = View.VISIBLE
        binding.titleView.visibility = View.VISIBLE
        binding.iconView.visibility = View.VISIBLE

        // The total goes through Utils.formatCount first, and Utils.getSearchTitle then builds the
        // title from that text, the accuracy flag and both string resources.
        binding.titleView.text = Utils.getSearchTitle(isSpecificAccurate, Utils.formatCount(searchTotal),
            resources.getString(R.string.search_connection_title), resources.getString(R.string.search_label_search_link_title))
        // show at most six links
        val subLink = if (result.size > 6) {
            // subList gives a view of result rather than a copy; for 9 results it covers indices 0
            // to 5, so six rows are shown.
            result.subList(DEFAULT_INDEX, 6)
        } else {
            result
        }
        adapter?.setData(subLink)
        //数据上报
        val nodeIds: MutableList<String> = ArrayList()
        for (link in subLink) {
            val nodes = link.nodes
            // Up to two ids per link, 12 at most; null ids are skipped. Missing entries
            // in a shorter nodes list are skipped too.
            nodes?.getOrNull(0)?.id?.let {
                (nodeIds ).add(it)
            }
            nodes?.getOrNull(1)?.id?.let { (nodeIds ).add(it) }
        }
        // Ids come from subLink rather than result, so only displayed rows are reported; with no
        // rows an empty list is passed.
        VisitReporter.reportVisit(2, nodeIds)
    }


    /**
     * Has the same effect as assigning moreClickListener directly; a later call replaces the
     * earlier listener.
     */
    fun setIMoreClickListener(listener: ItemCallback) {
        moreClickListener = listener
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
