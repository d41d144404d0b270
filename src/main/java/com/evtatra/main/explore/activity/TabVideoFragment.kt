/*
 * Shows a list of video resources as a non-looping banner pager with an "n/total" counter.
 * newInstance packs the list and isInner into the arguments, and initData reads them back under
 * the same keys. initView then configures the BannerViewPager and hands it the list.
 */
package com.evtatra.main.explore.activity

import analytics.AnalyticsUtils
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentTabVideoBinding
import com.evtatra.main.databinding.FragmentTabVideoBinding.inflate
import com.evtatra.main.explore.adapter.VideoBannerAdapter
import com.evtatra.main.explore.request.ResourcesBean
import com.zhpan.bannerview.BannerViewPager
import home.explore.MediaLibPresenter
import java.util.ArrayList

class TabVideoFragment : BaseMVPFragment<FragmentTabVideoBinding, MediaLibPresenter>() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The keys must match those read in initData. A null list is stored as given.
         */
        fun newInstance(list: ArrayList<ResourcesBean.Resources>?, isInner: Boolean): TabVideoFragment {
            return TabVideoFragment().also {
                it.arguments = Bundle().also { b ->
                    b.putParcelableArrayList("videoResList", list)
                    b.putBoolean("isInner", isInner)
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabVideoBinding {
        return inflate(inflater)
    }

    override fun createPresenter(): MediaLibPresenter {
        return MediaLibPresenter()
    }

    var videoResList: ArrayList<ResourcesBean.Resources>? = null

    var isInner: Boolean = false

    /**
     * The zero-based position of the selected page, updated by onPageSelected.
     */
    var index = DEFAULT_INDEX

    override fun initData() {
        videoResList = requireArguments().getParcelableArrayList("videoResList")
        isInner = requireArguments().getBoolean("isInner")
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val bannerViewPager = binding.bannerViewPager as BannerViewPager<ResourcesBean.Resources>
        bannerViewPager.apply {
            // Looping is turned off, so positions run from 0 to size - 1 and map straight onto the
            // counter.
            stopLoop()
            setCanLoop(false)
            setIndicatorVisibility(View.GONE)
            setLifecycleRegistry(lifecycle)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    index = position
                    // Converts to one-based: position 2 in a list of 5 shows "3/5".
                    binding.countText.text = "${position + 1}/${videoResList?.size}"
                    AnalyticsUtils.onBannerPageSelected()
                }
            })
            setAdapter(VideoBannerAdapter(requireActivity()))
            setOnPageClickListener { _, _ -> }
            // create is called last, after the lifecycle, page callback, adapter and click
            // listener are set, and hands videoResList to the pager.
            create(videoResList)
        }
        binding.expandView.setOnClickListener {

        }
    }
}
