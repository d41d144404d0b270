/*
 * Shows a non-looping, swipeable pager of audio resources handed in through fragment arguments,
 * with a "current/total" counter that follows the selected page. newInstance packs the node id,
 * resource list and inner flag into a Bundle, and initData reads them back. initView needs those
 * fields filled first, because it passes them to the adapter and the pager. Each page change
 * stores the selected position in currentPage and rewrites the counter.
 */
package com.evtatra.main.explore.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentTabAudioBinding
import com.evtatra.main.explore.adapter.AudioBannerAdapter
import com.evtatra.main.explore.request.ResourcesBean
import com.zhpan.bannerview.BannerViewPager
import home.explore.MediaLibPresenter
import java.util.ArrayList

/**
 * 音频界面
 */
class TabAudioFragment : BaseMVPFragment<FragmentTabAudioBinding, MediaLibPresenter>() {
    /**
     * Starts at the first page and changes only in the page-selected callback below.
     */
    var currentPage: Int = initialIndex
    var nodeId: String? = null
    var audioResList: ArrayList<ResourcesBean.Resources>? = null
    var isInner: Boolean = false

    companion object AudioFragmentFactory {
        const val initialIndex = 0

        /**
         * The Bundle keys must match the ones initData reads; a null list is stored as null.
         */
        fun newInstance(nodeId: String?, resList: ArrayList<ResourcesBean.Resources>?, isInner : Boolean): TabAudioFragment {
            val fragment = TabAudioFragment()
            val args = Bundle()
            args.putString("nodeId", nodeId)
            args.putParcelableArrayList("audioResList", resList)
            args.putBoolean("isInner", isInner)
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabAudioBinding {
        return FragmentTabAudioBinding.inflate(inflater)
    }

    override fun createPresenter(): MediaLibPresenter {
        return MediaLibPresenter()
    }

    /**
     * requireArguments throws if the fragment was created without arguments, so create it through
     * newInstance.
     */
    override fun initData() {
        nodeId = requireArguments().getString("nodeId")
        @Suppress("UNCHECKED_CAST")
        audioResList = requireArguments().getParcelableArrayList<ResourcesBean.Resources>("audioResList")
        isInner = requireArguments().getBoolean("isInner")
    }

    override fun initView() {
        (binding.bvpAudio as BannerViewPager<ResourcesBean.Resources>).apply {
            // Looping is turned off so swiping stops at the first and last item and the position
            // maps straight to the counter.
            stopLoop()
            setCanLoop(false)
            setIndicatorVisibility(View.GONE)
            setLifecycleRegistry(lifecycle)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentPage = position
                    // Shows a 1-based position, so position 0 of five items reads "1/5".
                    binding.tvAudioCount.text = "${position.plus(1)}/${audioResList?.size}"
                }
            })
            setAdapter(AudioBannerAdapter(nodeId, requireActivity(), isInner, audioResList))
            setOnPageClickListener { _, _ -> }
            // Builds the pages from the same list the adapter was given.
            create(audioResList)
        }
        // Opens the player popup with the tab's audio items as its playlist.
        binding.ivAudioExpand.setOnClickListener(app.explore.listeners.ClickDispatcher(this, 2))
    }
}
