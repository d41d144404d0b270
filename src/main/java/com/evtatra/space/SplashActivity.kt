/*
 * Launch screen. It resets app-wide flags, then after a two-second timer shows the privacy dialog
 * on a first launch, or, for a returning user, sets up Umeng analytics, records the app open and
 * moves on to home. It also applies the saved theme skin. When stopped after being opened by a
 * VIEW intent, it posts the link's type, id and userId as a sticky EventBus event. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.evtatra.space

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import app.api.AccountRepository
import app.api.UserApi
import app.common.callback.StringCallback
import app.util.AppFlags
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.utils.AppInfoUtils
import com.evtatra.main.utils.MmkvStore
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.wyj.lw.R
import io.reactivex.Observable
import app.log.Logger
import model2.LinkInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import org.alee.component.skin.service.ThemeSkinService
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.splash.listener.ShowPrivacyDialog
import app.splash.listener.SplashToHome
import java.util.concurrent.TimeUnit

class SplashActivity : FragmentActivity() {

    protected override fun onCreate(savedInstanceState: Bundle?) {
        // The window keeps no background drawable, so only the content layout paints the screen.
        window.setBackgroundDrawable(null)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this)
        // 设置状态栏和导航栏
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // A transparent status bar with decor fitting turned off lets the layout show beneath it,
        // while the navigation bar is hidden on this screen.
        window.statusBarColor = Color.TRANSPARENT // 设置状态栏透明
        val windowInsetsController = WindowInsetsControllerCompat(window, findViewById<View>(android.R.id.content)!!)
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        // These process-wide flags are reset every time the splash screen is created.
        AppFlags.isTokenInvalidate = false
        BaseApplication.instance.isCrashReportEnabled = false
        AppFlags.isVersionChecked = false
        // The "alreadyOpened" flag picks the branch: false means a first launch (privacy dialog),
        // true means a returning user (analytics, then home). The !! throws if the store returns
        // null for this key.
        val isToHome = MmkvStore.getBoolean("alreadyOpened")!!
        if (!isToHome) {
            // Both branches wait 2000 ms and deliver on the main thread, so the subscriber can
            // show UI or start activities.
            Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(ShowPrivacyDialog(this))
        } else {
            //获取渠道号与appkey
            val channelName = AppInfoUtils.getChannelName(this, "UMENG_CHANNEL")
            val appKey = AppInfoUtils.getChannelName(this, "UMENG_APPKEY")
            // With manual page mode, Umeng counts pages only where code reports them explicitly,
            // not from activity lifecycle.
            UMConfigure.setLogEnabled(false)
            //渠道等参数设置
            UMConfigure.init(BaseApplication.instance, 1, "")

            //设置使用手动方式统计页面，统计activity和fragment跳转均设置符合页面使用规范
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
            recordAppOpen()
            Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(SplashToHome(this))
        }
        // Only a stored value of 1 selects skin 1. Null or any other value falls back to skin 0.
        val mode = MmkvStore.getInt("KEY_THEME")
        if (mode !=null && mode==1){
            ThemeSkinService.getInstance().switchThemeSkin(1)
        }else{
            ThemeSkinService.getInstance().switchThemeSkin(0)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(closeSplash: Int) {
    }

    /**
     * A sticky post keeps the latest LinkInfo inside EventBus, so a subscriber that registers
     * after this screen stops still receives it. Any query parameter missing from the URI becomes
     * a null field.
     */
    override fun onStop() {
        super.onStop()
        val intent = getIntent()
        if (intent != null && Intent.ACTION_VIEW == intent.action) {
            val dataUri = intent.data
            if (dataUri != null) {
                // 从H5网页唤醒App携带参数给App
                Logger.log("######startActivityByH5:" + dataUri)
                val type = dataUri.getQueryParameter("type")
                val urlId = dataUri.getQueryParameter("id")
                val userId = dataUri.getQueryParameter("userId")
                val bus = EventBus.getDefault()
                val linkInfo = LinkInfo(type, urlId, userId)
                // 以粘性事件发送
                bus.postSticky(linkInfo)
            }
        }
    }

    companion object {
        private const val startupStep = 0

        /**
         * Sends the open-screen record with an empty parameter map. Success and failure are only
         * logged, so a failed request never blocks the move to home.
         */
        fun recordAppOpen() {
            val accountRepository = AccountRepository.getInstance()
            val callback = object : StringCallback<String?> {
                override fun onSuccess(s: String?) {
                    Logger.log("appOpenRecord succeed")
                }

                override fun onFailure(errorMsg: String?) {
                    Logger.log("appOpenRecord failed>>$errorMsg")
                }
            }
            accountRepository.requestWithStringCallback(
                accountRepository.create(UserApi::class.java).recordOpenScreenTimes(LinkedHashMap()),
                callback,
                String::class.java
            )
        }
    }
}
