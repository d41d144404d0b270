/*
 * Handles the two outcomes of a confirm dialog on NewNodeDetailsActivity: confirming fetches tag
 * details for the stored node string through a NodeDetailsTagListCallback bound to the owner, and
 * dismissing turns off edit mode on the tag flow layout.
 */
package com.evtatra.main.explore.activity

import app.api2.ExploreApi
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import app.dialog.DialogCallback
import app.explore.listeners.NodeDetailsTagListCallback

class NewNodeDetailsDialogCallback(
    val owner: NewNodeDetailsActivity,
    val node: String
) : DialogCallback {

    override fun onConfirm() {
        ExploreApi.instance.getTagDetail(
            node,
            NodeDetailsTagListCallback(owner)
        )
    }

    override fun onDismiss() {
        with(owner) {
            val binding = binding as ActivityNewNodeDetailsBinding
            binding.tflTagList.flowLayoutAdapter?.setEditMode(false)
        }
    }
}
