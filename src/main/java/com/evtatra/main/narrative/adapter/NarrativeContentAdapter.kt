/*
 * Binds NodesBean entries as a draggable, numbered list of nodes, each of which can be followed by
 * a line block. Every bind shows the node name, its position number and a thumbnail cover, then
 * applies one of two layouts chosen by selectMode. Selection mode swaps the number for node and
 * line selector icons and moves the margins. Normal mode shows the number and an add icon for
 * nodes without a line. When a node has a line, its text and at most five link resources are
 * shown, the resources through a nested horizontal list.
 */
package com.evtatra.main.narrative.adapter

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.ui.style.ViewStyler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.R
import com.evtatra.main.home.bean.NodesBean
import com.evtatra.main.widget.image.RoundImageView
import upload.ImageUrlUtils

class NarrativeContentAdapter(layout: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layout),
    DraggableModule {
    //是否选择模式
    var selectMode = false

    override fun convert(holder: BaseViewHolder, item: Any) {
        val bean = item as NodesBean
        val tvOrder = holder.getView<TextView>(R.id.tv_order)
        val tvNodeName = holder.getView<TextView>(R.id.tv_node_name)
        val sivCover = holder.getView<RoundImageView>(R.id.siv_node_cover)
        val ivIconAdd = holder.getView<ImageView>(R.id.iv_icon_add)
        val tvLineDesc = holder.getView<TextView>(R.id.tv_narrative_line_desc)
        val rvLineContent = holder.getView<RecyclerView>(R.id.rv_narrative_line_media)
        tvNodeName.text = bean.node?.nodeName
        // The number is the holder's layout position, so the topmost row shows 0. After a drag,
        // the numbers follow the row, not the bean, until the rows rebind.
        tvOrder.text = holder.layoutPosition.toString()
        ImageLoader.loadImage(
            sivCover,
            ImageUrlUtils.toThumbnailUrl(
                bean.node?.nodeCover,
                bean.node?.nodeCoverRes?.resourceSize ?: 0,
                bean.node?.nodeCoverRes?.imageWidth ?: 0,
                bean.node?.nodeCoverRes?.imageHeight ?: 0
            ),
            0,
            0
        )

        //加号
        ViewStyler.getInstance().setImageRes(ivIconAdd, R.drawable.icon_add_content)
        //是否有线
        holder.setGone(R.id.cl_narrative_line, !bean.hasLine)
        //选中状态icon
        val nodeSelected = if (bean.isSelected) R.drawable.icon_content_selected else
            R.drawable.icon_content_unselected
        // A null line counts as unselected.
        val lineSelected =
            if (bean.line?.isSelected == true) R.drawable.icon_content_selected else
                R.drawable.icon_content_unselected
        //根据状态改变选中样式和边距
        val clNode = holder.getView<ConstraintLayout>(R.id.cl_node)
        val layoutParams = clNode.layoutParams as ConstraintLayout.LayoutParams
        if (selectMode) {
            // Within this branch selectMode is true, so only a missing line hides the line
            // selector.
            holder.setGone(R.id.iv_select_line, !selectMode || bean.hasLine.not())
            holder.setGone(R.id.iv_select_node, false)
            holder.setGone(R.id.tv_order, true)
            // tv_order is gone but the add icon is only invisible, so the add icon still takes up
            // its space.
            holder.setVisible(R.id.iv_icon_add, false)
            holder.getView<ImageView>(R.id.iv_select_node).setImageDrawable(
                context.getDrawable(
                    nodeSelected
                )
            )
            holder.getView<ImageView>(R.id.iv_select_line).setImageDrawable(
                context.getDrawable(
                    lineSelected
                )
            )
            layoutParams.leftMargin = 0
            // This is a negative 20dp right margin converted to px: at density 3, -60 + 0.5 =
            // -59.5, and toInt truncates it to -59.
            layoutParams.rightMargin = (-20 * context.resources.displayMetrics.density + 0.5f).toInt()
        } else {
            // Normal mode hides both selectors and resets them to unselected, so a holder used in
            // selection mode shows no leftover checked state.
            holder.setGone(R.id.iv_select_line, true)
            holder.setGone(R.id.iv_select_node, true)
            holder.setGone(R.id.tv_order, false)
            holder.setVisible(R.id.iv_icon_add, !bean.hasLine)
            holder.getView<ImageView>(R.id.iv_select_node).setImageDrawable(
                context.getDrawable(
                    R.drawable.icon_content_unselected
                )
            )
            holder.getView<ImageView>(R.id.iv_select_line).setImageDrawable(
                context.getDrawable(
                    R.drawable.icon_content_unselected
                )
            )
            // At density 3, 20 * 3 + 0.5 = 60.5, which truncates to 60 px on each side.
            layoutParams.leftMargin = (20 * context.resources.displayMetrics.density + 0.5f).toInt()
            layoutParams.rightMargin = (20 * context.resources.displayMetrics.density + 0.5f).toInt()
        }
        // There are four cases. Text alone shows up to 4 start-aligned lines. Text with media
        // shows one centered line beside the media list. Media alone hides the text. With neither,
        // both views are hidden.
        if (bean.hasLine) {
            val content = bean.line?.link?.content
            val linkResources = bean.line?.link?.resources
            if (content.isNullOrEmpty().not()) {//有文字
                tvLineDesc.visibility = View.VISIBLE
                tvLineDesc.text = content
                if (linkResources.isNullOrEmpty()) {//无多媒体，文字全部展示
                    rvLineContent.visibility = View.GONE
                    tvLineDesc.maxLines = 4
                    tvLineDesc.gravity = Gravity.START
                } else {
                    rvLineContent.visibility = View.VISIBLE
                    tvLineDesc.maxLines = 1
                    tvLineDesc.gravity = Gravity.CENTER
                    // A new adapter and layout manager are created on every bind of a row that has
                    // media.
                    val linkResAdapter =
                        NarrativeLinkResAdapter(R.layout.item_narrative_link_res)
                    rvLineContent.layoutManager = LinearLayoutManager(
                        rvLineContent.context, LinearLayoutManager.HORIZONTAL, false
                    )
                    rvLineContent.adapter = linkResAdapter
                    //列表长度不能超过5，最多展示5张
                    if (linkResources.size <= 5) {
                        linkResAdapter.setList(linkResources)
                    } else {
                        // For example, 8 resources give subList(0, 5), indices 0 to 4; subList is
                        // a view backed by the bean's list, not a copy.
                        linkResAdapter.setList(linkResources.subList(0, 5))
                    }
                }
            } else {//无文字
                tvLineDesc.visibility = View.GONE
                if (linkResources.isNullOrEmpty()) {//连文字都没有
                    rvLineContent.visibility = View.GONE
                } else {
                    rvLineContent.visibility = View.VISIBLE
                    val linkResAdapter =
                        NarrativeLinkResAdapter(R.layout.item_narrative_link_res)
                    rvLineContent.layoutManager = LinearLayoutManager(
                        rvLineContent.context, LinearLayoutManager.HORIZONTAL, false
                    )
                    rvLineContent.adapter = linkResAdapter
                    // Uses the same five-item cap as the text-plus-media case.
                    if (linkResources.size <= 5) {
                        linkResAdapter.setList(linkResources)
                    } else {
                        linkResAdapter.setList(linkResources.subList(0, 5))
                    }
                }

            }

        } else {
            // Without a line, both views are hidden explicitly because a reused holder may still
            // show them from an earlier item.
            tvLineDesc.visibility = View.GONE
            rvLineContent.visibility = View.GONE
        }

    }
}
