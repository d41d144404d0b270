package app.dispatch

import com.evtatra.main.R
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.adapter.MediaViewPagerAdapter
import com.google.android.material.tabs.TabLayout

/**
 * The app's delayed task for a link's media (kind 4): once the link has media, one tab is added
 * per media page that has items (pictures, videos, audio, labelled as MediaViewPagerAdapter
 * expects) and the pager shows them.
 */
class LinkMediaTabsTask(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val data: Any?) : Runnable {

    override fun run() {
        val activity = target as NewLinkDetailsActivity
        val binding = activity.binding!!
        val tabs = binding.tlLinkMedia
        tabs.removeAllTabs()
        val selected = activity.getColor(R.color.color_F3F3F3)
        val normal = activity.getColor(R.color.color_999999)
        if (!activity.resourcesFirst.isNullOrEmpty()) {
            tabs.addTab(tabs.newTab().setCustomView(activity.createTabView(if (tabs.tabCount == 0) selected else normal, "图片")))
        }
        if (!activity.resourcesSecond.isNullOrEmpty()) {
            tabs.addTab(tabs.newTab().setCustomView(activity.createTabView(if (tabs.tabCount == 0) selected else normal, "视频")))
        }
        if (!activity.resourcesThird.isNullOrEmpty()) {
            tabs.addTab(tabs.newTab().setCustomView(activity.createTabView(if (tabs.tabCount == 0) selected else normal, "音频")))
        }
        if (tabs.tabCount == 0) return
        binding.vpLinkMedia.adapter = MediaViewPagerAdapter(
            activity.supportFragmentManager, null, tabs.tabCount, tabs,
            activity.resourcesFirst, activity.resourcesSecond, activity.resourcesThird, false
        )
        binding.vpLinkMedia.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
        tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.vpLinkMedia))
    }
}
