/*
 * Binds one NodeLinkBean per row, showing an optional node name, an optional origin line with the
 * space name, and a nested vertical list of the linked NodeContentBean items. Each bind builds a
 * fresh NodeLinkSubAdapter for the nested RecyclerView, copies this adapter's swipeable flag into
 * it, and routes the nested child clicks to the outer LinkListener. Because of that hand-off, the
 * listener receives the nested adapter and the nested position, not this adapter's row.
 */
package com.evtatra.main.explore.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.R
import com.evtatra.main.explore.request.NodeLinkBean

class NodeLinkBaseAdapter(layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, null) {

    /**
     * Set by the host to receive nested child clicks; while it is null, those clicks do nothing.
     */
    var listener: LinkListener? = null

    var swipeable = false

    override fun convert(helper: BaseViewHolder, item: Any) {

        val bean = item as NodeLinkBean

        helper.setIsRecyclable(false)

        // A null node hides the name line instead of leaving it empty.
        if (bean.node != null){
            helper.setGone(R.id.tv_link_node_name,false)
                .getView<TextView>(R.id.tv_link_node_name).text = bean.node.nodeName
        }else{
            helper.setGone(R.id.tv_link_node_name,true)
        }

        val spaceBean = bean.space

        // The origin line appears only when space is present, link has at least one entry, and
        // that first entry is non-null with linkType 31; every other case hides it.
        if (spaceBean != null && bean.link != null && bean.link.isNotEmpty()){

            val nodeContentBean = bean.link[0]

            if (nodeContentBean != null && nodeContentBean.linkType == 31 ){

                helper.setGone(R.id.ll_link_from,false)
                helper.getView<TextView>(R.id.tv_world_name).text = spaceBean.spaceName
            }else{
                helper.setGone(R.id.ll_link_from,true)
            }
        }else{
            helper.setGone(R.id.ll_link_from,true)
        }

        // 关联节点子项
        val contentList = bean.link

        if (contentList == null || contentList.isEmpty()){
            helper.setGone(R.id.rv_node_link_sub, true)
        }else{
            helper.setGone(R.id.rv_node_link_sub, false)

            val rv = helper.getView<RecyclerView>(R.id.rv_node_link_sub)

            rv.layoutManager  = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)

            // A new sub-adapter and layout manager are created on every bind, so the nested list
            // reflects bean.link as it was at bind time.
            val seq = NodeLinkSubAdapter(R.layout.item_node_link_sub)

            rv.adapter = seq
            // The flag is copied only here, so changing swipeable later reaches the nested rows
            // only when this row is bound again.
            seq.swipeable = swipeable
            seq.setList(bean.link)
            // Clicks on both the row body and the right-side delete area lead to the same delete
            // call.
            seq.addChildClickViewIds(R.id.rl_node_link_sub, R.id.fl_right_delete)

            seq.setOnItemChildClickListener(
                OnItemChildClickListener { adapter, _, position ->
                    listener?.delete(adapter, position)
                })
        }

    }

    interface LinkListener{

        /**
         * The empty default body lets implementers skip this method; adapter is the nested
         * NodeLinkSubAdapter and pos is the position within it.
         */
        fun delete(adapter: BaseQuickAdapter<*, *>, pos: Int){

        }
    }
}
