/*
 * Shows the user's social lists as three swipeable pages (friends, following, fans) under a
 * matching tab strip, with edge-to-edge system bars tinted by the stored theme. All setup runs in
 * initData: it styles the window, builds the tab items, creates one TabFollowFragment per index
 * 0–2, attaches them through MyFragmentAdapter and opens the page named by the "position" extra.
 * Two callbacks keep tab strip and pager in step afterwards. Launcher.start is the entry point
 * that writes that extra.
 */
package com.evtatra.main.follow.view

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import app.ui.model.IndicatorItem

import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityFollowBinding
import com.evtatra.main.ui.main.MyFragmentAdapter
import com.evtatra.main.utils.MmkvStore

import presenter.CreateNarrativePresenter

class FollowActivity() : BaseMVPActivity<ActivityFollowBinding, CreateNarrativePresenter>() {
    companion object{
        /**
         * Fallback for a missing "position" extra, which opens the first tab.
         */
        const val defaultPosition = 0
    }
    private var pagerAdapter: MyFragmentAdapter? = null
    /**
     * Order matters: list index equals page index, tab index and the index passed to each
     * fragment.
     */
    private var fragments: ArrayList<TabFollowFragment>? = null

    override fun createPresenter(): CreateNarrativePresenter {
        return CreateNarrativePresenter()
    }

    override fun inflateBinding(): ActivityFollowBinding {
        return ActivityFollowBinding.inflate(LayoutInflater.from(this))
    }
    override fun showLoading() {

    }

    override fun hideLoading() {

    }
    override fun initData() {
        // Content draws behind the bars; the transparent colors set here are replaced by the theme
        // color further down.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // The controller is tied to the content root view so it can toggle bar visibility and icon
        // contrast.
        val windowInsetsController =
            WindowInsetsControllerCompat(window, findViewById<View>(android.R.id.content)!!)
        windowInsetsController.apply {
            show(WindowInsetsCompat.Type.statusBars()) // 显示状态栏
            show(WindowInsetsCompat.Type.navigationBars()) // 显示导航栏
        }
        // Only a stored value of 1 picks the light branch; a missing value (null) or anything
        // else, e.g. 0 or 2, gets the dark colors with light bar icons.
        val themeType = MmkvStore.getInt("KEY_THEME")
        if(themeType==null||themeType!=1){//dark
            darkThemeColor.let {
                window.navigationBarColor = Color.parseColor(it)
                window.statusBarColor = Color.parseColor(it)
            }
            // false keeps bar icons light so they stay visible on the dark bar color.
            windowInsetsController.isAppearanceLightStatusBars = false
            windowInsetsController.isAppearanceLightNavigationBars = false
        }else{
            lightThemeColor.let {
                window.navigationBarColor = Color.parseColor(it)
                window.statusBarColor = Color.parseColor(it)
            }
            // true switches bar icons to dark for contrast on the light bar color.
            windowInsetsController.isAppearanceLightStatusBars = true
            windowInsetsController.isAppearanceLightNavigationBars = true
        }


        // The three items differ only in label; their order must match the fragment order below.
        val list = listOf(
            IndicatorItem(
                getString(R.string.follow_tab_friend),
                R.color.color_999999_333333,
                R.color.color_988DFC,
                24,
                18
            ),
            IndicatorItem(
                getString(R.string.follow_tab_follow),
                R.color.color_999999_333333,
                R.color.color_988DFC,
                24,
                18
            ),
            IndicatorItem(
                getString(R.string.follow_tab_fan),
                R.color.color_999999_333333,
                R.color.color_988DFC,
                24,
                18
            ),
        )
         binding!!.tabLayout.populate(0,2,48,list[0], list[1], list[2])

        // The third argument tells each fragment which list it shows, matching its tab index.
        val fragmentFriends = TabFollowFragment.newInstance(this, supportFragmentManager,0)
        val fragmentFollow = TabFollowFragment.newInstance(this, supportFragmentManager,1)
        val fragmentFan = TabFollowFragment.newInstance(this, supportFragmentManager,2)
        fragments = ArrayList()
        fragments!!.add(fragmentFriends)
        fragments!!.add(fragmentFollow)
        fragments!!.add(fragmentFan)
        binding!!.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // -1 is ViewPager2's default limit, leaving off-screen page retention to its RecyclerView
        // caching.
        binding!!.viewPager.offscreenPageLimit = -1
        pagerAdapter = MyFragmentAdapter(this, fragments!!)
        binding!!.viewPager.adapter = pagerAdapter
        // Pager and tabs read the same extra so they start aligned; e.g. Launcher.start(ctx, 2)
        // opens the fans page with tab 2 selected, without animation.
        binding!!.viewPager.setCurrentItem(intent.getIntExtra("position", defaultPosition), false)
        binding!!.tabLayout.select(intent.getIntExtra("position", defaultPosition), false)
        // Taps move the pager and swipes move the tab selection; both pass false so neither
        // animates.
        binding!!.tabLayout.setOnItemChangedCallback { position: Int ->
            binding!!.viewPager.setCurrentItem(position, false)
        }
        binding!!.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding!!.tabLayout.select(position, false)
            }
        })

        binding!!.iconView.setOnClickListener {
            finish()
        }


    }
    /**
     * Entry point that packs the tab index under the key initData reads.
     */
    object Launcher {
        fun start(context: FragmentActivity,
                  position:Int){
            val intent=Intent(context, FollowActivity::class.java)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }

    }
}
