/*
 * Runs the page's show() JavaScript when invoked, handing the result to StringValueCallback.
 */
package app.callback2

import com.evtatra.main.ui.webview.SpaceWebView

class ShowWebViewAction(
    private val webView: SpaceWebView
) : () -> Unit {
    override fun invoke() {
        this.webView.evaluateJavascript("show()", StringValueCallback())
    }
}
