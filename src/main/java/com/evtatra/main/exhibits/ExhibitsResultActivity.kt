/*
 * Shows a search result in one of two layers. initView reads a NodeBean from "result_node_bean"
 * and shows the node layer, which initData fills, so initView must run first. A later intent
 * carrying "result_link_node_bean" switches to the link layer for two nodes. nodeId and
 * searchDialog are shared: the link button opens a dialog for nodeId, while the back button and
 * onNewIntent dismiss the latest dialog.
 */
package com.evtatra.main.exhibits

import android.content.Intent
import android.view.View
import app.exhibits.bridge.ExhibitsViewModel
import app.image.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityExhibitsResultLayoutBinding
import com.evtatra.main.exhibits.bean.LinkNode
import com.evtatra.main.message.bean.NodeBean
import upload.ImageUrlUtils

/**
 * @description 搜索结果页面
 */
class ExhibitsResultActivity :
    BaseMVPActivity<ActivityExhibitsResultLayoutBinding, ExhibitsViewModel>() {

    /**
     * Node the search dialog opens for; onNewIntent replaces it with the link's first node.
     */
    var nodeId: String? = null
    var searchDialog: SearchDialogFragment? = null
    private var nodeBean: NodeBean? = null
    private var linkNode: LinkNode? = null

    override fun createPresenter(): ExhibitsViewModel {
        return ExhibitsViewModel()
    }

    override fun initView() {
        nodeBean = intent?.getParcelableExtra("result_node_bean")
        nodeId = nodeBean?.id
        binding.linkLayerView.visibility = View.GONE
        binding.nodeLayerView.visibility = View.VISIBLE
    }

    override fun inflateBinding(): ActivityExhibitsResultLayoutBinding {
        return ActivityExhibitsResultLayoutBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // 20-second load timeout, placeholder while loading, error image on failure.
        val options: RequestOptions = RequestOptions.timeoutOf(20 * 1000)
            .placeholder(R.drawable.bg_black_4_raduis)
            .error(R.drawable.error_img)
        Glide.with(binding.ivNodeCover.context)
            .load(ImageUrlUtils.toFullUrl(nodeBean?.nodeCover))
            .apply(options)
            .into(binding.ivNodeCover)
        binding.tvNodeName.text = nodeBean?.nodeName

        // Dismisses the last dialog shown and leaves the screen.
        binding.tvBack.setOnClickListener {
            searchDialog?.dismiss()
            finish()
        }
        binding.tvNodeLink.setOnClickListener {
            // Throws if nodeId is null. Each tap creates a new dialog and overwrites the
            // reference, so only the latest is tracked.
            searchDialog = SearchDialogFragment(nodeId!!)
            searchDialog?.show(supportFragmentManager, "tag")
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Dismissed even when the new intent has no link.
        searchDialog?.dismiss()
        linkNode = intent?.getParcelableExtra("result_link_node_bean")
        linkNode?.let {
            // nodes[0] is shown as target and nodes[1] as source; a list with fewer than two nodes
            // throws at get(1).
            nodeId = it.nodes?.get(0)?.id
            binding.linkLayerView.visibility = View.VISIBLE
            binding.nodeLayerView.visibility = View.GONE
            binding.tvSourceNodeName.text = it.nodes?.get(1)?.nodeName
            binding.tvTargetNodeName.text = it.nodes?.get(0)?.nodeName
            ImageLoader.load(
                binding.ivSourceNodeCover,
                ImageUrlUtils.toFullUrl(it.nodes?.get(1)?.nodeCover)
            )
            ImageLoader.load(
                binding.ivTargetNodeCover,
                ImageUrlUtils.toFullUrl(it.nodes?.get(0)?.nodeCover)
            )

            binding.tvLink.setOnClickListener {
            }
        }
    }
}
