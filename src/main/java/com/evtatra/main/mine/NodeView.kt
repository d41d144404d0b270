/*
 * Shows a staggered grid of Node items with an optional header, a loading skeleton and an empty
 * layout, and updateNodes chooses between them. init inflates the binding and sets up the adapter,
 * layout manager and spacing decoration once, so every later method relies on mBinding being set.
 * Each updateNodes call passes a type: 1 replaces the adapter data and lets empty input show the
 * empty layout, and any other value appends. The highlight from setHighlight and the theme from
 * setSkinType go to the adapter, and the node ids of each non-empty batch go to VisitReporter.
 */
package com.evtatra.main.mine

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.click.ClickDispatcher
import com.evtatra.main.R
import com.evtatra.main.databinding.NodeLayoutBinding
import com.evtatra.main.home.adapter.RecommendNodeAdapter
import com.evtatra.main.home.bean.Node
import com.evtatra.main.mine.widget.IOOBStaggeredManager
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.widget.TOYEmptyLayout
import app.mine.listener.EmptyRetryClickListener
import app.mine.listener.NodeClickAction
import app.log.Logger
import app.statistics.VisitReporter

class NodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var listener: OnTypeChangeListener? = null

    var headerView: View? = null
    var totalCountView: TextView? = null
    /**
     * The next updateNodes call that has data passes this to the adapter, but only when it is
     * neither null nor empty.
     */
    private var highlight: String? = null
    private var loadType = 0
    var from = 0

    var viewMode = 1

    private var binding: NodeLayoutBinding? = null
    /**
     * Throws if read before initRecommendNode assigns binding.
     */
    private val mBinding get() = binding!!

    var mRecyclerView: RecyclerView? = null
    private var mAdapter: RecommendNodeAdapter? = null

    init {
        initRecommendNode()
    }

    private fun initRecommendNode() {
        @Suppress("NAME_SHADOWING") val binding = NodeLayoutBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        this.binding = binding

        addView(mBinding.root)

        mRecyclerView = mBinding.listView
        mAdapter = RecommendNodeAdapter(
            context, NodeClickAction(this@NodeView)
        )
        (mBinding.listView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (mBinding.listView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        (mBinding.listView.itemAnimator as DefaultItemAnimator).changeDuration = 0
        val mIOOBStaggeredManager = IOOBStaggeredManager()
        mBinding.listView.layoutManager = mIOOBStaggeredManager
        val itemDecoration = NodeViewItemDecoration(this)
        mBinding.listView.addItemDecoration(itemDecoration)
        mBinding.listView.adapter = mAdapter
        loadType = 1
    }

    fun hideLoading() {
        mBinding.skeletonBinding.ketonContent.visibility = GONE
    }

    fun setHighlight(key: String?) {
        highlight = key
    }

    /**
     * Does nothing until updateNodes has created the header, since totalCountView stays null
     * before that.
     */
    fun setTotalCount(totalCount: String?) {
        if (totalCount == null) return
        totalCountView?.run {
            text = String.format(
                context.getString(R.string.node_total_count_title),
                totalCount
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateNodes(
        dataBeans: List<Node>?,
        type: Int,
        showHeader: Boolean,
        from: Int,
        callback: OnCompleteCallback?
    ) {
        this.loadType = type
        this.from = from
        // The header is inflated only once, because later calls skip this block while headerView
        // is set, so totalCountView and the click listener stay bound to that first header.
        if (showHeader && headerView == null) {
            /**添加头部**/
            headerView =
                LayoutInflater.from(context)
                    .inflate(R.layout.node_header_layout, mBinding.listView.headerContainer, false).apply {
                        mBinding.listView.addHeaderView(this)
                        totalCountView = this.findViewById(R.id.fragmentTitleView)
                        val randomView = this.findViewById<TextView>(R.id.tv_random)!!
                        randomView.setOnClickListener(ClickDispatcher(2, randomView, this@NodeView))
                    }
        }

        // An empty page with a type other than 1 falls to the else branch, which keeps the list
        // visible and never calls callback.
        if (loadType == 1 && (dataBeans == null || dataBeans.isEmpty())) {
            mBinding.listView.visibility = GONE
            mBinding.emptyLayout.visibility = VISIBLE
            // Only from 2 places the empty layout 35 dp from the top and gives it a retry listener
            // plus an empty-state text chosen by the stored KEY_WORLD_SELECT_STATUS flag.
            if (from == 2) {
                val turnToBottom = 35
                constrainEmptyLayout(
                    mBinding.root,
                    mBinding.emptyLayout,
                    turnToBottom
                )
                mBinding.emptyLayout.setEmptyClickListener(EmptyRetryClickListener(this))
                val accountType = MmkvStore.getBoolean("KEY_WORLD_SELECT_STATUS")!!
                if (!accountType) {
                    mBinding.emptyLayout.showEmptyState(
                        2, R.drawable.null_data_friend,
                        context.resources.getString(R.string.no_follow_space_content)
                    )
                } else {
                    mBinding.emptyLayout.showEmptyState(
                        0, R.drawable.null_data_friend,
                        context.resources.getString(R.string.no_space_content)
                    )
                }
            }

            callback?.onCallback()
            Logger.d("mFrom->${from}")
            // 调整 EmptyView 的顶部偏移
            if (from == 0 || from == 1 || from == 3) {
                val turnToBottom = -120
                constrainEmptyLayout(
                    mBinding.root,
                    mBinding.emptyLayout,
                    turnToBottom
                )
            }
        } else {
            mBinding.listView.visibility = VISIBLE
            mBinding.emptyLayout.visibility = GONE

            // The skeleton shows only for a full refresh with from -1.
            if (loadType == 1 && from == -1) {
                mBinding.skeletonBinding.ketonContent.visibility = VISIBLE
            } else {
                mBinding.skeletonBinding.ketonContent.visibility = GONE
            }

            if (!dataBeans.isNullOrEmpty()) {
                callback?.onCallback()
                if (!TextUtils.isEmpty(highlight)) {
                    mAdapter!!.setHighlighted(highlight)
                }
                if (loadType == 1) {//全刷
                    mAdapter!!.setData(dataBeans)
                } else {//加载更多
                    mAdapter!!.addData(dataBeans)
                }
                // nodeId is preferred, then id when nodeId is null or empty, and nodes with
                // neither are left out of the report.
                val dataNodeIds = dataBeans.mapNotNull { node ->
                    when {
                        !TextUtils.isEmpty(node.nodeId) -> node.nodeId!!
                        !TextUtils.isEmpty(node.id) -> node.id!!
                        else -> null
                    }
                }
                // 上报 node id
                VisitReporter.reportVisit(2, dataNodeIds)
            }
        }
    }

    /**
     * emptyLayout must be a direct child of layout with an id. Cloning first keeps every other
     * child's constraints, and clear drops emptyLayout's old rules before the start and end
     * connections centre it horizontally.
     */
    fun constrainEmptyLayout(layout: ConstraintLayout, emptyLayout: TOYEmptyLayout, marginTop: Int) {
        val set = ConstraintSet()
        set.clone(layout)
        set.clear(emptyLayout.id)
        set.constrainHeight(emptyLayout.id, ConstraintSet.WRAP_CONTENT)
        set.constrainWidth(emptyLayout.id, ConstraintSet.WRAP_CONTENT)
        set.connect(emptyLayout.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        // marginTop 以 dp 为单位
        set.connect(
            emptyLayout.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,
            (marginTop * context.resources.displayMetrics.density + 0.5f).toInt()
        )
        set.connect(emptyLayout.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.applyTo(layout)
    }

    fun setSkinType(type: Int) {
        mAdapter?.let {
            // notifyDataSetChanged rebinds every row so items already on screen pick up the new
            // theme.
            it.selectedTheme = type
            it.notifyDataSetChanged()
        }
    }

    fun interface OnTypeChangeListener {
        fun onTypeChange(defaultType: Int)
    }

    //列表更新后回调
    fun interface OnCompleteCallback {
        /**
         * updateNodes calls this after a full refresh with no data, and for a non-empty batch just
         * before the adapter receives it.
         */
        fun onCallback()
    }

}
