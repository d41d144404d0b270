/*
 * Base activity for binding-backed screens that applies the stored app language, draws edge to
 * edge and follows EventBus events. attachBaseContext fixes the locale before any resources load.
 * onCreate then inflates the binding, creates the disposable container, styles the system bars by
 * the stored theme and runs initView then initData before registering with EventBus. onDestroy
 * clears subscriptions, cancels any shown toast and unregisters.
 */
package com.evtatra.main.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.LocaleList
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import app.log.ScreenAdapter
import app.log.ToastUtils
import com.evtatra.main.utils.MmkvStore
import java.util.Locale
import model2.ActivityFinishEvent
import model2.LanguageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 基于viewBinding的Activity基类
 */
abstract class BaseWebViewActivity<T : ViewBinding> : AppCompatActivity() {
    var binding: T? = null
    /**
     * Created in onCreate; touching it from a subclass before then throws, since it is lateinit.
     */
    lateinit var compositeDisposable: io.reactivex.disposables.CompositeDisposable
    final override fun attachBaseContext(newBase: Context?) {
        var language = MmkvStore.getString("KEY_LANGUAGE")
        var resource = newBase!!.resources
        var configuration = resource.configuration
        // With no stored language (null or empty per TextUtils.isEmpty), the first system locale
        // is used, and its language code is then stored so later launches reuse it; for example a
        // system locale of en-US stores "en".
        var locale = if (TextUtils.isEmpty(language)) {
            LocaleList.getDefault().get(0)
        } else Locale(language)
        MmkvStore.putValue(locale.language, "KEY_LANGUAGE")
        configuration.setLocale(locale)
        var context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(context)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenAdapter.adaptScreen(this, application)

        binding = inflateBinding()
        setContentView(binding!!.root)
        compositeDisposable = io.reactivex.disposables.CompositeDisposable()
        // Content draws behind the system bars, which are made transparent and kept shown.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        val insetsController = WindowInsetsControllerCompat(
            window, window.decorView.findViewById<View>(android.R.id.content)!!
        )
        insetsController.show(WindowInsetsCompat.Type.statusBars())
        insetsController.show(WindowInsetsCompat.Type.navigationBars())
        // Theme 1 gives a white navigation bar with dark bar icons; any other stored value gives a
        // near-black bar with light icons.
        when (MmkvStore.getInt("KEY_THEME")) {
            1 -> {
                window.navigationBarColor = Color.parseColor("#FFFFFF")
                insetsController.isAppearanceLightStatusBars = true
                insetsController.isAppearanceLightNavigationBars = true
            }

            else -> {
                window.navigationBarColor = Color.parseColor("#111111")
                insetsController.isAppearanceLightStatusBars = false
                insetsController.isAppearanceLightNavigationBars = false

            }
        }
        initView()
        initData()
        // Registering after initView and initData means events posted during those calls are not
        // delivered here.
        EventBus.getDefault().register(this)
    }

    abstract fun inflateBinding(): T

    /**
     * 初始化view
     */
    open fun initView() {}

    /**
     * 初始化数据
     */
    open fun initData() {}

    final override fun onDestroy() {
        super.onDestroy()
        //清除所有订阅，容器本身仍可继续使用
        compositeDisposable.clear()
        if (null != ToastUtils.toast) {
            ToastUtils.toast
                ?.cancel()
        }
        if (null != ToastUtils.toast) {
            ToastUtils.toast
                ?.cancel()
            ToastUtils.toast = null
        }
        EventBus.getDefault().unregister(this)
    }

    //通用的分发事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(code: Int) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageEvent(event: LanguageEvent) {
        // Rebuilt so that attachBaseContext applies the newly stored language.
        recreate()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAllActivityFinish(event: ActivityFinishEvent) {
        // Any posted ActivityFinishEvent closes every instance still registered, so one event
        // closes all such screens at once.
        finish()
    }
}
