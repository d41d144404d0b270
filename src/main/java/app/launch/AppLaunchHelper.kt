package app.launch

import android.content.Context
import com.google.android.gms.internal.cast.l2_2
import com.evtatra.main.home.HomeActivity
import model2.ActivityFinishEvent
import model2.BackToHomeEvent
import model2.StartupEvent

object AppLaunchHelper {

    /**
     * When l2_2.f is set, BackToHomeEvent is posted instead of starting HomeActivity. StartupEvent
     * is posted in both cases.
     */
    fun postStartupEvents(context: Context) {
        if (l2_2.f) {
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
