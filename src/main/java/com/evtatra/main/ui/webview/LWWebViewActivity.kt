/*
 * Shows a page in a SpaceWebView under a title bar. initView reads url and title from the intent;
 * initData then loads the url, hands the title TextView to the view so it can show the page's own
 * title after loading, and installs the view's clients and script bridge.
 */
package com.evtatra.main.ui.webview

import com.evtatra.main.base.BaseWebViewActivity
import com.evtatra.main.databinding.ActivityLwWebviewBinding

class LWWebViewActivity : BaseWebViewActivity<ActivityLwWebviewBinding>() {

    private var url: String? = null
    private var title: String? = null

    fun init() {
        // 加载url
        val webView = binding!!.webView
        // url must have been supplied in the intent; without it the !! throws here.
        webView.loadUrl(url!!)

        webView.titleView = binding!!.titleText
        binding!!.webView.setupWebView()
    }

    override fun onBackPressed() {

        if (binding!!.webView.canGoBack()) {
            binding!!.webView.goBack()
        } else {
            finish()
        }
    }

    override fun initView() {
        url = intent?.getStringExtra("url")
        title = intent?.getStringExtra("title")
        binding!!.titleText.text = title
    }

    override fun inflateBinding(): ActivityLwWebviewBinding {
        return ActivityLwWebviewBinding.inflate(layoutInflater)
    }

    override fun initData() {
        init()
        binding!!.imageView.setOnClickListener {
            finish()
        }
    }
}
