/*
 * Shows an introduction as a dialog anchored to the bottom of the screen, with one header page
 * built from `introduction` followed by one page per node collection. `setupViews` builds the page
 * list, sets up `binding.c` (spacing, icons, padding), connects it to `binding.f`, and forwards
 * `binding.f`'s page callbacks to it. `shouldIntercept` returns the `intercepting` flag, which
 * scroll listeners attached during earlier calls keep up to date. `onStart` then sets the window's
 * dim, size and gravity. `introduction` must be assigned before `setupViews` runs, or no pages are
 * built and the checkbox stays unchecked.
 */
package com.evtatra.main.explore.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import com.evtatra.main.R
import com.evtatra.main.databinding.ExplorIntroducePopBinding
import com.evtatra.main.explore.adapter.IntroductionAdapter
import com.evtatra.main.explore.request.IntroductionBean
import com.evtatra.main.explore.request.SpaceIntroductionBean
import com.evtatra.main.explore.widget.DrawableIndicator
import com.evtatra.main.widget.BaseDialogFragment
import app.view.InterceptChecker
import q7.CheckedChangeListener
import b7.TouchListener
import app.log.DensityUtils
import app.log.Logger

@Deprecated("连物v1.0.0 废弃")
class IntroductionDialogFragment : BaseDialogFragment<ExplorIntroducePopBinding>(), InterceptChecker {
    var adapter: IntroductionAdapter? = null
    var introduction: IntroductionBean? = null
    /**
     * Starts true and is set false whenever a watched scroll view reports scrollY 0, then true
     * again once it scrolls away from 0.
     */
    var intercepting = true // 是否开启拦截

    @SuppressLint("ClickableViewAccessibility")
    override fun shouldIntercept(state: Int): Boolean {
        // Each call walks every ViewGroup child of `binding.f` and sets a scroll listener on the
        // first NestedScrollView in that child's tree. Setting it again replaces the earlier
        // listener, and `break` ends only the inner search, so each child group gets its own
        // listener.
        for (child in binding!!.f.children) {
            if (child is ViewGroup) {
                for (view in child.allViews) {
                    if (view is NestedScrollView) {
                        view.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                            // 判断是否在顶部
                            intercepting = scrollY != 0
                        })
                        break
                    }
                }
            }
        }
        // This reflects the last scroll event seen, not the scroll position at the time of the
        // call, so it stays true until a watched view reports scrollY 0.
        return intercepting
    }

    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun createBinding(): ExplorIntroducePopBinding {
        return ExplorIntroducePopBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
    override fun setupViews(view: View) {
        adapter = IntroductionAdapter(requireActivity())
        binding!!.f.adapter = adapter
        val spacingIndicator = binding!!.c
        // A 6dp gap is applied only when the converted value is not negative.
        val spacing = DensityUtils.dpToPx(requireActivity(), 6)
        if (spacing >= 0) {
            spacingIndicator.spacing = spacing
            spacingIndicator.postInvalidate()
        }
        val iconIndicator = binding!!.c
        val normalIcon = R.drawable.shaper_index_icon
        val selectedIcon = R.drawable.shaper_index_select_icon
        // Both icons are decoded first; only one that comes back null falls back to drawing, and
        // only that one has its CanResize flag cleared.
        iconIndicator.normalBitmap = BitmapFactory.decodeResource(iconIndicator.resources, normalIcon)
        iconIndicator.checkedBitmap = BitmapFactory.decodeResource(iconIndicator.resources, selectedIcon)
        // 资源无法直接解码为位图时（如矢量图），改为绘制转换
        if (iconIndicator.normalBitmap == null) {
            iconIndicator.normalBitmap = iconIndicator.drawableToBitmap(iconIndicator.context, normalIcon)
            iconIndicator.normalCanResize = false
        }
        if (iconIndicator.checkedBitmap == null) {
            iconIndicator.checkedBitmap = iconIndicator.drawableToBitmap(iconIndicator.context, selectedIcon)
            iconIndicator.checkedCanResize = false
        }
        iconIndicator.resizeIcons()
        iconIndicator.postInvalidate()
        val paddingIndicator = binding!!.c
        paddingIndicator.padding = DrawableIndicator.IndicatorPadding(
            DensityUtils.dpToPx(requireActivity(), 6),
            DensityUtils.dpToPx(requireActivity(), 6),
            DensityUtils.dpToPx(requireActivity(), 12),
            DensityUtils.dpToPx(requireActivity(), 6)
        )
        paddingIndicator.resizeIcons()
        paddingIndicator.postInvalidate()
        // Cleared before its listener exists; the real state is restored at the end of setup.
        binding!!.b.isChecked = false
        if (introduction != null) {
            adapter!!.apply {
                val introductionBean = introduction!!
                val list = arrayListOf<SpaceIntroductionBean>()
                val bean = SpaceIntroductionBean()
                bean.type = 0
                bean.spaceName = introductionBean.spaceName
                bean.spaceDescription = introductionBean.spaceDes
                // Counts are taken from the first statisticsInfo entry only, so an empty
                // statisticsInfo list throws IndexOutOfBoundsException here.
                bean.nodeCount = introductionBean.statisticsInfo[0].nodeCount
                bean.linkCount = introductionBean.statisticsInfo[0].linkCount
                val nodeCollection = introductionBean.nodeCollection
                // For example, two node collections give the list [header type 0, collection A
                // type 1, collection B type 1]. The header is inserted at index 0 only after the
                // loop.
                if (nodeCollection != null && nodeCollection.size > 0) {
                    nodeCollection.forEach {
                        val childBean = SpaceIntroductionBean()
                        childBean.spaceName = introductionBean.spaceName
                        childBean.subName = it.nodeCollectionName
                        childBean.spaceDescription = it.describe
                        childBean.type = 1
                        val groupNames = arrayListOf<String>()
                        val nodeGroupName = it.nodeGroupList
                        if (nodeGroupName != null && nodeGroupName.size > 0) {
                            nodeGroupName.forEach {
                                // A group with a null name throws NullPointerException here.
                                groupNames.add(it.nodeGroupName!!)
                            }
                        }
                        // The list is empty when nodeGroupList is null or has no entries.
                        childBean.nodeGroupList = groupNames
                        list.add(childBean)
                    }
                }
                list.add(0, bean)
                this.items = list
                notifyDataSetChanged()
                // This runs only after items are assigned, and only when `introduction` is set.
                binding!!.c.setupWithViewPager(binding!!.f)
                adapter!!.notifyDataSetChanged()
            }
        }
        // Registered even when `introduction` is null, so `binding.c` follows every scroll offset
        // and page selection of `binding.f`.
        binding!!.f.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding!!.c.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding!!.c.onPageSelected(position)
            }
        })
        // Stays unchecked when introduction is not set. It is set before
        // the listener, so restoring the state does not trigger it.
        binding!!.b.isChecked = introduction?.display == true
        // The listener receives this fragment.
        binding!!.b.setOnCheckedChangeListener(CheckedChangeListener(this))
        binding!!.d.setInterceptChecker(this)
        // The listener receives this fragment and the value 1.
        binding!!.e.setOnTouchListener(TouchListener(this, 1))
        binding!!.d.setOnDialogDismissCallback {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Logger.log("onDismiss")
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setDimAmount(0.5f)
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        // Example: a display 2400px tall gives a 1920px window that fills the width and sits at
        // the bottom.
        params?.height = (requireActivity().resources.displayMetrics.heightPixels * 0.8f).toInt()
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
        // Set here because these calls need the dialog, which exists by onStart.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }
}
