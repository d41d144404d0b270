/*
 * Acts on the user's answer in the splash screen's privacy dialog. The third-party SDKs are
 * started only here, after consent. Agreeing also stores the alreadyOpened flag in MmkvStore and
 * replaces the splash with HomeActivity, so both depend on consent.
 */
package app.splash.listener

import android.content.Intent
import app.webview.X5InitCallback
import com.tencent.smtt.sdk.QbSdk
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.utils.AppInfoUtils
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.widget.PrivacyDialogFragment
import com.evtatra.space.SplashActivity
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * 用户同意隐私协议后的启动流程:
 *  1. 初始化 UMeng 统计
 *  2. 初始化 X5 (腾讯浏览器内核)
 *  3. 记录 "alreadyOpened" 标记
 *  4. 跳到首页 (HomeActivity)
 * 不同意则关闭启动页。
 */
internal class PrivacyAgreeListener(private val activity: SplashActivity) :
    PrivacyDialogFragment.PrivacyDialogListener {

    override fun onAgree() {
        AppInfoUtils.getChannelName(activity, "UMENG_CHANNEL")
        AppInfoUtils.getChannelName(activity, "UMENG_APPKEY")
        UMConfigure.setLogEnabled(false)
        UMConfigure.init(BaseApplication.instance, UMConfigure.DEVICE_TYPE_PHONE, "")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)

        val extraParams = HashMap<String, Any>()
        extraParams["use_speedy_classloader"] = true
        extraParams["use_dexloader_service"] = true
        // The TBS settings map is applied before initX5Environment starts the kernel with
        // X5InitCallback.
        QbSdk.initTbsSettings(extraParams)
        QbSdk.initX5Environment(BaseApplication.instance, X5InitCallback())
        // Allows the X5 download over mobile data, not only over Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true)

        SplashActivity.recordAppOpen()
        MmkvStore.putValue(true, "alreadyOpened")

        val intent = Intent()
        intent.setClass(activity, HomeActivity::class.java)
        activity.startActivity(intent)
        // Finishing removes the splash from the back stack, so pressing back on the home screen
        // does not return here.
        activity.finish()
    }

    override fun onDisagree() {
        activity.finish()
    }
}
