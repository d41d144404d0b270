/*
 * When clicked, starts CommonWebViewActivity through its launcher with the user-agreement URL from
 * WebUrls and the span text. Every 《 and 》 is removed first, so 《Terms》 is passed as Terms.
 */
package com.evtatra.main.utils

import android.app.Activity
import android.view.View
import app.api.WebUrls
import com.evtatra.main.ui.webview.CommonWebViewActivity

class AgreementClickSpan(private val activity: Activity, private val text: String) : NoUnderlineClickableSpan() {
    override fun onClick(widget: View) {
        var text_2 = text
        if (text_2.contains("《")) {
            text_2 = text_2.replace("《", "")
        }
        if (text_2.contains("》")) {
            text_2 = text_2.replace("》", "")
        }
        CommonWebViewActivity.CommonWebViewLauncher.start(activity, WebUrls.getUserAgreementUrl(), text_2)
    }
}
