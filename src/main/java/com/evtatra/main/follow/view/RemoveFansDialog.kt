package com.evtatra.main.follow.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.common.callback.ProgressCallback
import app.follow.FollowManager
import com.evtatra.main.R

/**
 * Asks before the user is removed from the followers; on confirm the follower is removed
 * (operateType 2) and callback gets the result.
 */
class RemoveFansDialog(
    private val userId: String,
    private val callback: ProgressCallback<*>
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.follow_remove_fans_confirm)
            .setNegativeButton(R.string.dialog_cancel_text, null)
            .setPositiveButton(R.string.dialog_confirm_text) { _, _ ->
                FollowManager.instance.operateFollow(2, callback, userId)
            }
            .create()
    }

    fun show(fm: FragmentManager) {
        show(fm, RemoveFansDialog::class.simpleName)
    }
}
