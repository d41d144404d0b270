/*
 * Connects the bottom NavigationTabLayout to HomeActivity's ViewPager. A change records the tab,
 * makes sure a UserInfo singleton exists and switches pages without animation. Tabs 1 and 2
 * without a token snap back to tab 0 and post NameInfo(null) instead. Selecting tab 0 scrolls the
 * recommend fragment to the top and refreshes it.
 */
package app.home.listeners

import app.listener.UserInfo
import com.evtatra.main.databinding.ActivityHomeLayoutBinding
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.home.tab.NavigationTabLayout
import model2.NameInfo

// Bottom navigation tab callback for HomeActivity
class NavigationTabListener(private val activity: HomeActivity) : NavigationTabLayout.OnItemChangedCallback {
    override fun onItemSelected(v: Int) {
        if (v == 0) {
            activity.recommendFragment?.scrollToTopAndRefresh()
        }
    }

    override fun onItemChanged(v: Int) {
        activity.currentTab = v
        // A missing singleton is created and filled from a null bean so the token check below can
        // read it.
        if (UserInfo.instance == null) {
            val userInfo = UserInfo()
            UserInfo.instance = userInfo
            userInfo.updateFromBean(null)
        }
        var user: UserInfo = UserInfo.instance!!
        // Tabs 1 and 2 need a logged-in user
        if (user.token.isNullOrEmpty() && (v == 2 || v == 1)) {
            // Tapping tab 2 while logged out resets the tab and bar to 0 and returns before the
            // pager is moved to 2.
            activity.currentTab = 0
            val binding = activity.binding as ActivityHomeLayoutBinding
            binding.navigationTab.selectTab(0, false)
            org.greenrobot.eventbus.EventBus.getDefault().post(NameInfo(null))
            return
        }
        val binding = activity.binding as ActivityHomeLayoutBinding
        binding.viewPager.setCurrentItem(v, false)
    }
}
