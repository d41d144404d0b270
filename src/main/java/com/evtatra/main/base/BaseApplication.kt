/*
 * Sets up process-wide services when the app starts. `attachBaseContext` installs multidex, and
 * CameraX is told through the provider method to log only errors. In `onCreate` the steps run in
 * this order: store `instance`, copy the options a subclass fills into `Config2`, pre-initialise
 * analytics, set up the skin library, then MMKV and the saved host choice. After that it starts
 * background init, initialises LitePal, installs a crash handler when enabled, registers Weibo and
 * sets a global RxJava error handler. The companion's static block sets the refresh-layout
 * defaults, whose creators read `instance`, so they need `onCreate` to have run first.
 */
package com.evtatra.main.base

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.multidex.MultiDex
import app.config.Config2
import com.evtatra.main.utils.MmkvStore
import app.config.Config2.Options
import app.crash.CrashHandler
import app.log.Logger
import app.skin.SkinOptionFactory
import app.skin.toy.ToyEditTextSkinBuilder
import app.skin.toy.ToyTimerCountdownSkinBuilder
import app.ui.click.TimeFormatter
import app.rx.RxCallbacks
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.tencent.mmkv.MMKV
import com.evtatra.main.utils.AppInfoUtils
import com.evtatra.main.utils.AppThreadPool
import com.scwang.smart.refresh.header.ClassicsHeader
import com.evtatra.main.widget.SimpleClassicsFooter
import com.umeng.commonsdk.UMConfigure
import org.alee.component.skin.page.WindowManager
import org.alee.component.skin.service.Config
import org.alee.component.skin.service.ThemeSkinService
import org.litepal.LitePal

/**
 * desc: 工程基类
 */
abstract class BaseApplication : Application(), CameraXConfig.Provider {

    @JvmField
    var initialized = false

    /**
     * Set false at each start; the version check sets it once it has shown the update dialog.
     */
    @JvmField
    var isCrashReportEnabled = false

    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Must run here, before `onCreate`, so classes in secondary dex files can be loaded by the
        // later setup.
        MultiDex.install(this) //解决65535问题
    }

    final override fun getCameraXConfig(): CameraXConfig {
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setMinimumLoggingLevel(Log.ERROR).build()
    }

    /**
     * 获取各模块的配置信息
     */
    abstract fun configureInfo(options: Options)

    final override fun onCreate() {
        super.onCreate()
        // Assigned first because the refresh header and footer creators and `UMConfigure.preInit`
        // all read `instance`.
        instance = this

        //获取功能配置信息
        val options = Options()
        // The subclass fills the options; `enabled` and `count` are then copied into `Config2`.
        // `count` can still be replaced below by a stored host value of 1 to 3.
        configureInfo(options)
        Config2.enabled = options.enabled
        Config2.count = options.count

        //初始化友盟预加载
        val channel = AppInfoUtils.getChannelName(
            this, "UMENG_CHANNEL"
        )
        // Read through the same helper as the channel, and logged with it before the analytics SDK
        // is pre-initialised.
        val umengKey = AppInfoUtils.getChannelName(
            this, "UMENG_APPKEY"
        )
        Logger.log("umengkey=$umengKey,channel=$channel")
        UMConfigure.preInit(instance, umengKey, channel)

        //初始化皮肤库
        Config.getInstance().setSkinMode(0)
        Config.getInstance().setEnableDebugMode(false)
        Config.getInstance().setPerformanceMode(2)
        // The window manager is initialised before the two custom executor builders are registered
        // with the theme service.
        WindowManager.getInstance().init(this, SkinOptionFactory())
        ThemeSkinService.getInstance().addThemeSkinExecutorBuilder(ToyEditTextSkinBuilder())
        ThemeSkinService.getInstance().addThemeSkinExecutorBuilder(ToyTimerCountdownSkinBuilder())

        //初始化MMKV
        MMKV.initialize(this)
        // The host chosen in the host switch dialog (SwitchHostDialog keeps it as hostApi: 1 test, 2 pre-release,
        // 3 production) is the one the requests use from then on.
        MmkvStore.getInt("hostApi")?.takeIf { it in 1..3 }?.let { Config2.count = it }

        //执行线程池
        AppThreadPool.executeTask { initSync() }

        //轻量级数据库
        LitePal.initialize(this)

        //崩溃日志收集
        if (Config2.enabled) {
            // Crash files go to a "crash" folder under the app's external files directory.
            val cacheDir = getExternalFilesDir(null)!!.absolutePath + "/crash/"
            // Reuses an existing singleton, so a second `onCreate` in the same process does not
            // create another handler.
            if (CrashHandler.instance == null) {
                CrashHandler.instance = CrashHandler()
            }
            val handler = CrashHandler.instance!!
            handler.context = instance
            handler.crashDir = cacheDir
            // The previous default handler is kept on the crash handler before being replaced, so
            // it is not lost.
            handler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }

        //初始化微博SDK
        val authInfo = AuthInfo(
            this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
            "email,invitation_write,follow_app_official_microblog,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read"
        )
        // The API object is a local and is not stored after registration.
        val wbapi = WBAPIFactory.createWBAPI(this)
        wbapi.registerApp(this, authInfo, TimeFormatter())

        // Without this handler, RxJava sends errors it cannot deliver to the thread's
        // uncaught-exception handler; they now go to `RxCallbacks`.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(RxCallbacks())
    }

    /**
     * Run on an `AppThreadPool` worker, submitted from `onCreate`.
     */
    private fun initSync() {

    }

    final override fun onTerminate() {
        super.onTerminate()
    }

    companion object {
        @JvmField
        val activities: ArrayList<AppCompatActivity?> = ArrayList()
        lateinit var instance: BaseApplication
        @JvmField
        var launchCount = 0

        /**
         * Runs once, when the class is first loaded. The lambdas ignore their `context` argument
         * and build views from the application `instance`.
         */
        init {
            //全局设置
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                ClassicsHeader(instance)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> SimpleClassicsFooter(instance) }
            // Applied to every `SmartRefreshLayout`: auto load-more is off, over-scroll drag and
            // bounce are on, and nested scrolling is on.
            SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
                layout.setEnableAutoLoadMore(false)
                layout.setEnableLoadMoreWhenContentNotFull(false)
                layout.setEnableOverScrollDrag(true)
                layout.setEnableOverScrollBounce(true)
                layout.setEnablePureScrollMode(false)
                layout.setEnableNestedScroll(true)
                layout.setEnableScrollContentWhenLoaded(false)
                layout.setEnableScrollContentWhenRefreshed(false)
                layout.setEnableLoadMoreWhenContentNotFull(false)
            }
        }
    }
}
