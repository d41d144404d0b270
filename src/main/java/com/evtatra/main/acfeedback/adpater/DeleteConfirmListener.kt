/*
 * Handles a delete-image dialog. On confirm it removes one path from the holder's list and from
 * the feed adapter's list, then refreshes the grid and the count title. On cancel it dismisses the
 * dialog.
 */
package com.evtatra.main.acfeedback.adpater

import android.annotation.SuppressLint
import android.view.View
import com.evtatra.main.R
import com.evtatra.main.widget.CommonDialogFragment

class DeleteConfirmListener(private val adapterState: FeedAdapter.ImageHolder, private val itemId: String) : CommonDialogFragment.CommonDialogListener {
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onConfirm() {
        val imagePaths = adapterState.imagePaths
        // Reads the index before the removal below, because afterwards indexOf would return -1 for
        // the removed id.
        adapterState.imageAdapter.notifyItemRemoved(imagePaths.indexOf(itemId))
        imagePaths.remove(itemId)
        adapterState.feedAdapter.imagePaths?.remove(itemId)
        adapterState.imageAdapter.apply {
            // Once at most nine entries remain, a hidden corner image on the last cell is shown
            // again as the add icon.
            if (imagePaths.size <= 9) {
                lastHolder.binding.apply {
                    if (cornerImage.visibility == View.GONE) {
                        cornerImage.visibility = View.VISIBLE
                        // 43dp converted to pixels
                        val padding =
                            (43 * this.rootLayout.context.resources.displayMetrics.density + 0.5f).toInt()
                        cornerImage.setImageResource(R.drawable.icon_add)
                        cornerImage.setPadding(padding, padding, padding, padding)
                    }
                }
            }
        }
        // The title shows one less than the list size, so six entries read 5/9.
        adapterState.binding.imageTitle.text = "${imagePaths.size - 1}/9"
    }

    override fun onCancel() {
        adapterState.dialog.dismiss()
    }
}
