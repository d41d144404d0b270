package com.evtatra.main.ui.webview

import android.webkit.WebViewClient

/**
 * The web page screen's client: pages and the links in them open inside the screen's own web view.
 */
class CommonWebViewClient : WebViewClient()
