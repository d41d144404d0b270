/*
 * Shows an ExploreFragment in its container under the explore title, with ExplorePresenter2 as
 * presenter. A loading dialog is kept in the shared DialogHolder.dialog.
 */
package com.evtatra.main.explore.activity

import androidx.viewbinding.ViewBinding
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityTraceBinding
import com.evtatra.main.ui.main.ExploreFragment
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import home.explore.ExplorePresenter2
import app.auth.WeakViewHolder

/**
 * desc: 近期探索
 */
class RecentlyExploreActivity : BaseMVPActivity<ViewBinding, WeakViewHolder>() {

    var exploreFragment: ExploreFragment? = null

    override fun initData() {
        setTitle(getString(R.string.expolre_title))
        exploreFragment = ExploreFragment()
        // commitAllowingStateLoss lets the replace go through even after the activity state was
        // saved.
        supportFragmentManager.beginTransaction()
            .replace((binding!! as ActivityTraceBinding).container.id, exploreFragment!!)
            .commitAllowingStateLoss()
    }

    override fun hideLoading() {
        if (!isFinishing) {
            // The reference is cleared only when the dialog was showing and got dismissed; a
            // hidden dialog is kept for the next showLoading.
            if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing()) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    override fun showLoading() {
        // Nothing happens while finishing. The dialog is built lazily with no message and reused
        // until hideLoading clears it.
        if (!isFinishing) {
            // Dialog还没生成，则调用创建 Dialog 方法
            if (DialogHolder.dialog == null) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.dialog = builder.create(false, false)
            }

            // Dialog已生成，显示Dialog
            DialogHolder.dialog!!.show()
        }
    }

    override fun inflateBinding(): ViewBinding {
        return ActivityTraceBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): WeakViewHolder {
        return ExplorePresenter2()
    }

}
