/*
 * Binds each NodesBean row of a narrative detail list: a node card with name, thumbnail cover and
 * a private badge, plus, when the node has a line, that line's link text and media. The media go
 * into a nested horizontal list driven by NarrativeLinkResAdapter, capped at five entries. Where
 * the text goes depends on whether media exist. Text alone goes to the expandable view, while text
 * with media moves to the plain TextView tv_narrative_line_desc_ell and the expandable view is
 * hidden.
 */
package com.evtatra.main.narrative.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.evtatra.main.R
import com.evtatra.main.home.bean.LinkContentWrapBean
import com.evtatra.main.home.bean.NodesBean
import com.evtatra.main.widget.image.RoundImageView
import app.image.ImageLoader
import upload.ImageUrlUtils

class NarrativeDetailsAdapter(layoutResId :Int)
    : BaseQuickAdapter<NodesBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: NodesBean) {
        //私密标记只在 privacyType 为 2 时显示
        holder.setGone(R.id.iv_narrative_private, item.node?.privacyType != 2)
        //节点卡片
        val nodeNameTv: TextView= holder.getView(R.id.tv_node_name)
        val nodeImageView = holder.getView<RoundImageView>(R.id.siv_node_cover)
        nodeNameTv.text = item.node?.nodeName
        // If the cover resource metadata is missing, size, width and height each fall back to 0
        // before the thumbnail URL is built.
        val nodeCoverUrl = ImageUrlUtils.toThumbnailUrl(
            item.node?.nodeCover,
            item.node?.nodeCoverRes?.resourceSize?: 0,
            item.node?.nodeCoverRes?.imageWidth?: 0,
            item.node?.nodeCoverRes?.imageHeight?: 0
        )
        ImageLoader.load(nodeImageView,nodeCoverUrl, 0, 0)
        // The whole line area depends only on hasLine; the text and media views inside it are
        // still bound below either way.
        holder.setVisible(R.id.cl_narrative_line,item.hasLine)
        val content = item.line?.link?.content
        val resources = item.line?.link?.resources
        val conTv = holder.getView<ExpandableTextView>(R.id.etv_narrative_line_desc)
        val conEllTv = holder.getView<TextView>(R.id.tv_narrative_line_desc_ell)
        val conRv = holder.getView<RecyclerView>(R.id.rv_narrative_line_media)
        // Every branch below sets the visibility of all three views explicitly, so a recycled
        // holder never keeps the state of a previous row.
        if (content.isNullOrEmpty()) {
            conTv.visibility = View.GONE
            conEllTv.visibility = View.GONE
            if (resources.isNullOrEmpty()){
                conRv.visibility = View.GONE
            }else{
                conRv.visibility = View.VISIBLE
                // A new nested adapter and layout manager are created on every bind of this row.
                val adapter = NarrativeLinkResAdapter(R.layout.item_narrative_link_res)
                conRv.layoutManager = LinearLayoutManager(conRv.context, LinearLayoutManager.HORIZONTAL, false)
                conRv.adapter = adapter
                // Only the first five resources are shown; for example, 8 resources give
                // subList(0,5), which holds indices 0 to 4.
                if (resources.size <= 5) {
                    adapter.setList(resources)
                } else {
                    adapter.setList(resources.subList(0,5))
                }
            }
        }else{
            conTv.visibility = View.VISIBLE
            val contentWrap = LinkContentWrapBean(content)
            conTv.bind(contentWrap)
            conTv.setContent(contentWrap.content)
            // When collapsed, the plain TextView shows the full content under the expandable view;
            // when expanded, it is hidden.
            conTv.setExpandOrContractClickListener{
                if (it.isExpand){
                    conEllTv.visibility = View.GONE
                }else{
                    conEllTv.visibility = View.VISIBLE
                    conEllTv.text = content
                }
            }
            // With no media, only the expandable view carries the text, so the plain TextView is
            // hidden here whatever the listener set.
            if (resources.isNullOrEmpty()){
                conRv.visibility = View.GONE
                conEllTv.visibility = View.GONE
            }else{
                // With media, the expandable view is hidden and the plain TextView carries the
                // content, with the same five-item cap as the branch above.
                conTv.visibility = View.GONE
                conRv.visibility = View.VISIBLE
                conEllTv.visibility = View.VISIBLE
                conEllTv.text = content
                val adapter = NarrativeLinkResAdapter(R.layout.item_narrative_link_res)
                conRv.layoutManager = LinearLayoutManager(conRv.context, LinearLayoutManager.HORIZONTAL, false)
                conRv.adapter = adapter
                if (resources.size <= 5) {
                    adapter.setList(resources)
                } else {
                    adapter.setList(resources.subList(0,5))
                }
            }
        }
    }
}
