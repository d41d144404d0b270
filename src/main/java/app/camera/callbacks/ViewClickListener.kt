/*
 * Handles clicks for many unrelated screens, dialogs and views through one View.OnClickListener
 * class. Each instance holds a target object and an integer clickType set at construction, and
 * onClick switches on clickType, casts target to the type that branch expects and runs that
 * screen's action. Actions include closing screens, opening dialogs and activities, controlling
 * music playback, sending JSON requests and checking login or password input. The listener keeps
 * no state of its own; every branch reads and writes fields on its target or on shared singletons
 * such as UserInfo, MusicManager and the repositories.
 */
package app.camera.callbacks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import app.dispatch.MusicListNameCallbacks
import androidx.navigation.Navigation
import app.callback.LoadListenerCallback
import app.account.MobileRequest
import app.analytics.AnalyticsUtils
import app.api.AccountRepository
import app.api.UserApi
import app.auth.RegisterUserCallback
import app.auth.RegisterFallbackCallback
import app.auth.RequestPresenterHolder
import app.message.callback.MarkReadCallback
import viewer.ListDataSource
import event.MineRefreshEvent
import app.host.SwitchHostTrigger
import upload.ImageUrlUtils
import app.imageviewer.ImageLoader
import app.imageviewer.ImageTransformer
import app.imageviewer2.ImageViewerLauncher
import app.listener.UserInfo
import app.log.AnimUtil
import app.log.ToastUtils
import app.message2.MessageApi
import app.message2.MessageMarkRepository
import app.paging.MediaItem2
import explore.ui.ExploreDataLoader
import explore.ui.InputNamePopup
import com.alibaba.fastjson.JSON
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.camera.fragments.CameraFragment
import com.evtatra.main.camera.fragments.photo.GalleryFragment
import com.evtatra.main.databinding.ActivityEditInformationBinding
import com.evtatra.main.databinding.ActivityLoginMobileNewBinding
import com.evtatra.main.databinding.ActivitySetPasswordBinding
import com.evtatra.main.databinding.DialogLayoutBinding
import com.evtatra.main.databinding.FragmentTabFollowBinding
import com.evtatra.main.exhibits.ExhibitsResultActivity
import com.evtatra.main.exhibits.SearchDialogFragment
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.explore.activity.NewMediaLibActivity
import com.evtatra.main.explore.activity.PosterDialogFragment
import com.evtatra.main.explore.activity.TabVideoFragment
import com.evtatra.main.explore.pop.ExplorePopup
import com.evtatra.main.follow.view.TabFollowFragment
import com.evtatra.main.home.RecommendFragment
import com.evtatra.main.media.business.SimpleViewerCustomizer
import com.evtatra.main.message.InteractionMessageActivity
import com.evtatra.main.message.SystemMessageActivity
import com.evtatra.main.message.bean.NodeBean
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.mine.SpaceActivity
import com.evtatra.main.mine.dialog.EditNameDialog
import com.evtatra.main.mine.dialog.EditProfileDialog
import com.evtatra.main.narrative.dialog.AddContentDialog
import com.evtatra.main.narrative.dialog.AddLineDialog
import com.evtatra.main.narrative.dialog.CreateNarrativeDialog
import com.evtatra.main.search.activity.NewContentAbstractLayout
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.main.search.activity.SearchSortLayout
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.share.bean.NodeShareBean
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.login.SetPasswordActivity
import com.evtatra.main.ui.mine.AboutUsActivity
import com.evtatra.main.ui.mine.AccountCancelActivity
import com.evtatra.main.ui.mine.AccountSecurityActivity
import com.evtatra.main.ui.mine.NewSettingActivity
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.view.ToyMusicView
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.TOYEmptyLayout
import com.evtatra.main.widget.image.NineImageView
import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The target's class must match clickType. A mismatch throws ClassCastException on the first
 * click, not when the listener is created. Both fields are exposed to Java as plain fields.
 */
class ViewClickListener(@JvmField val target: Any?, @JvmField val clickType: Int) : View.OnClickListener {

    /**
     * Exactly one branch runs per click. Any clickType without its own branch, such as 6 or a
     * number above 28, falls to the else branch and is treated as a NineImageView.
     */
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                // If the fragment is no longer attached, activity is null and the click does
                // nothing.
                val fragment = target as CameraFragment
                fragment.activity?.finish()
            }
            1 -> {
                // requireActivity throws if the fragment is detached. navigateUp pops the back
                // stack of the NavController hosted in fragment_container_view.
                val fragment = target as GalleryFragment
                Navigation
                    .findNavController(fragment.requireActivity(), R.id.fragment_container_view)
                    .navigateUp()
            }
            2 -> {
                val activity = target as ExhibitsResultActivity
                // Without a nodeId no dialog is opened. The new dialog is stored on the activity
                // so the activity can reach it later.
                val nodeId = activity.nodeId
                if (nodeId != null) {
                    val dialog = SearchDialogFragment(nodeId)
                    activity.searchDialog = dialog
                    dialog.show(activity.supportFragmentManager, "SearchDialogFragment")
                }
            }
            3 -> {
                val activity = target as ExploreEditActivity
                val detailBean = activity.detailBean
                // Each part of the chain is checked for null before the first node is cast to
                // NodeBean. TextUtils.isEmpty treats a null id the same as an empty one, so the
                // submit call's !! cannot fail on this path.
                if (detailBean != null && detailBean.node != null && detailBean.node!![0] != null) {
                    val id = (detailBean.node!![0] as NodeBean).id
                    if (!TextUtils.isEmpty(id)) {
                        activity.submitArticle((activity.detailBean!!.node!![0] as NodeBean).id!!)
                    }
                }
            }
            4 -> {
                // The poster dialog's close button closes it.
                (target as PosterDialogFragment).dismiss()
            }
            5 -> {
                val fragment = target as TabVideoFragment
                // Playback is paused before the viewer opens. This keeps the music from playing
                // over the video.
                AnalyticsUtils.reportClick()
                MusicManager.getInstance().pause()
                val mediaItems = ArrayList<MediaItem2>()
                // A null list or a null item at the current index gives id 0L and a null storage
                // key, which goes to toFullUrl. A one-item list is built, so the viewer shows only
                // the current video.
                val video = fragment.videoResList?.get(fragment.index)
                val id = video?.id?.toLong() ?: 0L
                val fileUrl = ImageUrlUtils.toFullUrl(video?.storageKey)
                mediaItems.add(MediaItem2(id, fileUrl, "2", false, ""))
                val imageViewerLauncher = ImageViewerLauncher(
                    fragment.activity,
                    ImageLoader(),
                    ListDataSource(mediaItems),
                    ImageTransformer(),
                    1L
                )
                // The customizer is attached before showViewer. This lets it configure the
                // launcher before the viewer appears.
                SimpleViewerCustomizer().attachWithNavigation(
                    mediaItems,
                    fragment.requireActivity(),
                    imageViewerLauncher,
                    fragment.isInner,
                    true
                )
                imageViewerLauncher.showViewer()
            }
            7 -> {
                val popup = target as ExplorePopup
                // Skipping is allowed only before the last item. For example, with 5 items, index
                // 3 plays the next song and index 4 does nothing.
                if (popup.currentIndex < popup.adapter.itemCount - 1) {
                    val manager = popup.musicManager
                    manager.playNext()
                    // The index is read back from the playlist instead of being incremented. This
                    // keeps the popup in step with the song the manager actually chose; indexOf
                    // returns -1 if that song is not in the playlist.
                    popup.currentIndex = manager.playlist.indexOf(manager.currentSong)
                    popup.updateSkipButtons(popup.adapter.itemCount, popup.currentIndex)
                    // The empty-string prefix turns the resource id into a String, so a null id
                    // becomes "null".
                    popup.resourceId = "" + manager.currentSong.resourceId
                }
            }
            8 -> {
                val dataLoader = target as ExploreDataLoader
                dataLoader.dismiss()
            }
            9 -> {
                val dialog = target as InputNamePopup
                // Nothing happens when no listener is set. The listener must be a MusicListNameCallbacks, or the cast
                // throws.
                dialog.listener?.let { listener ->
                    val name = dialog.binding.tvNameEdit.text.toString()
                    (listener as MusicListNameCallbacks).cloneNode(name)
                }
            }
            10 -> {
                // The binding must be non-null and must be a FragmentTabFollowBinding, or the cast
                // fails. Clearing the text and focusing the field gets it ready for a new query.
                val fragment = target as TabFollowFragment
                (fragment.binding!! as FragmentTabFollowBinding).searchEditText.setText("")
                (fragment.binding!! as FragmentTabFollowBinding).searchEditText.requestFocus()
                (fragment.binding!! as FragmentTabFollowBinding).searchEditText.isFocusable = true
                (fragment.binding!! as FragmentTabFollowBinding).searchEditText.isFocusableInTouchMode = true
            }
            11 -> {
                val fragment = target as RecommendFragment
                val context = fragment.requireContext()
                // If no user has been loaded yet, an empty UserInfo is created from a null bean
                // and installed as the singleton. This lets spaceId be read without a null
                // pointer, though its value may then be empty or default.
                if (UserInfo.instance == null) {
                    val userInfo = UserInfo()
                    UserInfo.instance = userInfo
                    userInfo.updateFromBean(null)
                }
                val spaceId = UserInfo.instance!!.spaceId
                // The search screen is started from the fragment's context with the user's space
                // id and accessType 4.
                val intent = Intent(context, NewMultiSearchActivity::class.java)
                intent.putExtra("spaceId", spaceId)
                intent.putExtra("accessType", 4)
                context.startActivity(intent)
            }
            12 -> {
                val activity = target as InteractionMessageActivity
                val repository = MessageMarkRepository.instance
                // MarkReadCallback receives the activity so the response can update the activity's
                // screen.
                val markReadCallback = MarkReadCallback(activity)
                val messageRequestApi = repository.create(MessageApi::class.java)
                val params = HashMap<String, Any>()
                // The value is stored as a string, so the request body is {"mark":"2"} rather than
                // a number.
                params["mark"] = 2.toString()
                // refreshMark only builds the call. requestWithStringCallback runs it and hands
                // the raw string response to markReadCallback.
                repository.requestWithStringCallback(
                    messageRequestApi.refreshMark(
                        JSON.toJSONString(params)
                            .toRequestBody("application/json;charset=UTF-8".toMediaType())
                    ), markReadCallback, String::class.java
                )
            }
            13 -> {
                val activity = target as SystemMessageActivity
                activity.finish()
            }
            14 -> {
                val activity = target as EditInformationActivity
                // The current name on screen is passed in so the dialog opens prefilled. The
                // callback is created with the activity and the number 17.
                val nameText = (activity.binding!! as ActivityEditInformationBinding).nameText.text.toString()
                val nameCallback = MusicListNameCallbacks(activity, 17)
                EditNameDialog(activity, nameText, nameCallback)
                    .show(activity.supportFragmentManager, EditNameDialog::class.java.name)
            }
            15 -> {
                val activity = target as SpaceActivity
                val spaceId = activity.spaceId
                val userId = activity.userId
                // spaceId is passed both as the first and third argument of NodeShareBean, with
                // the user id last.
                val dialog = ShareDialogFragment.Factory.newInstance(
                    NodeShareBean(spaceId, 1, spaceId, userId)
                )
                dialog.show(activity.supportFragmentManager, "ShareDialogFragment")
            }
            16 -> {
                val dialog = target as EditProfileDialog
                dialog.dismiss()
            }
            17 -> {
                val dialog = target as AddContentDialog
                // Both "aid" and "bid" must be in the arguments, or !! throws. Linking a node to
                // itself is refused with a toast and the dialog stays open.
                if (dialog.arguments?.getString("aid")!! == dialog.arguments?.getString("bid")!!) {
                    val activity = dialog.requireActivity()
                    val text = dialog.getString(R.string.toast_link_same_node)
                    ToastUtils.showToastSafely(activity, text)
                } else {
                    val aid = dialog.arguments?.getString("aid")!!
                    val bid = dialog.arguments?.getString("bid")!!
                    val hid = dialog.arguments?.getString("hid")!!
                    val nid = dialog.arguments?.getString("nid")!!
                    val narrativeId = dialog.arguments?.getString("narrativeId")!!
                    // The five ids are copied key by key into the new dialog's arguments, so
                    // "hid", "nid" and "narrativeId" must also be present. The same
                    // action is handed on.
                    val addLineDialog = AddLineDialog(dialog.action)
                    val bundle = Bundle()
                    bundle.putString("aid", aid)
                    bundle.putString("bid", bid)
                    bundle.putString("hid", hid)
                    bundle.putString("nid", nid)
                    bundle.putString("narrativeId", narrativeId)
                    addLineDialog.arguments = bundle
                    // The line dialog is shown on the stored fragment manager before this dialog
                    // dismisses itself. This keeps that manager usable after the dismissal.
                    addLineDialog.show(dialog.fm, AddLineDialog::class.simpleName)
                    dialog.dismiss()
                }
            }
            18 -> {
                val dialog = target as CreateNarrativeDialog
                dialog.dismiss()
            }
            19 -> {
                val layout = target as NewContentAbstractLayout
                // With no listener set, the click is ignored.
                layout.moreClickListener?.onMoreClick()
            }
            20 -> {
                (target as SearchSortLayout).onNewSortClick()
            }
            21 -> {
                val activity = target as MobileOperationActivity
                // When WeChat is missing, only the uninstall_wx toast is shown.
                if (activity.wxApi.isWXAppInstalled) {
                    // When isMobileValid is false, no auth request is sent. The user gets the
                    // sign_up_tick_box toast and agreementLayout shakes.
                    if (activity.isMobileValid) {
                        // The launch flag, the stored bindWX_extra flag and launchCount are reset
                        // before the request. Whatever handles the WeChat result then sees this as
                        // a fresh login rather than an account binding.
                        activity.wxLoginLaunched = false
                        MmkvStore.putValue(false, "bindWX_extra")
                        BaseApplication.launchCount = 2
                        val api = activity.wxApi
                        // Under the WeChat OAuth flow, the scope asks for user info and the state
                        // string comes back unchanged in the auth response. A handler can use it
                        // to match the response to this request.
                        val req = SendAuth.Req()
                        req.scope = "snsapi_userinfo"
                        req.state = "wechat_sdk_toy_login"
                        api.sendReq(req)
                    } else {
                        val text = activity.resources.getString(R.string.sign_up_tick_box)
                        ToastUtils.showToastSafely(activity, text)
                        // Shaking the agreement layout draws the user's eye to the box that must
                        // be ticked.
                        AnimUtil.shake(
                            (activity.binding!! as ActivityLoginMobileNewBinding).agreementLayout
                        )
                    }
                } else {
                    val text = activity.resources.getString(R.string.uninstall_wx)
                    ToastUtils.showToastSafely(activity, text)
                }
            }
            22 -> {
                val activity = target as SetPasswordActivity
                val binding = activity.binding!! as ActivitySetPasswordBinding
                // Focus is cleared from both fields first so that any editing in progress ends
                // before the values are read.
                binding.passwordInput.clearFocus()
                binding.confirmInput.clearFocus()
                // When the title is not clickable, the click does nothing at all. The checks run
                // in order and stop at the first failure, so only one toast is shown.
                if (binding.titleText.isClickable) {
                    if (binding.passwordInput.ediTextString.isEmpty()) {
                        val text = activity.resources.getString(R.string.sign_up_password_is_null)
                        ToastUtils.showToastSafely(activity, text)
                    } else if (!Pattern.matches(
                            "^([\\w“~@#\$^”]){8,16}\$",
                            binding.passwordInput.ediTextString
                        )
                    ) {
                        val text = activity.resources.getString(R.string.login_check_password_error_msg)
                        ToastUtils.showToastSafely(activity, text)
                    } else if (binding.confirmInput.ediTextString.isEmpty()) {
                        val text = activity.resources.getString(R.string.sign_up_confirm_password_is_null)
                        ToastUtils.showToastSafely(activity, text)
                    } else if (binding.passwordInput.ediTextString != binding.confirmInput.ediTextString) {
                        val text = activity.resources.getString(R.string.sign_up_passwords_inconsistent)
                        ToastUtils.showToastSafely(activity, text)
                    } else {
                        // Only sendSymbol 1, 2 and 5 act. Any other value passes every check and
                        // sends nothing.
                        when (activity.sendSymbol) {
                            1 -> {
                                // A null presenter or a null view skips the request with no
                                // message to the user.
                                val presenter = activity.presenter as RequestPresenterHolder?
                                if (presenter != null) {
                                    val account = activity.email
                                    val password = binding.passwordInput.ediTextString
                                    val checkCode = activity.checkCode
                                    val countryCode = activity.countryCode
                                    val view = presenter.getView()
                                    if (view != null) {
                                        // Loading is hidden before the request is sent. The
                                        // callback chain is LoadListenerCallback wrapping
                                        // RegisterFallbackCallback, which wraps the view.
                                        view.hideLoading()
                                        val fallbackCallback = RegisterFallbackCallback(view)
                                        val repository = AccountRepository.getInstance()
                                        val callback = LoadListenerCallback(fallbackCallback)
                                        val userApi = repository.create(UserApi::class.java)
                                        val params = HashMap<String, Any>()
                                        // Null account, code or countryCode fields are left out of
                                        // the JSON instead of being sent as null. The password and
                                        // way=2 are always included.
                                        if (account != null) {
                                            params["account"] = account
                                        }
                                        if (checkCode != null) {
                                            params["code"] = checkCode
                                        }
                                        if (countryCode != null) {
                                            params["countryCode"] = countryCode
                                        }
                                        params["password"] = password
                                        params["way"] = 2
                                        // resetEmailPasswordV2 only builds the call. The
                                        // repository runs it and gives the string result to the
                                        // wrapped callback.
                                        repository.requestWithStringCallback(
                                            userApi.resetEmailPasswordV2(
                                                JSON.toJSONString(params)
                                                    .toRequestBody("application/json;charset=UTF-8".toMediaType())
                                            ), callback, String::class.java
                                        )
                                    }
                                }
                            }
                            2 -> {
                                // For sendSymbol 2, email must be set; the !! throws otherwise.
                                val email = activity.email!!
                                val password = binding.passwordInput.ediTextString
                                // No request is made here. The email and the checked password are
                                // handed to MobileOperationActivity with mobileType 7, which
                                // carries the flow forward.
                                val i = Intent(activity, MobileOperationActivity::class.java)
                                i.putExtra("mobileType", 7)
                                i.putExtra("email", email)
                                i.putExtra("password", password)
                                activity.startActivity(i)
                            }
                            5 -> {
                                // Hide the soft keyboard before registering
                                val inputMethodManager = activity.getSystemService(
                                    Context.INPUT_METHOD_SERVICE
                                ) as InputMethodManager
                                // The window token comes from the focused view. When nothing has
                                // focus, the content root is used instead, so
                                // hideSoftInputFromWindow always gets a token from this window.
                                if (activity.currentFocus != null) {
                                    inputMethodManager.hideSoftInputFromWindow(
                                        activity.currentFocus!!.windowToken,
                                        0
                                    )
                                } else {
                                    inputMethodManager.hideSoftInputFromWindow(
                                        activity.findViewById<FrameLayout>(
                                            android.R.id.content
                                        )!!.windowToken,
                                        0
                                    )
                                }
                                // For sendSymbol 5, presenter, email and checkCode must all be
                                // non-null.
                                val presenter = activity.presenter!! as RequestPresenterHolder
                                val account = activity.email!!
                                val checkCode = activity.checkCode!!
                                val password = binding.passwordInput.ediTextString
                                // As with sendSymbol 1, a null view means nothing is sent.
                                // Registration goes through MobileRequest with 1 as the first
                                // argument, a null fourth argument and the checked password.
                                val view = presenter.getView()
                                if (view != null) {
                                    view.hideLoading()
                                    val registerCallback = RegisterUserCallback(view)
                                    MobileRequest.mobileRegister(
                                        1,
                                        registerCallback,
                                        account,
                                        checkCode,
                                        null,
                                        password
                                    )
                                }
                            }
                        }
                    }
                }
            }
            23 -> {
                val activity = target as AboutUsActivity
                // Each title click is passed to SwitchHostTrigger with the activity.
                SwitchHostTrigger.onTitleClick(activity)
            }
            24 -> {
                val activity = target as AccountSecurityActivity
                // Opens the account cancellation screen from the security screen.
                activity.startActivity(Intent(activity, AccountCancelActivity::class.java))
            }
            25 -> {
                val activity = target as NewSettingActivity
                // Opens the media library for the current user's space with the flags true and 1.
                // This reads the UserInfo singleton holder, not UserInfo.instance.
                NewMediaLibActivity.start(
                    activity,
                    UserInfo.SingletonHolder.getInstance().spaceId,
                    true,
                    1
                )
            }
            26 -> {
                val musicView = target as ToyMusicView
                // The icons are switched to the playing state before playback is checked. They
                // switch even when there is no song to play.
                musicView.playIcon.visibility = View.GONE
                musicView.pauseIcon.visibility = View.VISIBLE
                // With no current song, a MineRefreshEvent(1) is posted on the default EventBus
                // instead of calling play. Playback then depends on whoever handles that event.
                if (MusicManager.getInstance().currentSong == null) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(MineRefreshEvent(1))
                } else {
                    MusicManager.getInstance().play()
                }
            }
            27 -> {
                val fragment = target as CommonDialogFragment
                // The view's tag holds the checkbox state: null means unchecked and "select" means
                // checked. Each click flips the state and swaps the leading drawable to match.
                if ((fragment.binding!! as DialogLayoutBinding).tvSelectText.tag == null) {
                    (fragment.binding!! as DialogLayoutBinding).tvSelectText.tag = "select"
                    val drawable = (fragment.binding!! as DialogLayoutBinding).tvSelectText.context.resources.getDrawable(
                        R.drawable.dilaog_select,
                        null
                    )
                    // setCompoundDrawablesRelative draws a drawable at its current bounds. Without
                    // setBounds the icon would have zero size.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    (fragment.binding!! as DialogLayoutBinding).tvSelectText.setCompoundDrawablesRelative(drawable, null, null, null)
                } else {
                    (fragment.binding!! as DialogLayoutBinding).tvSelectText.tag = null
                    val drawable = (fragment.binding!! as DialogLayoutBinding).tvSelectText.context.resources.getDrawable(
                        R.drawable.dialog_un_select,
                        null
                    )
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    (fragment.binding!! as DialogLayoutBinding).tvSelectText.setCompoundDrawablesRelative(drawable, null, null, null)
                }
            }
            28 -> {
                val layout = target as TOYEmptyLayout
                // With no listener set, the click is ignored.
                layout.emptyClickListener?.onEmptyClick()
            }
            else -> {
                val nineImageView = target as NineImageView
                // The listener, if set, gets the fixed position 5 and the view's whole data list.
                nineImageView.imageClickListener?.onImageClick(5, nineImageView.mData)
            }
        }
    }
}
