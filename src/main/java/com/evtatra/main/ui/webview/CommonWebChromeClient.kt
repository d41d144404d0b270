package com.evtatra.main.ui.webview

import android.webkit.WebChromeClient

/**
 * The web page screen's chrome client, with the platform's default handling.
 */
class CommonWebChromeClient : WebChromeClient()
