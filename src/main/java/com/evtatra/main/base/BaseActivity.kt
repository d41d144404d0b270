/*
 * Base for view-binding screens: each activity is created with the language stored in MMKV, then
 * inflates its binding and shows it. On create, `createBinding` is called and its root becomes the
 * content view. Subclasses then get `onViewReady`, and 500 ms later a main-thread tick is sent to
 * `ActivityTickListener`. A language event recreates the activity so the locale is applied again.
 * Pausing hides the soft keyboard, and destroying cancels and drops the shared toast.
 */
package com.evtatra.main.base

import android.content.Context
import android.os.Bundle
import android.os.LocaleList
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.listener.ActivityTickListener
import app.imageviewer.DispatchConsumer
import app.log.ToastUtils
import com.evtatra.main.utils.MmkvStore
import io.reactivex.Observable
import model2.LanguageEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * desc: 活动基类
 */
abstract class BaseActivity<T : ViewBinding?> : BaseBarActivity() {

    /**
     * Null until `onCreate` assigns it from `createBinding`, so subclasses must not read it before
     * `onViewReady`.
     */
    @JvmField
    var binding: T? = null

    /**
     * Main-thread handler for `Int` events with an empty body; not `open`, so subclasses cannot
     * override it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(code: Int) {
    }

    /**
     * 语言切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageEvent(event: LanguageEvent) {
        // Rebuilt so that attachBaseContext applies the newly stored language.
        recreate()
    }

    final override fun attachBaseContext(newBase: Context?) {
        val language = MmkvStore.getString("KEY_LANGUAGE")
        val configuration = newBase!!.resources.configuration
        // An empty stored value falls back to the device's first locale, e.g. "en" from en-US;
        // otherwise the stored code is used, e.g. "zh" gives `Locale("zh")`.
        val locale = if (TextUtils.isEmpty(language)) {
            LocaleList.getDefault()[0]
        } else {
            Locale(language)
        }
        // The chosen language code is written back, so the first launch fixes the device language
        // as the stored one.
        MmkvStore.putValue(locale.language, "KEY_LANGUAGE")
        configuration.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    /**
     * Order matters: the binding must exist before `setContentView`, and `onViewReady` runs only
     * once its views are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding!!.root)
        onViewReady()
        //500ms 后在主线程回调
        addDisposable(Observable.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(DispatchConsumer(0, ActivityTickListener(this))))
    }

    /**
     * 创建 ViewBinding 对象
     */
    abstract fun createBinding(): T

    /**
     * 视图准备就绪时进行回调
     */
    open fun onViewReady() {}

    /**
     * `ToastUtils.toast` is static and is set to null here, so the activity's toast does not
     * outlive it.
     */
    final override fun onDestroy() {
        super.onDestroy()
        if (ToastUtils.toast != null) {
            ToastUtils.toast!!.cancel()
        }
        if (ToastUtils.toast != null) {
            ToastUtils.toast!!.cancel()
            ToastUtils.toast = null
        }
    }

    /**
     * 页面暂停时隐藏软键盘
     */
    final override fun onPause() {
        super.onPause()
        val inputManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // When no view has focus, the content frame's window token is used, so the keyboard is
        // still hidden.
        if (currentFocus != null) inputManager.hideSoftInputFromWindow(
            currentFocus!!.windowToken, 0
        ) else inputManager.hideSoftInputFromWindow(
            findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0
        )
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
