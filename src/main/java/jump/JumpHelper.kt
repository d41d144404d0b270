/*
 * Sends the user to a space. When the requested spaceId equals the current UserInfo's spaceId, the
 * user stays in the home screen; otherwise a JumpNavigator resolves the target from a JumpInfoBean
 * carrying the deep link and spaceId. Both entry points first create a UserInfo instance if none
 * exists. A null spaceId matches a null current spaceId.
 */
package jump

import android.content.Context
import app.jump.JumpNavigator
import app.listener.UserInfo
import com.evtatra.main.databinding.ActivityHomeLayoutBinding
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.message.bean.JumpInfoBean

object JumpHelper {
    @JvmStatic fun openJump(context: Context,spaceId:String?,deepLink: String?){
        if (UserInfo.instance==null){
            UserInfo.instance = UserInfo()
            UserInfo.instance?.updateFromBean(null)
        }
        if (spaceId == UserInfo.instance?.spaceId){
            HomeActivity.Launcher.start(context, null, false)
            return
        }
        val jumpInfo = JumpInfoBean(userId = deepLink, elementId = spaceId, elementType = 1)
        val jumpNavigator = JumpNavigator(context, jumpInfo)
        jumpNavigator.resolveAndJump()
    }

    fun openTab(context: Context,spaceId:String?,deepLink: String?){
        if (UserInfo.instance==null){
            UserInfo.instance = UserInfo()
            UserInfo.instance?.updateFromBean(null)
        }
        if (spaceId == UserInfo.instance?.spaceId){
            // Reached only for the user's own space, where the context must be a HomeActivity; its
            // navigationTab is switched to index 2 instead of navigating.
            val binding = (context as HomeActivity).binding as ActivityHomeLayoutBinding
            binding.navigationTab.selectTab(2,false)
            return
        }
        val jumpInfo = JumpInfoBean(userId = deepLink, elementId = spaceId, elementType = 1)
        val jumpNavigator = JumpNavigator(context, jumpInfo)
        jumpNavigator.resolveAndJump()

    }
}
