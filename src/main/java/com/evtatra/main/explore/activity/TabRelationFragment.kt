/*
 * Shows a node's link graph as a radial dandelion in DandelionView: one model per link, with theme
 * colours, a star icon of random size that is rotated in steps, a spread angle and a capped line
 * length. initData must run before initView, the event handler or the listener, because
 * nodeDetails and originalNodeId are lateinit and read by all of them. An IndexItem event with
 * index 2 fetches the node again and redraws the graph. The nested listener turns icon taps, line
 * touches and center taps into navigation and selection state on the shared model list.
 */
package com.evtatra.main.explore.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.api2.ExploreApi
import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentTabRelationBinding
import com.evtatra.main.explore.request.LinksBean
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.widget.DandelionView
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.VibratorHelper
import home.explore.MediaLibPresenter
import model2.IndexItem
import kotlin.random.Random
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabRelationFragment : BaseMVPFragment<FragmentTabRelationBinding, MediaLibPresenter>() {

    lateinit var nodeDetails: NodeDetailsBean

    lateinit var originalNodeId: String
    /**
     * Read once when the fragment is built; a stored theme of 1 selects the dark colours and the
     * star_dark bitmap.
     */
    val isDarkTheme: Boolean = MmkvStore.getInt("KEY_THEME") == 1

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun createPresenter() = MediaLibPresenter()

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentTabRelationBinding {
        return FragmentTabRelationBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val intent: Bundle? = arguments
        // The bean is required; a missing bundle or key throws here.
        nodeDetails = intent?.getParcelable("NodeDetailsBean")!!
        originalNodeId = arguments?.getString("OriginalNodeId").toString()
    }

    override fun initView() {
        // With no graph, showGraph is not called and the view keeps no data.
        if (nodeDetails.linkGraph == null) {
            return
        }
        val district = nodeDetails.linkGraph

        showGraph(district)
    }

    /**
     * Each time the tab becomes visible, the line length drops to 0 and message 1 goes to the
     * view's handler, so drawing starts again from zero length.
     */
    override fun onVisible() {
        binding.dvRelation.currentLength = 0
        binding.dvRelation.invalidate()
        binding.dvRelation.animHandler.sendEmptyMessage(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshContentEvent(event: IndexItem) {
        // The refetch uses the node id of the shown node; a null result or graph leaves the
        // current drawing as it is.
        if (event.index == 2) {
            ExploreApi.instance.getNodeDetails(nodeDetails.nodeId, object : ProgressCallback<NodeDetailsBean?> {
                override fun onSuccess(t: NodeDetailsBean?) {
                    if (t == null || t.linkGraph == null) {
                        return
                    }
                    val district = t.linkGraph
                    showGraph(district)
                }

                override fun onError(t: NodeDetailsBean?, code: Int, msg: String?) {
                    // When the fragment has no activity, the toast is skipped; a null message is
                    // shown as an empty string.
                    ToastUtils.showToastSafely(activity ?: return, msg ?: "")
                }
            })
        }
    }

    fun showGraph(graph: List<LinksBean>) {
        val dandelionModelList = ArrayList<DandelionView.DandelionModel>()

        val space = binding.dvRelation
        val starBitmap: Bitmap = if (isDarkTheme) {
            BitmapFactory.decodeResource(
                resources,
                com.evtatra.main.R.drawable.star_dark
            )
        } else {
            BitmapFactory.decodeResource(
                resources,
                com.evtatra.main.R.drawable.star_light
            )
        }
        var starDegree = 0

        // Keyed by position in the graph, and made new on each call, so models are never shared
        // between calls.
        val cacheSpaceId = HashMap<Int?, DandelionView.DandelionModel>()

        for ((index, district) in graph.withIndex()) {
            var model = cacheSpaceId[index]
            if (model == null) {
                model = DandelionView.DandelionModel()
                cacheSpaceId[index] = model
                model.SpaceId = district.spaceId
                model.id = district.linkIds
                model.nodeId = district.nodeId
                model.type = district.linktype
                model.selectState = false
                model.text = district.nodeName
                model.unTextColor = if (isDarkTheme) "#66333333" else "#4DFFFFFF"
                model.selectLineColor = "#FFA940"
                model.selectTextColor = if (isDarkTheme) "#333333" else "#ffffff"
                model.unTextSelectColor = if (isDarkTheme) "#333333" else "#999999"
                model.unSelectLineColor = if (isDarkTheme) "#C3CEF0" else "#ffffff"
                model.alphaSelectLineColor = if (isDarkTheme) "#33C3CEF0" else "#33FFFFFF"

                // starDegree starts at 0, so the models get 20, 40, 60, 80, then 0 (since 80 > 60
                // resets it), then 20 again.
                if (starDegree > 60) starDegree = 0 else starDegree += 20

                // 星星图标的尺寸,dp转px
                val scale = requireContext().resources.displayMetrics.density
                // Size is 24 to 53 dp, rounded to px; with density 3 and a random 10 it is (34 ×
                // 3) + 0.5 = 102.5, so 102 px.
                val starIconSize = (((24 + kotlin.random.Random.nextInt(30)) * scale) + 0.5f).toInt()
                val angle = 360f / graph.size
                // 图标角度加随机偏移
                model.angle = angle * (index + Random.nextFloat().toDouble() * 0.3)

                model.smallIcon = DandelionView.scaleBitmap(
                    DandelionView.rotateBitmap(starBitmap, starIconSize, starIconSize, starDegree)!!,
                    starIconSize,
                    starIconSize
                )
                // 蒲公英线长度,dp转px
                val scale2 = requireContext().resources.displayMetrics.density

                // 线的长度不超过视图半高减去120px
                var linelength = (((75 + kotlin.random.Random.nextInt(80)) * scale2) + 0.5f).toDouble()
                // The cap is half of the 350 dp view height minus 120 px; at density 3 that is
                // 1050 / 2 − 120 = 405 px, so a random 154 dp (462 px) is cut to 405.
                val max = ((350 * requireContext().resources.displayMetrics.density + 0.5f).toInt() / 2 - 60 * 2).toDouble()
                if (linelength > max) linelength = max

                model.lineLength = linelength.toDouble()
                // Links whose updateLevel is 0 get alpha 0; all others are fully opaque.
                model.alpha = if (graph[index].updateLevel == 0) 0f else 1f
                dandelionModelList.add(model)
            } else {
                dandelionModelList.add(model)
            }
        }

        // The height set here is the same 350 dp used for the line-length cap above, and the width
        // is the screen width.
        space.setData(nodeDetails.nodeName, dandelionModelList)
        space.apply {
            viewWidth = context.resources.displayMetrics.widthPixels
            baseCenterX = 0f
            isZoomed = false
            viewHeight = (350 * context.resources.displayMetrics.density + 0.5f).toInt()
            baseCenterY = 0f
            isZoomed = false
        }
        space.setClickListener(
            DandelionClickListener(
                dandelionModelList,
                this,
                graph
            )
        )
    }

    /**
     * Holds the same model list the view draws, so changing selectState here shows up on the next
     * invalidate; lastClickPosition −1 means nothing is selected.
     */
    class DandelionClickListener(
        private val dandelionModelList: ArrayList<DandelionView.DandelionModel>,
        private val fragment: TabRelationFragment,
        private val linkList: List<LinksBean>
    ) : DandelionView.OnDandelionClickListener {
        /**
         * Starts at 0, so the first line touch also clears model 0 if it was selected.
         */
        var lastClickPosition = 0
        override fun onIconClick(position: Int) {
            VibratorHelper.vibrate(fragment.activity)
            NewNodeDetailsActivity.start(
                fragment.activity!!, dandelionModelList[position].nodeId
            )
        }

        override fun onLineTouch(position: Int) {
            val list = dandelionModelList
            // 取消上一次点击的item
            if (lastClickPosition != -1 && lastClickPosition < list.size) {
                val dandelion = list[lastClickPosition]
                if (dandelion.selectState)
                    dandelion.selectState = false
            }
            if (position >= list.size)
                return
            lastClickPosition = position
            list[position].selectState = true
            fragment.binding.dvRelation.invalidate()
            VibratorHelper.vibrate(fragment.activity)
            // Models were built in graph order, so the same position indexes linkList.
            val linkData = linkList[position]
            LinksListDetailActivity.start(
                fragment.binding.dvRelation.context,
                list[position].type, fragment.nodeDetails.nodeName,
                linkData.nodeName,
                fragment.nodeDetails.isOwn, list[position].nodeId,
                fragment.originalNodeId
            )
        }

        override fun onCenterClick() {
            var list = dandelionModelList
            if (lastClickPosition != -1 && lastClickPosition < list.size) {
                val dandelion = list[lastClickPosition]
                if (dandelion.selectState)
                    dandelion.selectState = false
            }
            // Set to −1 so the next touch has nothing to clear; onTouchLine is reset on the view
            // before the redraw.
            lastClickPosition = -1
            fragment.binding.dvRelation.onTouchLine = false
            fragment.binding.dvRelation.invalidate()
            VibratorHelper.vibrate(fragment.activity)
        }

    }
}
