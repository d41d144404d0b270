/*
 * Handles the two outcomes of a confirm dialog on NewLinkDetailsActivity: confirming requests tag
 * details for the stored link through a LinkTagListCallback bound to the owner, and dismissing
 * takes the tag flow layout out of edit mode.
 */
package com.evtatra.main.explore.activity

import app.api2.ExploreApi
import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding
import app.dialog.DialogCallback
import app.explore.listeners.LinkTagListCallback

class NewLinkDetailsDialogCallback(
    val owner: NewLinkDetailsActivity,
    val link: String
) : DialogCallback {

    override fun onConfirm() {
        ExploreApi.instance.getTagDetail(
            link,
            LinkTagListCallback(owner)
        )
    }

    override fun onDismiss() {
        with(owner) {
            val binding = binding as ActivityNewLinkDetailsBinding
            binding.tflTagList.flowLayoutAdapter?.setEditMode(false)
        }
    }
}
