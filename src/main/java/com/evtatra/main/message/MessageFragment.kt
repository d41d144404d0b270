/*
 * Shows a paged list of interaction messages in a pull-to-refresh list with swipeable rows.
 * Pull-to-refresh resets pageNum to 1 and load-more increments it. Both turn load-more off and
 * call loadMessages, which posts pageNum and pageSize as a JSON body. The reply comes back through
 * onMessageReceived or onErrorMessage. The first page replaces the adapter data, later pages
 * append to it, and a failed later page steps pageNum back. An EventBus CountItem event can mark
 * every loaded row as read.
 */
package com.evtatra.main.message

import app.message.callback.MessageItemAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.message2.MessageApi
import app.message2.MessageMarkRepository
import app.message.callbacks.MessageBeanCallback
import com.alibaba.fastjson.JSON
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentMessageBinding
import com.evtatra.main.message.bean.MessageBean
import com.evtatra.main.widget.SwipeItemLayout
import app.message.callback2.MessageListener
import model2.CountItem
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import message.presenter.MessageListCallback
import message.presenter.MessageViewModel
import app.log.Logger
import app.log.ToastUtils

class MessageFragment : BaseMVPFragment<FragmentMessageBinding, MessageViewModel>(), MessageListener {

    var adapter: MessageAdapter? = null

    /**
     * One-based page counter. It is advanced before the request goes out, so onErrorMessage must
     * step it back when a later page fails.
     */
    var pageNum = 1
    val pageSize = 20

    override fun initView() {
        adapter = MessageAdapter(requireContext(), MessageItemAction(this))
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@MessageFragment.adapter
            addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(requireContext()))
        }

        binding!!.smartRefreshLayout.apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    pageNum++
                    binding!!.smartRefreshLayout.setEnableLoadMore(false)
                    loadMessages()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNum = 1
                    binding!!.smartRefreshLayout.setEnableLoadMore(false)
                    binding!!.skeletonView.skeletonLayout.isVisible = true
                    loadMessages()
                }

            })
            // Starts a refresh after a 100 ms delay, so the first page loads without the user
            // pulling.
            autoRefresh(100)
        }

        // An empty listener still makes the root clickable, so taps on it are consumed there.
        binding!!.rootView.setOnClickListener { }
    }

    // Requests the current page of messages; the result arrives through the view callbacks.
    fun loadMessages() {
        val viewModel = presenter
        // The page is read once, so the request uses the value current at call time.
        val page = pageNum
        val viewRef = viewModel!!.view
        if (viewRef != null) {
            viewRef.get()?.showLoading()
            val listener = MessageListCallback(viewRef)
            val client = MessageMarkRepository.instance
            val callback = MessageBeanCallback(listener)
            val api = client.create(MessageApi::class.java)
            val params = HashMap<String, String>()
            // The values are sent as strings, giving a body such as
            // {"pageNum":"2","pageSize":"20"}.
            params["pageNum"] = page.toString()
            params["pageSize"] = pageSize.toString()
            val json = JSON.toJSONString(params)
            client.requestWithClassCallback(
                api.getInteractionMessages(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                callback,
                MessageBean::class.java
            )
        }
    }

    override fun showLoading() {
        // Only the first page uses the skeleton; later pages show just the load-more footer.
        if (pageNum == 1) {
            binding!!.skeletonView.skeletonLayout.isVisible = true
        }
    }

    override fun hideLoading() {
        binding!!.skeletonView.skeletonLayout.isVisible = false
    }

    override fun onErrorMessage(msg: String) {
        binding!!.smartRefreshLayout.finishRefresh()
        binding!!.smartRefreshLayout.finishLoadMore()
        // For example, if load-more moved pageNum from 2 to 3 and page 3 fails, pageNum returns to
        // 2 and load-more is re-enabled, so the next scroll retries page 3.
        if (pageNum > 1) {
            pageNum--
            binding!!.smartRefreshLayout.setEnableLoadMore(true)
        }

        activity?.let { ToastUtils.showToastSafely(it, msg) }
    }

    override fun onMessageReceived(messageBean: MessageBean) {
        binding!!.smartRefreshLayout.finishLoadMore()
        binding!!.smartRefreshLayout.finishRefresh()

        val messages = messageBean.data
        // A null or empty page is taken as the end of the list, so load-more stays off.
        binding!!.smartRefreshLayout.setEnableLoadMore(!messages.isNullOrEmpty())
        if (!messages.isNullOrEmpty()) {
            binding!!.smartRefreshLayout.isVisible = true
            binding!!.emptyLayout.isVisible = false
            // Page 1 replaces the list. Later pages are appended to dataList and the whole list is
            // redrawn.
            if (pageNum == 1) {
                adapter?.setData(messages)
            } else {
                adapter?.apply {
                    dataList.addAll(messages)
                    notifyDataSetChanged()
                }
            }
        } else if (pageNum == 1) {
            binding!!.smartRefreshLayout.isVisible = false
            binding!!.emptyLayout.isVisible = true
        }
    }

    override fun onConnectionClosed() {
        Logger.log("deleteMessageSuccess")
    }

    override fun onSystemMessage(msg: String) {
        ToastUtils.showToastSafely(requireActivity(), msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageRead(item: CountItem) {
        val count = item.count
        // Counts 2 and -1 set readType to 1 on every loaded row; any other count changes nothing.
        if (count == 2 || count == -1) {
            adapter?.dataList?.forEach {
                it.readType = 1
            }
            adapter?.notifyDataSetChanged()
        }
    }

    override fun createPresenter(): MessageViewModel {
        return MessageViewModel()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMessageBinding {
        return FragmentMessageBinding.inflate(inflater, container, false)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
