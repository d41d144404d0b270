/*
 * Copies the URL from a share response's title to the system clipboard, then closes the share
 * dialog. A confirmation toast is shown only if the dialog fragment still reports being added
 * after dismissal.
 */
package com.evtatra.main.share

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import com.evtatra.main.R
import com.evtatra.main.share.bean.ShareBean
import app.log.ToastUtils

internal class ClipboardCopyCallback(
    private val manager: ClipboardManager,
    private val fragment: ShareDialogFragment
) : ShareDialogFragment.ShareResponseCallback {
    override fun onResponse(response: ShareBean) {
        // The clip has no label; when the title or its URL is null, the clip text is null.
        ClipData.newPlainText(null, response.title?.url).also {
            manager.setPrimaryClip(it)
        }
        fragment.dismiss()
        // The check comes after dismiss(), so it reads the fragment's state after dismissal; the
        // context is cast to Activity for the toast helper.
        if (fragment.isAdded) {
            ToastUtils.showToastSafely(
                fragment.context as Activity,
                fragment.resources.getString(R.string.replicated)
            )
        }
    }
}
