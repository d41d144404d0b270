/*
 * Shows a paged list of traces. Pull-to-refresh and load-more call requestPage, which posts
 * pageNum and pageSize as JSON; the result returns through onTraceLoaded or onLoadFailed. pageNum
 * is the shared cursor: refresh and retry reset it to 1, and each successful load advances it. On
 * the first page, a locally stored draft is put at the top of the list. A loading dialog kept in
 * DialogHolder is shown for first-page requests and dismissed by hideLoadingView or onDestroy.
 */
package com.evtatra.main.trace

import app.listener.UserInfo
import action.DeleteAction
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import api.TraceApi
import callback.ListLoadCallback
import com.alibaba.fastjson.JSON
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentTraceBinding
import com.evtatra.main.request.bean.DataBean
import com.evtatra.main.request.bean.LatestNodelinkBean
import com.evtatra.main.request.bean.MomentBean
import com.evtatra.main.request.bean.NodeBean
import com.evtatra.main.request.bean.TraceListBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.Utils
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.TOYEmptyLayout
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.SpanTextBuilder
import com.evtatra.main.utils.DialogHolder
import contract.TraceView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import presenter.ListLoadListener
import presenter.TracePresenter
import app.log.ToastUtils
import track.TrackUtil

@Deprecated("连物v1.0.0 废弃")
class TraceFragment : BaseMVPFragment<FragmentTraceBinding, TracePresenter>(), TraceView {
    private var adapter: TraceAdapter? = null
    var isLoading = false
    /**
     * Sentinel for showState that selects the empty-content layout, as opposed to 999 for a
     * network error or any other code for the list.
     */
    private val emptyCode = -1
    /**
     * Page to request next, starting at 1; only onTraceLoaded advances it, so load-more asks for
     * the page after the last successful one.
     */
    private var pageNum = 1
    private var pageSize = 20
    private val mBinding get() = binding
    private val mPresenter get() = presenter
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTraceBinding {
        return FragmentTraceBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        mBinding!!.smartRefreshLayout.setEnableOverScrollDrag(true)
        mBinding!!.smartRefreshLayout.setEnableRefresh(true)
        mBinding!!.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // pageNum is left unchanged here because onTraceLoaded already moved it to the next
            // page.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestPage()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                requestPage()
            }
        })
        // Deleting an item first shows a two-button confirmation dialog that cannot be dismissed
        // by tapping outside; DeleteAction, given the fragment, position and list, handles the
        // buttons.
        adapter = TraceAdapter(requireContext()) { position, dataList ->
            val title: String = resources.getString(R.string.trace_delete_title)
            val message: String = resources.getString(R.string.trace_delete_message)
            val cancel = resources.getString(R.string.dialog_cancel_text)
            val confirm = resources.getString(R.string.dialog_confirm_text)
            val deleteAction = DeleteAction(this, position, dataList)
            val dialog = CommonDialogFragment()
            dialog.title = title
            dialog.message = message
            dialog.cancelText = cancel
            dialog.confirmText = confirm
            dialog.twoButtons = true
            dialog.listener = deleteAction
            dialog.cancelable = false
            dialog.show(childFragmentManager, "deleteDialog")
        }
        mBinding!!.mRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding!!.mRecyclerView.adapter = adapter
        requestPage()
    }

    override fun createPresenter() = TracePresenter()

    /**
     * Reads the current user's draft from MMKV under userId + "_moment_draft_key" and turns each
     * spatial patch into a NodeBean. Returns null when there is no draft or it has no patches, so
     * callers can treat null as "no draft". createTime is the current time, so each call gives a
     * new timestamp.
     */
    fun buildDraftData(): DataBean? {
        // Creates the UserInfo singleton on demand so that userId can be read below.
        if (UserInfo.instance == null) {
            UserInfo.instance = UserInfo()
            UserInfo.instance!!.updateFromBean(null)
        }
        val accountManager = UserInfo.instance!!
        val draftKey = accountManager.userId + "_moment_draft_key"
        val momentBean = MmkvStore.mmkv?.decodeParcelable(draftKey, MomentBean::class.java)

        val nodeBeanList = ArrayList<NodeBean>()
        val nodes = momentBean?.spatialPatchList
        nodes?.forEach {
            if (it.nodeName.isNullOrEmpty())
                // Unnamed patches get a generated name; if the fragment has no activity, the name
                // stays null.
                it.nodeName = mActivity?.let { activity -> Utils.genUnName(activity) }
            nodeBeanList.add(
                NodeBean(
                    it.id,
                    nodeName = it.nodeName
                )
            )
        }

        if (nodeBeanList.size == 0) return null

        return DataBean(
            createTime = System.currentTimeMillis(),
            draft = true,
            delete = false,
            nodeList = nodeBeanList
        )
    }

    /**
     * Does nothing when the presenter has no view reference: no loading dialog is shown and no
     * request is sent. With pageNum 3 and pageSize 20, the body carries pageNum "3" and pageSize
     * "20", both as strings.
     */
    fun requestPage() {
        val tracePresenter = mPresenter!!
        val page = pageNum
        val size = pageSize
        val viewRef = tracePresenter.viewRef
        if (viewRef != null) {
            viewRef.get()?.showLoadingView()
            val listener = ListLoadListener(viewRef)
            val httpClient = ApiClient.getHttpClient()
            val callback = ListLoadCallback(listener)
            val traceApi = httpClient.create(TraceApi::class.java)
            val params = HashMap<String, String>()
            params["pageNum"] = page.toString()
            params["pageSize"] = size.toString()
            val json = JSON.toJSONString(params)
            httpClient.enqueue(
                traceApi.getTraceList(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                callback,
                TraceListBean::class.java
            )
        }
    }

    /**
     * Picks one of three layouts: 999 shows a styled network-error message with tap-to-retry,
     * emptyCode shows the empty state with message, and any other code shows the list and hides
     * the empty layout.
     */
    fun showState(code: Int, message: String?) {
        if (code == 999) {
            mBinding!!.smartRefreshLayout.visibility = View.GONE
            mBinding!!.emptyLayout.visibility = View.VISIBLE
            val builder = SpanTextBuilder()
            val errorMessage = resources.getString(R.string.network_error)

            // Each segment sets pendingText and its colour, with appendPendingText called between
            // segments; the final call after the last segment adds that segment too.
            builder.appendPendingText()
            builder.pendingText = errorMessage
            builder.foregroundColor = resources.getColor(R.color.color_F3F3F3, null)

            builder.appendPendingText()
            builder.pendingText = "\r\n\r\n"
            val dMessage = resources.getString(R.string.network_error_message)

            builder.appendPendingText()
            builder.pendingText = dMessage
            builder.foregroundColor = resources.getColor(R.color.color_999999, null)
            builder.appendPendingText()

            mBinding!!.emptyLayout.setEmptyContent(
                R.drawable.network_error_icon,
                builder.builder
            )
            mBinding!!.emptyLayout.setEmptyClickListener(object : TOYEmptyLayout.EmptyClickListener {
                override fun onEmptyClick() {
                    // Retrying starts over from the first page.
                    pageNum = 1
                    requestPage()
                }
            })
        } else if (code == emptyCode) {
            mBinding!!.smartRefreshLayout.visibility = View.GONE
            mBinding!!.emptyLayout.visibility = View.VISIBLE
            mBinding!!.emptyLayout.showEmptyState(
                1, R.drawable.explore_un_data_bg, message
            )
        } else {
            mBinding!!.smartRefreshLayout.visibility = View.VISIBLE
            mBinding!!.emptyLayout.visibility = View.GONE
        }
    }

    /**
     * Stops both refresh and load-more spinners before handling the data. On page 1, the list is
     * shown if the server returned items or a draft exists, and the draft is inserted at position
     * 0. Later pages are appended. An empty later page decrements pageNum, and the increment below
     * restores it: 3 becomes 2 and then 3 again, so the next load-more asks for the same page.
     */
    override fun onTraceLoaded(traceBean: TraceListBean) {
        mBinding!!.smartRefreshLayout.finishLoadMore()
        mBinding!!.smartRefreshLayout.finishRefresh()
        val pages = traceBean.pages
        // The cast requires the response's data to be a mutable list of DataBean.
        val list = traceBean.data as MutableList<DataBean>
        if (pageNum == 1) {
            if (list.size > 0 || buildDraftData() != null) {
                showState(0, "")
                adapter?.setData(list)
                // Draft data is read a second time here, so the inserted draft is built separately
                // from the one checked above.
                buildDraftData()?.let { draft ->
                    (adapter!!.dataList as MutableList<DataBean>).add(0, draft)
                    adapter?.notifyItemInserted(0)
                    adapter?.notifyItemRangeChanged(0, 1)
                }
            } else {
                showState(emptyCode, resources.getString(R.string.no_content))
            }
        } else {
            adapter?.addData(list)
            if (list.size == 0) {
                pageNum--
                mActivity?.let { ToastUtils.showToast(it, resources.getString(R.string.trace_end_of_list)) }
            }
        }
        pageNum++
        //------ data trace Section ------
        val ids = ArrayList<String>()
        // Collects the node ids of this page's server items, not the draft, and reports them to
        // TrackUtil with type 2; a null node id throws.
        list.forEach {
            it.nodeList?.forEach { it1 ->
                ids.add(it1.id!!)
            }
        }
        TrackUtil.track(ids, 2)
    }


    override fun onTagsLoaded(any: List<LatestNodelinkBean.Tag>) {

    }

    override fun onDeleteSuccess() {
        requireActivity().let {
            ToastUtils.showToast(it, resources.getString(R.string.moment_fragment_delete_successed))
        }
    }

    /**
     * msg must be a numeric code; a non-numeric value throws NumberFormatException. A full-screen
     * state replaces the list only while pageNum is below 2, meaning nothing has loaded yet. For
     * example, a 999 at pageNum 1 shows the network-error layout, while at pageNum 4 the existing
     * list stays and only the spinners stop.
     */
    override fun onLoadFailed(msg: String) {
        mBinding!!.smartRefreshLayout.finishLoadMore()
        mBinding!!.smartRefreshLayout.finishRefresh()
        if (msg.toInt() == 999) {
            if (pageNum < 2) {
                ToastUtils.showToast(requireActivity(), resources.getString(R.string.network_error)) // 网络异常
                showState(999, "")
            }
        } else if (pageNum < 2) {
            showState(emptyCode, resources.getString(R.string.no_content)) // 无内容
        }
    }

    /**
     * Dismisses the shared dialog and clears the holder, so the next showLoadingView creates a new
     * one.
     */
    override fun hideLoadingView() {
        val activity: Activity? = requireActivity()
        if (activity != null && !activity.isFinishing) {
            if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    override fun showLoadingView() {
        // Only first-page requests show the dialog; load-more relies on the refresh layout's own
        // indicator.
        if (pageNum == 1) {
            val activity: Activity? = requireActivity()
            if (activity != null && !activity.isFinishing) {
                // Reuses a dialog already in the holder instead of creating a second one.
                if (DialogHolder.dialog == null) {
                    val builder = LoadingDialog.Builder(activity)
                    builder.message = null
                    DialogHolder.dialog = builder.create(false, false)
                }
                DialogHolder.dialog!!.show()
            }
        }
    }

    override fun onDestroy() {
        // Clearing the holder here keeps the shared DialogHolder from holding a dialog built on
        // this fragment's activity after the fragment is gone.
        DialogHolder.dialog?.let { if (it.isShowing) it.dismiss() }
        DialogHolder.dialog = null
        super.onDestroy()
    }

    companion object
}
