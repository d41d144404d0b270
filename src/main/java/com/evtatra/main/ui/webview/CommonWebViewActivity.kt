/*
 * Shows a web page in a full-screen activity with a title bar and back button, reading the page
 * address, title text and a theme switch from the launching intent. initView stores those extras,
 * sets the title and, when the theme switch is on, tints the system bars and picks a light status
 * bar style by ROM type. initData relies on those stored values: it configures the WebView through
 * init and then loads the url. The companion's start and launch build that intent, always with the
 * theme switch off. Back steps through WebView history before the activity closes.
 */
package com.evtatra.main.ui.webview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings

import util.DarkModeHelper
import util.DeviceUtils
import app.log.Logger

import com.evtatra.main.R
import com.evtatra.main.base.BaseWebViewActivity
import com.evtatra.main.databinding.ActivityWebviewBinding

import java.io.File
import java.io.FileInputStream
import java.util.Properties

class CommonWebViewActivity : BaseWebViewActivity<ActivityWebviewBinding>() {

    private var url: String? = null
    private var singleTheme: Boolean = false
    private var title: String? = null
    private val webViewClient =  CommonWebViewClient()
    private val webChromeClient = CommonWebChromeClient()

    /**
     * Applies fixed settings and the two clients to the binding's WebView; it must run before
     * loadUrl in initData so that the first page already loads with scripts, DOM storage, no cache
     * and the fixed user agent.
     */
    fun init() {
        val webSettings = binding!!.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        webSettings.userAgentString = "app_for_toy is_android"
        webSettings.mixedContentMode = -1

        val webView = binding!!.webView
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.webViewClient = webViewClient
        webView.webChromeClient = webChromeClient

        // With the single theme, the back arrow and title switch to their light-background look to
        // match the bar colour set in initView.
        if (singleTheme) {
            binding!!.imageView.setImageResource(R.drawable.back_icon_light)
            binding!!.titleText.setTextColor(Color.parseColor("#333333"))
        }
    }

    /**
     * Page history is walked first; only when the WebView has no earlier page does the activity
     * close.
     */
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
        // The !! only throws if there is no intent at all; a missing extra just gives false.
        singleTheme = intent?.getBooleanExtra("singleTheme", false)!!

        binding!!.titleText.text = title
        if (singleTheme) {
            val color = resources.getColor(R.color.color_F5F2EA,null)

            // The translucent flag is cleared and system bar backgrounds are enabled so that the
            // two colours set below actually show.
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            window.navigationBarColor = color
            window.statusBarColor = color

            // 1: MIUI，2: Flyme，3: 其他
            if (DarkModeHelper.mode == -1) {
                // ROM detection runs only while DarkModeHelper.mode is -1 and then stores its
                // result there, so later screens reuse it without probing again.
                val display = Build.DISPLAY
                var isFlyme = false
                if (!TextUtils.isEmpty(display) && display.contains("Flyme")) {
                    for (part in display.split(" ")) {
                        if (part.matches("^[4-9]\\.(\\d+\\.)+\\S*".toRegex())) {
                            isFlyme = true
                            break
                        }
                    }
                }
                val mode = when {
                    isFlyme -> 2
                    // When DeviceUtils.isSpecialRom() is true, the MIUI probe is skipped and the
                    // mode becomes 3.
                    !DeviceUtils.isSpecialRom() -> {
                        // MIUI is recognised by reading build.prop under the system root and
                        // requiring ro.miui.ui.version.code to be at least 4; a missing file, a
                        // missing key or a non-numeric value all give false.
                        val isMiui = try {
                            val properties = Properties()
                            FileInputStream(File(Environment.getRootDirectory(), "build.prop")).use { properties.load(it) }
                            val property = properties.getProperty("ro.miui.ui.version.code", null)
                            property != null && property.toInt() >= 4
                        } catch (e: Exception) {
                            false
                        }
                        if (isMiui) 1 else 3
                    }
                    else -> 3
                }
                DarkModeHelper.mode=mode
            }
            when (DarkModeHelper.mode) {
                // Mode 1 looks up the MIUI dark-status-bar flag by reflection and sets it through
                // setExtraFlags; if the class, field or method is absent, the exception is
                // swallowed and the bar stays as it is.
                1 -> {
                    window?.let { dialogWindow ->
                        val clazz = dialogWindow.javaClass
                        try {
                            val darkModeFlag: Int
                            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                            darkModeFlag = field.getInt(layoutParams)
                            val extraFlagField = clazz.getMethod(
                                "setExtraFlags",
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            // 状态栏亮色且为黑色字体
                            extraFlagField.invoke(dialogWindow, darkModeFlag, darkModeFlag)
                            // 对部分机型的特殊处理
                            if (DeviceUtils.isSpecialRom()) {
                                dialogWindow.decorView.systemUiVisibility =
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                }

                // Modes 2 and 3 both use DarkModeHelper's general light-status-bar handling.
                2,
                3 -> DarkModeHelper.setLightStatusBar(this)
            }

        }
        Logger.debug("url=$url")
    }

    override fun inflateBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    /**
     * init comes first so settings and clients are in place before loading; a null url leaves the
     * page blank.
     */
    override fun initData() {
        init()
        url?.let {
            binding!!.webView.loadUrl(it)
        }

        // The title-bar arrow closes the activity at once, without stepping back through page
        // history.
        binding!!.imageView.setOnClickListener {
            finish()
        }
    }

    companion object CommonWebViewLauncher {
        /**
         * The theme switch is always false here, so the bar tinting in initView is skipped for
         * screens opened this way.
         */
        fun start(context: Context, url: String?, title: String) {
            val intent = Intent(context, CommonWebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("singleTheme", false)
            context.startActivity(intent)
        }

        /**
         * Opens url with no title of its own.
         */
        fun launch(context: Context, url: String?) {
            start(context, url, "")
        }
    }
}
