/*
 * Invoked with a Long it ignores, it starts HomeActivity from the splash activity and then
 * finishes the splash so it leaves the back stack.
 */
package app.splash.listener

import android.content.Intent
import com.evtatra.main.home.HomeActivity
import com.evtatra.space.SplashActivity

/**
 * 跳转到首页并关闭启动页。
 */
internal class SplashToHome(private val activity: SplashActivity) : (Long) -> Unit {
    override fun invoke(ignored: Long) {
        val intent = Intent()
        intent.setClass(activity, HomeActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }
}
