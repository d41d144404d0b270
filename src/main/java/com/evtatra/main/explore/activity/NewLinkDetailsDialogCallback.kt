package com.evtatra.main.explore.activity

import app.api2.ExploreApi
import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding
import app.dialog.DialogCallback
import app.explore.listeners.LinkTagListCallback

/**
 * On confirm, requests the tag detail for link. On dismiss, turns off tag editing in the flow
 * layout.
 */
class NewLinkDetailsDialogCallback(
    val owner: NewLinkDetailsActivity.TagActionListener,
    val link: String
) : DialogCallback {

    override fun onConfirm() {
        val activity = owner.activity
        ExploreApi.getInstance().getTagDetail(
            link,
            LinkTagListCallback(activity)
        )
    }

    override fun onDismiss() {
        val activity = owner.activity
        with(activity) {
            // The activity's binding must be an ActivityNewLinkDetailsBinding, or this cast
            // throws.
            val binding = binding as ActivityNewLinkDetailsBinding
            binding.tagFlowLayout.flowLayoutAdapter.setEditing(false)
        }
    }
}
