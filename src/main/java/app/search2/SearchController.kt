/*
 * Drives an as-you-type search popup under an EditText. attach() feeds debounced text to
 * SearchTextObserver, whose network reply SearchNodeCallback stores in results before handleQuery
 * closes the popup or calls showResults to bind and show it. Picking a row fills the field, sets
 * suppressNextSearch, closes the popup and tells selectListener. The constructor builds every
 * view, so context must be an Activity.
 */
package app.search2

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.click.ViewClickDispatcher
import com.takwolf.android.hfrecyclerview.HeaderAndFooterRecyclerView
import com.evtatra.main.R
import com.evtatra.main.adapter.SearchAdapter
import com.evtatra.main.request.bean.SearchBean
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * 搜索类
 */
class SearchController(val context: Context) : TextView.OnEditorActionListener {
    var searchInput: EditText? = null
    var popup: SearchPopup? = null
    var adapter: SearchAdapter? = null
    var recyclerView: HeaderAndFooterRecyclerView? = null
    var emptyHintView: TextView? = null
    var popupLayout: ConstraintLayout? = null
    /**
     * Latest reply list; null means no reply has arrived yet, and showResults treats null like an
     * empty list.
     */
    var results: MutableList<SearchBean>? = null
    /**
     * Set when a row is picked, so SearchTextObserver skips the setText emission once instead of
     * searching for the picked name.
     */
    var suppressNextSearch = false

    var selectListener: SearchSelectListener? = null

    init {
        initViews()
    }

    interface SearchSelectListener {
        fun onSelected(bean: SearchBean)
    }

    fun initViews() {
        if (popup == null) {
            popup = SearchPopup(SearchPopup.PopupConfig().apply {
                activity = context as Activity
                layoutResId = R.layout.layout_pop_list
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            })
        }
        // The non-null cast throws unless layout_pop_list holds a ConstraintLayout with id
        // rootLayout.
        popupLayout = popup?.contentView?.findViewById<View>(R.id.rootLayout) as ConstraintLayout
        recyclerView = popup?.contentView?.findViewById(R.id.recyclerview)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = SearchAdapter(context)
        recyclerView?.adapter = adapter
        val headerView = LayoutInflater.from(context)
            .inflate(
                R.layout.header_item_pop,
                recyclerView?.headerContainer, false
            )
        recyclerView?.addHeaderView(headerView)
        emptyHintView = headerView.findViewById(R.id.textView)
        headerView.setOnClickListener(ViewClickDispatcher(this, 22))
        // 结果为空时，触摸弹框即关闭
        popupLayout?.setOnTouchListener(SearchTouchListener(this))
        adapter!!.listener = object : SearchAdapter.OnSearchItemClickListener {
            override fun onItemClick(searchBean: SearchBean) {
                suppressNextSearch = true
                searchInput?.setText(searchBean.nodeName)
                // nodeName must be non-null or the !! throws; the cursor goes to the end of the
                // name.
                searchInput?.setSelection(searchBean.nodeName!!.length)
                popup?.dismiss()
                selectListener?.onSelected(searchBean)
            }
        }
    }

    companion object {
        /**
         * Re-reads the field rather than using d, so a reply that arrives after the user cleared
         * the text just closes the popup; d becomes the adapter keyword.
         */
        fun handleQuery(
            controller: SearchController,
            d: String
        ) {
            var query = controller.searchInput?.text.toString()
            query = query.trim()
            if (query.isEmpty()) {
                controller.popup?.dismiss()
            } else {
                controller.showResults(controller.searchInput, d)
            }
        }
    }

    fun showResults(aut: EditText?, d: String) {
        adapter?.setData(results)
        if (adapter != null) {
            adapter?.keyword = d
            adapter?.notifyDataSetChanged()
        }
        if (popup == null) {
            initViews()
        }
        popup?.let {
            val density = context.resources.displayMetrics.density
            // Converts 12dp to pixels with rounding: at density 2.0, 12*2+0.5 = 24.5, which
            // truncates to 24 px.
            val offsetY = (12 * density + 0.5f).toInt()
            it.popupWindow.showAsDropDown(aut, 0, offsetY)
        }
        // Null and empty lists both show the no-results text; otherwise the result count fills the
        // format string.
        if (results == null || results!!.isEmpty()) {
            emptyHintView?.text = context.resources.getString(R.string.fragments_search_no_results)
        } else {
            emptyHintView?.let {
                it.text = String.format(
                    context.resources
                        .getString(R.string.fragments_search_results),
                    results!!.size
                )
            }
        }
    }

    /**
     * Searches as the user types in editText, half a second after the last change, and closes the
     * popup on an editor action.
     */
    fun attach(editText: EditText) {
        searchInput = editText
        // debounce emits on a background scheduler, so observeOn brings values back to the main
        // thread before any views are touched.
        RxTextView.textChanges(editText)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SearchTextObserver(this))
        editText.setOnEditorActionListener(this)
    }

    /**
     * Any editor action closes the popup; returning false leaves the action unconsumed, so the
     * field's default handling still runs.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        popup?.dismiss()
        return false
    }
}
