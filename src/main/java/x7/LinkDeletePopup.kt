/*
 * Builds a full-screen popup from its binding with the clone, private and start-clone rows hidden,
 * then shows either the delete row or the report row through setMyLink. Delete asks for
 * confirmation in a dialog, then sends the link's id and type, finishing the activity on success
 * or toasting the error. Report opens the feedback screen with the link and spaceId when a login
 * token exists. showAtLocation dims the activity window and dismiss restores it.
 */
package x7

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import app.api2.ExploreApi
import app.common.callback.StringCallback
import app.listener.UserInfo
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.acfeedback.AcFeedBackActivity
import com.evtatra.main.databinding.PopExporDeleteBinding
import com.evtatra.main.widget.CommonDialogFragment

/**
 * Full-screen menu of a link: its owner may delete it (after a confirmation), anyone else may
 * report it. Dims the activity window while shown.
 */
class LinkDeletePopup(private val linkId: String?, var linkType: String?, private val activity: FragmentActivity) : PopupWindow() {
    /**
     * Passed to the report screen; it stays null unless set before the report row is tapped.
     */
    var spaceId: String? = null
    private val binding = PopExporDeleteBinding.inflate(LayoutInflater.from(activity))

    init {
        isTouchable = true
        isOutsideTouchable = true
        isFocusable = true
        // With clipping off, the full-size window may reach past the screen edges.
        isClippingEnabled = false
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        contentView = binding.rootView
        binding.rootView.setOnClickListener { dismiss() }
        binding.cloneLayout.visibility = View.GONE
        binding.privateLayout.visibility = View.GONE
        binding.startCloneLayout.visibility = View.GONE
        binding.deleteView.setText(R.string.node_detail_delete_link_title)
        binding.deleteLayout.setOnClickListener {
            // Closing first also restores the window's alpha before the dialog or the next screen
            // shows.
            dismiss()
            confirmDelete()
        }
        binding.reportLayout.setOnClickListener {
            dismiss()
            report()
        }
        // Until the caller says otherwise, the menu offers report only.
        setMyLink(false)
    }

    /**
     * The owner sees delete, anyone else report.
     */
    fun setMyLink(myLink: Boolean) {
        binding.deleteLayout.visibility = if (myLink) View.VISIBLE else View.GONE
        binding.reportLayout.visibility = if (myLink) View.GONE else View.VISIBLE
    }

    private fun confirmDelete() {
        val res = activity.resources
        val fragment = CommonDialogFragment()
        fragment.title = res.getString(R.string.node_detail_delete_link_title)
        fragment.message = res.getString(R.string.node_detail_delete_link_content)
        fragment.cancelText = res.getString(R.string.node_detail_delete_cancel)
        fragment.confirmText = res.getString(R.string.node_detail_delete_confirm)
        fragment.twoButtons = true
        // The dialog closes only through its two buttons.
        fragment.cancelable = false
        fragment.listener = object : CommonDialogFragment.CommonDialogListener {
            override fun onCancel() {
                fragment.dismiss()
            }

            override fun onConfirm() {
                fragment.dismiss()
                // fetchLinkInfo posts to the deleteLink endpoint.
                ExploreApi.instance.fetchLinkInfo(linkId, linkType?.toIntOrNull() ?: 0, object : StringCallback<String> {
                    override fun onSuccess(data: String?) {
                        // The link is gone, so the screen that showed it closes.
                        activity.finish()
                    }

                    override fun onFailure(msg: String?) {
                        ToastUtils.showToast(activity, msg ?: "")
                    }
                })
            }
        }
        fragment.show(activity.supportFragmentManager, "DialogDelete")
    }

    private fun report() {
        // Without a login token there is no report.
        if (TextUtils.isEmpty(UserInfo.SingletonHolder.getInstance().token)) {
            return
        }
        AcFeedBackActivity.startReport(activity, linkId, linkType?.toIntOrNull() ?: 0, spaceId)
    }

    override fun dismiss() {
        super.dismiss()
        // Alpha 1 undoes the dimming from showAtLocation; other show methods do not dim, but
        // dismiss still restores.
        val attributes = activity.window.attributes
        attributes.alpha = 1f
        activity.window.attributes = attributes
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        val attributes = activity.window.attributes
        // 0.6 shows the activity behind the popup at 60 percent opacity.
        attributes.alpha = 0.6f
        activity.window.attributes = attributes
    }
}
