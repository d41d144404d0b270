/*
 * Sends a share response to QQ through ShareUtils, setting every field before calling shareToQq,
 * and then dismisses the share dialog.
 */
package com.evtatra.main.share

import com.evtatra.main.share.bean.ShareBean
import app.share.ShareUtils

internal class ShareSendCallback(
    private val fragment: ShareDialogFragment
) : ShareDialogFragment.ShareResponseCallback {
    override fun onResponse(response: ShareBean) {
        // With no context, nothing is shared, but the dialog is still dismissed below.
        fragment.context?.let {
            ShareUtils().apply {
                context = it
                shareType = 4
                title = response.title?.titleName
                // The title name serves as both the title and the description.
                description = response.title?.titleName
                // The cover URL comes from the dialog fragment's companion helper, given this
                // fragment and the response.
                picUrl = ShareDialogFragment.resolveCoverUrl(fragment, response)
                pageUrl = response.title?.url
                miniProgramPath = null
                imageFile = null
                shareToQq()
            }
        }
        fragment.dismiss()
    }
}
