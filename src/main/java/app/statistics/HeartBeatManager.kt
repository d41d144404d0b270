/*
 * startHeartbeat starts HeartBeatService for a user who has a token, after making sure
 * UserInfo.instance exists, creating one and calling updateFromBean(null) when it is null. If
 * anything in that path throws, the catch block repeats the setup and starts TranslucentActivity
 * in a new task instead. No token means nothing is started.
 */
package app.statistics

import android.content.Intent
import app.listener.UserInfo
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.statistics.HeartBeatService
import com.evtatra.main.statistics.TranslucentActivity

class HeartBeatManager {
    companion object {
        /**
         * Created once on first access under a lock; startHeartbeat does not use it.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HeartBeatManager()
        }

        fun startHeartbeat() {
            try {
                if (UserInfo.instance == null) {
                    val info = UserInfo()
                    UserInfo.instance = info
                    info.updateFromBean(null)
                }
                if (UserInfo.instance!!.hasToken()) {
                    val intent = Intent(BaseApplication.instance, HeartBeatService::class.java)
                    BaseApplication.instance.startService(intent)
                }
            } catch (e: Exception) {
                // The same setup is repeated here because the exception may have been thrown
                // before instance was assigned.
                if (UserInfo.instance == null) {
                    val info = UserInfo()
                    UserInfo.instance = info
                    info.updateFromBean(null)
                }
                if (UserInfo.instance!!.hasToken()) {
                    // 启动服务失败时改为启动透明Activity
                    val intent = Intent(BaseApplication.instance, TranslucentActivity::class.java)
                    // The start comes from the application context, so Android requires a new task
                    // flag.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    BaseApplication.instance.startActivity(intent)
                }
            }
        }
    }

}
