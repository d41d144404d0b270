/*
 * A bottom-anchored dialog that searches nodes by name, 20 per page, and lists the results;
 * tapping a result calls NodeService.createLink with the nodeId given at construction and that
 * result's id. A search action on the text field resets to the first page, and load-more advances
 * pageNum; both then call loadNodes, which posts a JSON body to fuzzyExploreNode. The reply
 * callback replaces the adapter data on the first page and appends it on later ones. A loading
 * dialog kept in DialogHolder is shown only for first-page loads, and both callbacks dismiss it
 * and null it. A failed load-more rolls pageNum back, so the next attempt asks for the same page
 * again.
 */
package com.evtatra.main.exhibits

import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.api.DefaultAppNetworkConfig
import app.api.SearchApi
import app.common.callback.ProgressCallback
import app.log.ToastUtils
import app.nodes.api.NodeService
import app.ui.listener.LinkSelectCallback

import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogSearchBottomBinding
import com.evtatra.main.request.bean.SearchFullBean
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.BaseDialogFragment

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class SearchDialogFragment(private val nodeId:String) : BaseDialogFragment<DialogSearchBottomBinding>() {
    /**
     * The callbacks read this field when the reply arrives, not the value it had when the request
     * was sent, to choose between replacing and appending.
     */
    var pageNum = INITIAL_PAGE
    private val pageSize = 20
    private var adapter: SearchNodeAdapter? = null

    companion object {
        private const val INITIAL_PAGE = 1
    }

    override fun createBinding(): DialogSearchBottomBinding {
        return DialogSearchBottomBinding.inflate(layoutInflater)
    }

    /**
     * Sizes the window to the full display width and height, anchors it to the bottom with a 50%
     * dim, and applies the bottom slide style.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setDimAmount(0.5f) // 调整遮罩透明度
        activity?.resources?.displayMetrics
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.height = requireContext().resources.displayMetrics.heightPixels
        params?.width = requireContext().resources.displayMetrics.widthPixels
        params?.windowAnimations = R.style.BottomInAndOutStyle
        window?.attributes = params
    }

    override fun setupViews(view: View) {
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // bean.id is force-unwrapped, so tapping a result whose id is null throws.
        adapter = SearchNodeAdapter(requireContext()) { bean ->
            NodeService.lazyInstance.createLink(nodeId, bean.id!!, LinkSelectCallback(this))
        }
        binding!!.recyclerView.adapter = adapter
        // Any editor action starts a new search, and it re-enables load-more, which a previous
        // empty later page may have switched off.
        binding!!.searchEdit.setOnEditorActionListener { _, _, _ ->
            pageNum = INITIAL_PAGE
            binding!!.refreshLayout.setEnableLoadMore(true)
            loadNodes(binding!!.searchEdit.text.toString().trim())
            true
        }
        // The page is bumped before loading, and onError undoes it: at page 2 this requests page
        // 3, and on failure pageNum goes back to 2.
        binding!!.refreshLayout.setOnLoadMoreListener {
            pageNum +=1
            loadNodes(binding!!.searchEdit.text.toString().trim())
        }
        binding!!.ivDismiss.setOnClickListener {
            dismiss()
        }
        pageNum = INITIAL_PAGE
        // The first load uses whatever the field holds when the views are set up.
        loadNodes(binding!!.searchEdit.text.toString().trim())
        binding!!.tvQuickCreate.setOnClickListener {
            dismiss()
        }
    }

    fun loadNodes(nodeName: String?) {
        // Load-more pages show no loading dialog, and none is shown while the activity is
        // finishing.
        if (pageNum == INITIAL_PAGE) {
            val activity = requireActivity()
            if (!activity.isFinishing) {
                // DialogHolder.dialog is shared. It is built only when null, and the
                // callbacks null it after dismissing, so the next first-page load builds a fresh
                // one.
                if (DialogHolder.dialog == null) {
                    val builder = LoadingDialog.Builder(activity)
                    builder.message = null
                    DialogHolder.dialog = builder.create(false, false)
                }
                DialogHolder.dialog!!.show()
            }
        }
        val netInstance = DefaultAppNetworkConfig.instance.value
        val api = netInstance.create(SearchApi::class.java)
        // Page numbers are sent as strings, nodeSearchType as the number 0, and nodeId as
        // excludeNodeId.
        val params = hashMapOf<String, Any?>()
        params["nodeName"] = nodeName
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()
        params["nodeSearchType"] = 0
        nodeId?.let { params["excludeNodeId"] = it }
        val body = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        val call = api.fuzzyExploreNode(body)
        netInstance.requestWithClassCallback(call, object : ProgressCallback<SearchFullBean> {
            override fun onSuccess(result: SearchFullBean?) {
                val activity = activity
                if (activity != null && !activity.isFinishing) {
                    // The dialog is dismissed before the isAdded check, so it is not left showing
                    // when the fragment has gone.
                    if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                        DialogHolder.dialog!!.dismiss()
                        DialogHolder.dialog = null
                    }
                }
                if (!isAdded || binding == null) return
                binding!!.refreshLayout.finishLoadMore()
                // A non-empty page is shown, and an empty reply on page 1 shows the no-data view;
                // on a later page it turns load-more off, e.g. an empty page 3 stops further
                // paging until the next search.
                if (result?.data != null && result.data!!.isNotEmpty()) {
                    binding!!.recyclerView.visibility = View.VISIBLE
                    binding!!.llNoData.visibility = View.GONE
                    if (pageNum == INITIAL_PAGE) {
                        adapter?.setData(result.data) ?: return
                    } else {
                        adapter?.addData(result.data)
                    }
                } else {
                    if (pageNum == INITIAL_PAGE) {
                        binding!!.recyclerView.visibility = View.GONE
                        binding!!.llNoData.visibility = View.VISIBLE
                    } else {
                        binding!!.refreshLayout.setEnableLoadMore(false)
                    }
                }
            }

            override fun onError(result: SearchFullBean?, errorCode: Int, errorMessage: String?) {
                // The floor at INITIAL_PAGE keeps a failed first-page load from leaving pageNum at
                // 0.
                if (pageNum > INITIAL_PAGE) pageNum -= 1
                val activity = activity
                if (activity != null && !activity.isFinishing) {
                    if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                        DialogHolder.dialog!!.dismiss()
                        DialogHolder.dialog = null
                    }
                }
                if (!isAdded || binding == null) return
                binding!!.refreshLayout.finishLoadMore()
                errorMessage?.let {
                    // A toast appears only when the error carries a message.
                    ToastUtils.showToastSafely(requireActivity(),
                        it
                    )
                }
            }
        }, SearchFullBean::class.java)
    }
}
