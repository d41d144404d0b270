/*
 * Shows the guide selection screen by inflating GuideSelectLayoutBinding into the base activity,
 * creates a new WeakViewHolder as its presenter, and leaves both loading hooks empty.
 */
package com.evtatra.main.guide

import androidx.viewbinding.ViewBinding
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.GuideSelectLayoutBinding
import app.auth.WeakViewHolder

class SelectActivity : BaseMVPActivity<ViewBinding, WeakViewHolder>() {
    override fun inflateBinding(): ViewBinding {
        return GuideSelectLayoutBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): WeakViewHolder = WeakViewHolder()

    override fun onInterceptBack() = true
    override fun showLoading() {

    }

    override fun hideLoading() {

    }
}
