/*
 * Shows NarrativeBean stories as cards in a RecyclerView. onCreateViewHolder inflates item_story,
 * checks that each required child exists and builds an ItemStoryBinding wrapped in VH.
 * onBindViewHolder fills the title, description and node count. It builds a nested horizontal
 * SubHotStoryAdapter showing at most four nodes, marking which ones are joined by a line to the
 * next, and attaches click listeners. The adapter-wide properties storyStyle, swipeEnabled and
 * showPostTime are read on every bind, so changing one affects only rows bound after the change.
 */
package com.evtatra.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.home.click.AllHotStoryNodeClick
import app.home.click.StoryClickListener
import app.dispatch.RowClickListener
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemStoryBinding
import com.evtatra.main.explore.widget.NoTouchRecyclerView
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.home.bean.NodesBean
import app.click.ClickDispatcher
import app.ui.style.ViewStyler

/**
 * 故事列表的数据适配器
 * @param context 所需要传递的上下文
 */
class AllHotStoryAdapter(
    context: Context, val onTitleClick: (NarrativeBean) -> Unit,
    val onDeleteClick: (NarrativeBean) -> Unit,
    val onSaveClick: (NarrativeBean) -> Unit,
) :
    BaseRecyclerViewAdapter<NarrativeBean, RecyclerView.ViewHolder>(context) {
    /**
     * 实际样式
     */
    var storyStyle: Int = 0

    /**
     * 是否允许滑动
     */
    var swipeEnabled: Boolean = false

    /**
     * 是否展示发布时间，否则展示更新时间
     */
    var showPostTime = true

    /**
     * 为视图设置数据，并设置视图事件
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast assumes the holder was created by onCreateViewHolder below; any other type
        // throws ClassCastException.
        val mHolder = holder as VH
        // A null item skips the whole bind, so a recycled card keeps its earlier contents.
        val item = getItem(position) as NarrativeBean?
        item?.let { item ->
            mHolder.storyBinding.apply {
                // 设置story的名称
                tvStoryTitle.text = item.name
                // 设置story的描述内容
                tvDescription.text =
                    if (item.desc.isNullOrEmpty() || item.desc == "null") "" else item.desc
                // 设置story的节点总数
                tvCount.text =
                    String.format(mContext.getString(R.string.node_total_count_title), item.nodeCount)
                // 设置节点列表
                val linearLayoutManager =
                    LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                // A new layout manager and a new nested adapter are made on every bind, replacing
                // any set by a previous bind of this recycled holder.
                rvSubStory.layoutManager = linearLayoutManager
                // The node-click handler receives this outer adapter, not the nested one.
                val subHotStoryAdapter =
                    SubHotStoryAdapter(mContext, AllHotStoryNodeClick(this@AllHotStoryAdapter))
                rvSubStory.adapter = subHotStoryAdapter
                // Turning off nested scrolling keeps the inner horizontal list out of the parent's
                // nested-scroll handling.
                rvSubStory.isNestedScrollingEnabled = false
                // This block sets hasLine on each node: it is true when some line leads from that
                // node to the next node in list order. For nodes A, B, C and lines [A→B], A
                // becomes true, while B and C become false. It writes into the NodesBean objects
                // of the item itself, so the flags persist in the data.
                if (!item.lines.isNullOrEmpty() && !item.nodes.isNullOrEmpty()) {
                    for (nodesIndex in item.nodes.indices) {
                        for (linesIndex in item.lines.indices) {
                            // The last node has no successor, so it is always marked false and the
                            // scan over lines stops at once.
                            if (nodesIndex == item.nodes.size - 1) {
                                item.nodes[nodesIndex].hasLine = false
                                break
                            } else {
                                // The flag is overwritten for each line tried, so it ends up true
                                // only if a matching line is found before the loop ends.
                                item.nodes[nodesIndex].hasLine = item.nodes[nodesIndex].id == item.lines[linesIndex].headNarrativeNodeId
                                            && item.nodes[nodesIndex + 1].id == item.lines[linesIndex].nextNarrativeNodeId
                                // Stopping at the first match keeps the true value from being
                                // overwritten by later lines.
                                if (item.nodes[nodesIndex].hasLine) {
                                    break
                                }
                            }
                        }
                    }
                } else if (!item.nodes.isNullOrEmpty()) {
                    // When there are nodes but no lines, every node is reset to false, so no stale
                    // flag from an earlier bind can remain.
                    for (i in item.nodes.indices) {
                        item.nodes[i].hasLine = false
                    }
                }
                // Converts 12dp to pixels, rounding to nearest; at density 3.0 this gives 12 × 3 +
                // 0.5 = 36.5, which becomes 36.
                subHotStoryAdapter.lineWidth =
                    (12 * mContext.resources.displayMetrics.density + 0.5f).toInt()
                // A null node list becomes an empty list, and more than four nodes are cut to the
                // first four. With six nodes, indices 0 to 3 are shown, and subList is a view
                // backed by the item's own list.
                subHotStoryAdapter.setData(if (item.nodes == null) ArrayList<NodesBean>() else if (item.nodes.size > 4) item.nodes.subList(
                    0,
                    4
                ) else item.nodes)
                // 故事条目点击事件
                clNarrativeItem.setOnClickListener(ClickDispatcher(1, this@AllHotStoryAdapter, item))
                // 故事保存点击事件
                ivSave.setOnClickListener(StoryClickListener(0, this@AllHotStoryAdapter, item))
                // 删除事件
                ivDelete.setOnClickListener(RowClickListener(2, this@AllHotStoryAdapter, item))

                // 设置样式
                when (storyStyle) {
                    // Style 0 puts the background on the inner cl_narrative_item, while style 2
                    // and every other value style the whole row; 1 and any unlisted value use the
                    // space background.
                    0 -> {
                        ViewStyler.getInstance()
                        ViewStyler.setBackground(
                            R.drawable.shape_bg_181818_radius_12,
                            holder.itemView.findViewById<View>(R.id.cl_narrative_item)
                        )
                    }

                    2 -> {
                        ViewStyler.getInstance()
                        ViewStyler.setBackground(
                            R.drawable.shape_bg_181818_radius_12,
                            holder.itemView
                        )
                    }

                    else -> {
                        ViewStyler.getInstance()
                        ViewStyler.setBackground(
                            R.drawable.shape_space_bg_radius_12,
                            holder.itemView
                        )
                    }
                }

                // 默认样式下设置条目高度、滑动和时间
                if (storyStyle == 0) {
                    // Only style 0 fixes the row height: 184dp, so at density 2.0 this gives 184 ×
                    // 2 + 0.5 = 368.5, which becomes 368 px.
                    val layoutParams = holder.itemView.layoutParams
                    layoutParams.height = (184 * mContext.resources.displayMetrics.density + 0.5f).toInt()
                    holder.itemView.layoutParams = layoutParams
                    // Left swipe, which reveals the delete button, is allowed only when
                    // swipeEnabled is true.
                    esmNarrativeItem.setCanLeftSwipe(swipeEnabled)
                    tvTime.visibility = View.VISIBLE
                    // With showPostTime set, the card shows the publish time and the save button,
                    // and shows the privacy label only when privacyType is 2. Otherwise it shows
                    // the update time and hides both the label and the save button.
                    if (showPostTime) {
                        tvVisible.visibility =
                            if (item.privacyType == 2) View.VISIBLE else View.GONE
                        tvTime.text =
                            String.format(mContext.getString(R.string.narrative_post_time), item.publishTime)
                        ivSave.visibility = View.VISIBLE
                    } else {
                        tvVisible.visibility = View.GONE
                        tvTime.text =
                            String.format(mContext.getString(R.string.narrative_update_time), item.updateTime)
                        ivSave.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * 创建故事条目的viewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the card itself.
        val v =
            LayoutInflater.from(mContext).inflate(R.layout.item_story, parent, false)
        // 查找条目布局中必需的子视图，缺失时抛出异常
        var id = R.id.cl_narrative_icon
        // cl_narrative_icon must be present, but it is not kept in the binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(v, id) != null) {
            id = R.id.cl_narrative_item
            val clNarrativeItem = ViewBindings.findChildViewById<ConstraintLayout>(v, id)
            if (clNarrativeItem != null) {
                id = R.id.esm_narrative_item
                val esmNarrativeItem = ViewBindings.findChildViewById<EasySwipeMenuLayout>(v, id)
                if (esmNarrativeItem != null) {
                    id = R.id.iv_delete
                    val ivDelete = ViewBindings.findChildViewById<ImageView>(v, id)
                    if (ivDelete != null) {
                        id = R.id.iv_save
                        val ivSave = ViewBindings.findChildViewById<ImageView>(v, id)
                        if (ivSave != null) {
                            // The root of item_story must be a ConstraintLayout, or this cast
                            // throws ClassCastException.
                            val rootLayout = v as ConstraintLayout
                            id = R.id.rv_sub_story
                            val rvSubStory = ViewBindings.findChildViewById<NoTouchRecyclerView>(v, id)
                            if (rvSubStory != null) {
                                id = R.id.tv_count
                                val tvCount = ViewBindings.findChildViewById<TextView>(v, id)
                                if (tvCount != null) {
                                    id = R.id.tv_description
                                    val tvDescription = ViewBindings.findChildViewById<TextView>(v, id)
                                    if (tvDescription != null) {
                                        id = R.id.tv_story_title
                                        val tvStoryTitle = ViewBindings.findChildViewById<TextView>(v, id)
                                        if (tvStoryTitle != null) {
                                            id = R.id.tv_time
                                            val tvTime = ViewBindings.findChildViewById<TextView>(v, id)
                                            if (tvTime != null) {
                                                id = R.id.tv_visible
                                                val tvVisible = ViewBindings.findChildViewById<TextView>(v, id)
                                                if (tvVisible != null) {
                                                    val storyBinding = ItemStoryBinding(
                                                        rootLayout, clNarrativeItem,
                                                        esmNarrativeItem, ivDelete, ivSave, rvSubStory, tvCount,
                                                        tvDescription, tvStoryTitle, tvTime, tvVisible
                                                    )
                                                    return VH(storyBinding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null, and id then names the first
        // missing view.
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
    }

    /**
     * story的viewHolder
     */
    class VH(val storyBinding: ItemStoryBinding) :
        RecyclerView.ViewHolder(storyBinding.rootLayout)
}
