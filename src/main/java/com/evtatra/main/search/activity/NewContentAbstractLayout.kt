/*
 * Shows a summary block of article search results: a title with the total count, up to six
 * articles in a vertical list and a "more" control. The layout builds its own view binding in
 * init, gives rows to a ContentSearchAdapter and sends taps on the more view to moreClickListener.
 * showArticles reveals the header, fills the title and list, then passes the ids of the articles
 * on screen to VisitReporter. clear hides the header and empties the list.
 */
package com.evtatra.main.search.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.callback.ArticleClickHandler
import com.evtatra.main.R
import com.evtatra.main.databinding.NewArticleAbstractResultLayoutBinding
import com.evtatra.main.request.bean.NewSearchArticleBean
import com.evtatra.main.utils.Utils
import app.search.ui.ItemCallback
import app.statistics.VisitReporter

class NewContentAbstractLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? =
        null, defStyle: Int =
            0) :
    LinearLayout(context, attrs, defStyle) {
    /**
     * Assigned once in init, so the non-null getter always finds a value after construction.
     */
    private var _binding: NewArticleAbstractResultLayoutBinding? = null
    private val binding: NewArticleAbstractResultLayoutBinding
        get() = _binding!!
    private var adapter: ContentSearchAdapter? = null
    var moreClickListener: ItemCallback? = null

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout
            .new_article_abstract_result_layout,
            this, false)
        _binding = NewArticleAbstractResultLayoutBinding.bind(inflate)
        addView(binding.root)

        // The click handler receives this layout, and the adapter is created before it is attached
        // to the RecyclerView.
        adapter = ContentSearchAdapter(context, 4,
            ArticleClickHandler(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.moreView.setOnClickListener {
            // Taps made before a listener is set do nothing.
            moreClickListener?.onMoreClick()
        }
    }

    fun clear() {
        binding.titleView.visibility = GONE
        binding.moreView.visibility = GONE
        binding.iconView.visibility = GONE
        // An empty list clears the rows, which hiding the header alone would not do.
        adapter?.setData(mutableListOf())
    }

    fun showArticles(result: List<NewSearchArticleBean>,
                     connectionWord: String?,
                     isSpecificAccurate: Boolean,
                     total: Int) {
        binding.moreView.visibility = View.VISIBLE
        binding.titleView.visibility = View.VISIBLE
        binding.iconView.visibility = View.VISIBLE

        // The total is formatted by Utils.formatCount before Utils.getSearchTitle combines it with
        // the flag and the two article strings.
        binding.titleView.text = Utils.getSearchTitle(isSpecificAccurate, Utils.formatCount(total),
            resources.getString(R.string.search_article_title), resources.getString(R.string.search_label_search_article_title))

        // show at most six articles
        val subArticle = if (result.size > 6) {
            // For 7 articles this yields indices 0 to 5 as a view of result, so the seventh is not
            // shown.
            result.subList(
                DEFAULT_INDEX, 6)
        } else {
            result
        }
        adapter?.setData(subArticle)
        //数据上报
        val nodeIds: MutableList<String> = ArrayList()
        for (link in subArticle) {
            // Each article contributes at most one id and null ids are dropped, so six shown
            // articles with one null id report five ids.
            link.id?.let {
                nodeIds.add(it)
            }
        }
        // Only the ids of displayed articles are sent; an empty result sends an empty list.
        VisitReporter.reportVisit(3, nodeIds)
    }


    /**
     * Equivalent to setting moreClickListener directly; each call replaces the previous listener.
     */
    fun setIMoreClickListener(listener: ItemCallback) {
        this.moreClickListener = listener
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
