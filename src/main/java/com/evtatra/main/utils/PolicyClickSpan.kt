/*
 * When clicked, starts CommonWebViewActivity with the policy URL from WebUrls and the span text
 * with every 《 and 》 removed. It then logs that URL through Logger.
 */
package com.evtatra.main.utils

import android.app.Activity
import android.view.View
import app.api.WebUrls
import app.log.Logger
import com.evtatra.main.ui.webview.CommonWebViewActivity

class PolicyClickSpan(private val activity: Activity, private val text: String) : NoUnderlineClickableSpan() {
    override fun onClick(widget: View) {
        var text_2 = text
        if (text_2.contains("《")) {
            text_2 = text_2.replace("《", "")
        }
        if (text_2.contains("》")) {
            text_2 = text_2.replace("》", "")
        }
        CommonWebViewActivity.CommonWebViewLauncher.start(activity, WebUrls.getPolicyUrl(), text_2)
        Logger.d("url>>>>>>>" + WebUrls.getPolicyUrl())
    }
}
