/*
 * Binds node groups to rows of three kinds: one full-width card, two side-by-side cards, or a
 * swipeable banner of three nodes. convert writes the group name and then branches on itemType.
 * The one-card row fills its views inline, and the two-card row calls bindBannerItem once per
 * card. The banner row configures a BannerViewPager whose pages are drawn by NodeItemAdapter. Card
 * taps reach listener as node ids only after setBannerItemIds has registered the card view ids.
 */
package com.evtatra.main.node.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.dispatch.BannerPageClickListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.R
import com.evtatra.main.node.bean.NodeGroupBean
import com.evtatra.main.node.bean.NodeItemBean
import com.evtatra.main.node.transformer.NodeAlphaTransformer
import com.zhpan.bannerview.BannerViewPager
import com.bumptech.glide.request.RequestOptions
import upload.ImageUrlUtils

/**
 * Each group's itemType (1, 2 or 3) picks its layout and its branch in convert.
 */
class NodeAdapter(val mContext: Context) : BaseMultiItemQuickAdapter<NodeGroupBean, BaseViewHolder>(null) {
    /** Gets the id of a tapped node (a card of a one- or two-node group, or a banner page). */
    var listener: ((String?) -> Unit)? = null

    /**
     * ids are the node cards of the one- and two-node rows; a tap on one reports its node to
     * listener (the left or only card is the group's first node, the right card its second).
     */
    fun setBannerItemIds(vararg ids: Int) {
        // Registers the card ids so that the base adapter sends their clicks to the child click
        // listener set below.
        addChildClickViewIds(*ids)
        setOnItemChildClickListener { _, view, position ->
            val nodes = getItem(position).nodeList
            // The right card maps to index 1 and any other id maps to 0; getOrNull gives null for
            // a short or null list, and listener then receives null. For example, tapping the
            // right card of a two-node group reports nodeList[1].id.
            val node = nodes?.getOrNull(if (view.id == R.id.banner_item_two_right) 1 else 0)
            listener?.invoke(node?.id)
        }
    }

    init {
        // These type values must match the when branches in convert.
        addItemType(1, R.layout.item_theme_node_one)
        addItemType(2, R.layout.item_theme_node_two)
        addItemType(3, R.layout.item_theme_node_three)
    }

    override fun convert(holder: BaseViewHolder, item: NodeGroupBean) {
        val nodeGroupBean = item
        // Keeps this holder out of recycling because the branches below only ever switch views to
        // VISIBLE, so a reused holder could keep a previous group's 3D badge or name overlay.
        holder.setIsRecyclable(false)
        holder.setText(R.id.tv_node_group_name, nodeGroupBean.nodeGroupName)
        when (nodeGroupBean.itemType) {
            1 -> {
                // A type-1 group needs a non-null, non-empty nodeList, and only its first node is
                // shown.
                val nodeItemBean = nodeGroupBean.nodeList!![0]
                if (nodeItemBean.clientType == 1) {
                    holder.getView<TextView>(R.id.tv_3d).visibility = View.VISIBLE
                }
                if (!TextUtils.isEmpty(nodeItemBean.nodeName)) {
                    holder.getView<RelativeLayout>(R.id.rl_node_name_blur).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tv_node_name).text = nodeItemBean.nodeName
                }
                if (nodeItemBean.nodeUrl != null) {
                    val siv_node = holder.getView<ImageView>(R.id.siv_node)
                    // Only the one-card row stretches its image with FIT_XY; bindBannerItem keeps
                    // the layout's scale type.
                    siv_node.scaleType = ImageView.ScaleType.FIT_XY
                    val imageUrl = ImageUrlUtils.getImageUrl(nodeItemBean.nodeUrl!!)
                    Glide.with(siv_node.context).load(imageUrl)
                        .apply(RequestOptions().error(R.drawable.error_img) as RequestOptions).into(siv_node)
                }
            }
            2 -> {
                val nodeItemBean1 = nodeGroupBean.nodeList!![0]
                val node2ItemBean2 = nodeGroupBean.nodeList!![1]
                bindBannerItem(holder, nodeItemBean1, R.id.banner_item_two_left)
                bindBannerItem(holder, node2ItemBean2, R.id.banner_item_two_right)
            }
            3 -> {
                var nodeItemBeans = nodeGroupBean.nodeList
                // Any list that is not exactly three long is cut to its first three, so five nodes
                // become nodes 0 to 2; subList(0, 3) throws for fewer than three.
                if (nodeGroupBean.nodeList!!.size != 3) {
                    nodeItemBeans = nodeItemBeans!!.subList(0, 3)
                }
                val bannerViewPager =
                    holder.getView<BannerViewPager<NodeItemBean>>(R.id.banner_view_pager_node)
                bannerViewPager.setAutoPlay(false)
                // 5 * 100 gives 500, and with autoplay off the pages move only by swiping.
                bannerViewPager.setScrollDuration(5 * 100)
                val horizontalOffset =
                    mContext.resources.getDimensionPixelOffset(R.dimen.dp_18)
                bannerViewPager.setPageMargin(horizontalOffset)
                val itemWidth = mContext.resources.getDimensionPixelOffset(R.dimen.dp_95)
                // The same 95dp width is passed for both sides, so neighbouring pages show equally
                // on the left and the right.
                bannerViewPager.setRevealWidth(itemWidth, itemWidth)
                val itemHeight = mContext.resources.getDimensionPixelOffset(R.dimen.dp_12)
                bannerViewPager.setRoundCorner(itemHeight)
                bannerViewPager.setAdapter(NodeItemAdapter())
                // 8 is the value of View.GONE, so the indicator is hidden.
                bannerViewPager.setIndicatorVisibility(8)
                val indicatorGap = 0.8f
                bannerViewPager.setPageStyle(4, indicatorGap)
                val scaleTransformer = NodeAlphaTransformer()
                bannerViewPager.addPageTransformer(scaleTransformer)
                bannerViewPager.setOnPageClickListener(BannerPageClickListener(bannerViewPager, this, 5))
                // Builds the pager from the possibly trimmed list once all the settings above are
                // applied.
                bannerViewPager.create(nodeItemBeans)
            }
        }
    }

    /**
     * Fills one card of a two-node row, looking up children inside that card's RelativeLayout
     * because both cards reuse the same child ids; as in the one-card branch, views are only
     * switched on.
     */
    fun bindBannerItem(helper: BaseViewHolder, nodeItemBean: NodeItemBean, viewId: Int) {
        val relativeLayout = helper.getView<RelativeLayout>(viewId)
        if (nodeItemBean.clientType == 1) {
            (relativeLayout.findViewById<View>(R.id.tv_3d) as TextView).visibility = View.VISIBLE
        }
        if (!TextUtils.isEmpty(nodeItemBean.nodeName)) {
            (relativeLayout.findViewById<View>(R.id.rl_node_name_blur) as RelativeLayout).visibility =
                View.VISIBLE
            (relativeLayout.findViewById<View>(R.id.tv_node_name) as TextView).text =
                nodeItemBean.nodeName
        }
        if (nodeItemBean.nodeUrl != null) {
            val siv_node = relativeLayout.findViewById<View>(R.id.siv_node) as ImageView
            val imageUrl = ImageUrlUtils.getImageUrl(nodeItemBean.nodeUrl!!)
            Glide.with(siv_node.context).load(imageUrl)
                .apply(RequestOptions().error(R.drawable.error_img) as RequestOptions).into(siv_node)
        }
    }
}
