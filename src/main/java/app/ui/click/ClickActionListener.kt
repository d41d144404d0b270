/*
 * Routes one View click to one of many screen-specific actions, chosen by the integer kind given
 * at construction. The constructor pairs a target object with that kind, and onClick casts target
 * to the type that kind expects before acting on it, so a mismatched pair fails with a
 * ClassCastException only when the view is clicked. Most branches close a dialog or activity, open
 * another screen or dialog, reset input views, or hand off to a presenter, repository or API
 * object whose result comes back through a callback object built here. Kinds 0 to 28 each have
 * their own branch, and every other value is handled as a click on a NineImageView.
 */
package app.ui.click

import app.listener.UserInfo
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.message.callback.AppealSubmitCallback
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.acfeedback.adpater.DeleteConfirmListener
import com.evtatra.main.acfeedback.adpater.FeedAdapter
import com.evtatra.main.acfeedback.adpater.FeedBackAdapter
import com.evtatra.main.databinding.ActivityExhibitsLayoutBinding
import com.evtatra.main.databinding.ActivityRegisterBinding
import com.evtatra.main.databinding.DialogAppealLayoutBinding
import com.evtatra.main.databinding.MultiAllResultLayoutBinding
import com.evtatra.main.databinding.NewActivityMultiSearchBinding
import com.evtatra.main.exhibits.CreateExhibitsActivity
import com.evtatra.main.exhibits.ExhibitsResultActivity
import com.evtatra.main.exhibits.SearchDialogFragment
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.adapter.DialogExploreLinkAdapter
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.explore.pop.ExplorePopup
import com.evtatra.main.explore.pop.MusicAdapter
import com.evtatra.main.explore.pop.PopupAdapterListener
import com.evtatra.main.follow.view.FollowActivity
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.message.AppealDialogFragment
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.mine.NewMineFragment
import com.evtatra.main.mine.SpaceActivity
import com.evtatra.main.mine.dialog.EditNameDialog
import com.evtatra.main.narrative.dialog.AddNodeDialog
import com.evtatra.main.narrative.dialog.InnerSettingsDialog
import com.evtatra.main.narrative.view.CreateNarrativeActivity
import com.evtatra.main.narrative.view.NarrativeDetailsActivity
import com.evtatra.main.opengl.OpenGlBigActivity
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.search.activity.NewConnectionAbstractLayout
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.share.bean.NodeShareBean
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.login.RegisterActivity
import com.evtatra.main.ui.mine.AboutUsActivity
import com.evtatra.main.ui.mine.AccountManagementActivity
import com.evtatra.main.ui.mine.BindEmailActivity
import com.evtatra.main.ui.mine.LicenseActivity
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.SelectDialogFragment
import com.evtatra.main.widget.image.NineImageView
import app.search.ui.ItemCallback
import app.dialog.listener.EditNameCallback
import narrative.NarrativeDeleteAction
import narrative.NarrativeEditAction
import narrative.NarrativeReportCallback
import app.api.AppNetworkConfig
import app.message2.MessageApi
import app.message2.MessageMarkRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.api2.ExploreApi
import app.auth.LoginPresenter
import app.api.ElementCheckRepository
import app.log.Logger
import app.log.ToastUtils
import java.util.HashMap
import java.util.regex.Pattern

/**
 * Holds only the target and kind and keeps no other state, so one instance can serve repeated
 * clicks on the same view. The kind must match target's runtime type: for example kind 22 needs a
 * LoginActivity, and pairing it with any other object throws on the cast.
 */
class ClickActionListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each literal value below names one fixed target type; the order of the branches does not
        // matter because the values are distinct.
        when(kind) {
            // The dialog is dismissed before onFirstOption runs, so the callback sees a dialog
            // that is already closing; a null listener means the click only dismisses.
            28 -> {
                val dialog = target as SelectDialogFragment
                dialog.dismiss()
                dialog.listener?.onFirstOption()
            }
            // Same order as kind 28, but the listener hears onCancel instead of the first option.
            27 -> {
                val dialog = target as CommonDialogFragment
                dialog.dismiss()
                dialog.listener?.onCancel()
            }
            // Both outcomes open BindEmailActivity, and only the bindState extra differs: 0 when
            // the account has no email, 1 when it has one.
            26 -> {
                val context = target as AccountManagementActivity
                // This creates the shared UserInfo on first use, so the `!!` below finds an
                // instance.
                if (UserInfo.instance == null) {
                    val manager = UserInfo()
                    UserInfo.instance = manager
                    manager.updateFromBean(null)
                }
                val mAccount = UserInfo.instance!!
                // TextUtils.isEmpty is true for null and for "", so either gives bindState 0; an
                // email of a single space is not empty and gives 1.
                if (TextUtils.isEmpty(mAccount.email)) {
                    val intent = Intent(context, BindEmailActivity::class.java)
                    intent.putExtra("bindState", 0)
                    context.startActivity(intent)
                } else {
                    val intent = Intent(context, BindEmailActivity::class.java)
                    intent.putExtra("bindState", 1)
                    context.startActivity(intent)
                }
            }
            25 -> {
                val context = target as AboutUsActivity
                context.startActivity(Intent(context, LicenseActivity::class.java))
            }
            // Checks the trimmed phoneInput text as an email address before asking the presenter
            // for a code. flag becomes true whenever a check fails, and each failure shows its own
            // toast, so at most one toast appears per click.
            24 -> {
                val activity = target as RegisterActivity
                val registerBinding = activity.binding as ActivityRegisterBinding
                var flag = false
                if (registerBinding.phoneInput.ediTextString.trim().isNotEmpty()) {
                    val account = registerBinding.phoneInput.ediTextString.trim()
                    val checker = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}")
                    if (!checker.matcher(account).matches()) {
                        ToastUtils.showToast(
                            activity,
                            activity.resources.getString(R.string.login_check_account_error_msg)
                        )
                        flag = true
                    }
                } else {
                    flag = true
                    ToastUtils.showToast(
                        activity,
                        activity.resources.getString(R.string.login_account_error_msg)
                    )
                }
                if (!flag) {
                    // A code request is sent only while isCodeSend is false; when it is true the
                    // click sends nothing.
                    val isCountingDown = activity.isCodeSend
                    if (!isCountingDown) {
                        val sendEmailCode = activity.presenter as LoginPresenter?
                        if (sendEmailCode != null) {
                            // A null presenter means no request. The address sent is the same
                            // trimmed text that passed the pattern.
                            sendEmailCode.sendEmailCode(3, registerBinding.phoneInput.ediTextString.trim())
                        }
                    } else if (!isCountingDown) {
                        activity.isCodeSend = false
                        registerBinding.codeInput.getSendButton().text =
                            activity.resources.getText(R.string.login_send)
                    }
                }
            }
            // Forwards to the activity's own onExtraBackPressed instead of calling finish here, so
            // that method decides how the screen leaves.
            23 -> {
                val activity = target as MobileOperationActivity
                activity.onExtraBackPressed()
            }
            22 -> {
                val context = target as LoginActivity
                context.finish()
            }
            // Shares only when nodeShareBean is set; otherwise the click is ignored. The
            // WxTimelineCallback is given the fragment so it can report back to it.
            21 -> {
                val fragment = target as ShareDialogFragment
                if (fragment.nodeShareBean != null) {
                    fragment.shareByType(2, ShareDialogFragment.WxTimelineCallback(fragment))
                }
            }
            // Leaves label search and returns the screen to an empty input state: both text fields
            // are cleared, l gets the input hint and focus, and the other views are hidden.
            20 -> {
                val act = target as NewMultiSearchActivity
                act.labelSearch = false
                val binding = act.binding as NewActivityMultiSearchBinding
                binding.l.visibility = View.VISIBLE
                binding.l.setText("")
                binding.l.hint = act.getResources().getString(R.string.search_input_hint)
                binding.e.setText("")
                binding.l.isFocusable = true
                binding.l.isFocusableInTouchMode = true
                binding.l.requestFocus()
                binding.f.visibility = View.GONE
                binding.d.visibility = View.GONE
                // h becomes INVISIBLE rather than GONE, so it keeps its space in the layout while
                // the other views collapse.
                binding.h.visibility = View.INVISIBLE
                binding.m.visibility = View.GONE
                binding.i.visibility = View.GONE
                val fragment = act.mainFragment
                if (fragment != null) {
                    val binding2 = fragment.binding as MultiAllResultLayoutBinding
                    // Each result section is cleared only if it is currently visible, and hidden
                    // sections keep whatever they held. When mainFragment is null only the
                    // activity's own views change.
                    if (binding2.fragmentLayout.visibility == View.VISIBLE) {
                        binding2.fragmentLayout.reset()
                    }
                    if (binding2.connectionLayout.visibility == View.VISIBLE) {
                        binding2.connectionLayout.clear()
                    }
                    if (binding2.contentLayout.visibility == View.VISIBLE) {
                        binding2.contentLayout.clear()
                    }
                    if (binding2.labelLayout.visibility == View.VISIBLE) {
                        binding2.labelLayout.reset()
                    }
                    if (binding2.narrativeLayout.visibility == View.VISIBLE) {
                        binding2.narrativeLayout.clearResults()
                    }
                    if (binding2.spaceLayout.visibility == View.VISIBLE) {
                        binding2.spaceLayout.clearResults()
                    }
                }
            }
            // Forwards to the layout's moreClickListener; if none is set the click does nothing.
            19 -> {
                val abstractLayout = target as NewConnectionAbstractLayout
                val connectionClickListener: ItemCallback? =
                    abstractLayout.moreClickListener
                connectionClickListener?.onMoreClick()
            }
            18 -> {
                val activity = target as SearchActivity
                activity.finish()
            }
            17 -> {
                val activity = target as OpenGlBigActivity
                activity.finish()
            }
            // When isLiked is true, opens InnerSettingsDialog with the edit and delete actions and
            // passes the narrative bean in its arguments under "bean". Otherwise it runs an
            // element check on the narrative id, and NarrativeReportCallback receives the result
            // with the activity.
            16 -> {
                val activity = target as NarrativeDetailsActivity
                if (activity.isLiked) {
                    val narrativeBean: NarrativeBean? = activity.narrativeBean
                    val q = NarrativeEditAction(activity)
                    val r = NarrativeDeleteAction(activity)
                    val bundle = Bundle()
                    bundle.putParcelable("bean", narrativeBean)
                    val innerSettingsDialog = InnerSettingsDialog(q, r)
                    innerSettingsDialog.setArguments(bundle)
                    innerSettingsDialog.show(
                        activity.getSupportFragmentManager(),
                        "InnerSettingsDialog"
                    )
                } else {
                    // narrativeId must be non-null here, because `!!` throws a
                    // NullPointerException before any check is sent.
                    ElementCheckRepository.getInstance().checkElement(activity.narrativeId!!, 15, NarrativeReportCallback(activity))
                }
            }
            // Saves through the activity's own saveNarrative with fixed arguments; nothing else on
            // screen changes here.
            15 -> {
                val activity = target as CreateNarrativeActivity
                activity.saveNarrative(2, false)
            }
            // Leaves search mode in AddNodeDialog: clears the text, restores focus and
            // editability, and shows the full node list again.
            14 -> {
                val dialog = target as AddNodeDialog
                val binding4 = dialog.mBinding
                binding4.editText.setText("")
                binding4.editText.requestFocus()
                binding4.editText.isFocusable = true
                binding4.editText.isFocusableInTouchMode = true
                dialog.isSearching = false
                // With no nodes the list is hidden and the footer shown; with three nodes the
                // footer hides and the adapter is reset to those three.
                if (dialog.allNodes.isEmpty()) {
                    binding4.recyclerView.visibility = View.GONE
                    binding4.footerLayout.visibility = View.VISIBLE
                } else {
                    binding4.footerLayout.visibility = View.GONE
                    binding4.recyclerView.visibility = View.VISIBLE
                    dialog.mAddNodeAdapter.setList(dialog.allNodes)
                }
            }
            // A non-blank name is sent as typed, without trimming, so "  Ann " goes out with its
            // spaces. A blank or whitespace-only name closes the dialog with no request, and the
            // submit path itself does not dismiss it.
            13 -> {
                val dialog = target as EditNameDialog
                val binding3 = dialog.mBinding
                val allName = binding3.nameEdit.getText().toString()
                if (allName.isNotBlank()) {
                    ExploreApi.instance.updateUserProfile(
                        allName,
                        null,
                        null,
                        "",
                        "",
                        "",
                        EditNameCallback(dialog)
                    )
                } else {
                    dialog.dismiss()
                }
            }
            // Opens CommentBottomDialog for this space; isMessage is set before show so the dialog
            // already has it when shown.
            12 -> {
                val activity = target as SpaceActivity
                val dialog = CommentBottomDialog(activity, activity.spaceId, 1, null, null)
                dialog.isMessage = true
                dialog.show(activity.getSupportFragmentManager(), "DIALOG_TAG_NORMAL_OUTER")
            }
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this branch expects the fragment to be on screen.
            11 -> {
                val fragment = target as NewMineFragment
                val activity = fragment.requireActivity()
                FollowActivity.Launcher.start(activity, 2)
            }
            10 -> {
                val activity = target as EditInformationActivity
                activity.finish()
            }
            // Submits an appeal. An empty or whitespace-only reason does nothing, and an appeal
            // already marked submitted only shows a toast instead of sending again.
            9 -> {
                val dialog = target as AppealDialogFragment
                val binding = dialog.binding as DialogAppealLayoutBinding
                if (binding.reasonEdit.getText().toString().trim().isNotEmpty()) {
                    if (dialog.submitted) {
                        ToastUtils.showToast(
                            dialog.context as Activity,
                            dialog.getResources().getString(R.string.appeal_submit_successed)
                        )
                    } else {
                        // Without noticeData the click ends here, before any loading dialog or
                        // request.
                        val noticeData = dialog.noticeData ?: return
                        // The loading dialog is shown only while the dialog has a context and its
                        // activity is not finishing. It is built once and reused through
                        // DialogHolder.dialog. The request below is sent whether or not the
                        // loading dialog appeared.
                        if (dialog.context != null) {
                            val activity = dialog.context as Activity
                            if (!activity.isFinishing) {
                                if (DialogHolder.dialog == null) {
                                    val builder = LoadingDialog.Builder(activity)
                                    builder.message = null
                                    DialogHolder.dialog = builder.create(false, false)
                                }
                                DialogHolder.dialog!!.show()
                            }
                        }
                        val repository: AppNetworkConfig = MessageMarkRepository.instance
                        val appealText = binding.reasonEdit.getText().toString().trim()
                        val callback = AppealSubmitCallback(dialog)
                        val noticeApi: MessageApi = repository.create(MessageApi::class.java)
                        // Builds the request body from noticeData and the trimmed reason.
                        // appealType is derived: a subjectType of 9 gives 1, and any other value,
                        // such as 3, gives 0.
                        val parm = HashMap<String, Any?>()
                        parm["auditId"] = noticeData.auditId
                        parm["auditType"] = noticeData.auditType
                        parm["appealType"] = if (noticeData.subjectType == 9) 1 else 0
                        parm["notifyId"] = noticeData.notifyId
                        parm["reason"] = appealText
                        // The map is serialized with fastjson and sent as a UTF-8 JSON request
                        // body.
                        val json = JSON.toJSONString(parm)
                        // The response goes to AppealSubmitCallback, which holds the dialog, so
                        // any follow-up after the request depends on that callback.
                        repository.requestWithStringCallback(
                            noticeApi.appeal(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                            callback,
                            String::class.java
                        )
                    }
                }
            }
            // Closes the follow list screen; nothing else is changed here.
            8 -> {
                val activity = target as FollowActivity
                activity.finish()
            }
            // Asks to delete a song from a MusicAdapter row. It first records the song and the row
            // position on the popup, then opens the confirmation dialog, so the dialog's answer
            // can find both.
            7 -> {
                val holder = target as MusicAdapter.ViewHolder
                // A null listener means the click is ignored; a non-null listener of another type
                // fails the cast.
                val selectListener = holder.adapter.selectListener as PopupAdapterListener?
                if (selectListener != null) {
                    val song = holder.song
                    // bindingAdapterPosition is read at click time, so it reflects moves since
                    // binding, and it is RecyclerView.NO_POSITION (-1) if the holder is no longer
                    // bound.
                    val position = holder.bindingAdapterPosition
                    selectListener.popup.selectedSong = song
                    selectListener.popup.pendingIndex = position
                    Logger.debug("####onDelete mCurrentPositionToDelete-->" + selectListener.popup.pendingIndex + ", song->" + song?.title + ", resourceId->" + song?.resourceId)
                    selectListener.popup.showChangeMusicDialog(
                        1,
                        selectListener.popup.activity.getString(R.string.explore_edit_delet_music_title),
                        selectListener.popup.activity.getString(R.string.explore_edit_delet_music_no),
                        selectListener.popup.activity.getString(R.string.explore_edit_delet_music_yes),
                        selectListener.popup.activity.getString(R.string.explore_edit_delet_music_msg)
                    )
                }
            }
            // Toggles playback, then moves the highlighted row to the current song and redraws the
            // whole list.
            6 -> {
                val popup = target as ExplorePopup
                popup.togglePlayback()
                val adapter = popup.adapter
                val pc = popup.currentSong
                // indexOf gives the song's place in the playlist, for example 2 when it is third,
                // and -1 when the song is not in the playlist.
                adapter.selectedPosition = adapter.musicManager.playlist.indexOf(pc)
                adapter.notifyDataSetChanged()
            }
            5 -> {
                target as DialogExploreLinkAdapter.NodeTitleViewHolder
                throw NullPointerException()
            }
            // Opens the share sheet for the link shown on this screen; a null linkDetail gives a
            // null space id.
            4 -> {
                val activity = target as NewLinkDetailsActivity
                // The share bean carries the link id, its space id and the current user's id.
                ShareDialogFragment.Factory.newInstance(NodeShareBean(activity.linkId, 2, activity.linkDetail?.spaceId, UserInfo.SingletonHolder.getInstance().userId)).show(activity.getSupportFragmentManager(), "ShareDialogFragment")
            }
            // Opens the search dialog for this node and keeps a reference to it on the activity; a
            // null nodeId means nothing opens.
            3 -> {
                val activity = target as ExhibitsResultActivity
                val keyword = activity.nodeId
                if (keyword != null) {
                    val searchDialog = SearchDialogFragment(keyword)
                    activity.searchDialog = searchDialog
                    searchDialog.show(activity.getSupportFragmentManager(), "SearchDialogFragment")
                }
            }
            // The loading layout is shown before saveNode runs so it is visible during the save;
            // this branch never hides it.
            2 -> {
                val activity = target as CreateExhibitsActivity
                (activity.binding as ActivityExhibitsLayoutBinding).loadingLayout.visibility = View.VISIBLE
                activity.saveNode()
            }
            // Asks to confirm deleting a feedback image. A null adapter listener means the click
            // is ignored.
            1 -> {
                val holder = target as FeedBackAdapter.ViewHolder
                val imageClickListener = holder.adapter.listener as FeedAdapter.ImageHolder?
                if (imageClickListener != null) {
                    val imagePath = holder.imagePath
                    val dialog = CommonDialogFragment()
                    val title = imageClickListener.feedAdapter.activity.getString(R.string.feedback_img_dialog_title)
                    val message = imageClickListener.feedAdapter.activity.getString(R.string.feedback_img_dialog_content)
                    val buttonCancel = imageClickListener.feedAdapter.activity.getString(R.string.node_detail_delete_cancel)
                    val buttonOK = imageClickListener.feedAdapter.activity.getString(R.string.node_detail_delete_confirm)
                    // The delete confirmation keeps the image path it will act on. The dialog is
                    // stored on the listener, and cancelable false means only its buttons
                    // close it.
                    val deleteConfirmListener = DeleteConfirmListener(imageClickListener, imagePath!!)
                    // All dialog fields are set before show, so the dialog has its text, buttons
                    // and listener when it first appears.
                    dialog.title = title
                    dialog.message = message
                    dialog.cancelText = buttonCancel
                    dialog.confirmText = buttonOK
                    dialog.twoButtons = true
                    dialog.listener = deleteConfirmListener
                    dialog.cancelable = false
                    imageClickListener.dialog = dialog
                    dialog.show(imageClickListener.feedAdapter.activity.getSupportFragmentManager(), "DialogDelete")
                }
            }
            // The only branch that passes the clicked view on; ItemClickHandler.handleClick
            // receives both the handler and the view.
            0 -> {
                ItemClickHandler.handleClick(target as ItemClickHandler, view)
            }
            else -> {
                val imageList = target as NineImageView
                val imageClickListener = imageList.imageClickListener
                if (imageClickListener != null) {
                    imageClickListener.onImageClick(3, imageList.mData)
                }
            }
        }
    }
}
