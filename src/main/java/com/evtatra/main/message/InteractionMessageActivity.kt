/*
 * Hosts a MessageFragment in the container under a title, with a visible markText action. Back
 * closes the screen, and markText is wired to ViewClickListener with 12. The presenter is a
 * SystemMessagePresenter, and the loading hooks do nothing.
 */
package com.evtatra.main.message

import android.view.View
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivitySystemMessageBinding
import app.camera.callbacks.ViewClickListener
import presenter.SystemMessagePresenter

class InteractionMessageActivity : BaseMVPActivity<ActivitySystemMessageBinding, SystemMessagePresenter>() {

    override fun inflateBinding(): ActivitySystemMessageBinding {
        return ActivitySystemMessageBinding.inflate(layoutInflater)
    }

    override fun createPresenter() = SystemMessagePresenter()

    override fun initData() {
        binding!!.titleText.setText(getString(R.string.message_interactive_title))
        binding!!.markText.visibility = View.VISIBLE
        // commitAllowingStateLoss lets the replace go ahead even after state is saved, but the
        // change can then be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.container, MessageFragment())
            .commitAllowingStateLoss()
        binding!!.backImage.setOnClickListener {
            finish()
        }
        binding!!.markText.setOnClickListener(ViewClickListener(this, 12))
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }
}
