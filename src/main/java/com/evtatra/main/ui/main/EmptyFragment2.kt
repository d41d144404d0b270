/*
 * Second placeholder fragment built the same way as EmptyFragment: it uses the same explore layout
 * and a bare WeakViewHolder presenter, and its initView, loading and first-visible hooks do
 * nothing.
 */
package com.evtatra.main.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentExploreBinding
import app.auth.WeakViewHolder

class EmptyFragment2 : BaseMVPFragment<ViewBinding, WeakViewHolder>() {

    override fun initView() {

    }

    override fun hideLoading() {

    }

    override fun showLoading() {

    }

    override fun onFirstVisible() {

    }

    override fun createPresenter(): WeakViewHolder {
        return WeakViewHolder()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The layout is inflated unattached (the third argument is false), and the binding is
        // returned as the plain ViewBinding type.
        return FragmentExploreBinding.inflate(inflater, container, false)
    }

}
