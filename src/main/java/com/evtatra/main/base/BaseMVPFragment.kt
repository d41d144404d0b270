/*
 * Base fragment that pairs a view binding with a presenter holding a weak reference back to the
 * fragment. The presenter is built and initData runs in onCreate, the binding is inflated in
 * onCreateView and initView runs in onViewCreated, and lazyLoad runs on the first resume.
 * onDestroy detaches the presenter and leaves EventBus, while the binding is dropped earlier, in
 * onDestroyView.
 */
package com.evtatra.main.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.auth.WeakViewHolder
import app.view.BaseView
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseMVPFragment<T : ViewBinding, P : WeakViewHolder> : LazyFragment(), BaseView {
    var presenter: P? = null
    private var _binding: T? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; reading it outside that span throws.
     */
    var binding: T
        get() = _binding!!
        set(value) {
            _binding = value
        }
    var mActivity: BaseMVPActivity<T, P>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseMVPActivity; any other host throws IllegalStateException before
        // the fragment is created.
        if (context is BaseMVPActivity<*, *>) this.mActivity =
            context as BaseMVPActivity<T, P> else {
            throw IllegalStateException("fragment 的依赖的activity要继承 BaseMVPActivity")
        }
    }

    abstract fun createPresenter(): P

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        presenter?.view = WeakReference(this)
        // initData runs here, before onCreateView, so it must not touch binding.
        initData()
        // Registration pairs with unregister in onDestroy, not onDestroyView, so events still
        // arrive while the view is gone.
        EventBus.getDefault().register(this)
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * 初始化view
     */
    open fun initView() {}

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * 懒加载
     */
    open fun lazyLoad() {}
    override fun onResume() {
        // super runs LazyFragment's onFirstVisible and onVisible first when the fragment is
        // visible.
        super.onResume()
        // isFirstResume is never set back to true, so lazyLoad runs once per fragment instance.
        if (isFirstResume) {
            lazyLoad()
            isFirstResume = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            presenter?.view?.clear()
            presenter?.view = null
            presenter = null
            System.gc()
        }
        EventBus.getDefault().unregister(this)
    }


    //通用的分发事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(code: Int) {
    }


    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Between onDestroyView and the next onCreateView, binding is unset even though the
        // fragment still exists.
        _binding = null
    }

    final override fun onDetach() {
        super.onDetach()
    }

    var isFirstResume = true

}
