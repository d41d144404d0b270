package com.evtatra.main.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.LocaleList
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import app.auth.WeakViewHolder
import app.listener.MessageMarkCallback
import app.log.HideKeyboardTouchListener
import app.log.ToastUtils
import app.message2.MessageMarkRepository
import app.view.BaseView
import androidx.viewbinding.ViewBinding
import com.evtatra.main.message.bean.MessageMarkBean
import com.evtatra.main.utils.MmkvStore
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import model2.LanguageEvent

/**
 * viewBinding+mvp的修改
 *
 */
abstract class BaseMVPActivity<T : ViewBinding, P : WeakViewHolder> : BaseBarActivity(), BaseView {
    var presenter: P? = null
    lateinit var binding: T
    /**
     * Final so every subclass gets the locale wrap. A stored language wins. When it is empty, the
     * first system locale is used and written back, so later launches keep it even if the system
     * changes. Example: stored "fr" gives Locale("fr"); an empty value on an en-US device stores
     * "en".
     */
    final override fun attachBaseContext(newBase: Context?) {
        var language = MmkvStore.getString("KEY_LANGUAGE")
        var resource = newBase!!.resources
        var configuration = resource.configuration
        var locale = if (TextUtils.isEmpty(language)) {
            LocaleList.getDefault().get(0)
        } else Locale(language)
        MmkvStore.putValue(locale.language, "KEY_LANGUAGE")
        configuration.setLocale(locale)
        var context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding and presenter are set before initView and initData, so overrides of those can
        // use both.
        binding = inflateBinding()
        setContentView(binding.root)
        presenter = createPresenter()
        // The presenter reaches this activity only through a weak reference, so it does not keep a
        // destroyed activity reachable.
        presenter?.view = WeakReference(this)
        getIntentExtra()
        initView()
        onInit()
        initData()

        //点击其它地方键盘消息
        window.decorView.setOnTouchListener(HideKeyboardTouchListener(this))

        //延迟500毫秒后自动弹出软键盘
        val timer = io.reactivex.Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        val disposable = io.reactivex.internal.observers.LambdaObserver<Long>(
            {
                // Focus is read when the timer fires, not now, so a view focused in initView or
                // initData gets the keyboard. If nothing has focus, nothing is shown.
                val focus = currentFocus
                if (focus != null) {
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(focus, 0)
                }
            },
            { it.printStackTrace() },
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
        )
        timer.subscribe(disposable)
        // Registered with the activity's other subscriptions so it is released with them.
        addDisposable(disposable)
    }

    abstract fun createPresenter(): P
    abstract fun inflateBinding(): T

    /**
     * 初始化view
     */
    open fun initView() {}

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * Reads the launch intent; runs after the binding and presenter are set, before initView.
     */
    open fun getIntentExtra() {}

    /**
     * Sets up the views; runs right after initView.
     */
    open fun onInit() {}

    open fun showSoftInput() {}

    fun setTitleView(title: String) = setTitle(title)

    /**
     * Shows or hides a screen's unread mark; screens with such a mark override this.
     */
    open fun checkUnreadView(show: Boolean) {}

    override fun onDestroy() {
        super.onDestroy()

        // Clears the link in both directions. Later presenter?.… calls in subclasses do nothing.
        if (presenter != null) {
            presenter?.view?.clear()
            presenter?.view = null
            presenter = null
            System.gc()
        }
        if (null != ToastUtils.toast) {
            ToastUtils.toast
                ?.cancel()
        }
        if (null != ToastUtils.toast) {
            ToastUtils.toast
                ?.cancel()
            ToastUtils.toast = null
        }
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

    open fun onMessageMark(bean: MessageMarkBean?) {

    }

    open fun onRetry() {}

    /**
     * Returns true where the screen keeps the back press to itself; the default back handling then
     * does not run.
     */
    open fun onInterceptBack() = false

    override fun onBackPressed() {
        if (!onInterceptBack()) super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        //关闭软件盘
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view, the content frame's token is used, so the keyboard is still
        // hidden.
        val v = currentFocus
        if (null != v) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        } else {
            imm.hideSoftInputFromWindow(
                findViewById<FrameLayout>(android.R.id.content)!!.windowToken,
                0
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // A portrait request is kept. Any other fixed orientation is reset to unspecified on every
        // resume.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // Marks are fetched only when the top activity name ends with ".MessageActivity" or
        // ".HomeActivity". The leading dot stops names such as "XHomeActivity" matching, and a
        // null name fetches nothing.
        if (getTopActivityName(this)?.endsWith(".MessageActivity") == true || getTopActivityName(this)?.endsWith(
                ".HomeActivity"
            ) == true
        ) {
            MessageMarkRepository.instance.getMessageMark(MessageMarkCallback(this))
        }
    }

    /**
     * Opens the system's media picker; the pick comes back to onActivityResult under requestCode.
     * mediaType 0 picks images (JPEG or PNG), 1 videos, any other value both; a maxCount above 1
     * lets several be picked. minCount and spanCount (the picker grid's columns) are left to the
     * system picker, which lays out and checks its own grid.
     */
    fun selectPhotoPickerDensity(requestCode: Int, mediaType: Int, maxCount: Int, minCount: Int, spanCount: Int) {
        val intent = android.content.Intent(android.content.Intent.ACTION_PICK)
        when (mediaType) {
            0 -> {
                intent.type = "image/*"
                intent.putExtra(android.content.Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
            }
            1 -> intent.type = "video/*"
            else -> {
                intent.type = "*/*"
                intent.putExtra(android.content.Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            }
        }
        if (maxCount > 1) {
            intent.putExtra(android.content.Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        startActivityForResult(intent, requestCode)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
