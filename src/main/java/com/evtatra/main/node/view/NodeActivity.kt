/*
 * Shows the nodes of one node collection, loaded in a single request. inflateBinding builds the
 * view binding by hand; onInit then reads the intent extras, wires the RecyclerView to a
 * NodeAdapter, shows the loading dialog and posts a JSON body through ApiManager with a
 * NodeCallback built on the presenter's view reference. onNodesLoaded fills the adapter and
 * reports the item ids to TrackUtil, or reveals the empty layout; showError hides loading and
 * toasts the message. The loading dialog is kept in DialogHolder and shared by showLoadingView and
 * hideLoadingView.
 */
package com.evtatra.main.node.view

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityNodeBinding
import com.evtatra.main.node.adapter.NodeAdapter
import com.evtatra.main.node.bean.NodeBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.TOYEmptyLayout
import com.evtatra.main.utils.DialogHolder
import java.util.stream.Collectors
import nodeapi.NodeApi
import u9.ApiManager
import nodecallback.NodeCallback
import nodepresenter.NodeLoadListener
import nodepresenter.NodePresenter
import nodeview.NodeView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.auth.WeakViewHolder
import app.log.ToastUtils
import track.TrackUtil

@Deprecated("暂时不展示node信息，这个类没有用到")
class NodeActivity : BaseMVPActivity<ViewBinding, WeakViewHolder>(), NodeView {
    /**
     * Created in onInit; onNodesLoaded uses it, so it must be set before any result arrives.
     */
    lateinit var adapter: NodeAdapter
    /**
     * Filled from intent extras in onInit; nodeCollectionId is required there and sent as the
     * request's collection filter.
     */
    var nodeCollectionId: String? = null
    var collectionPosition: String? = null
    var themeName: String? = null
    var themeSpaceId: String? = null

    // Binds the layout by hand and reports the first required view that is missing
    override fun inflateBinding(): ViewBinding {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_node, null, false)
        // id holds the last ID looked up, so when a check fails the thrown message names that
        // view; e.g. if btn_enter_world is found but ll_empty is not, the message reports
        // ll_empty.
        var id = R.id.btn_enter_world
        val button = ViewBindings.findChildViewById<Button>(view, id)
        if (button != null) {
            id = R.id.ll_empty
            val emptyLayout = ViewBindings.findChildViewById<TOYEmptyLayout>(view, id)
            if (emptyLayout != null) {
                id = R.id.rl_btn_bottom
                // rl_btn_bottom must exist but is not passed into the binding.
                if (ViewBindings.findChildViewById<RelativeLayout>(view, id) != null) {
                    id = R.id.rv_node
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (recyclerView != null) {
                        // The root view is cast to RelativeLayout, so the layout's root must be
                        // one.
                        return ActivityNodeBinding(view as RelativeLayout, button, emptyLayout, recyclerView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun showLoadingView() {
        if (!isFinishing) {
            // The dialog lives in DialogHolder, so it is built once per activity and reused until
            // hideLoadingView clears it.
            if (!DialogHolder.isBuiltWith(this)) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog!!.show()
        }
    }

    override fun hideLoadingView() {
        if (!isDestroyed) {
            // The dialog is dismissed and dropped only when it is showing; one that exists but is
            // hidden stays in DialogHolder.
            if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    override fun showError(message: String) {
        hideLoadingView()
        ToastUtils.showToast(this, message)
    }

    override fun onNodesLoaded(bean: NodeBean) {
        hideLoadingView()
        // Null entries are removed first; e.g. data [null, a] leaves [a], while null data or a
        // list of only nulls leads to the empty layout.
        val groups = bean.data.orEmpty().stream().filter { it != null }.collect(Collectors.toList())
        if (!bean.data.isNullOrEmpty() && groups.isNotEmpty()) {
            adapter.setList(groups)
            val itemIds = ArrayList<String>()
            if (groups.isNotEmpty()) {
                groups.forEach { itemIds.add(it.id) }
            }
            // The ids of all shown items are reported together, with the constant 2.
            TrackUtil.track(itemIds, 2)
        } else {
            (binding as ActivityNodeBinding).llEmpty.visibility = View.VISIBLE
        }
    }

    override fun onInit() {
        super.onInit()
        themeName = intent.getStringExtra("THEME_NAME")
        themeSpaceId = intent.getStringExtra("THEME_SPACE_ID")
        nodeCollectionId = intent.getStringExtra("NODE_COLLECTION_ID")
        collectionPosition = intent.getStringExtra("NODE_COLLECTION_POSITION")
        // The collection name extra is required; the !! throws if it is absent.
        setTitleView(intent.getStringExtra("NODE_COLLECTION_NAME")!!)
        adapter = NodeAdapter(this)
        (binding as ActivityNodeBinding).rvNode.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        (binding as ActivityNodeBinding).rvNode.adapter = adapter
        (binding as ActivityNodeBinding).btnEnterWorld.setOnClickListener {
            finish()
        }
        adapter.setBannerItemIds(
            R.id.banner_item_one,
            R.id.banner_item_two_left,
            R.id.banner_item_two_right
        )
        // Whatever the adapter passes to its listener is reported to TrackUtil as ITEM_CLICK.
        adapter.listener = {
            TrackUtil.trackItem(it, TrackUtil.ITEM_CLICK)
        }
        showLoadingView()
        val nodePresenter = presenter as NodePresenter
        // NODE_COLLECTION_ID is required; without it this throws before any request is built.
        val collectionId = nodeCollectionId!!
        val viewReference = nodePresenter.viewReference
        // Without a view reference no request is sent.
        if (viewReference != null) {
            viewReference.get()?.showLoadingView()
            val loadListener = NodeLoadListener(viewReference)
            val httpClient = ApiManager.instance
            val callback = NodeCallback(loadListener)
            val api = httpClient.createService(NodeApi::class.java)
            val params = HashMap<String, String>()
            params["pageNum"] = 1.toString()
            // pageSize Int.MAX_VALUE (2147483647) with pageNum 1 asks for the whole collection in
            // one page.
            params["pageSize"] = Int.MAX_VALUE.toString()
            params["nodeCollectionId"] = collectionId
            // All values are strings, so fastjson writes "1" rather than 1; the result goes out as
            // a UTF-8 JSON request body.
            val json = JSON.toJSONString(params)
            httpClient.request(
                api.getNodeList(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                callback,
                NodeBean::class.java
            )
        }
    }

    /**
     * onInit casts presenter to NodePresenter, so this must keep returning one.
     */
    override fun createPresenter(): WeakViewHolder = NodePresenter()

    override fun showLoading() {}

    override fun hideLoading() {}


    companion object {
        @Suppress("SpellCheckingInspection")
        const val defaultFlag = 0
    }
}
