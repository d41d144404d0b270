package app.dispatch

import android.view.View
import app.api2.ExploreApi
import app.common.callback.ProgressCallback
import app.dialog.listener.EditGenderDialogCallback
import app.log.AnimUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.evtatra.main.R
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.home.utils.CustomCoordinatorLayout
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.mine.dialog.EditGenderDialog
import com.evtatra.main.mine.dialog.EditProfileDialog
import app.dialog.listener.EditProfileCallback
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener

/**
 * The app's callbacks that need the object they were made for: callers read it back from owner
 * (the home coordinator layout reads its fragment from it). kind picks what each callback does.
 */
class ProfilePickerTouchCallbacks(@JvmField val owner: Any, @JvmField val kind: Int) :
    EditInformationActivity.Callback,
    AnimUtil.Callback,
    OnOptionPickedListener,
    OnItemChildLongClickListener,
    CommentBottomDialog.OnDismissCallback,
    CustomCoordinatorLayout.OnInterceptTouchListener {

    /** Kind 14: the profile text was saved; the profile page reloads. */
    override fun run() {
        (owner as EditInformationActivity).loadUserInfo()
    }

    /**
     * Kind 14: the profile dialog's save; only the profile text is sent, as ClickDispatcher's
     * kind 10 sends it, and the answer reaches the open profile dialog.
     */
    override fun onUpdate(text: String) {
        val activity = owner as EditInformationActivity
        val dialog = activity.supportFragmentManager.findFragmentByTag(EditProfileDialog::class.java.name) as EditProfileDialog
        ExploreApi.instance.updateUserProfile("", text, null, "", "", "", EditProfileCallback(dialog))
    }

    /** Kind 16: the space menu finished fading in; nothing else follows. */
    override fun callback() {
    }

    /**
     * Kind 17: a gender was picked (wheel order woman, man, unknown); it is saved as the profile's
     * sex code (2 woman, 1 man, 0 unknown).
     */
    override fun onOptionPicked(position: Int, item: Any?) {
        val dialog = owner as EditGenderDialog
        @Suppress("UNCHECKED_CAST")
        val callback = EditGenderDialogCallback(dialog) as ProgressCallback<String>
        ExploreApi.instance.updateUserProfile(null, null, 2 - position, null, null, null, callback)
    }

    /** Kind 11: a long press on an article comment shows or hides its report/delete strip. */
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        owner as ExploreEditActivity
        val strip = adapter.getViewByPosition(position, R.id.rl_report_delete) ?: return false
        strip.visibility = if (strip.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        return true
    }

    /** Kind 12: the node's comment sheet closed; its comment and like counts reload. */
    override fun onDismiss() {
        (owner as NewNodeDetailsActivity).loadCommentAndLike()
    }
}
