/*
 * A WebView subclass that opens a space detail page and passes the signed-in user's token and an
 * environment type in the query string. Construction applies the settings and builds the base
 * address with the token. setupWebView must then be called to install the page client, the chrome
 * client and the bridge that page scripts see as "lw". loadSpaceUrl appends the space id and owner
 * flag and loads the result. The page client keeps all navigation inside this view and copies each
 * finished page's title into titleView.
 */
package com.evtatra.main.ui.webview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import app.dispatch.AudioBannerPictureTask

import app.config.Config2
import app.listener.UserInfo
import app.log.Logger
import app.log.ToastUtils

import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.utils.AppThreadPool

import java.net.URLEncoder

import web.bridge.JsBridge
import web.bridge.JsCallback

class SpaceWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Grows in place: the constructor appends the token and type, and each loadSpaceUrl call
     * appends its own parameters after that.
     */
    private var baseUrl = "https://share.example/space_detail?"
    /**
     * Set by the hosting screen; while it is null, page titles are not shown anywhere.
     */
    var titleView: TextView? = null

    private val jsBridge = SpaceWebViewJsBridge(context)
    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Logger.debug("SpaceWebView onPageFinished")

            // This runs after every finished page, so the title also follows in-page navigation.
            titleView?.text = view?.title
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Logger.debug("SpaceWebView onPageStarted")
        }

        // Both overloads load the target in this same view and return true, so links never leave
        // for another app.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            view?.loadUrl(url)
            return true
        }

        // With a null request or view nothing is loaded, but the navigation is still reported as
        // handled.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (request != null && view != null) {
                view.loadUrl(request.url.toString())
            }
            return true
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?,
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            Logger.debug("SpaceWebView onReceivedError")
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            Logger.debug("SpaceWebView onReceivedError")
        }
    }
    private val chromeClient = SpaceWebChromeClient()

    init {
        val webSettings = getSettings()
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // 自动调整页面以适应屏幕
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        // Pinch zoom is on here, unlike in CommonWebViewActivity, while the on-screen zoom buttons
        // stay hidden.
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        // 隐藏缩放按钮
        webSettings.displayZoomControls = false
        webSettings.userAgentString = "app_for_toy is_android"
        webSettings.mixedContentMode = -1
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // 设置背景透明
        setBackgroundColor(Color.TRANSPARENT)

        // 设置 token
        if (UserInfo.instance == null) {
            // With no stored user, an empty UserInfo is created and filled from a null bean, so
            // the token read below does not hit a null instance.
            val userInfo = UserInfo()
            UserInfo.instance = userInfo
            userInfo.updateFromBean(null)
        }
        val t = UserInfo.instance!!.token
        // With an empty token, neither the token nor the type parameter is added.
        if (!TextUtils.isEmpty(t)) {
            if (UserInfo.instance == null) {
                val userInfo = UserInfo()
                UserInfo.instance = userInfo
                userInfo.updateFromBean(null)
            }
            // The token is URL-encoded, e.g. "a+b/c" becomes "a%2Bb%2Fc", and with Config2.count
            // at 2 the address then ends in "?token=a%2Bb%2Fc&type=pre".
            val token = URLEncoder.encode(UserInfo.instance!!.token, "UTF-8")
            baseUrl += "token=$token${getApi()}"
        }
    }

    fun setupWebView() {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setWebViewClient(webViewClient)
        setWebChromeClient(chromeClient)
        // Page scripts reach SpaceWebViewJsBridge through this JsBridge wrapper under the name
        // "lw".
        addJavascriptInterface(JsBridge(jsBridge), "lw")
    }

    fun loadSpaceUrl(spaceId: String, isOwn: Boolean) {
        // For example, spaceId "42" with isOwn false appends "&spaceId=42&isOwn=false" to whatever
        // baseUrl already holds.
        baseUrl += "&spaceId=$spaceId&isOwn=$isOwn"
        loadUrl(baseUrl)

        // 日志中隐藏 token
        Logger.debug("SpaceWebView url->" + baseUrl.replace(Regex("token=[^&]*"), "token=***"))
    }

    /**
     * Config2.count values 0 and 1 give dev, 2 gives pre, and any other value adds no type
     * parameter.
     */
    private fun getApi(): String = when (Config2.count) {
        0, 1 -> "&type=dev"
        2 -> "&type=pre"
        else -> ""
    }

    /**
     * Handles calls from page scripts; context must be an Activity because of the cast in
     * saveImage, and it is also used to start the detail screens.
     */
    class SpaceWebViewJsBridge(private val context: Context) : JsCallback {

        override fun saveImage(url: String?) {
            ToastUtils.showToastSafely(context as Activity, "正在保存到相册")
            // The download and save run later on AppThreadPool; this toast only says the save has
            // begun.
            AppThreadPool.executeTask(AudioBannerPictureTask(10, context, url))
        }

        override fun openLinkDetails(nodeId: String, linkId: String, linkType: String, openRapReview: Boolean) {
            NewLinkDetailsActivity.start(context, nodeId, linkId, linkType, openRapReview,0)
        }

        override fun openNodeDetails(nodeId: String) {
            NewNodeDetailsActivity.start(context, nodeId)
        }

    }

    private class SpaceWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

    }
}
