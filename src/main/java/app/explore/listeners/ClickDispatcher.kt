/*
 * Routes click events for many unrelated screens through one listener: the integer kind picked at
 * construction selects a branch, and that branch casts target to the single type it expects. Most
 * branches are one step, such as finishing an activity, dismissing a dialog or starting another
 * screen. Heavier branches build a music playlist, show confirm dialogs wired to callback objects,
 * focus an input with the soft keyboard, or check an email address before asking a presenter to
 * send a code. The only state shared across branches is outside this class, in singletons such as
 * MusicManager, UserInfo and the static popup on PaperItemViewAdapter.MusicViewHolder.
 */
package app.explore.listeners

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.click.TimeFormatter
import app.search.ui.CreateNodeDialogCallback
import app.listener.UserInfo
import app.log.ToastUtils
import app.mine.listener.SpaceActivityLambda
import app.auth.LoginPresenter
import app.narrative.listener.AddLineRefreshFunction
import app.narrative2.NarrativeDetailsReloadFunction
import model2.NameInfo
import upload.ImageUrlUtils
import analytics.AnalyticsManager
import explore.ui.ExploreDataLoader
import explore.ui.DeletePopup
import explore.ui.ExportDialogListener
import explore.ui.InputNamePopup
import explore.ui.NodeDeleteAction
import com.evtatra.main.R
import com.evtatra.main.acfeedback.AcFeedBackActivity
import com.evtatra.main.explore.activity.LinksListDetailActivity
import com.evtatra.main.explore.activity.NewMediaLibActivity
import com.evtatra.main.explore.activity.TabAudioFragment
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.explore.dialog.LinkDescribeDialog
import com.evtatra.main.explore.pop.ExplorePopup
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.follow.view.FollowMessageActivity
import com.evtatra.main.message.MessageFragment
import com.evtatra.main.message.widget.CommonNoticeView
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.mine.NewMineFragment
import com.evtatra.main.mine.SpaceActivity
import com.evtatra.main.mine.dialog.EditBirthDialog
import com.evtatra.main.narrative.dialog.AddContentDialog
import com.evtatra.main.narrative.dialog.AddLineDialog
import com.evtatra.main.narrative.view.CreateNarrativeActivity
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.search.activity.NewLabelAbstractLayout
import com.evtatra.main.share.PosterShareActivity
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.share.bean.NodeShareBean
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.login.widget.LoginGuideView
import com.evtatra.main.ui.mine.AccountCancelResultActivity
import com.evtatra.main.ui.mine.BindEmailActivity
import com.evtatra.main.ui.webview.CommonWebViewActivity
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import com.evtatra.main.utils.view.ToyMusicView
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.NewSelectDialogFragment
import com.evtatra.main.widget.SwipeItemLayout
import com.evtatra.main.widget.image.NineImageView
import java.util.regex.Pattern

/**
 * Each instance pairs a target with a kind, and the two must agree: a kind whose branch casts to a
 * type that target is not throws ClassCastException on the first click. Any kind outside 0 to 25,
 * negative values included, falls to the final branch and is treated as a NineImageView.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val a = target as LinksListDetailActivity
                a.finish()
            }
            1 -> {
                val mediaLibActivity = target as NewMediaLibActivity
                mediaLibActivity.finish()
            }
            2 -> {
                val fragment = target as TabAudioFragment
                val tabAudioFragment = fragment

                // Only resources whose resourceType equals 2 become songs, kept in list order, so
                // the playlist can be shorter than audioResList; a null list yields an empty
                // playlist that still replaces the current one.
                val songs = ArrayList<Song>()
                if (tabAudioFragment.audioResList != null) {
                    for (resource in tabAudioFragment.audioResList!!) {
                        if (resource.resourceType == 2) {
                            val song = Song().apply {
                                this.resourceId = resource.id.toLong()
                                this.textId = resource.refId
                                this.cover = resource.cover
                                this.url = ImageUrlUtils.toFullUrl(resource.storageKey)
                                this.music_time = resource.timeLength.toLong()
                                this.title = resource.resourceName
                                // Non-positive lengths are clamped to 0 before division; for
                                // example a timeLength of 125000 is passed on as 125, while -5 is
                                // passed on as 0.
                                this.duration = TimeFormatter.formatDuration(
                                    if (resource.timeLength <= 0) 0 else resource.timeLength / 1000
                                )
                                // Progress is taken from this resource
                                this.currentProgress =
                                    resource.progress!!.toLong()
                                this.currentTime = TimeFormatter.formatDuration(
                                    resource.progress!!
                                )
                            }
                            songs.add(song)
                        }
                    }
                }

                // The playlist is swapped before the popup is built, so the popup's refresh and
                // display work against the new list.
                MusicManager.getInstance().playlist = songs
                // A new popup is created on every click and stored in a static field, replacing
                // whichever popup the holder kept before.
                PaperItemViewAdapter.MusicViewHolder.popup = ExplorePopup(tabAudioFragment.requireActivity())
                // The current resource is picked by currentPage from the full list, not from the
                // filtered songs, so its index matches the fragment's page even when non-audio
                // items were skipped.
                val currentResource = tabAudioFragment.audioResList?.get(tabAudioFragment.currentPage)
                val popup = PaperItemViewAdapter.MusicViewHolder.popup!!
                val activity = tabAudioFragment.requireActivity()
                ImageUrlUtils.toFullUrl(currentResource?.storageKey)
                popup.activity = activity
                // refresh runs before display, so the popup is loaded for this node and resource
                // before it is attached to the root view.
                PaperItemViewAdapter.MusicViewHolder.popup!!.refresh(
                    tabAudioFragment.nodeId,
                    currentResource?.id,
                    true
                )
                PaperItemViewAdapter.MusicViewHolder.popup!!.display(
                    v.rootView,
                    tabAudioFragment.isInner,
                    currentResource?.id
                )
            }
            3 -> {
                val dialog = target as LinkDescribeDialog
                // The dialog is dismissed first and the description saved afterwards with false as
                // its argument.
                dialog.dismiss()
                dialog.saveDescription(false)
            }
            4 -> {
                val popup = target as DeletePopup

                // An empty or null token sends a NameInfo carrying null over the EventBus instead
                // of opening the report screen; only a non-empty token reaches startReport.
                if (TextUtils.isEmpty(
                        UserInfo.SingletonHolder.getInstance().token
                    )
                ) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(NameInfo(null))
                } else {
                    // nodeName has to hold an integer string here, because toInt throws
                    // NumberFormatException for anything else before the report screen is started.
                    val type = popup.nodeName.toInt()
                    AcFeedBackActivity.startReport(
                        popup.activity,
                        popup.nodeId,
                        type,
                        popup.pendingText
                    )
                }
            }
            5 -> {
                val loader = target as ExploreDataLoader
                val activity = loader.activity
                val res = activity.resources
                val title = res.getString(R.string.explore_detlia_delet_fragment)
                val cancel = res.getString(R.string.node_detail_delete_cancel)
                val confirm = res.getString(R.string.node_detail_delete_confirm)
                val message = res.getString(R.string.explore_detlia_delet_fragment_content)
                // The delete action is wrapped in an ExportDialogListener, and that listener is
                // what the dialog calls when a button is pressed.
                val callback = NodeDeleteAction(loader)
                val listener = ExportDialogListener(loader, callback)
                val dialogFragment = CommonDialogFragment().apply {
                    this.title = title
                    this.message = message
                    this.cancelText = cancel
                    this.confirmText = confirm
                    twoButtons = true
                    this.listener = listener
                    // This delete prompt is built with cancelable false, unlike the quick-create
                    // prompt in kind 15, which sets it to true.
                    cancelable = false
                }
                // The dialog is kept on loader.dialog before it is shown, so the loader holds a
                // reference to the fragment it displays.
                loader.dialog = dialogFragment
                dialogFragment.show(activity.supportFragmentManager, "DialogDelete")
                // The analytics event is logged when the prompt opens, whichever button the user
                // presses later.
                AnalyticsManager.getInstance()
                    .logEvent(res.getString(R.string.node_detail_node_delete_node))
            }
            6 -> {
                val popup = target as InputNamePopup
                popup.binding.hintView.visibility = View.GONE
                val et = popup.binding.tvNameEdit
                val activity = popup.activity
                val imm = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Focusability is turned on before requestFocus, because Android's requestFocus
                // returns false and moves nothing on a view that cannot take focus.
                et.isFocusable = true
                et.isFocusableInTouchMode = true
                et.requestFocus()
                // SHOW_FORCED asks the input method to show the keyboard even though the request
                // did not come from the user tapping the field.
                imm.showSoftInput(et, InputMethodManager.SHOW_FORCED)
            }
            7 -> {
                val a = target as FollowMessageActivity
                a.finish()
            }
            8 -> {
                val binding = (target as MessageFragment).binding!!
                // Close swipe items
                val rv = binding.recyclerView

                // Only views attached to the RecyclerView are walked, so rows scrolled off screen
                // or recycled are not reset here; a SwipeItemLayout with a nonzero state is reset,
                // and every other child is left alone.
                for (i in 0 until rv.childCount) {
                    val child = rv.getChildAt(i)
                    if (child is SwipeItemLayout && child.state != 0) {
                        child.reset()
                    }
                }
            }
            9 -> {
                val view = target as CommonNoticeView
                val intent = Intent(view.context, FollowMessageActivity::class.java)
                view.context.startActivity(intent)
            }
            10 -> {
                val activityx = target as EditInformationActivity
                val b = activityx.binding!!
                // The dialog starts from the birth field's current text, and the callback is built
                // with the activity and the value 14.
                val dialog = EditBirthDialog(
                    activityx,
                    b.birthInput.text.toString(),
                    app.dispatch.DateTabProfileCallbacks(activityx, 14)
                )
                dialog.show(activityx.supportFragmentManager, EditBirthDialog::class.java.name)
            }
            11 -> {
                val fragment = target as NewMineFragment
                // The share data is built from the singleton user info, with spaceId used twice
                // alongside the value 1 and the userId.
                val shareModel = NodeShareBean(
                    UserInfo.SingletonHolder.getInstance().spaceId,
                    1,
                    UserInfo.SingletonHolder.getInstance().spaceId,
                    UserInfo.SingletonHolder.getInstance().userId
                )
                val shareDialogFragment = ShareDialogFragment()
                val bundle = Bundle()
                // The bean goes in as a Parcelable under the "share_bean" key, which is the key
                // the share dialog has to read its arguments from.
                bundle.putParcelable("share_bean", shareModel)
                shareDialogFragment.arguments = bundle
                shareDialogFragment.show(
                    fragment.requireActivity().supportFragmentManager,
                    "ShareDialogFragment"
                )
            }
            12 -> {
                val a = target as SpaceActivity
                a.loadFollowCount(SpaceActivityLambda(a))
            }
            13 -> {
                val dialog = target as AddLineDialog
                // The new link is marked as owned and as added new (fromAddNew set to 1); aid and
                // bid come from the dialog's arguments and stay null when those arguments or keys
                // are missing.
                val mode = LinkDetailBean()
                mode.isOwn = true
                mode.fromAddNew = 1
                mode.aid = dialog.arguments?.getString("aid")
                mode.bid = dialog.arguments?.getString("bid")
                val callback = AddLineRefreshFunction(dialog)
                val dialog1 = LinkDescribeDialog(dialog.requireActivity(), mode, callback)
                // The non-null assertion on the hosting activity's fragment manager throws if this
                // dialog is no longer attached to an activity.
                dialog1.show(
                    dialog.activity?.supportFragmentManager!!,
                    LinkDescribeDialog::class.simpleName
                )
            }
            14 -> {
                val activity = target as CreateNarrativeActivity
                val location = IntArray(2)
                // The clicked view's position on screen is read into location, and location[0] and
                // location[1] become the x and y passed to the dialog.
                v.getLocationOnScreen(location)

                // When the activity already has nodes, the first node's id becomes currentId and
                // position is "upper"; with a null or empty list both are empty strings. For
                // example, nodes [n1, n2] give currentId n1.id and position "upper".
                val dialog = AddContentDialog.newInstance(
                    fm = activity.supportFragmentManager,
                    isEndPoint = true,
                    x = location[0],
                    y = location[1],
                    aid = "",
                    bid = "",
                    hid = "",
                    nid = "",
                    currentId = if (!activity.nodes.isNullOrEmpty()) activity.nodes!![0].id!! else "",
                    narrativeId = activity.mNarrativeId,
                    position = if (!activity.nodes.isNullOrEmpty()) "upper" else "",
                    action = NarrativeDetailsReloadFunction(activity)
                )
                dialog.show(activity.supportFragmentManager, AddContentDialog::class.simpleName)
            }
            15 -> {
                val activity = target as SearchActivity
                val title = activity.resources.getString(R.string.search_create_node_quickly_title)
                val message = activity.resources.getString(R.string.search_create_node_quickly_message)
                val cancel = activity.resources.getString(R.string.dialog_cancel_text)
                val confirm = activity.resources.getString(R.string.dialog_confirm_text)
                val callback = CreateNodeDialogCallback(activity)
                // This quick-create prompt uses the shared dialog-button texts and stays
                // cancelable, and CreateNodeDialogCallback receives the button clicks.
                val dialogFragment = CommonDialogFragment().apply {
                    this.title = title
                    this.message = message
                    this.cancelText = cancel
                    this.confirmText = confirm
                    twoButtons = true
                    this.listener = callback
                    cancelable = true
                }
                dialogFragment.show(activity.supportFragmentManager, "createDialog")
            }
            16 -> {
                val layout = target as NewLabelAbstractLayout
                // If no moreListener is set, the click does nothing.
                layout.moreListener?.onMoreClick()
            }
            17 -> {
                val a = target as PosterShareActivity
                a.finish()
            }
            18 -> {
                (target as ShareDialogFragment).dismiss()
            }
            19 -> {
                val a = target as LoginActivity
                val intent = Intent(a, MobileOperationActivity::class.java)
                // The mobile operation screen is opened with mobileType 6; kind 20 reaches the
                // same screen through its Launcher with 0 instead.
                intent.putExtra("mobileType", 6)
                a.startActivity(intent)
            }
            20 -> {
                val view = target as LoginGuideView
                MobileOperationActivity.Launcher.start(view.context, 0)
            }
            21 -> {
                val a = target as AccountCancelResultActivity
                a.goToMobileOperation()
            }
            22 -> {
                val a = target as BindEmailActivity
                val b = a.viewBinding
                // An empty field shows the sign-up email toast; otherwise the trimmed text has to
                // match the whole pattern, not just part of it.
                if (b.emailInput.ediTextString.isEmpty()) {
                    ToastUtils.showToastSafely(a, a.resources.getString(R.string.sign_up_email))
                } else {
                    val regex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}"
                    val pattern = Pattern.compile(regex)
                    val matcher = pattern.matcher(b.emailInput.ediTextString.trim())
                    if (!matcher.matches()) {
                        ToastUtils.showToastSafely(a, a.resources.getString(R.string.login_check_account_error_msg))
                    } else {
                        // A code is requested only while codeSent is false, and only if the
                        // presenter is a LoginPresenter; a null presenter skips the request
                        // without any message.
                        if (!a.codeSent) {
                            val presenter = a.presenter as LoginPresenter?
                            presenter?.sendEmailCode(
                                a.sendType,
                                b.emailInput.ediTextString.trim()
                            )
                        } else {
                            if (!a.codeSent) {
                                a.codeSent = false
                                b.codeInput.getSendButton()
                                    .setText(a.resources.getText(R.string.login_send))
                            }
                        }
                    }
                }
            }
            23 -> {
                (target as CommonWebViewActivity).onBackPressed()
            }
            24 -> {
                val view = target as ToyMusicView
                // The position is updated before playback stops and the widget is hidden.
                view.updatePosition()

                val musicManager = MusicManager.getInstance()
                musicManager.stop()

                view.setVisibility(View.GONE)
                view.showWidget = false
                // Besides this instance's showWidget flag, the shared wasShown flag on
                // ToyMusicView is cleared as well.
                ToyMusicView.wasShown = false
            }
            25 -> {
                val dialog = target as NewSelectDialogFragment
                // The dialog is dismissed before the listener's onFirstClick runs, so the callback
                // runs while the dialog is already closing.
                dialog.dismiss()
                if (dialog.listener != null) {
                    dialog.listener?.onFirstClick()
                }
            }
            else -> {
                // The image click is reported with index 1 and the view's whole mData, whichever
                // image was tapped; if no imageClickListener is set, the click does nothing.
                val nineImageView = target as NineImageView
                nineImageView.imageClickListener?.onImageClick(
                    1,
                    nineImageView.mData
                )
            }
        }
    }
}
