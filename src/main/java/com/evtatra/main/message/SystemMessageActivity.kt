/*
 * Screen for the notice list: it sets the title, hides the mark text, makes back finish the
 * activity and places a NoticeFragment in the container, which handles its own loading.
 */
package com.evtatra.main.message

import android.view.View
import presenter.SystemMessagePresenter
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivitySystemMessageBinding

class SystemMessageActivity : BaseMVPActivity<ActivitySystemMessageBinding, SystemMessagePresenter>() {
    companion object {
        const val defaultCode = 0
    }
    override fun createPresenter(): SystemMessagePresenter {
        return SystemMessagePresenter()
    }

    override fun inflateBinding(): ActivitySystemMessageBinding {
        return ActivitySystemMessageBinding.inflate(this.layoutInflater)
    }

    override fun initData() {
        binding!!.backImage.setOnClickListener {
            this.finish()
        }
        binding!!.titleText.text = getString(R.string.message_notice_title)
        binding!!.markText.visibility = View.GONE
        // commitAllowingStateLoss does not throw if state was already saved, but then the
        // replacement can be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, NoticeFragment())
            .commitAllowingStateLoss()
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

}
