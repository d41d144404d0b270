/*
 * Fragment that reports when it becomes visible, calling onFirstVisible once and onVisible each
 * time, whether visibility comes from the user-visible hint or from resuming.
 */
package com.evtatra.main.base

import androidx.fragment.app.Fragment

/**
 * 懒加载Fragment
 * 只有在当前Fragment对用户可见的情况下才会加载数据
 */
open class LazyFragment : Fragment() {
    /**
     * 是否加载过
     */
    var loaded = false

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // If the hint turns visible before resume, nothing runs here; onResume then delivers the
        // callbacks.
        super.setUserVisibleHint(isVisibleToUser)
        // 当前Fragment已resume且对用户可见时才加载数据
        if (isResumed && isVisibleToUser) {
            // loaded is never reset, so onFirstVisible runs at most once per instance across both
            // paths.
            if (!loaded) {
                loaded = true
                //第一次可见
                onFirstVisible()
            }
            //每次可见
            onVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        // 用户可见时刷新数据
        if (userVisibleHint) {
            if (!loaded) {
                loaded = true
                //第一次可见
                onFirstVisible()
            }
            //每次可见
            onVisible()
        }
    }

    final override fun onPause() {
        super.onPause()
        userVisibleHint
    }

    /**
     * 每次可见的时候的执行
     */
    open fun onVisible() {}

    /**
     * 第一次可见的时候
     */
    open fun onFirstVisible() {}



}
