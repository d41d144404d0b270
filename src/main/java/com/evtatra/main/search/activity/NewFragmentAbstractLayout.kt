/*
 * Shows a summary block of node search results: a title built from a total count, up to six node
 * tiles, and a more control. The host calls showNodes to fill and reveal the block and reset to
 * hide it again. showNodes keeps the full list in nodes, so the more click hands every result to
 * moreListener, not just the six tiles shown. Each showNodes call also reports the ids of the
 * shown nodes through VisitReporter.
 */
package com.evtatra.main.search.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.search.ui.ItemCallback
import com.evtatra.main.R
import com.evtatra.main.databinding.NewFragmentAbstractResultLayoutBinding
import com.evtatra.main.home.bean.Node
import com.evtatra.main.request.bean.SearchNodeBean
import com.evtatra.main.utils.Utils
import app.statistics.VisitReporter
import app.ui.style.ViewStyler
import kotlin.jvm.JvmOverloads

class NewFragmentAbstractLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once in init and never set back to null here, so the binding getter's !! holds from
     * construction on.
     */
    private var _binding: NewFragmentAbstractResultLayoutBinding? = null
    private val binding get() = _binding!!
    var moreListener: ItemCallback? = null
    /** Told when the abstract itself is tapped (ClickDispatcher type 12). */
    var clickListener: AbstractClickListener? = null

    interface AbstractClickListener {
        fun onAbstractClick()
    }
    private var nodes: List<SearchNodeBean>? = null

    init {
        // Inflated against this only to get layout params, not attached, then added once by
        // addView so the root appears a single time.
        _binding = NewFragmentAbstractResultLayoutBinding.inflate(LayoutInflater.from(context), this,false)
        addView(binding.root)
        binding.moreView.setOnClickListener {
            // Until the first showNodes call, nodes is null and a tap on more does nothing.
            if (nodes != null) {
                moreListener?.more(nodes)
            }
        }
    }


    /**
     * Hides the header views and empties the node grid; the stored nodes list is kept.
     */
    fun reset() {
        binding.moreView.visibility = View.GONE
        binding.titleView.visibility = View.GONE
        binding.iconView.visibility = View.GONE
        binding.nodeView.updateNodes(arrayListOf(), 1, false, 4, null)
    }

    fun setIMoreClickListener(listener: ItemCallback){
        this.moreListener = listener
    }


    fun showNodes(nodes: List<SearchNodeBean>, isFilter:Boolean, nodeCount:Int) {
        var count = nodeCount
        this.nodes = nodes
        binding.moreView.visibility = View.VISIBLE
        binding.titleView.visibility = View.VISIBLE
        binding.iconView.visibility = View.VISIBLE
        binding.titleView.text =
            Utils.getSearchTitle(
                isFilter,
                Utils.formatCount(count),
                resources.getString(R.string.search_fragment_title), resources.getString(R.string.search_label_search_fragment_title)
            )
        // The title uses nodeCount, not nodes.size. With 9 nodes and nodeCount 40, the title
        // formats 40, the tiles show nodes 0 to 5, and more passes all 9.
        val searchNodeBeans = if (nodes.size>6){
            nodes.subList(0, 6)
        }else{
            nodes
        }
        val nodesData = mutableListOf<Node>()
        searchNodeBeans.forEach {
            nodesData.add(Node().apply {
                nodeId = it.id
                nodeCover = it.nodeCover
                nodeName = it.nodeName
                spaceId = it.spaceId
                clientType = it.clientType
                privacyType = it.privacyType

            })
        }
        binding.nodeView.updateNodes(nodesData, 1, false, 4, ViewStyler())
        VisitReporter.reportVisit(2, nodesData.mapNotNull { it.id })
    }

    private companion object {
        private const val DEFAULT_VALUE = 0
    }
}
