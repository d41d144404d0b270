/*
 * A layout of tappable search labels backed by a FlowLayoutAdapter. setData wraps the given list
 * in a new SearchTagAdapter and gives it to the flow scroll view. setLabel and getLableData then
 * work through that adapter, so both do nothing or return null until setData has run. The tag
 * click listener is only stored here.
 */
package com.evtatra.main.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evtatra.main.databinding.ToyFlowlayoutBinding
import com.evtatra.main.request.bean.SearchLabelBean
import com.evtatra.main.widget.flowlayout.FlowLayoutAdapter
import app.search.tag.SearchTagAdapter

class SearchFlowLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    
    private val binding: ToyFlowlayoutBinding?
    private val requiredBinding get() = binding!!
    
    init {
        binding = ToyFlowlayoutBinding.inflate(LayoutInflater.from(context), this)
        addView(requiredBinding.root)
    }
    
    /**
     * Internal so that code in the same module can read it directly; setOnTagItemClickListener
     * also accepts null to clear it.
     */
    internal var tagClickListener: TagClickListener? = null
    private var labelData: MutableList<SearchLabelBean> = ArrayList()
    var flowLayoutAdapter: FlowLayoutAdapter<SearchLabelBean>? = null
    /**
     * The list is stored as given, not copied here, and each call builds a new adapter that
     * replaces the previous one.
     */
    fun setData(nodeList: MutableList<SearchLabelBean>) {
        this.labelData = nodeList
        flowLayoutAdapter = SearchTagAdapter(this, labelData)
        requiredBinding.flowScrollView.setAdapter(flowLayoutAdapter)
    }
    
    /**
     * Returns null before the first setData call, otherwise the adapter's current list.
     */
    fun getLableData(): List<SearchLabelBean>? {
        return if (flowLayoutAdapter != null) flowLayoutAdapter!!.getData() else null
    }
    
    fun setOnTagItemClickListener(listener: TagClickListener?) {
        tagClickListener = listener
    }
    
    interface TagClickListener {
        fun onTagItemClick(label: SearchLabelBean)
    }
    
    /**
     * A null label, or a call before setData, changes nothing. Duplicates are not checked, so the
     * same label can appear twice.
     */
    fun setLabel(label: SearchLabelBean?) {
        if (label == null) {
            return
        }
        if (flowLayoutAdapter != null) {
            // Inserting at DEFAULT_FLAG (0) puts the newest label first; refresh then redraws the
            // flow.
            flowLayoutAdapter!!.getData().add(DEFAULT_FLAG, label)
            flowLayoutAdapter!!.refresh()
        }
    }
    
    companion object {
        /**
         * Index at which setLabel inserts, i.e. the front of the list.
         */
        const val DEFAULT_FLAG = 0
    }
}
