/*
 * Shows the hot space list. initData sets up a vertical RecyclerView with AllHotSpaceAdapter,
 * shows the skeleton and asks HomePresenter for page currentPage of size pageSize. Results arrive
 * in showHotSpace, which stops the refresh indicator, hides the skeleton and then either shows the
 * empty layout or fills the adapter. Pull-to-refresh goes to HotSpaceRefreshListener, and
 * load-more is turned off.
 */
package com.evtatra.main.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityHotSpaceLayoutBinding
import com.evtatra.main.home.adapter.AllHotSpaceAdapter
import com.evtatra.main.home.bean.HotSpaceBean
import home.HomePresenter
import app.home.listener.HomeListener
import app.home.listeners.HotSpaceActionHandler
import app.home.listeners.HotSpaceRefreshListener
import app.log.ToastUtils
import app.auth.WeakViewHolder

/**
 * 热门空间列表
 */
class HotSpaceActivity : BaseMVPActivity<ActivityHotSpaceLayoutBinding, WeakViewHolder>(), HomeListener {

    override fun createPresenter(): WeakViewHolder {
        return HomePresenter()
    }

    override fun inflateBinding(): ActivityHotSpaceLayoutBinding {
        return ActivityHotSpaceLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Sent as the page number to HomePresenter.loadHotSpaces, together with pageSize.
     */
    var currentPage = 1
    val pageSize = 30

    override fun initData() {
        val title = this.resources.getString(R.string.home_hot_space)
        setTitle(title)

        binding!!.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        hotSpaceAdapter = AllHotSpaceAdapter(this, HotSpaceActionHandler(this))
        binding!!.recyclerView.adapter = hotSpaceAdapter

        // The skeleton stays visible until showHotSpace hides it when the first response arrives.
        binding!!.skeleton.skeletonLayout.visibility = View.VISIBLE
        loadHotSpaceData()

        // 禁用加载更多
        binding!!.refreshLayout.setEnableLoadMore(false)
        binding!!.refreshLayout.setOnRefreshLoadMoreListener(HotSpaceRefreshListener(this))
    }

    private fun loadHotSpaceData() {
        // The cast relies on createPresenter returning a HomePresenter.
        val presenter = this.presenter!! as HomePresenter
        presenter.loadHotSpaces(currentPage, pageSize)
    }

    /**
     * Ends both the refresh and load-more animations on the refresh layout; showHotSpace calls it
     * so a pull-to-refresh stops spinning once data arrives.
     */
    override fun showLoading() {
        binding!!.refreshLayout.finishRefresh()
        binding!!.refreshLayout.finishLoadMore()
    }

    override fun showMessage(msg: String) {
        ToastUtils.showToastSafely(this, msg)
    }

    override fun hideLoading() {

    }

    var hotSpaceAdapter: AllHotSpaceAdapter? = null

    override fun showHotSpace(any: HotSpaceBean) {
        // 刷新完成
        showLoading()
        // 这里隐藏骨架屏动画
        binding!!.skeleton.skeletonLayout.visibility = View.GONE

        // Null or empty data swaps the list for the empty layout and leaves the adapter holding
        // its previous items.
        if (any.data == null || any.data.isEmpty()) {
            binding!!.emptyLayout.visibility = View.VISIBLE
            binding!!.refreshLayout.visibility = View.GONE
            return
        }

        binding!!.emptyLayout.visibility = View.GONE
        binding!!.refreshLayout.visibility = View.VISIBLE
        // Replaces the adapter contents with the items of this response.
        hotSpaceAdapter!!.setData(any.data)

        val carousel = RecommendFragment()
        carousel.setHotSpaceData(any.data)
    }
}
