/*
 * Shows the user's liked links page by page, 20 at a time, in a RecyclerView. The load-more
 * listener advances pageNum and calls loadData, which sends a request for that page through
 * HttpRequestManager with a LikedLinkCallback. On the ResultCallback side, onSuccess fills or
 * extends the adapter and reports visited node ids, and onError steps pageNum back. All of these
 * share pageNum, and an EventBus refresh event resets it to 1.
 */
package com.evtatra.main.mine.like

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.HttpRequestManager
import api.LikedArticleApi
import org.greenrobot.eventbus.Subscribe
import app.liked2.LikedLinkCallback
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentLikedArticleLayoutBinding
import com.evtatra.main.mine.bean.LikedLinkBean
import com.evtatra.main.search.activity.NewLinkSearchAdapter
import com.evtatra.main.utils.AppInfoUtils
import app.space.callback.ResultCallback
import app.holder.IntHolder
import app.liked.LikedLinkOpener
import likedpresenter.LikedArticlePresenter
import app.mine.presenter.LinkPresenter
import org.greenrobot.eventbus.ThreadMode
import app.statistics.VisitReporter
import app.listener.UserInfo
import app.log.ToastUtils

class LikedLinkFragment : BaseMVPFragment<FragmentLikedArticleLayoutBinding, LikedArticlePresenter>(), ResultCallback {
    val pageSize = 20
    var pageNum = 1 // 从1开始
    /**
     * Created in initView; because it is nullable, the setData and addData calls are skipped if a
     * response arrives before then.
     */
    var adapter: NewLinkSearchAdapter? = null

    override fun inflateBinding(inflater: LayoutInflater,
                                container: ViewGroup?): FragmentLikedArticleLayoutBinding {
        return FragmentLikedArticleLayoutBinding.inflate(inflater, container, false)
    }

    override fun initData() {}
    override fun createPresenter(): LikedArticlePresenter {
        return LikedArticlePresenter()
    }

    override fun initView() {
        adapter = NewLinkSearchAdapter(requireContext(), 3, LikedLinkOpener(this))
        (binding!! as FragmentLikedArticleLayoutBinding).recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        (binding!! as FragmentLikedArticleLayoutBinding).recyclerView.adapter = adapter
        (binding!! as FragmentLikedArticleLayoutBinding).refreshLayout.setEnableRefresh(false)
        (binding!! as FragmentLikedArticleLayoutBinding).refreshLayout.setOnLoadMoreListener {
            // The page is advanced first so loadData requests the next one: from page 1 the
            // request goes out with pageNum 2, and onError steps it back if that request fails.
            pageNum++
            loadData()
        }
    }

    fun loadData() {
        (binding!! as FragmentLikedArticleLayoutBinding).refreshLayout.setEnableLoadMore(true)
        // The request is sent only while the presenter still has a view. Otherwise nothing is
        // requested and a page advanced by load-more is given back.
        val likedPresenter = presenter!! as LikedArticlePresenter
        val page = pageNum
        val baseView = likedPresenter.getView()
        if (baseView != null) {
            baseView.hideLoading()
            val loadListener = LinkPresenter(baseView)
            val manager = HttpRequestManager.instance
            val callback = LikedLinkCallback(loadListener)
            val api = manager.create(LikedArticleApi::class.java)
            val params = HashMap<String, Any>()
            params["pageNum"] = page
            params["pageSize"] = pageSize
            manager.request(api.getLikedLinks(params), callback, LikedLinkBean::class.java)
        } else if (pageNum > 1) {
            pageNum--
        }
    }

    override fun showLoading() {
        (binding!! as FragmentLikedArticleLayoutBinding).refreshLayout
            .finishLoadMore()
        (binding!! as FragmentLikedArticleLayoutBinding).skeletonBinding.skeletonLayout
            .visibility = View.GONE
    }

    override fun onError(msg: String) {
        // Gives back the page that load-more advanced, so the next attempt asks for the same page
        // again; page 1 stays at 1. For example, a failed page 3 leaves pageNum at 2.
        if (pageNum > 1) {
            pageNum--
        }
        ToastUtils.showToastSafely(requireActivity(), msg)
    }

    override fun hideLoading() {
        // The skeleton placeholder is shown only for the first page; later pages leave it hidden.
        if (pageNum == 1) {
            (binding!! as FragmentLikedArticleLayoutBinding).skeletonBinding.skeletonLayout
                .visibility = View.VISIBLE
        }
    }

    override fun onFirstVisible() {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMineCenterRefreshEvent(event: IntHolder) {
        // Makes sure a UserInfo instance exists before checking for a token; without a token
        // nothing is reloaded.
        if (UserInfo.instance == null) {
            UserInfo.instance = UserInfo()
            UserInfo.instance!!.updateFromBean(null)
        }
        if (!UserInfo.instance!!.hasToken()) {
            return
        }
        // Restarting from the first page makes onSuccess replace the adapter contents instead of
        // appending to them.
        pageNum = 1
        loadData()
    }

    override fun onSuccess(any: Any) {
        val bean = any as LikedLinkBean
        // Past the first page, a response without more data turns load-more off, stretches the
        // refresh layout to its parent and stops there, so this page's data is neither added to
        // the adapter nor reported.
        if (!bean.hasNext && pageNum > 1) {
            (binding!! as FragmentLikedArticleLayoutBinding).refreshLayout.setEnableLoadMore(false)
            AppInfoUtils.fillParentConstraints(
                (binding!! as FragmentLikedArticleLayoutBinding).root,
                (binding!! as FragmentLikedArticleLayoutBinding).refreshLayout
            )
            return
        }
        if (pageNum == 1) {
            // Only a non-null empty list swaps in the empty layout; a null list goes to the else
            // branch and is handed to setData as it is.
            if (bean.data != null && bean.data!!.isEmpty()) {
                (binding!! as FragmentLikedArticleLayoutBinding).refreshLayout.visibility = View.GONE
                (binding!! as FragmentLikedArticleLayoutBinding).emptyLayout.visibility = View.VISIBLE
            } else {
                (binding!! as FragmentLikedArticleLayoutBinding).refreshLayout.visibility = View.VISIBLE
                (binding!! as FragmentLikedArticleLayoutBinding).emptyLayout.visibility = View.GONE
                adapter?.setData(bean.data)
            }
        } else {
            adapter?.addData(bean.data)
        }

        // Collects the ids of the first and second node of each item, skipping missing ones, and
        // reports them with type 2. For example, two items with two nodes each give four ids.
        bean.data?.let { data ->
            val ids = ArrayList<String>()
            for (datum in data) {
                datum.nodes?.run {
                    get(0)?.id?.run {
                        ids.add(this)
                    }
                }
                datum.nodes?.run {
                    get(1)?.id?.run {
                        ids.add(this)
                    }
                }
            }
            VisitReporter.reportVisit(2, ids)
        }
    }
}
