/*
 * Hosts a single TraceFragment that does the screen's work. The activity sets the title, puts the
 * fragment in its container, and leaves every TraceView callback empty. Back presses go to
 * onInterceptBack, which reads the fragment's loading flag and finishes the fragment's activity.
 */
package com.evtatra.main.trace

import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityTraceBinding
import com.evtatra.main.request.bean.LatestNodelinkBean
import com.evtatra.main.request.bean.TraceListBean
import com.evtatra.main.ui.moment.MomentActivity
import contract.TraceView
import app.auth.WeakViewHolder
import presenter.TracePresenter

class TraceActivity : BaseMVPActivity<ActivityTraceBinding, TracePresenter>(), TraceView {
    companion object {

    }
    override fun inflateBinding(): ActivityTraceBinding {
        return ActivityTraceBinding.inflate(layoutInflater)
    }

    override fun onInit() {
        super.onInit()
        val title = resources.getString(R.string.trace_title)
        setTitleView(title)
        // commitAllowingStateLoss lets the replace run even after state is saved, but the
        // transaction can then be lost if the activity is restored.
        supportFragmentManager.beginTransaction().replace(
            (binding as ActivityTraceBinding).container.id,TraceFragment()
        ).commitAllowingStateLoss()
    }

    override fun createPresenter(): TracePresenter {
        return TracePresenter()
    }

    /**
     * None of the view callbacks from here on do anything in this activity.
     */
    override fun showLoadingView() {
    }

    override fun hideLoadingView() {
    }

    override fun showMessage(msg: String) {
    }

    override fun getIntentExtra() {
        super.getIntentExtra()
    }

    override fun onTraceLoaded(traceBean: TraceListBean) {
    }

    override fun onTagsLoaded(any: List<LatestNodelinkBean.Tag>) {
    }
    override fun showEmpty() {
    }

    override fun onDeleteSuccess() {
    }

    override fun onLoadFailed(msg: String) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * 拦截返回键
     */
    override fun onInterceptBack(): Boolean {
        // Assumes the first fragment is the TraceFragment added in onInit; with no fragment or a
        // fragment of another type, this line throws.
        val instance = supportFragmentManager.fragments[0] as TraceFragment
        // While the fragment is loading, MomentActivity is opened at position 0 with fromGuide
        // false before this screen closes.
        if (instance.isLoading) {
            instance.mActivity?.let { activity ->
                activity.startActivity(Intent(activity,
                    MomentActivity::class.java).also {
                    it.putExtra("position", 0)
                    it.putExtra("fromGuide",false)
                })
            }
        }
        // Finishes in both cases and returns true whatever the loading flag is.
        instance.mActivity?.finish()
        return true
    }
}
