/*
 * Shows a non-looping, swipeable pager of image resources handed in through fragment arguments,
 * with a "current/total" counter. newInstance stores the list and the inner flag in a Bundle,
 * initData reads them back, and initView gives the list to the pager. The adapter is built without
 * arguments, so the pager gets its items only from the list passed to create.
 */
package com.evtatra.main.explore.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentTabImageBinding
import com.evtatra.main.explore.adapter.ImageBannerAdapter
import com.evtatra.main.explore.request.ResourcesBean
import com.zhpan.bannerview.BannerViewPager
import home.explore.MediaLibPresenter
import java.util.ArrayList

/**
 * 图片界面
 */
class TabImageFragment : BaseMVPFragment<FragmentTabImageBinding, MediaLibPresenter>() {
    /**
     * Read from the arguments; its size is the total in the counter.
     */
    private var imageResList: ArrayList<ResourcesBean.Resources>? = null
    private var isInner: Boolean = false

    companion object ImageFragmentFactory {
        const val initialIndex = 0

        /**
         * The keys here must match those read in initData.
         */
        fun newInstance(resList: ArrayList<ResourcesBean.Resources>?, isInner : Boolean): TabImageFragment {
            val fragment = TabImageFragment()
            val args = Bundle()
            args.putParcelableArrayList("imageResList", resList)
            args.putBoolean("isInner", isInner)
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabImageBinding {
        return FragmentTabImageBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MediaLibPresenter {
        return MediaLibPresenter()
    }

    /**
     * requireArguments throws if the fragment was created without arguments, so newInstance must
     * be used.
     */
    override fun initData() {
        @Suppress("UNCHECKED_CAST")
        imageResList = requireArguments().getParcelableArrayList<ResourcesBean.Resources>("imageResList")
        isInner = requireArguments().getBoolean("isInner")
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        (binding.bvpImage as BannerViewPager<ResourcesBean.Resources>).apply {
            // Looping is turned off so the selected position matches the list index.
            stopLoop()
            setCanLoop(false)
            setIndicatorVisibility(View.GONE)
            setLifecycleRegistry(lifecycle)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Converts the 0-based position to 1-based, so position 2 of four images reads
                    // "3/4".
                    binding.tvImageCount.text = "${
                        position.plus(
                            1
                        )
                    }/${imageResList?.size}"
                }
            })
            // The adapter holds no list of its own; create below supplies the items.
            setAdapter(ImageBannerAdapter())
            setOnPageClickListener { _, _ -> }
            create(imageResList)
        }
    }


}
