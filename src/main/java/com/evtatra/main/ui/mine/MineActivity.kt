package com.evtatra.main.ui.mine

import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityTraceBinding
import com.evtatra.main.message.bean.MessageMarkBean
import com.evtatra.main.request.bean.LatestNodelinkBean
import com.evtatra.main.request.bean.TraceListBean
import com.evtatra.main.ui.main.MineFragment
import app.auth.WeakViewHolder
import presenters.TracePresenter
import views.TraceView

@Deprecated(
    "废弃,新个人空间NewMineFragment",
    ReplaceWith("NewMineFragment.newInstance()")
)
class MineActivity : BaseMVPActivity<ActivityTraceBinding>(),TraceView {
    var mineFragment: MineFragment? = null
    companion object {

    }
    override fun getIntentExtra() {
        super.getIntentExtra()
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityTraceBinding.inflate(layoutInflater)
    }
    override fun checkUnreadView(isUnread: Boolean) {
        super.checkUnreadView(isUnread)
        if (isUnread) {
            mineFragment?.messageRedDot?.visibility = View.VISIBLE
        } else {
            mineFragment?.messageRedDot?.visibility = View.GONE
        }
    }
    override fun checkMessageUnreadView(messageMarkBean: MessageMarkBean?) {
        super.checkMessageUnreadView(messageMarkBean)
        var m = false
        if (messageMarkBean != null) {
            if (messageMarkBean.interactiveMark > 0 || messageMarkBean.detailMark > 0) {
                m = true
            }
        }
        if (m) {
            mineFragment?.noticeRedDot?.visibility = View.VISIBLE
        } else {
            mineFragment?.noticeRedDot?.visibility = View.GONE
        }
    }
    override fun onInit() {
        super.onInit()
        mineFragment = MineFragment()
        supportFragmentManager.beginTransaction()
            .replace(binding.container.id, mineFragment!!)
            .commitAllowingStateLoss()
    }

    override fun onTraceLoaded(traceBean: TraceListBean) {
    }

    override fun createPresenter(): WeakViewHolder = TracePresenter()

    override fun showLoadingView() {}

    override fun hideLoadingView() {}

    override fun showError(msg: String) {}

    override fun onEmptyMessage() {}

    override fun onTagsLoaded(any: List<LatestNodelinkBean.Tag>) {}
}
