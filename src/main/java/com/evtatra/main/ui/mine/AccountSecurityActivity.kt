/*
 * Shows the account security screen: it inflates its own binding, sets the title and sends taps on
 * the cancel layout to a ViewClickListener built with this activity and 24.
 */
package com.evtatra.main.ui.mine

import androidx.viewbinding.ViewBinding
import app.camera.callbacks.ViewClickListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseActivity
import com.evtatra.main.databinding.ActivityAccountSecurityBinding

class AccountSecurityActivity : BaseActivity<ViewBinding>() {

    /**
     * The cast holds because createBinding returns this binding type; it throws if binding is
     * null.
     */
    private val viewBinding: ActivityAccountSecurityBinding
        get() = binding!! as ActivityAccountSecurityBinding

    override fun createBinding(): ViewBinding {
        return ActivityAccountSecurityBinding.inflate(layoutInflater)
    }

    override fun onViewReady() {
        setTitle(resources.getString(R.string.mine_account_manage_bind_sercurity))

        viewBinding.cancelLayout.setOnClickListener(ViewClickListener(this, 24))
    }
}
