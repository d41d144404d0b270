package com.evtatra.main.explore

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evtatra.main.R
import com.evtatra.main.databinding.ViewExploreMoreDataBinding
import com.evtatra.main.explore.adapter.ExploreMoreAdapter
import com.evtatra.main.explore.adapter.ThemeBannerAdapter
import com.evtatra.main.explore.request.HomeExploreMoreBean
import com.evtatra.main.explore.request.SplicingData
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * The node list of one world of the explore-more screen: a condition bar (sort, cloned, model)
 * with a search icon and a red dot, an optional theme banner, a message layout and the refreshable
 * grid of nodes, three to a row.
 */
class ExploreMoreDataView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** A tap on a condition: type 4 sort, 3 cloned filter, 6 model filter; position is its place in the bar. */
    interface OnConditionClickListener {
        fun onConditionClick(type: Int, position: Int)
    }

    /** The search icon was tapped. Empty unless the screen overrides it. */
    interface OnSearchClickListener {
        fun onSearchClick() {}
    }

    @JvmField
    val viewBinding: ViewExploreMoreDataBinding =
        ViewExploreMoreDataBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmField
    val exploreAdapter = ExploreMoreAdapter()

    lateinit var themeList: RecyclerView
    lateinit var bannerAdapter: ThemeBannerAdapter
    lateinit var themeSubject: PublishSubject<Any>
    var themeDisposable: Disposable? = null

    /** Read and flipped by the screen's filter; sent with each request. */
    @JvmField
    var filterModel = false

    private var accessType = 0
    private var collId: String? = null
    private var filerCloned = 0
    private var sortType = 0
    private var conditionClickListener: OnConditionClickListener? = null
    private var searchClickListener: OnSearchClickListener? = null

    /** Condition types in the order of the bar. */
    private val conditionTypes = intArrayOf(4, 3, 6)
    private val conditionViews: Array<TextView>

    init {
        orientation = VERTICAL
        viewBinding.rvExploreMore.layoutManager = LinearLayoutManager(context)
        viewBinding.rvExploreMore.adapter = exploreAdapter
        conditionViews = arrayOf(viewBinding.tvConditionSort, viewBinding.tvConditionCloned, viewBinding.tvConditionModel)
        for (i in conditionViews.indices) {
            conditionViews[i].setOnClickListener { conditionClickListener?.onConditionClick(conditionTypes[i], i) }
        }
        viewBinding.ivSearch.setOnClickListener { searchClickListener?.onSearchClick() }
    }

    fun getAccessType(): Int = accessType

    fun setAccessType(accessType: Int) {
        this.accessType = accessType
    }

    fun getCollId(): String? = collId

    fun setCollId(collId: String?) {
        this.collId = collId
    }

    fun getFilerCloned(): Int = filerCloned

    fun setFilerCloned(filerCloned: Int) {
        this.filerCloned = filerCloned
    }

    fun getSortType(): Int = sortType

    fun setSortType(sortType: Int) {
        this.sortType = sortType
    }

    fun setFilterModel(filterModel: Boolean) {
        this.filterModel = filterModel
    }

    fun setShowTopBarView(show: Boolean) {
        viewBinding.topBarView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun getRedDotView(): View = viewBinding.redDotView

    fun getSpaceUpdateLayout(): View = viewBinding.spaceUpdateLayout

    fun getThemeRv(): RecyclerView = themeList

    fun getThemeBannerAdapter(): ThemeBannerAdapter = bannerAdapter

    fun refreshThemeView() {
        bannerAdapter.notifyDataSetChanged()
    }

    fun setThemeItemSelectListener(listener: OnItemClickListener) {
        bannerAdapter.setOnItemClickListener(listener)
    }

    fun setRefreshLayout(listener: OnRefreshLoadMoreListener) {
        viewBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(listener)
    }

    fun setOnConditionClickListener(listener: OnConditionClickListener) {
        conditionClickListener = listener
    }

    fun setSearchClickListener(listener: OnSearchClickListener) {
        searchClickListener = listener
    }

    /**
     * Shows the condition at position as the selected one; -1 selects none.
     */
    fun resetCondition(position: Int) {
        for (i in conditionViews.indices) {
            val color = if (i == position) R.color.color_F3F3F3 else R.color.color_999999
            conditionViews[i].setTextColor(ContextCompat.getColor(context, color))
        }
    }

    /**
     * Page 1 replaces the rows, later pages append to them; a null bean clears them. Nodes are
     * grouped three to a row. Load-more stays enabled while the bean says there is a next page.
     */
    fun setData(bean: HomeExploreMoreBean?, pageIndex: Int, fromType: Int) {
        val refreshLayout = viewBinding.smartRefreshLayout
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        val rows = if (pageIndex <= 1 || bean == null) ArrayList() else (exploreAdapter.items ?: ArrayList())
        val nodes = bean?.getNode()
        if (nodes != null) {
            var i = 0
            while (i < nodes.size) {
                rows.add(SplicingData(0, ArrayList(nodes.subList(i, minOf(i + 3, nodes.size)))))
                i += 3
            }
        }
        refreshLayout.setEnableLoadMore(bean != null && bean.getNext())
        exploreAdapter.items = rows
        exploreAdapter.notifyDataSetChanged()
    }
}
