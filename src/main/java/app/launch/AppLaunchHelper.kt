package app.launch

import android.content.Context
import app.util.AppFlags
import com.evtatra.main.home.HomeActivity
import model2.ActivityFinishEvent
import model2.BackToHomeEvent
import model2.StartupEvent

object AppLaunchHelper {

    /**
     * When AppFlags.isTokenInvalidate is set, BackToHomeEvent is posted instead of starting HomeActivity. StartupEvent
     * is posted in both cases.
     */
    fun postStartupEvents(context: Context) {
        if (AppFlags.isTokenInvalidate) {
            org.greenrobot.eventbus.EventBus.getDefault().post(BackToHomeEvent())
        } else {
            goToHomeActivityFromLoading(context)
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(StartupEvent())
    }

    /**
     * HomeActivity is started before ActivityFinishEvent is posted.
     */
    private fun goToHomeActivityFromLoading(context: Context) {
        HomeActivity.Launcher.start(context, null, true)
        org.greenrobot.eventbus.EventBus.getDefault().post(ActivityFinishEvent())
    }
}
