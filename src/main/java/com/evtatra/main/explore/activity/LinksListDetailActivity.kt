/*
 * Shows one node's link graph as a dandelion view, with a list of titles for the selected link
 * below it. initData reads the intent extras, shows the shared loading dialog and requests details
 * for the origin node. onNodeDetailsLoaded builds one DandelionModel per link and marks the link
 * whose nodeId matches the intent's node as selected. Selecting it stores that link's ids and
 * calls refreshTitles, which calls requestLinks to fetch and fill the list. The list adapter is
 * created only after the model loop ends, so a list response that comes back earlier is stored in
 * nodeContents but not shown. Later reloads come from a callback kept in SharedList and from two
 * EventBus subscriptions.
 */
package com.evtatra.main.explore.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.LinkDetailLayoutBinding
import com.evtatra.main.explore.adapter.DialogExploreNodesAdapter
import com.evtatra.main.explore.adapter.holder.DetailLinksHolder
import com.evtatra.main.explore.request.NodeContentList
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.widget.DandelionView
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.widget.CommonDialogFragment
import app.explore.listeners.LinksDandelionListener
import app.explore.listeners.LinksListClickListener
import app.ui.listener.DispatchClickListener
import app.explore.listeners.ClickDispatcher
import app.common.callback.StringCallback
import app.api2.ExploreApi
import app.api.request.ApiService
import app.auth.WeakViewHolder
import app.view.InterceptChecker
import callback.ExploreCallback
import home.explore.MediaLibPresenter
import presenter.NodeDetailsCallback
import app.explore.SharedList
import event.DeleteFragmentEvent
import model2.IndexItem
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Random

/**
 * 发现，links列表详情
 */
class LinksListDetailActivity : BaseMVPActivity<ViewBinding, WeakViewHolder>(), InterceptChecker, ExploreCallback {

    /**
     * Center node name from the "links_name" extra; refreshTitles force-unwraps it, so the extra
     * must be present before a link is selected.
     */
    var linkName: String? = null

    var linkBindName: String? = null
    /**
     * Stays null until onNodeDetailsLoaded has built models for every link; requestLinks and
     * isAtTop both allow for null.
     */
    var adapter: DialogExploreNodesAdapter? = null

    /**
     * Copied into each article-backed bean's isOwn, into the adapter, and into the list's
     * lateral-spread setting.
     */
    var isMyExplore: Boolean = false
    /**
     * Holds the last list result even when there is no adapter yet to display it.
     */
    var nodeContents: NodeContentList? = null
    /**
     * Read when the activity is constructed; the value 1 selects the dark star bitmap and dark
     * colors, and onNodeDetailsLoaded force-unwraps it.
     */
    @JvmField
    val theme: Int? = MmkvStore.getInt("KEY_THEME")
    var dialogFragment: CommonDialogFragment? = null

    /**
     * The "0" default is replaced by the "links_type" extra in initData; requestLinks and the
     * adapter setup force-unwrap it.
     */
    var linkType: String? = "0"
    /**
     * Ids of the selected link, sent as "linkId" in the list request; it stays empty until a link
     * matches nodeId.
     */
    var linkIds: ArrayList<String> = ArrayList()
    var timestamp: Long = 0
    /**
     * Node to preselect; each link's nodeId is compared against it, and it must be non-null once
     * links are loaded.
     */
    var nodeId: String? = null

    var dandelionModels: ArrayList<DandelionView.DandelionModel>? = null
    /**
     * A single lambda instance is kept so it is added to SharedList only once and can be removed
     * again in onDestroy.
     */
    private var linksListener: (() -> Unit)? = null
    /**
     * initData casts presenter to MediaLibPresenter, so this must keep returning that type.
     */
    override fun createPresenter(): WeakViewHolder {
        return MediaLibPresenter()
    }

    /**
     * Every method casts binding to LinkDetailLayoutBinding, so this must inflate that layout.
     */
    override fun inflateBinding(): ViewBinding {
        return LinkDetailLayoutBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        // In this class hideLoading creates and shows the shared dialog; showLoading is what
        // dismisses it.
        hideLoading()
        linkName = intent.getStringExtra("links_name")
        linkBindName = intent.getStringExtra("links_bindName")
        linkType = intent.getStringExtra("links_type")
        isMyExplore = intent.getBooleanExtra("Links_isMyExplore", false)
        nodeId = intent.getStringExtra("links_node_id")
        // orgNodeId is force-unwrapped on the next lines, so the "org_node_id" extra is required.
        var orgNodeId = intent.getStringExtra("org_node_id")
        val mediaLibPresenter = presenter as MediaLibPresenter
        ExploreApi.instance.getNodeDetails(orgNodeId!!, NodeDetailsCallback(
            mediaLibPresenter, orgNodeId
        ))
        (binding as LinkDetailLayoutBinding).slLayout.setInterceptChecker(this)
        (binding as LinkDetailLayoutBinding).rvLinke.setIsLateralSpreads(isMyExplore)
        (binding as LinkDetailLayoutBinding).viewBack.setOnClickListener { finish() }
        (binding as LinkDetailLayoutBinding).clLayout.post {
            // The post runs after layout, so the header heights are measured. The margin is 40dp
            // plus both heights; at density 3 with heights 300 and 150 it is 120.5 + 450 = 570.5
            // px.
            val topHeight = ((binding as LinkDetailLayoutBinding).clLayout.height +
                    (binding as LinkDetailLayoutBinding).llLinkTitle.height).toFloat()
            (binding as LinkDetailLayoutBinding).slLayout.setMarginTop(
                40 * resources.displayMetrics.density + 0.5f + topHeight
            )
        }
        (binding as LinkDetailLayoutBinding).epView.showSelectState = true
        (binding as LinkDetailLayoutBinding).epView.onTouchLine = true
        (binding as LinkDetailLayoutBinding).epView.viewWidth = resources.displayMetrics.widthPixels
        // The same zero is used for both base center coordinates.
        val originCenterX = 0F
        (binding as LinkDetailLayoutBinding).epView.baseCenterX = originCenterX
        (binding as LinkDetailLayoutBinding).epView.isZoomed = false
        (binding as LinkDetailLayoutBinding).epView.viewHeight =
            (350 * resources.displayMetrics.density + 0.5f).toInt()
        (binding as LinkDetailLayoutBinding).epView.baseCenterY = originCenterX
        (binding as LinkDetailLayoutBinding).epView.isZoomed = false
        (binding as LinkDetailLayoutBinding).epView.setClickListener(LinksDandelionListener(this))
        (binding as LinkDetailLayoutBinding).tvLinkNum.text = resources.getString(R.string.linke_detail_num, 0)
    }

    /**
     * The dialog is only dismissed while the activity is not finishing. Setting the holder to null
     * makes the next hideLoading build a new dialog.
     */
    override fun showLoading() {
        if (!isFinishing && DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
            DialogHolder.dialog!!.dismiss()
            DialogHolder.dialog = null
        }
    }

    /**
     * For deltaY 101 the result is the inverse of isAtTop; for any other value it equals isAtTop.
     */
    override fun shouldIntercept(deltaY: Int): Boolean {
        return if (deltaY == 101) {
            !isAtTop()
        } else {
            isAtTop()
        }
    }

    /**
     * Returns false whenever rvLinke is not visible.
     */
    fun isAtTop(): Boolean {
        var isAtTop = false
        if ((binding as LinkDetailLayoutBinding).rvLinke.visibility == View.VISIBLE) {
            val firstChild = (binding as LinkDetailLayoutBinding).rvLinke.getChildAt(0)
            if ((binding as LinkDetailLayoutBinding).rvLinke.layoutManager is LinearLayoutManager) {
                val layoutManager = ((binding as LinkDetailLayoutBinding).rvLinke.layoutManager as LinearLayoutManager)
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    val visibleRect = Rect()
                    firstChild.getLocalVisibleRect(visibleRect)
                    // A positive top on the visible rect means the first row is clipped at its top
                    // edge, so the list has scrolled.
                    if (visibleRect.top > 0 && visibleRect.left == 0) {
                        isAtTop = false
                    } else {
                        isAtTop = true
                    }
                } else {
                    isAtTop = false
                }
            } else if ((binding as LinkDetailLayoutBinding).rvLinke.layoutManager is FlexboxLayoutManager) {
                val layoutManager =
                    ((binding as LinkDetailLayoutBinding).rvLinke.layoutManager as FlexboxLayoutManager)
                val pos = layoutManager.findFirstVisibleItemPosition()
                // Short-circuiting means firstChild.top is read only when position 0 is visible.
                isAtTop = pos == 0 && firstChild.top == 0
            }
            // An empty or missing adapter counts as being at the top; any other layout manager
            // otherwise gives false.
            isAtTop = isAtTop || (adapter?.itemCount ?: 0) == 0
        }
        return isAtTop
    }


    /**
     * 刷新链岛名字
     */
    fun refreshTitles() {
        (binding as LinkDetailLayoutBinding).epView.centerName = linkName!!
        (binding as LinkDetailLayoutBinding).tvMyTitle.text = linkName
        (binding as LinkDetailLayoutBinding).tvLinkTitle.setText(linkBindName)
        (binding as LinkDetailLayoutBinding).tvMyTitle.setOnClickListener(DispatchClickListener(this, 1))
        (binding as LinkDetailLayoutBinding).tvLinkTitle.setOnClickListener(ClickDispatcher(this, 5))
        // Each title refresh also reloads the list for the current linkIds and linkType.
        requestLinks()
    }

    /**
     * Shows the dialog, then posts the selected link ids and type as JSON to listLinkTitles. Both
     * success and failure dismiss the dialog.
     */
    fun requestLinks() {
        hideLoading()
        val httpClient = ExploreApi.instance
        val apiService = httpClient.create(ApiService::class.java)
        val stringCallback = object : StringCallback<NodeContentList> {
            override fun onSuccess(data: NodeContentList?) {
                this@LinksListDetailActivity.showLoading()
                nodeContents = data
                val des = resources.getString(R.string.linke_detail_num, data?.size ?: 0)
                (binding as LinkDetailLayoutBinding).tvLinkNum.text = des
                // A bean with an embedded article takes the article's ref id, its ref type as a
                // string, its content and its resources, and gets isOwn. Beans without an article
                // are left unchanged.
                for (i in 0..data!!.size - 1) {
                    val bean = data!!.get(i)
                    if (bean.article != null) {
                        bean.refId = bean.article!!.refId
                        bean.refType = "" + bean.article!!.refType
                        bean.articleContent = bean.article!!.articleContent
                        bean.setResources(bean.article!!.getResources())
                        bean.isOwn = isMyExplore
                    }
                }
                // The adapter is null if this response arrives before onNodeDetailsLoaded has
                // finished building it.
                if (adapter != null) {
                    adapter!!.items = data
                    adapter!!.notifyDataSetChanged()
                }
                // The margin is recomputed because setting the titles can change the header
                // heights.
                val slideLayout = (binding as LinkDetailLayoutBinding).slLayout
                val height = (binding as LinkDetailLayoutBinding).llLinkTitle.height
                val topHeight = ((binding as LinkDetailLayoutBinding).clLayout.height + height).toFloat()
                slideLayout.setMarginTop(40 * resources.displayMetrics.density + 0.5f + topHeight)
            }

            override fun onFailure(msg: String?) {
                this@LinksListDetailActivity.showLoading()
            }
        }
        // With linkIds ["a","b"] and linkType "1", the body is the JSON object
        // {"linkId":["a","b"],"linkType":"1"}.
        val map = HashMap<String, Any>()
        map["linkId"] = linkIds
        map["linkType"] = linkType!!
        val strMap = com.alibaba.fastjson.JSON.toJSONString(map)
        val body =
            strMap.toRequestBody("application/json;charset=UTF-8".toMediaType())
        val call = apiService.listLinkTitles(body)
        httpClient.requestWithStringCallback(call, stringCallback, NodeContentList::class.java)
    }


    /**
     * Builds the shared dialog only when DialogHolder has none, and does nothing while the
     * activity is finishing.
     */
    override fun hideLoading() {
        if (!isFinishing) {
            if (DialogHolder.dialog == null) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog!!.show()
        }
    }

    /**
     * Does nothing to the graph or list when the bean has no link graph, but still dismisses the
     * dialog at the end.
     */
    override fun onNodeDetailsLoaded(bean: NodeDetailsBean) {
        var linkBeanList = bean.getLinkGraph()
        if (linkBeanList != null) {
            var starBit: Bitmap? = if (theme!! == 1) {
                BitmapFactory.decodeResource(resources, R.drawable.star_dark)
            } else {
                BitmapFactory.decodeResource(resources, R.drawable.star_light)
            }
            // Keyed by the loop index as a string and rebuilt on every call.
            var modelHashMap = HashMap<String, DandelionView.DandelionModel>()
            dandelionModels = ArrayList()
            // Each link gets an equal slice of the circle; with 4 links the slice is 90 degrees.
            var priAngelAvg = 360 / linkBeanList.size.toFloat()
            // Rotation steps through 20, 40, 60, 80, then wraps to 0, then 20 again.
            var startAngle = 0
            // 遇到空节点时不再初始化列表与蒲公英视图
            var allLoaded = true
            for (i in 0..linkBeanList.size - 1) {
                val linkBean = linkBeanList[i]
                if (linkBean == null) {
                    allLoaded = false
                    break
                }
                if (modelHashMap["" + i] == null) {
                    val model = DandelionView.DandelionModel()
                    model.SpaceId = linkBean!!.spaceId
                    model.id = linkBean!!.linkIds
                    model.nodeId = linkBean!!.nodeId
                    model.type = linkBean.linktype
                    model.selectState = false
                    // A match selects the model, adopts its link ids and triggers refreshTitles
                    // and so a list request. If several links match, each one triggers a request,
                    // and the last match's ids are kept.
                    if (nodeId!! == linkBean.nodeId) {
                        model.selectState = true
                        linkIds = linkBean.linkIds
                        refreshTitles()
                    }
                    model.text = linkBean.nodeName
                    if (theme!! == 1) {
                        model.selectLineColor = "#FFA940"
                        model.selectTextColor = "#333333"
                        model.unTextSelectColor = "#333333"
                        model.unTextColor = "#66333333"
                        model.unSelectLineColor = "#C3CEF0"
                        model.alphaSelectLineColor = "#33C3CEF0"
                    } else {
                        model.selectLineColor = "#FFA940"
                        model.selectTextColor = "#ffffff"
                        model.unTextSelectColor = "#999999"
                        model.unSelectLineColor = "#ffffff"
                        model.alphaSelectLineColor = "#33FFFFFF"
                        model.unTextColor = "#4DFFFFFF"
                    }

                    // The icon side is 24 to 53 dp; at density 2 that is 48 to 106 px after
                    // truncation.
                    val bgLength = Random().nextInt(30) + 24
                    val imgThumbnailLength = (bgLength * resources.displayMetrics.density + 0.5f).toInt()
                    if (startAngle > 60){
                        startAngle = 0
                    }else{
                        startAngle += 20
                    }
                    var startIcon = DandelionView.rotateBitmap(starBit!!, imgThumbnailLength, imgThumbnailLength,startAngle)
                    var scaleBitmap = DandelionView.scaleBitmap(
                        startIcon!!, imgThumbnailLength, imgThumbnailLength
                    )
                    model.smallIcon = scaleBitmap
                    // The angle is the slot start plus up to 30% of a slot; with 4 links, link 1
                    // lands in [90, 117) degrees.
                    model.angle = (Random().nextFloat() * 0.3 + i) * priAngelAvg
                    // The raw length is 75 to 154 dp. At density 2 the cap is 700/2 − 120 = 230
                    // px, so raw lengths from 150.5 to 308.5 px are clipped above 230. The 120 is
                    // subtracted in pixels, not dp.
                    val randomLineLength = (Random().nextInt(80) + 75)
                    val lineLength =
                        randomLineLength * resources.displayMetrics.density + 0.5f
                    val view_min_length = (350 * resources.displayMetrics.density + 0.5f).toInt()
                    if (lineLength > (view_min_length / 2) - 120) {
                        model.lineLength = ((view_min_length / 2) - 120).toDouble()
                    } else {
                        model.lineLength = lineLength.toDouble()
                    }
                    // A non-zero updateLevel makes the star fully opaque; zero makes it invisible.
                    if (linkBeanList[i].updateLevel != 0) {
                        model.alpha = 1f
                    } else {
                        model.alpha = 0f
                    }
                    modelHashMap["" + i] = model
                    dandelionModels?.add(model)
                } else {
                    dandelionModels!!.add(modelHashMap["" + i]!!)
                }

            }
            if (allLoaded) {
                (binding as LinkDetailLayoutBinding).rvLinke.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                // toInt throws NumberFormatException if linkType is not numeric.
                adapter = DialogExploreNodesAdapter(
                    this, linkType!!.toInt(),
                    (binding as LinkDetailLayoutBinding).rvLinke, true
                )
                adapter!!.listener = ExploreNodeListener(this)
                adapter!!.myExplore = isMyExplore
                adapter!!.isLinkMode = true
                (binding as LinkDetailLayoutBinding).rvLinke.setAdapter(adapter)
                (binding as LinkDetailLayoutBinding).rvLinke.addItemDecoration(DetailLinksHolder.MyItemDecoration())
                (binding as LinkDetailLayoutBinding).slLayout.setOnClickListener(LinksListClickListener())
                // Reusing the stored lambda and checking contains keeps SharedList from holding
                // duplicates across repeated loads.
                val listener = linksListener ?: { requestLinks() }
                linksListener = listener
                if (!SharedList.instance.items.contains(listener)) {
                    SharedList.instance.items.add(listener)
                }
                if (dandelionModels != null) {
                    (binding as LinkDetailLayoutBinding).epView.setData(linkName!!, dandelionModels!!)
                }
            }
        }
        // This also dismisses the dialog that requestLinks showed during the loop, so the list
        // request may still be pending with no dialog visible.
        showLoading()
    }


    /**
     * Only the id "-10000" triggers a title refresh and list reload, and only while a presenter
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteFragmentEvent(event: DeleteFragmentEvent?) {
        if (event != null) {
            val nodeId = event.id
            if (!TextUtils.isEmpty(nodeId) && "-10000" == nodeId) {
                if (presenter == null) return
                refreshTitles()
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshContentEvent(item: IndexItem) {
        // Only an IndexItem with index 2 reloads the list.
        if (item.index == 2) {
            requestLinks()
        }
    }

    override fun onLoadFinished() {
        showLoading()
    }

    override fun onDestroy() {
        // The stored lambda calls requestLinks and so holds the activity; removing it stops
        // SharedList from keeping it after destruction.
        linksListener?.let { SharedList.instance.items.remove(it) }
        linksListener = null
        super.onDestroy()
    }

    companion object {
        /**
         * The extra keys must match those read in initData, including the capitalized
         * "Links_isMyExplore". orgNodeId must be non-null, because initData unwraps it.
         */
        @JvmStatic
        fun start(
            activity: Context,
            linkType: String?,
            linkName: String?,
            linkBindName: String?,
            isMyExplore: Boolean,
            nodeId: String?,
            orgNodeId: String?
        ) {
            val intent = Intent()
            intent.setClass(activity, LinksListDetailActivity::class.java)
            intent.putExtra("links_type", linkType)
            intent.putExtra("links_name", linkName)
            intent.putExtra("links_bindName", linkBindName)
            intent.putExtra("Links_isMyExplore", isMyExplore)
            intent.putExtra("links_node_id", nodeId)
            intent.putExtra("org_node_id", orgNodeId)
            activity.startActivity(intent)
        }

        const val DEFAULT_INT2 = 0
    }
}
