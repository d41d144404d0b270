/*
 * Routes several unrelated UI callbacks through one object: comment long-presses, narrative item
 * clicks, Rx consumer values, a profile update callback and an animation callback. Each callback
 * casts target to the type it expects, so an instance serves only the callbacks that match the
 * target it was built with, and a mismatch throws ClassCastException. Only accept reads mode.
 */
package app.callback

import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.FragmentMineCenterLayoutBinding
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.explore.request.CommentBean
import com.evtatra.main.home.bean.NodesBean
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.mine.NewMineFragment
import com.evtatra.main.narrative.view.NarrativeDetailsActivity
import com.evtatra.main.ui.mine.NewSettingActivity
import com.evtatra.main.utils.MmkvStore
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import event.ThemeChangeEvent
import app.jump.JumpNavigator
import app.listener.UserInfo
import app.log.AnimUtil
import io.reactivex.functions.Consumer
import org.alee.component.skin.service.ThemeSkinService

class DispatchListener(val target: Any, val mode: Int) : OnItemChildLongClickListener, Consumer<Any?>, EditInformationActivity.OnUpdateCallback, AnimUtil.Callback, OnItemChildClickListener {
    /**
     * A long press on a comment opens its report and delete panel; the press is always consumed.
     */
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        onCommentItemChildClick(adapter, view, position)
        return true
    }

    /**
     * Only a tap on the comment row whose report/delete panel is still hidden does anything: the
     * panel is shown and recorded in the dialog's reportDeleteViews, so a panel that is already
     * visible is never added twice.
     */
    fun onCommentItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        target as CommentBottomDialog
        val requestorMsg1 = target.commentList
        val requestorMsg2 = requestorMsg1[position] as CommentBean

        val isOwn: Boolean = requestorMsg2.ownSpace
        // 用户信息单例尚未创建时先创建并加载
        if (UserInfo.instance == null) {
            val userInfo = UserInfo()
            UserInfo.instance = userInfo
            userInfo.updateFromBean(null)
        }
        // Two ownership flags pick the buttons below: ownSpace comes from the comment, and the
        // second tells whether its userId matches the current user's.
        val isCommentorOwn: Boolean = UserInfo.instance!!.userId == requestorMsg2.userId
        //准备显示举报删除额View
        val reportDeleteView = adapter.getViewByPosition(position, R.id.rl_report_delete)
        if (view.id == R.id.rl_comment_item) {
            if (reportDeleteView != null && reportDeleteView.visibility == View.GONE) {
                reportDeleteView.visibility = View.VISIBLE
                target.reportDeleteViews.add(reportDeleteView as RelativeLayout)
                val reportTv = reportDeleteView.findViewById<TextView>(R.id.tv_report)!!
                val deleteTv = reportDeleteView.findViewById<TextView>(R.id.tv_delete)!!
                val verticalLine = reportDeleteView.findViewById<View>(R.id.v_divider_vertical)!!
                val activity = target.activity
                // With ownSpace set, the current user's comment keeps only delete in a centred 80
                // dp panel, and anyone else's comment keeps both buttons and the panel's own
                // layout.
                if (isOwn) {
                    if (isCommentorOwn) {
                        reportTv.visibility = View.GONE
                        verticalLine.visibility = View.GONE
                        reportDeleteView.setGravity(Gravity.CENTER_HORIZONTAL)
                        val viewGroupLayoutParams = reportDeleteView.layoutParams
                        // Converts 80 dp to pixels rounded to the nearest pixel: at density 1.33,
                        // 106.4 + 0.5 = 106.9 becomes 106.
                        viewGroupLayoutParams.width = (80 * activity!!.resources.displayMetrics.density + 0.5f).toInt()
                    }
                } else {
                    // Without ownSpace only one button remains, delete for the current user's
                    // comment and report otherwise, and the panel is always centred at 80 dp.
                    if (isCommentorOwn) {
                        reportTv.visibility = View.GONE
                        verticalLine.visibility = View.GONE
                    } else {
                        deleteTv.visibility = View.GONE
                        verticalLine.visibility = View.GONE
                    }
                    reportDeleteView.setGravity(Gravity.CENTER_HORIZONTAL)
                    val viewGroupLayoutParams = reportDeleteView.layoutParams
                    viewGroupLayoutParams.width = (80 * activity!!.resources.displayMetrics.density + 0.5f).toInt()
                }
            }
        }
    }

    /**
     * Reloads the user info of the target EditInformationActivity when it reports an update.
     */
    override fun run() {
        val editInformationActivity = target as EditInformationActivity
        editInformationActivity.loadUserInfo()
    }

    /**
     * Mode 4 passes the emitted value to target as a one-argument function; any other mode ignores
     * the value and resets the theme.
     */
    override fun accept(o1: Any?) {
        when (mode) {
            4 -> {
                val getter = target as Function1<Any?, Unit>
                getter.invoke(o1)
            }
            else -> {
                val activity = target as NewSettingActivity
                // Theme 0 is applied to the skin service, saved under KEY_THEME, shown in the menu
                // icons and then posted as ThemeChangeEvent on the default EventBus.
                ThemeSkinService.getInstance().switchThemeSkin(0)
                MmkvStore.putValue(0, "KEY_THEME")
                activity.setMenuIcons()
                org.greenrobot.eventbus.EventBus.getDefault().post(ThemeChangeEvent(0))
            }
        }
    }

    override fun callback() {
        // Hides the mine fragment's tip view; the fragment's binding must be set and must be a
        // FragmentMineCenterLayoutBinding.
        val fragment = target as NewMineFragment
        val binding = fragment.binding!! as FragmentMineCenterLayoutBinding
        binding.tipView.visibility = View.GONE
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onNarrativeItemChildClick(adapter, view, position)
    }

    fun onNarrativeItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        target as NarrativeDetailsActivity

        // Clicks do nothing in preview; otherwise the clicked NodesBean becomes a JumpInfoBean,
        // which is handed with the activity to JumpNavigator.
        if (!(target as NarrativeDetailsActivity).isPreview) {

            if (view.id == R.id.tv_node_name || view.id == R.id.siv_node_cover) {
                val parentBean = adapter.getItem(position) as NodesBean
                val jumpInfoBean = JumpInfoBean()
                jumpInfoBean.elementId = parentBean.node!!.id
                // Node name or cover: jumps to the node's id, with elementType fixed at 2.
                jumpInfoBean.elementType = 2
                val jumpNavigator = JumpNavigator(target, jumpInfoBean)
                jumpNavigator.resolveAndJump()
            } else if (view.id == R.id.cl_narrative_line) {
                val parentBean = adapter.getItem(position) as NodesBean?
                val jumpInfoBean = JumpInfoBean()
                // Line row: jumps to the line's linkId and linkType and carries the row's nodeId;
                // a null bean, line or linkId throws on !!.
                jumpInfoBean.elementId = parentBean!!.line!!.linkId!!
                jumpInfoBean.elementType = parentBean.line!!.linkType
                jumpInfoBean.nodeId = parentBean.nodeId
                val jumpNavigator = JumpNavigator(target, jumpInfoBean)
                jumpNavigator.resolveAndJump()
            }
        }
    }
}
