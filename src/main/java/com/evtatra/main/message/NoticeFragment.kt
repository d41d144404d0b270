/*
 * Shows notices in a RecyclerView inside a SmartRefreshLayout and loads each page by posting
 * pageNum and pageSize as JSON through MessageApi. pageNum is the shared state: showLoading,
 * onNoticeReceived and onErrorMessage all branch on it, with page 1 meaning a fresh list. EventBus
 * events either mark the shown notices read or restart from page 1.
 */
package com.evtatra.main.message

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.callback.HttpApiClient
import app.log.ToastUtils
import app.message.callback.NoticeActionHandler
import app.message.callback.NoticeRefreshListener
import app.message.callback2.MessageListener
import app.message.callbacks.NoticeBeanCallback
import app.message2.MessageApi
import app.message2.MessageMarkRepository
import com.alibaba.fastjson.JSON
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentMessageBinding
import com.evtatra.main.message.bean.NoticeBean
import message.presenter.MessageViewModel
import message.presenter.NoticeListCallback
import model2.AppealUpdateEvent
import model2.CountItem
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoticeFragment :
    BaseMVPFragment<FragmentMessageBinding, MessageViewModel>(),
    MessageListener {
    companion object {
        const val defaultCode = 0
    }

    /**
     * Current page, starting at 1; page 1 replaces the list and higher pages append to it.
     */
    var pageNum: Int = 1
    private val pageSize: Int = 20
    private var adapter: NoticeAdapter? = null

    override fun createPresenter(): MessageViewModel {
        return MessageViewModel()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMessageBinding {
        return FragmentMessageBinding.inflate(inflater, container, false)
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        adapter = NoticeAdapter(requireContext(), NoticeActionHandler(this))
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter

        binding!!.smartRefreshLayout.setOnRefreshLoadMoreListener(
            NoticeRefreshListener(this)
        )
        // 初始化时调用刷新
        binding!!.smartRefreshLayout.autoRefresh(100)
    }

    fun loadNotices() {
        val viewModel = presenter!!
        val viewRef = viewModel.view
        // With no view reference attached, no request is sent and no loading state changes.
        if (viewRef != null) {
            viewRef.get()?.showLoading()
            val listener = NoticeListCallback(viewRef)
            val client: HttpApiClient = MessageMarkRepository.instance
            val callback = NoticeBeanCallback(listener)
            val api = client.create(MessageApi::class.java)
            // Both values are sent as JSON strings, e.g. pageNum "2" and pageSize "20".
            val params = HashMap<String, String>()
            params["pageNum"] = pageNum.toString()
            params["pageSize"] = pageSize.toString()
            val json = JSON.toJSONString(params)
            client.requestWithClassCallback(
                api.getBroadcastMessages(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                callback,
                NoticeBean::class.java
            )
        }
    }

    override fun showLoading() {
        // Only the first page shows the skeleton; later pages load without it.
        if (pageNum == 1) {
            binding!!.skeletonView.root.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        binding!!.skeletonView.root.visibility = View.GONE
    }

    override fun onNoticeReceived(bean: NoticeBean?) {
        // Both indicators are finished first so they stop even when the result is empty.
        binding!!.smartRefreshLayout.finishLoadMore()
        binding!!.smartRefreshLayout.finishRefresh()

        val dataList = bean?.data
        val hasData = !dataList.isNullOrEmpty()

        // An empty page turns off load-more, so paging stops at the first page that comes back
        // empty.
        binding!!.smartRefreshLayout.setEnableLoadMore(hasData)
        if (bean == null || dataList.isNullOrEmpty()) {
            // An empty later page keeps the list already shown; only an empty first page swaps to
            // the empty layout.
            if (pageNum == 1) {
                binding!!.smartRefreshLayout.visibility = View.GONE
                binding!!.emptyLayout.visibility = View.VISIBLE
            }
            return
        }

        binding!!.smartRefreshLayout.visibility = View.VISIBLE
        binding!!.emptyLayout.visibility = View.GONE

        // 根据页码决定是替换还是追加
        if (pageNum == 1) {
            adapter?.setData(dataList)
        } else {
            adapter?.let {
                // Later pages are added in place to the adapter's list and the whole list is
                // redrawn.
                it.dataList.addAll(dataList)
                it.notifyDataSetChanged()
            }
        }
    }

    override fun onErrorMessage(msg: String) {
        binding!!.smartRefreshLayout.finishRefresh()
        binding!!.smartRefreshLayout.finishLoadMore()
        // A failure above page 1 steps pageNum back by one, e.g. from 3 to 2; page 1 stays 1.
        if (pageNum > 1) pageNum--
        activity?.let { ToastUtils.showToast(it, msg) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageRead(event: CountItem) {
        // Only a count equal to 1 sets readType to 1 on every loaded notice; other counts change
        // nothing.
        if (event.count.equals(1)) {
            adapter?.dataList?.forEach {
                it.readType = 1
            }
            adapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onUpdateAppeal(event: AppealUpdateEvent) {
        // Resetting to page 1 makes the reloaded result replace the list rather than append to it.
        pageNum = 1
        loadNotices()
    }

}
