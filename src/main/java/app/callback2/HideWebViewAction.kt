/*
 * Runs the page's hidden() JavaScript when invoked, handing the result to StringValueCallback.
 */
package app.callback2

import com.evtatra.main.ui.webview.SpaceWebView

class HideWebViewAction(
    private val webView: SpaceWebView
) : () -> Unit {
    override fun invoke() {
        this.webView.evaluateJavascript("hidden()", StringValueCallback())
    }
}
