/*
 * Binds recommended-story items into a RecyclerView, where each row shows either one story or the
 * first two stories of an item's data list. For every story shown, it fills the title, description
 * and count text, then builds a fresh horizontal SubHotStoryAdapter for its nodes. Before handing
 * the nodes over, it marks on each node whether a line runs from it to the next node. It also sets
 * the sub-adapter's line width from screen density. Finally it wires the row's click areas to
 * listeners built with an action code, this adapter and the story.
 */
package com.evtatra.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.click.MultiActionClickListener
import app.home.click.HotStoryBeanJump
import app.home.click.HotStoryNodeJump
import app.home.click.HotStoryNodeJumpAlt
import app.home.listeners.RecommendStoryOpenHandler
import app.ui.click.ClickDispatcher2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ItemStoryMainBinding
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.home.bean.RecommendStoryBean
import gallery.ActionClickListener

class HotStoryAdapter(
    context: Context,
    action: RecommendStoryOpenHandler,
) : BaseRecyclerViewAdapter<RecommendStoryBean, RecyclerView.ViewHolder>(context) {

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the row's views directly after
     * casting the holder.
     */
    class VH(val binding: ItemStoryMainBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The constructor's handler is stored here typed as a function taking a NarrativeBean. The
     * jump helpers and click listeners below receive the adapter itself, not this handler.
     */
    val action: Function1<in NarrativeBean, kotlin.Unit> = action

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(mContext)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = layoutInflater.inflate(R.layout.item_story_main,parent,false)
        val viewHolder = VH(ItemStoryMainBinding.bind(view))
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // The cast holds because onCreateViewHolder only ever returns VH.
        var vh = holder as VH
        var itemData = getItem(pos)

        // A null item or a null data list returns early and leaves the row's views as they were.
        if (itemData != null) {
            val listQuests = itemData.data ?: return

            // takeUnless passes the list on only when it holds exactly one story; any other size
            // falls through to the two-story branch in run.
            listQuests.takeUnless {
                it.size != 1
            }?.let { listSoles ->
                vh.binding.groupLayer.visibility = View.GONE
                var sub = listSoles[0]
                vh.binding.tvStoryTitle.text = sub.name
                vh.binding.tvDescription.text = sub.desc
                vh.binding.tvCount.text = "共${sub.nodeCount}个展品"
                // A new layout manager and sub-adapter are made on every bind, so a recycled row
                // never keeps the previous item's nested adapter.
                var layoutManager1 = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                vh.binding.rvSubStory.layoutManager = layoutManager1
                var adapter1 = SubHotStoryAdapter(mContext,HotStoryNodeJump(this))
                vh. binding.rvSubStory.adapter = adapter1

                // When there are no lines or no nodes, every node present gets hasLine false.
                if (listSoles[0].lines == null || listSoles[0].lines!!.isEmpty() || listSoles[0].nodes == null || listSoles[0].nodes!!.isEmpty()) {
                    listSoles[0].nodes?.forEachIndexed { index, nodesBean ->
                        nodesBean.hasLine = false
                    }
                } else {
                    // A node gets hasLine true when any line has it as head and the following node
                    // as next; the first match ends the scan. The last node is always false.
                    // Example: nodes A, B, C with one line A→B give A true, B false, C false.
                    listSoles[0].nodes?.forEachIndexed { index, nodesBean ->
                        for (lineBean in listSoles[0].lines!!) {
                            if (index == listSoles[0].nodes!!.size - 1) {
                                listSoles[0].nodes!![index].hasLine = false
                                break
                            }

                            listSoles[0].nodes!![index].hasLine = nodesBean.id == lineBean.headNarrativeNodeId && listSoles[0].nodes!![index + 1].id == lineBean.nextNarrativeNodeId
                            if (listSoles[0].nodes!![index].hasLine) break
                        }
                    }
                }

                // Converts 8 dp to whole pixels, rounded to nearest: density 2.75 gives 22.5,
                // which truncates to 22.
                adapter1.lineWidth = ((mContext.resources.displayMetrics.density * 8 + 0.5f).toInt())
                // Only the first four nodes go to the sub-adapter, and a null node list becomes an
                // empty list. subList is a view on the story's own list.
                adapter1.setData(
                    sub.nodes?.let {
                        if (it.size > 4) {
                            return@let it.subList(0, 4)
                        } else it
                    } ?: mutableListOf())

                // Each clickable area passes the action code of its listener's story branch and the
                // story it shows.
                vh.binding.clItemTop.setOnClickListener(MultiActionClickListener(3, this@HotStoryAdapter, sub))
            } ?: run {
                // Shows the second layer and binds listQuests[0] to the top views and
                // listQuests[1] to the bottom views; any further entries are not shown.
                vh.binding.groupLayer.visibility = View.VISIBLE

                var sub = listQuests[0]
                vh.binding.tvStoryTitle.text = sub.name
                vh.binding.tvDescription.text = sub.desc
                vh.binding.tvCount.text = "共${sub.nodeCount}个展品"
                var layoutManager1 = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                vh.binding.rvSubStory.layoutManager = layoutManager1
                // Each slot gets its own node-click helper: HotStoryNodeJump in the single-story
                // case, HotStoryBeanJump for the top slot here and HotStoryNodeJumpAlt for the
                // bottom one.
                var adapter1 = SubHotStoryAdapter(mContext,HotStoryBeanJump(this))
                vh. binding.rvSubStory.adapter = adapter1
                if (listQuests[0].lines == null || listQuests[0].lines!!.isEmpty() || listQuests[0].nodes == null || listQuests[0].nodes!!.isEmpty()) {
                    listQuests[0].nodes?.forEachIndexed { index, nodesBean ->
                        nodesBean.hasLine = false
                        }
                } else {
                    listQuests[0].nodes?.forEachIndexed { index, nodesBean ->
                        for (lineBean in listQuests[0].lines!!) {
                            if (index == listQuests[0].nodes!!.size - 1) {
                                listQuests[0].nodes!![index].hasLine = false
                                break
                            }

                            listQuests[0].nodes!![index].hasLine = nodesBean.id == lineBean.headNarrativeNodeId && listQuests[0].nodes!![index + 1].id == lineBean.nextNarrativeNodeId
                            if (listQuests[0].nodes!![index].hasLine) break
                        }
                    }
                }
                adapter1.lineWidth = ((mContext.resources.displayMetrics.density * 8 + 0.5f).toInt())
                adapter1.setData(
                    sub.nodes?.let {
                        if (it.size > 4) {
                            return@let it.subList(0, 4)
                        } else it
                    } ?: mutableListOf())

                // The top area uses action code 4 here, while the single-story case uses 3.
                vh.binding.clItemTop.setOnClickListener(ClickDispatcher2(4, this@HotStoryAdapter, sub))

                var sub2 = listQuests[1]
                vh.binding.tvStoryTitle2.text = sub2.name
                vh.binding.tvDescription2.text = sub2.desc
                vh.binding.tvCount2.text = "共${sub2.nodeCount}个展品"
                var layoutManager2 = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                vh.binding.rvSubStory2.layoutManager = layoutManager2
                var adapter2 = SubHotStoryAdapter(mContext,HotStoryNodeJumpAlt(this))
                vh. binding.rvSubStory2.adapter = adapter2

                // Same hasLine marking as for the top story, applied to the second story's nodes
                // and lines.
                if (listQuests[1].lines == null || listQuests[1].lines!!.isEmpty() || listQuests[1].nodes == null || listQuests[1].nodes!!.isEmpty()) {
                    listQuests[1].nodes?.forEachIndexed { index, nodesBean ->
                        nodesBean.hasLine = false
                    }
                } else {
                    listQuests[1].nodes?.forEachIndexed { index, nodesBean ->
                        for (lineBean in listQuests[1].lines!!) {
                            if (index == listQuests[1].nodes!!.size - 1) {
                                listQuests[1].nodes!![index].hasLine = false
                                break
                            }

                            listQuests[1].nodes!![index].hasLine = nodesBean.id == lineBean.headNarrativeNodeId && listQuests[1].nodes!![index + 1].id == lineBean.nextNarrativeNodeId
                            if (listQuests[1].nodes!![index].hasLine) break
                        }
                    }
                }

                adapter2.lineWidth = ((mContext.resources.displayMetrics.density * 8 + 0.5f).toInt())
                adapter2.setData(
                    sub2.nodes?.let {
                        if (it.size > 4) {
                            return@let it.subList(0, 4)
                        } else it
                    } ?: mutableListOf())

                // The bottom area gets its own listener, carrying the second story, so the two
                // halves of the row dispatch separately.
                vh.binding.clItemBottom.setOnClickListener(ActionClickListener(4, this@HotStoryAdapter, sub2))
            }
        }
    }
}
