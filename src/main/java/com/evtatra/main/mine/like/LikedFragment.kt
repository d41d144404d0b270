/*
 * Builds a four-tab liked screen in which a tab strip and a horizontal ViewPager2 host the node,
 * story, article and link fragments in the same order. All setup runs in onFirstVisible, not in
 * initView. The tab strip and the pager stay in sync in both directions: selecting a tab moves the
 * pager, and a page change selects the matching tab and records currentTab. An EventBus event
 * re-selects currentTab on the tab strip once the strip has items.
 */
package com.evtatra.main.mine.like

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentLikedLayoutBinding
import com.evtatra.main.mine.StoryFragment
import com.evtatra.main.ui.main.MyFragmentAdapter
import app.auth.WeakViewHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import model2.LevelItem
import app.ui.model.IndicatorItem
import app.log.Logger

class LikedFragment : BaseMVPFragment<FragmentLikedLayoutBinding, WeakViewHolder>() {
    override fun createPresenter(): WeakViewHolder = WeakViewHolder()
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLikedLayoutBinding = FragmentLikedLayoutBinding.inflate(inflater, container, false)
    override fun initView() {

    }

    override fun onFirstVisible() {
        val nodeTitle = resources.getString(R.string.mine_node)
        val storyTitle = resources.getString(R.string.mine_story)
        val articleTitle = resources.getString(R.string.search_article_title)
        val linkTitle = resources.getString(R.string.mine_liked_link)
        // All four indicator items share the same colours and numeric values and differ only in
        // their titles.
        val nodeItem = IndicatorItem(
            nodeTitle,
            R.color.color_666666,
            R.color.color_F3F3F3,
            DEFAULT_INDEX,
            12
        )
        val storyItem = IndicatorItem(
            storyTitle,
            R.color.color_666666,
            R.color.color_F3F3F3,
            DEFAULT_INDEX,
            12
        )
        val articleItem = IndicatorItem(
            articleTitle,
            R.color.color_666666,
            R.color.color_F3F3F3,
            DEFAULT_INDEX,
            12
        )
        val linkItem = IndicatorItem(
            linkTitle,
            R.color.color_666666,
            R.color.color_F3F3F3,
            DEFAULT_INDEX,
            12
        )
        tabItems.add(nodeItem)
        tabItems.add(storyItem)
        tabItems.add(articleItem)
        tabItems.add(linkItem)

        // The items are passed in the same order as pageFragments below, so tab index i matches
        // page i.
        binding.tabLayout.populate(
            1,
            4,
            30,
            nodeItem,
            storyItem,
            articleItem,
            linkItem
        )

        pageFragments = ArrayList()
        val mineLikeFragment = LikedNodeFragment()
        mineLikeFragment.arguments = Bundle()
        val storyFragment = StoryFragment()
        val storyArguments = Bundle()
        // Only the StoryFragment receives a flag, likedPage = true. The node page gets an empty
        // Bundle, and the article and link pages get no arguments.
        storyArguments.putBoolean("likedPage", true)
        storyFragment.arguments = storyArguments
        val articleFragment = LikedArticleFragment()
        val linkFragment = LikedLinkFragment()
        pageFragments!!.add(mineLikeFragment)
        pageFragments!!.add(storyFragment)
        pageFragments!!.add(articleFragment)
        pageFragments!!.add(linkFragment)

        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        // The limit equals the page count (4), so every page stays alive offscreen and switching
        // tabs does not recreate pages.
        binding.viewPager.offscreenPageLimit = pageFragments!!.size
        // If the activity is null the adapter stays null and the pager shows no pages.
        pagerAdapter = activity?.let { MyFragmentAdapter(it, pageFragments!!) }
        binding.viewPager.setAdapter(pagerAdapter)
        // Opens on the first page without animation. The tab strip has to be selected by hand here
        // because the page-change callback is registered only afterwards.
        binding.viewPager.setCurrentItem(DEFAULT_INDEX, false)
        binding.tabLayout.select(DEFAULT_INDEX, false)
        binding.viewPager.setSaveEnabled(false)
        // A tab tap moves the pager without animation, which then fires onPageSelected, and that
        // callback selects the tab again and records currentTab.
        binding.tabLayout.setOnItemChangedCallback { current ->
            binding.viewPager.setCurrentItem(current, false)
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tabLayout.select(position, false)
                // Remembered so that onTabItemChangeEvent can restore the highlighted tab.
                currentTab = position
            }
        })
    }

    var pagerAdapter: MyFragmentAdapter? = null
    var currentTab: Int = DEFAULT_INDEX
    var pageFragments: ArrayList<Fragment>? = null
    val tabItems: ArrayList<IndicatorItem> = ArrayList()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabItemChangeEvent(event: LevelItem?) {
        Logger.debug("onTabItemChangeEvent")
        // Does nothing while the tab strip has no items; the event argument itself is not used.
        if (binding.tabLayout.items.isEmpty()) {
            return
        }

        binding.tabLayout.select(currentTab, false)
    }

    companion object {
        /**
         * Index 0 is both the starting page and tab and the value passed to every IndicatorItem.
         */
        private const val DEFAULT_INDEX = 0
    }
}
