/*
 * When clicked, starts CommonWebViewActivity with the policy URL from WebUrls and the span text
 * unchanged, so any 《 and 》 stay in it.
 */
package com.evtatra.main.utils

import android.app.Activity
import android.view.View
import app.api.WebUrls
import com.evtatra.main.ui.webview.CommonWebViewActivity

class PolicyPlainClickSpan(private val activity: Activity, private val text: String) : NoUnderlineClickableSpan() {
    override fun onClick(widget: View) {
        CommonWebViewActivity.CommonWebViewLauncher.start(activity, WebUrls.getPolicyUrl(), text)
    }
}
