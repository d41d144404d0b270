/*
 * A single click listener whose integer type picks one branch, and each branch casts target to the
 * class it expects. Type and target must therefore be paired correctly at construction, or the
 * click throws ClassCastException. Branches open dialogs, start activities, finish screens, pause
 * music or forward to listeners held by the target. The comment and report branches first check
 * for a login token and post a NameInfo event on the default EventBus when there is none.
 * handleClick only forwards to onClick.
 */
package app.ui.click

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.evtatra.main.R
import com.evtatra.main.acfeedback.AcFeedBackActivity
import com.evtatra.main.databinding.ActivityEditInformationBinding
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.activity.PosterDialogFragment
import com.evtatra.main.explore.activity.RecentlyExploreActivity
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.explore.dialog.CommentBottomEditDialog
import com.evtatra.main.explore.dialog.LinkDescribeDialog
import com.evtatra.main.message.SystemMessageActivity
import com.evtatra.main.message.widget.CommonNoticeView
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.mine.NewMineFragment
import com.evtatra.main.mine.SettingsDialogFragment
import com.evtatra.main.mine.SpaceActivity
import com.evtatra.main.mine.dialog.EditProfileDialog
import com.evtatra.main.narrative.dialog.AddLineDialog
import com.evtatra.main.search.activity.NewFragmentAbstractLayout
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.main.search.activity.SearchSortLayout
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.login.SetPasswordActivity
import com.evtatra.main.ui.mine.BindEmailActivity
import com.evtatra.main.ui.mine.NewSettingActivity
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.view.ToyMusicView
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.NewSelectDialogFragment
import com.evtatra.main.widget.image.NineImageView
import app.explore.listeners.LinkDescribeCallback
import app.api2.ExploreApi
import app.dialog.listener.EditProfileCallback
import app.listener.UserInfo
import app.log.ToastUtils
import app.host.SwitchHostTrigger
import app.search.callback.SearchClearDialogListener
import app.mine.listener.SetAliasListener
import app.mine.listener.SettingsListener
import explore.ui.ExploreDataLoader
import explore.ui.InputNamePopup
import model2.NameInfo

/**
 * Click listener shared by several screens; [type] selects the action that runs on [target].
 */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val type: Int
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View?) {
        // Casts happen only inside the chosen branch, so a mismatched target fails on click, not
        // when the dispatcher is built.
        when (type) {
            0 -> {
                // The player control view has no action left for this click.
                target as StyledPlayerControlView
            }
            1 -> {
                val activity = target as NewLinkDetailsActivity
                val bean = activity.linkDetail
                // The non-null assertion throws when linkDetail is still null, and no dialog is
                // shown. The callback creates a new LinkDescribeCallback on every invocation.
                val dialog = LinkDescribeDialog(activity, bean!!, { LinkDescribeCallback().invoke() })
                dialog.show(activity.supportFragmentManager, "llLinkContentOwn")
            }
            2 -> {
                // The poster dialog has no action left for this click.
                target as PosterDialogFragment
            }
            3 -> {
                val dialog = target as CommentBottomDialog
                // Create and initialize the shared user instance on first use.
                if (UserInfo.instance == null) {
                    val created = UserInfo()
                    UserInfo.instance = created
                    created.updateFromBean(null)
                }
                // Without a token, the click only posts NameInfo(null) and no editor opens.
                if (!UserInfo.instance!!.hasToken()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(NameInfo(null))
                } else {
                    // presenter must be non-null here. The dialog's activity is cast to
                    // FragmentActivity to get its fragment manager.
                    val editDialog = CommentBottomEditDialog(
                        dialog.activity,
                        dialog.sourceId,
                        dialog.commentType,
                        dialog.presenter!!
                    )
                    editDialog.show(
                        (dialog.activity as FragmentActivity).supportFragmentManager,
                        CommentBottomEditDialog::class.simpleName
                    )
                }
            }
            4 -> {
                val loader = target as ExploreDataLoader
                // TextUtils.isEmpty treats both a null token and an empty token as logged out.
                if (TextUtils.isEmpty(UserInfo.SingletonHolder.getInstance().token)) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(NameInfo(null))
                } else {
                    AcFeedBackActivity.startReport(loader.mContext, loader.sourceId, loader.sourceType, loader.sourceName)
                }
            }
            5 -> {
                val popup = target as InputNamePopup
                val mListener = popup.listener
                // With no listener the click does nothing. A listener that is not a
                // MusicListNameCallbacks throws on the cast. The name is passed without trimming.
                if (mListener != null) {
                    val name = popup.binding.tvNameEdit.text.toString()
                    (mListener as app.dispatch.MusicListNameCallbacks).cloneNode(name)
                }
            }
            6 -> {
                val noticeView = target as CommonNoticeView
                val context = noticeView.context
                context.startActivity(Intent(context, SystemMessageActivity::class.java))
            }
            7 -> {
                val activity = target as EditInformationActivity
                val binding = activity.binding!!
                // This trim removes every character up to the space, so leading and trailing
                // control characters go too.
                val content = (binding as ActivityEditInformationBinding).profileText.text.toString().trim { it <= ' ' }
                val callback = app.dispatch.ProfilePickerTouchCallbacks(activity, 14)
                EditProfileDialog(activity, content, callback).show(activity.supportFragmentManager, EditProfileDialog::class.java.name)
            }
            8 -> {
                val context = (target as NewMineFragment).requireContext()
                val intent = Intent()
                intent.setClass(context, NewSettingActivity::class.java)
                context.startActivity(intent)
            }
            9 -> {
                val activity = target as SpaceActivity
                // A null spaceBean yields a null status, which maps to relation 1.
                val followStatus = activity.spaceBean?.followStatus
                // Maps the follow status onto the relation shown by the settings dialog.
                val relation = when (followStatus) {
                    // For example, status 1 gives 2, while status 2 or null falls to else and
                    // gives 1.
                    0 -> 3
                    1 -> 2
                    3 -> 4
                    else -> 1
                }
                // When spaceBean is null, note, both id arguments and spaceId are passed as null.
                val settingsDialogFragment = SettingsDialogFragment.Factory.newInstance(
                    relation,
                    activity.spaceBean?.note,
                    activity.spaceBean?.userId,
                    activity.spaceBean?.userId,
                    10,
                    activity.spaceBean?.spaceId,
                    activity.supportFragmentManager,
                    SetAliasListener(activity),
                    SettingsListener(activity)
                )
                settingsDialogFragment.show(activity.supportFragmentManager, "SettingsDialogFragment")
            }
            10 -> {
                val dialog = target as EditProfileDialog
                // The line count is taken from the untrimmed field, so trailing blank lines still
                // count toward maxLines.
                val printable = dialog.mBinding.nameEdit.text.toString().trim()
                // Text over maxLines only shows a tip; the dialog stays open and nothing is
                // sent.
                if (dialog.mBinding.nameEdit.lineCount > dialog.maxLines) {
                    val activity = dialog.context as Activity
                    val tip = dialog.getString(R.string.toast_profile_tip)
                    ToastUtils.showToast(activity, tip)
                } else {
                    // Only the trimmed name is filled; the other profile fields go as empty
                    // strings or null. The dialog closes right after the request is sent, before
                    // any reply reaches EditProfileCallback.
                    ExploreApi.instance.updateUserProfile("", printable, null, "", "", "", EditProfileCallback(dialog))
                    dialog.dismiss()
                }
            }
            11 -> {
                (target as AddLineDialog).dismiss()
            }
            12 -> {
                val newFragmentAbstractLayout = target as NewFragmentAbstractLayout
                // A null clickListener makes this click a no-op.
                newFragmentAbstractLayout.clickListener?.onAbstractClick()
            }
            13 -> {
                val activity = target as NewMultiSearchActivity
                val dialogTitle = activity.resources.getString(R.string.search_clear_history_dialog_title)
                val tip1 = activity.resources.getString(R.string.search_clear_history_dialog_message)
                val tip2 = activity.resources.getString(R.string.dialog_cancel_text)
                val tip3 = activity.resources.getString(R.string.dialog_confirm_text)
                val listener = SearchClearDialogListener(activity)
                // All properties are set before show so the fragment has them when it is
                // displayed.
                val commonDialogFragment = CommonDialogFragment()
                commonDialogFragment.title = dialogTitle
                commonDialogFragment.message = tip1
                commonDialogFragment.cancelText = tip2
                commonDialogFragment.confirmText = tip3
                commonDialogFragment.twoButtons = true
                commonDialogFragment.listener = listener
                commonDialogFragment.cancelable = true
                commonDialogFragment.show(activity.supportFragmentManager, "clearHistory")
            }
            14 -> {
                SearchSortLayout.onSortClicked(target as SearchSortLayout)
            }
            15 -> {
                SwitchHostTrigger.onTitleClick(target as MobileOperationActivity)
            }
            16 -> {
                (target as SetPasswordActivity).finish()
            }
            17 -> {
                (target as BindEmailActivity).finish()
            }
            18 -> {
                val context = target as NewSettingActivity
                context.startActivity(Intent(context, RecentlyExploreActivity::class.java))
            }
            19 -> {
                val musicView = target as ToyMusicView
                // The icons are swapped before the shared MusicManager is paused.
                musicView.pauseIcon.visibility = View.GONE
                musicView.playIcon.visibility = View.VISIBLE
                MusicManager.getInstance().pause()
            }
            20 -> {
                val fragment = target as NewSelectDialogFragment
                // The dialog is dismissed first, then the listener is told. With no listener, only
                // the dismiss happens.
                fragment.dismiss()
                fragment.listener?.onCancel()
            }
            else -> {
                // Every type outside 0 to 20, including negatives, lands here. The listener always
                // receives index 0 together with the whole mData.
                val imageView = target as NineImageView
                val listener = imageView.imageClickListener
                if (listener != null) {
                    listener.onImageClick(0, imageView.mData)
                }
            }
        }
    }


    companion object {
        /**
         * Runs the dispatcher's action for a click on the view.
         */
        @JvmStatic
        fun handleClick(dispatcher: ClickDispatcher, view: View?) {
            dispatcher.onClick(view)
        }
    }
}
