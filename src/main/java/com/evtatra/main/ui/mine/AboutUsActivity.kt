/*
 * Runs the About screen. initData reads the cached version record, the installed version name and
 * the saved theme, fills the version label, new-version notice and policy text, and wires taps
 * that copy the email, open two web pages, or show or copy a device report. buildDeviceInfo builds
 * that report one line at a time from manifest values, package info, the device, the current user
 * and Config2.count, and buildAppInfo only forwards to it. The loading hooks share the single
 * DialogHolder dialog with the other screens.
 */
package com.evtatra.main.ui.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityAboutUsBinding
import com.evtatra.main.ui.webview.CommonWebViewActivity
import com.evtatra.main.request.bean.VersionBean
import com.evtatra.main.utils.AppInfoUtils
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.Utils
import app.config.Config2
import app.auth.AccountApiPresenterHolder
import app.auth.WeakViewHolder
import app.log.ToastUtils.showToastSafely
import app.listener.UserInfo

class AboutUsActivity : BaseMVPActivity<ViewBinding, WeakViewHolder>(){
    /**
     * Counts taps on the new-version notice. The toast appears only on the third tap, because
     * later taps move the count past 3 and it never matches again.
     */
    var versionIndex = 0
    /** Taps counted toward the app info dialog, which opens on every fifth. */
    var clickCount = 0

    /**
     * AccountApiPresenterHolder is returned through the WeakViewHolder type that the base activity
     * is parameterised with.
     */
    override fun createPresenter(): WeakViewHolder {
        return AccountApiPresenterHolder()
    }

    override fun inflateBinding(): ViewBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setTitle(resources.getString(R.string.mine_about_us))
        val manager: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The cached record under KEY_NEW_VERSION controls the notice. A missing record, a null
        // mmkv or hasNewVersion set to false all hide it.
        val version = MmkvStore.mmkv?.decodeParcelable(
            "KEY_NEW_VERSION",
            VersionBean::class.java
        )
        if (version != null && version.hasNewVersion) {
            (binding!! as ActivityAboutUsBinding).newVersionView.text = resources.getString(R.string.mine_aboutus_new_version_message)
            (binding!! as ActivityAboutUsBinding).newVersionView.visibility = View.VISIBLE
        } else {
            (binding!! as ActivityAboutUsBinding).newVersionView.visibility = View.GONE
        }
        var versionName: String
        // If the lookup throws, or versionName is null so that !! throws inside the try, the catch
        // sets an empty name and the label shows just "V".
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = packageInfo.versionName!!
        } catch (e: Exception) {
            e.printStackTrace()
            versionName = ""
        }
        (binding!! as ActivityAboutUsBinding).versionView.text = String.format(
            resources.getString(R.string.mine_aboutus_version),
            "V$versionName"
        )
        (binding!! as ActivityAboutUsBinding).emailIdView.setOnClickListener { _ ->
            val clip = ClipData.newPlainText("email", (binding!! as ActivityAboutUsBinding).emailIdView.text)
            // Copies the email text shown on screen as plain text labelled "email". The clipboard
            // manager is fetched once at the top of initData and is shared with the version-label
            // copy handler.
            manager.setPrimaryClip(clip)
        }
        (binding!! as ActivityAboutUsBinding).newVersionView.setOnClickListener {
            versionIndex++
            if (versionIndex == 3) {
                showToastSafely(this, buildDeviceInfo())
            }
        }
        (binding!! as ActivityAboutUsBinding).sdkView.setOnClickListener {
            val url = "https://links.app.example/sdk"
            // Opens the page in the app's web view screen. The licence handler below does the same
            // with its own address.
            CommonWebViewActivity.launch(this, url)
        }
        (binding!! as ActivityAboutUsBinding).tvLicense.setOnClickListener({
            val url = "https://links.app.example/license"
            CommonWebViewActivity.launch(this, url)
        })
        (binding!! as ActivityAboutUsBinding).policyView.highlightColor = Color.TRANSPARENT
        (binding!! as ActivityAboutUsBinding).policyView.movementMethod = LinkMovementMethod.getInstance()
        // These titles and the theme flag feed Utils.privacyText. The LinkMovementMethod set above
        // lets clickable spans in that text respond to taps, and the transparent highlight hides
        // the pressed colour.
        val userTitle = resources.getString(R.string.mine_aboutus_service)
        val policyTitle = resources.getString(R.string.mine_aboutus_policy)
        val theme = MmkvStore.getInt("KEY_THEME")
        var isDarkModel = false
        // Dark styling is used only when KEY_THEME holds exactly 1. A missing value or any other
        // number keeps the light variant.
        if (null != theme && theme == 1) {
            isDarkModel = true
        }
        (binding!! as ActivityAboutUsBinding).policyView.text = Utils.privacyText(this, " ", userTitle, policyTitle, false, isDarkModel)
        // Only outside the online environment
        if (Config2.count < 3) {
            (binding!! as ActivityAboutUsBinding).versionView.setOnClickListener {
                // With a count of 1 or 2, for example, tapping the version label copies the device
                // report labelled "deviceInfo". With 3 or more, the label gets no tap handler at
                // all.
                manager.setPrimaryClip(ClipData.newPlainText("deviceInfo", buildDeviceInfo()))
            }
        }
        (binding!! as ActivityAboutUsBinding).switchApi.setOnClickListener({ showToastSafely(this, "Api：" + Config2.count) })
    }

    /**
     * Does nothing once the activity is finishing. A new non-cancelable dialog with no message is
     * built only when DialogHolder holds none; otherwise the stored one is shown again.
     */
    override fun showLoading() {
        if (!isFinishing) {
            if (null == DialogHolder.dialog) {
                val builder: LoadingDialog.Builder = LoadingDialog.Builder(this)
                builder.cancelTouchOut(false)
                builder.setMessage(null)
                builder.cancelable(false)
                DialogHolder.dialog = builder.create()
            }
            DialogHolder.dialog!!.show()
        }
    }

    /**
     * DialogHolder is cleared only after a showing dialog is dismissed. A dialog that exists but
     * is not showing stays stored, and the next showLoading reuses it.
     */
    override fun hideLoading() {
        if (!isFinishing) {
            if (null != DialogHolder.dialog) {
                if (DialogHolder.dialog!!.isShowing) {
                    DialogHolder.dialog!!.dismiss()
                    DialogHolder.dialog = null
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun buildAppInfo(): String {
        // The app info dialog shows the same report that its Ok button copies.
        return buildDeviceInfo()
    }

    /**
     * Each field becomes one "Label：value" line ending in \r\n, except the final ServerType line,
     * which has no line break after it.
     */
    fun buildDeviceInfo(): String {
        val sb = StringBuilder()
        val value3 = AppInfoUtils.getChannelName(this, "UMENG_CHANNEL")
        sb.append("Channel：$value3")
        sb.append("\r\n")
        val value5 = AppInfoUtils.getChannelName(this, "UMENG_APPKEY")
        sb.append("ChannelKey：$value5")
        sb.append("\r\n")
        var appVersion = 0
        try {
            val packInfo = packageManager.getPackageInfo(packageName, 0)
            // From Android P onward, longVersionCode is read and toInt keeps its low 32 bits.
            // Older versions read versionCode, and a failed lookup leaves the value at 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersion = packInfo.longVersionCode.toInt()
            } else {
                appVersion = packInfo.versionCode
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        sb.append("VersionCode：$appVersion")
        sb.append("\r\n")
        val deviceBrand = Build.MODEL
        sb.append("DeviceBrand：$deviceBrand")
        sb.append("\r\n")
        // When no user is loaded, a fresh UserInfo is stored as the shared instance and updated
        // from null. The userId line then reads from that object instead of failing on a null
        // instance.
        if (UserInfo.instance == null) {
            val userInfo = UserInfo()
            UserInfo.instance = userInfo
            userInfo.updateFromBean(null)
        }
        sb.append("userId：" + UserInfo.instance!!.userId)
        sb.append("\r\n")
        sb.append("osVersion：" + Build.VERSION.SDK_INT)
        sb.append("\r\n")
        val context = BaseApplication.instance
        // Dimensions come from the application's resources in pixels, giving a line such as
        // "screenResolution：1080x2340".
        val dm = context.resources.displayMetrics
        sb.append("screenResolution：" + dm.widthPixels + "x" + dm.heightPixels)
        sb.append("\r\n")
        sb.append("Api：" + Config2.count)
        sb.append("\r\n")
        val serverType = Config2.count
        // Maps the count to a server name: 1 gives qa, 2 gives pre, and 0, 3 or any other value
        // gives online.
        val serverName: String = when (serverType) {
            1 -> {
                "qa"
            }

            2 -> {
                "pre"
            }

            else -> {
                "online"
            }
        }
        sb.append("ServerType：$serverName")
        return sb.toString()
    }
}
