/*
 * Exposes three methods to page JavaScript through @JavascriptInterface. Each method logs the call
 * and forwards it to a SpaceWebViewJsBridge, which must implement JsCallback. WebView runs these
 * methods on its own background thread, so handlers that touch views have to switch to the main
 * thread.
 */
package web.bridge

import android.webkit.JavascriptInterface
import com.evtatra.main.ui.webview.SpaceWebView.SpaceWebViewJsBridge

//Android代码>>>>H5调用接口实现类（该类的方法名大小写都有要求！必须和H5代码约定好）
class JsBridge(jsCallback: SpaceWebViewJsBridge) {

    // H5调用接口实现类
    val callback: JsCallback = jsCallback

    @JavascriptInterface
    fun action(index: Int, url: String?) {
        callback.saveImage(url)
        app.log.Logger.log("ToyJSInterface------action:$url")
    }

    //处理拦截到的链接点击数据
    @JavascriptInterface
    fun linkClick(nodeId: String, linkId: String, linkType: String, isLink: Boolean) {
        app.log.Logger.log("ToyJSInterface------linkClick")
        callback.openLinkDetails(nodeId, linkId, linkType, isLink)
    }

    //处理拦截到的节点点击数据
    @JavascriptInterface
    fun nodeClick(nodeId: String) {
        app.log.Logger.log("ToyJSInterface------nodeClick")
        callback.openNodeDetails(nodeId)
    }
}
