/*
 * Shows a summary block of label search results: a title with the formatted count, a flow of label
 * tags and a more control. The host calls showLabels to reveal and fill the block, and reset to
 * hide and empty it. This view keeps no list of its own, so a tap on more always passes null to
 * moreListener.
 */
package com.evtatra.main.search.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.search.ui.ItemCallback
import com.evtatra.main.R
import com.evtatra.main.databinding.NewTagAbstractResultLayoutBinding
import com.evtatra.main.request.bean.SearchLabelBean
import com.evtatra.main.utils.Utils
import app.search.callback.SearchTagClickHandler2
import kotlin.jvm.JvmOverloads

class NewLabelAbstractLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr) {
    private var _binding: NewTagAbstractResultLayoutBinding? = null
    private val binding get() = _binding!!
    var moreListener: ItemCallback? = null

    init {
        // Inflated with this as parent only for layout params, then added by addView.
        _binding = NewTagAbstractResultLayoutBinding.inflate(LayoutInflater.from(context), this,false)
        addView(binding.root)
        binding.tvMore.setOnClickListener {  moreListener?.more(null) }
    }

    /**
     * Hides every part of the block and gives the flow layout an empty list, so no old tags
     * remain.
     */
    fun reset() {
        binding.labelTitleView.visibility = View.GONE
        binding.tvMore.visibility = View.GONE
        binding.ivFold.visibility = View.GONE
        binding.flowlayout.visibility = View.GONE
        binding.flowlayout.setData(arrayListOf())
    }

    fun setIMoreClickListener(listener: ItemCallback){
        this.moreListener = listener
    }


    /**
     * count is only formatted into the title, while the tags come from labels, so the two may
     * differ. Each call installs a new SearchTagClickHandler2 on the flow layout.
     */
    fun showLabels(count: Int, labels: List<SearchLabelBean>) {
        binding.tvMore.visibility = View.VISIBLE
        binding.labelTitleView.visibility = View.VISIBLE
        binding.ivFold.visibility = View.VISIBLE
        binding.flowlayout.visibility = View.VISIBLE
        binding.labelTitleView.text =
            Utils.getSearchTitle(false,
                Utils.formatCount(count), resources.getString(R.string.search_label_title),""
            )
        binding.flowlayout.setData(labels as MutableList<SearchLabelBean>)
        binding.flowlayout.setOnTagItemClickListener(SearchTagClickHandler2())
    }

    private companion object {
        private const val DEFAULT_VALUE = 0
    }
}
