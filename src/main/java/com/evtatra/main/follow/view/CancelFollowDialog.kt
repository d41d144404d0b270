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
 * Asks before the user is unfollowed; on confirm the follow is cancelled (operateType 0) and
 * callback gets the result.
 */
class CancelFollowDialog(
    private val userId: String,
    private val callback: ProgressCallback<*>
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.follow_cancel_follow_confirm)
            .setNegativeButton(R.string.dialog_cancel_text, null)
            .setPositiveButton(R.string.dialog_confirm_text) { _, _ ->
                FollowManager.instance.operateFollow(0, callback, userId)
            }
            .create()
    }

    fun show(fm: FragmentManager) {
        show(fm, CancelFollowDialog::class.simpleName)
    }
}
