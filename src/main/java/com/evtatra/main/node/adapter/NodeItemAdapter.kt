/*
 * Binds one node to each banner page: it loads the node's image into the rounded image view, shows
 * the 3D badge for clientType 1 and shows the name overlay when a name is present. Unlike
 * NodeAdapter's cards, each of these views is set both ways, so a reused page drops the previous
 * node's badge or name.
 */
package com.evtatra.main.node.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.evtatra.main.R
import com.evtatra.main.node.bean.NodeItemBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.bumptech.glide.request.RequestOptions
import upload.ImageUrlUtils

open class NodeItemAdapter: BaseBannerAdapter<NodeItemBean>() {
    override fun getLayoutId(): Int = R.layout.item_theme_node_banner

    override fun bindData(holder: BaseViewHolder<NodeItemBean>?, data: NodeItemBean?, position: Int) {
        val siv_node = holder!!.findViewById<View>(R.id.siv_node) as ShapeableImageView
        // holder, data and nodeUrl are all asserted non-null, so a node without nodeUrl throws
        // here.
        val imageUrl = ImageUrlUtils.getImageUrl(data!!.nodeUrl!!)
        Glide.with(siv_node.context).load(imageUrl)
            .apply(RequestOptions().error(R.drawable.error_img) as RequestOptions).into(siv_node)
        val tv_3d = holder.findViewById<View>(R.id.tv_3d)
        // The 3D badge and the name overlay below are each shown or hidden per item.
        tv_3d.visibility = if (data.clientType == 1) View.VISIBLE else View.GONE
        if (!TextUtils.isEmpty(data.nodeName)) {
            val rl_node_name_blur = holder.findViewById<View>(R.id.rl_node_name_blur)
            rl_node_name_blur.visibility = View.VISIBLE
            (holder.findViewById<View>(R.id.tv_node_name) as TextView).text = data.nodeName
        } else {
            holder.findViewById<View>(R.id.rl_node_name_blur).visibility = View.GONE
        }
    }
}
