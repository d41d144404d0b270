/*
 * Shows the time elapsed since a millisecond timestamp passed in the intent as "timestamp", as
 * HH:MM:SS in a TextView. onCreate reads the timestamp, makes the window edge-to-edge and
 * subscribes an RxJava interval that recomputes the text on the main thread each second. The
 * subscription is kept in countDownDisposable and disposed in onDestroy. The activity also
 * registers with EventBus in onCreate and unregisters there. A back press posts
 * ActivityFinishEvent and finishes unless canExit is true.
 */
package com.evtatra.main.countdown

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import com.evtatra.main.R
import model2.ActivityFinishEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 需要传进来时间戳
 */
class CountDownActivity : FragmentActivity() {

    /**
     * Epoch milliseconds, compared against System.currentTimeMillis(); onCreate overwrites it from
     * the intent.
     */
    var startTimestamp : Long = defaultValue

    /*UI*/
    var tvCountdown : TextView? = null

    private var countDownDisposable: Disposable? = null
    /**
     * While false, back posts ActivityFinishEvent before finishing; when true, default back
     * handling runs and no event is posted.
     */
    var canExit : Boolean = false

    override fun onBackPressed() {
        if (!canExit) {
            EventBus.getDefault().post(ActivityFinishEvent())
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_count_down_layout)
        //核心代码：让内容显示到刘海区域
        WindowCompat.setDecorFitsSystemWindows(window, false)
        //设置状态栏和导航栏透明
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // Keeps status and navigation bars shown over the transparent, edge-to-edge window.
        val windowInsetsController = WindowInsetsControllerCompat(
            window,
            findViewById<View>(
                android.R.id.content
            )!!
        )
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
        // Must pair with the unregister in onDestroy, or EventBus keeps a reference to the
        // destroyed activity.
        EventBus.getDefault().register(this)
        // A missing extra yields 0, so the clock shows time since the epoch.
        startTimestamp = intent?.getLongExtra("timestamp", 0)!!

        tvCountdown = findViewById(R.id.tv_countdown)
        // The first tick comes after one second, so the text stays at its layout value until then;
        // tick values are ignored.
        val observable : io.reactivex.Observable<Long> = io.reactivex.Observable.interval(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        // Recomputed from the wall clock each tick, so skipped ticks cause no drift. Example:
        // start 3,723,000 ms ago gives timeDiff 3723, hours 1, minutes 2, seconds 3, "01:02:03".
        // Hours are not wrapped at 24.
        val callback: (Long) -> Unit = {
            val timeDiff = (System.currentTimeMillis() - startTimestamp) / 1000
            val hours = timeDiff / 3600
            val minutes = (timeDiff % 3600) / 60
            val seconds = timeDiff % 60
            tvCountdown?.text = "${formatTwoDigits(hours.toInt())}:${formatTwoDigits(minutes.toInt())}:${formatTwoDigits(seconds.toInt())}"
        }
        // Kept so onDestroy can dispose it.
        countDownDisposable = observable.subscribe(callback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from writing to the view after destruction.
        if (countDownDisposable != null) {
            if (!countDownDisposable!!.isDisposed) {
                countDownDisposable!!.dispose()
                countDownDisposable = null
            }
        }
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val defaultValue : Long = 0
        /**
         * Pads only 0..9; 100 stays "100" and a negative value from a future timestamp stays e.g.
         * "-5".
         */
        fun formatTwoDigits(num: Int): String {
            return if (num in 0..9) "0$num" else "$num"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(code : Int){
    }
}
