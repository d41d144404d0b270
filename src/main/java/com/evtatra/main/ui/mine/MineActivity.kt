package com.evtatra.main.ui.mine

import android.view.View
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityTraceBinding
import com.evtatra.main.message.bean.MessageMarkBean
import com.evtatra.main.request.bean.LatestNodelinkBean
import com.evtatra.main.request.bean.TraceListBean
import com.evtatra.main.ui.main.MineFragment
import presenter.TracePresenter
import contract.TraceView

@Deprecated(
    "废弃,新个人空间NewMineFragment",
    ReplaceWith("NewMineFragment.newInstance()")
)
class MineActivity : BaseMVPActivity<ActivityTraceBinding, TracePresenter>(),TraceView {
    var mineFragment: MineFragment? = null
    companion object {

    }
    override fun initData() {
        super.initData()
    }

    override fun inflateBinding(): ActivityTraceBinding {
        return ActivityTraceBinding.inflate(layoutInflater)
    }
    override fun checkUnreadView(isUnread: Boolean) {
        if (isUnread) {
            mineFragment?.messageRedDot?.visibility = View.VISIBLE
        } else {
            mineFragment?.messageRedDot?.visibility = View.GONE
        }
    }
    override fun onMessageMark(messageMarkBean: MessageMarkBean?) {
        super.onMessageMark(messageMarkBean)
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
    override fun initView() {
        super.initView()
        mineFragment = MineFragment()
        supportFragmentManager.beginTransaction()
            .replace(binding.container.id, mineFragment!!)
            .commitAllowingStateLoss()
    }

    override fun onTraceLoaded(traceBean: TraceListBean) {
    }

    override fun createPresenter(): TracePresenter = TracePresenter()

    override fun showLoadingView() {}

    override fun hideLoadingView() {}

    override fun showError(msg: String) {}

    override fun onEmptyMessage() {}

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun onLoadFailed(msg: String) {}

    override fun onDeleteSuccess() {}

    override fun onTagsLoaded(any: List<LatestNodelinkBean.Tag>) {}
}
