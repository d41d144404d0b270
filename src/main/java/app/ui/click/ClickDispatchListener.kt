/*
 * Routes one View.OnClickListener class to many screens' click behaviour. The constructor's action
 * integer selects a branch of onClick. That branch casts target to one specific activity,
 * fragment, dialog, view or adapter holder, then reads its fields and calls its methods. Because
 * the cast is unchecked, action and target must be paired correctly when the listener is built, or
 * the click throws ClassCastException. Branches validate input, start activities, dismiss dialogs
 * or send JSON requests whose callbacks report back to the same target, and the listener keeps no
 * state of its own between clicks.
 */
package app.ui.click

import android.content.Intent
import android.os.Build
import android.view.View
import app.api.AccountRepository
import app.api.UserApi
import app.api2.ExploreApi
import app.appupdate.AppUpdateChecker
import app.auth.RequestPresenterHolder
import app.auth.LoginPresenter
import app.auth.RegisterCallback
import app.callback.LoadListenerCallback
import app.explore.callbacks.NodeNameSetCallback
import app.explore.callbacks.NodeTagListCallback
import app.api.request.ApiService
import app.log.AnimUtil
import app.log.ToastUtils
import app.share.PosterPermissionHandler
import com.alibaba.fastjson.JSON
import com.efs.sdk.base.core.util.NetworkUtil
import com.evtatra.main.R
import com.evtatra.main.acfeedback.AcFeedBackActivity
import com.evtatra.main.acfeedback.adpater.FeedAdapter
import com.evtatra.main.databinding.ActivityChangePasswordBinding
import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding
import com.evtatra.main.databinding.ActivityNewMediaLibBinding
import com.evtatra.main.databinding.ActivityRegisterBinding
import com.evtatra.main.databinding.NewActivityMultiSearchBinding
import com.evtatra.main.exhibits.EditMenuView
import com.evtatra.main.explore.OpenglViewLoadingView
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.explore.activity.LinksListDetailActivity
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.activity.NewMediaLibActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.dialog.NewNodeBottomEditDialog
import com.evtatra.main.explore.pop.ExplorePopup
import com.evtatra.main.explore.request.NodeEditDetailsBean
import com.evtatra.main.follow.view.SetAliasDialog
import com.evtatra.main.media.business.FullVideoActivity
import com.evtatra.main.mine.EditAvatarListener
import com.evtatra.main.mine.EditAvatarViewerActivity
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.mine.NewMineFragment
import com.evtatra.main.mine.SettingsDialogFragment
import com.evtatra.main.narrative.dialog.SelectCreateContentDialog
import com.evtatra.main.narrative.view.CreateNarrativeActivity
import com.evtatra.main.narrative.view.NarrativeDetailsActivity
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.main.share.PosterShareActivity
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.ui.login.CountryActivity
import com.evtatra.main.ui.login.RegisterActivity
import com.evtatra.main.ui.mine.AboutUsActivity
import com.evtatra.main.ui.mine.AccountManagementActivity
import com.evtatra.main.ui.mine.ChangePasswordActivity
import com.evtatra.main.ui.mine.NewSettingActivity
import com.evtatra.main.version.AppUpdateDialogFragment
import com.evtatra.main.widget.NewSelectDialogFragment
import explore.ui.ExploreDataLoader
import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 多个界面共用的点击监听，action 决定执行哪个 target 的点击逻辑。
 */
class ClickDispatchListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    /**
     * Each click reads only the two constructor values and the target's current fields, so the
     * same listener instance can be clicked repeatedly and always re-reads fresh input.
     */
    override fun onClick(v: View) {
        // Actions 0 through 27 have explicit branches. Any other value, including negatives,
        // reaches the else branch and is treated as an AppUpdateDialogFragment.
        when (action) {
            // Action 0 deliberately does nothing, so a view can carry this listener without
            // reacting.
            0 -> {
            }
            1 -> {
                // The holder reaches its adapter through outer, and the adapter supplies both the
                // hosting activity and the option listener.
                val h = target as FeedAdapter.SelectReportHolder
                val activity = h.outer.activity
                val listener = h.outer.listener
                
                // With no listener attached the click is silently ignored. Otherwise the listener
                // is assumed to be AcFeedBackActivity, and any other type throws
                // ClassCastException.
                if (listener != null) {
                    val info: String = activity.getString(R.string.report_select_one)
                    (listener as AcFeedBackActivity).onOptionChanged(v, 103, info)
                }
                
            }
            2 -> {
                val h = target as EditMenuView
                // This local action shadows the constructor property inside this branch only, so
                // the menu always receives 3 regardless of which action built the listener.
                val action = 3
                val listener = h.menuClickListener
                
                if (listener != null) {
                    listener.onMenuItemClick(action)
                }
                // The menu is hidden even when no menuClickListener is set, so the click always
                // closes it.
                h.visibility = View.GONE
                
            }
            3 -> {
                val h = target as OpenglViewLoadingView
                
                // A reload is attempted only when a downloader exists. The loading state is shown
                // first, so the view shows progress while loadModel runs. A null activity at this
                // point throws from the !! operator.
                if (h.downloader != null) {
                    h.showLoadingState()
                    h.loadModel(h.modelBean, h.activity!!, true)
                }
                
            }
            4 -> {
                val h = target as ExploreEditActivity
                // The flag is set before the mode check, so it becomes true on both the save path
                // and the plain mode-switch path.
                h.hasTags = true
                
                if (h.isSaveMode()) {
                    //若网络未连接,则提示
                    if (!NetworkUtil.isConnected(v.context)) {
                        ToastUtils.showToastSafely(
                            h,
                            h.getString(R.string.network_error)
                        )
                    }
                    // After saving, the editor returns to mode 0 with false as the second
                    // argument. Outside save mode it returns to mode 0 with true instead.
                    h.saveDraft(h.getString(R.string.explore_edit_Save_success), false)
                    h.switchEditMode(0, false)
                } else {
                    h.switchEditMode(0, true)
                }
                
            }
            5 -> {
                val h = target as LinksListDetailActivity
                var i = 0
                
                // Every model with selectState set opens its own NewNodeDetailsActivity, so two
                // selected models start two activities in sequence. A null dandelionModels list
                // throws from the !! operator.
                while (i < h.dandelionModels!!.size) {
                    
                    if (h.dandelionModels!![i].selectState) {
                        NewNodeDetailsActivity.start(
                            h,
                            h.dandelionModels!![i].nodeId
                        )
                    }
                    
                    i++
                }
                
            }
            6 -> {
                val h = target as NewLinkDetailsActivity
            
                // The binding is held under a general type and cast to this screen's generated
                // binding. A null binding throws from the !! operator.
                val binding2 = h.binding!! as ActivityNewLinkDetailsBinding

                binding2.tipsView.visibility = View.GONE
                
            }
            7 -> {
                val h = target as NewMediaLibActivity
                // This local shadows the listener's target property inside the branch, so the
                // value 1 is the tab index passed to switchTab.
                val target = 1
            
                val binding2 = h.binding!! as ActivityNewMediaLibBinding

                
                // The tab switch happens only while the list layout is not visible, so clicking
                // while the list already shows does nothing.
                if (binding2.listLayout.visibility != View.VISIBLE) {
                    h.switchTab(target)
                }
                
            }
            8 -> {
                val h = target as NewNodeBottomEditDialog
                val editString = h.inputLayout.getInputString()
                
                // Blank or whitespace-only input leaves the dialog open and sends no request.
                if (!editString.isBlank()) {
                    // 添加标签
                    
                    if (h.tag == "DIALOG_EDIT_TAG_ADD_TAG") {
                        ExploreApi.instance.addNodeTag(
                            editString,
                            h.nodeId, 2,
                            h.spaceId,
                            NodeTagListCallback(h)
                        )
                    }
                    
                    // 重命名
                    if (h.tag == "DIALOG_EDIT_TAG_NODE_NAME") {
                        // The trimmed input is passed through TimeFormatter.format. The result is
                        // used both in the request and by the callback, so both see the same name.
                        val name: String = TimeFormatter.format(
                            editString.trim()
                        )
                        
                        val api = ExploreApi.instance
                        val callback = NodeNameSetCallback(
                            h,
                            name
                        )
                        val service = api.create(ApiService::class.java)
                        // The request body is a JSON object with id and nodeName. For example,
                        // nodeId 7 and name "Root" produce {"id":7,"nodeName":"Root"}, sent as
                        // UTF-8 JSON.
                        val params = HashMap<String, Any?>()
                        params["id"] = h.nodeId
                        params["nodeName"] = name
                        val json = JSON.toJSONString(params)
                        api.requestWithStringCallback(
                            service.updateNodeName(
                                json.toRequestBody("application/json;charset=UTF-8".toMediaType())
                            ),
                            callback,
                            NodeEditDetailsBean::class.java
                        )
                    }
                    // Dismissal does not wait for the response. Results go through
                    // NodeTagListCallback or NodeNameSetCallback, which hold the dialog.
                    h.dismiss()
                }
                
            }
            9 -> {
                val h = target as ExplorePopup
            
                h.dismiss()
                
            }
            10 -> {
                val h = target as ExploreDataLoader
                val spaceId = h.nodeInfo.spaceId
                // The list is reloaded with both leading arguments set to 1, for the node's own
                // space and user.
                h.loadData(1, 1, h.nodeInfo.spaceId, h.nodeInfo.userId)
                
            }
            11 -> {
                val h = target as SetAliasDialog
                val targetId = h.initialNote
                val btBinding = h.mBinding
            
                // The alias is taken as typed, untrimmed, and may be empty.
                val alias: String = btBinding.aliasEdit.text.toString()
                
                // When initialNote is null nothing is sent, and the dialog stays open.
                if (targetId != null) {
                    h.updateAlias(alias, targetId)
                    h.dismiss()
                }
                
            }
            12 -> {
                val h = target as FullVideoActivity
            
                // This is a safe call, so the play-button click is skipped when there is no
                // button. The controls' playback updates are then stopped before the subscription
                // is disposed.
                h.binding.playerControlView.playButton?.performClick()
                h.setControlsVisible(false)
                h.binding.playerControlView.stopPlayback()
                h.disposable?.dispose() // 清理Rx订阅资源
                
            }
            13 -> {
                val h = target as EditAvatarViewerActivity
            
                // The select dialog is configured with only a first option. Second and third texts
                // are set to null, and EditAvatarListener handles the choice.
                val list = h.getString(R.string.dialog_first_text)
                                val listener = EditAvatarListener(h);
                                val dialog = NewSelectDialogFragment()
                                dialog.firstText = list;
                                dialog.secondText = null;
                                dialog.thirdText = null;
                                dialog.listener = listener
                                dialog.cancelable = true
                                // The dialog is shown under the tag "showAvatarDialog" in the
                                // activity's fragment manager.
                                dialog.show(h.supportFragmentManager,"showAvatarDialog")
                
            }
            14 -> {
                val h = target as NewMineFragment
            
                            // requireContext throws IllegalStateException when the fragment is not
                            // attached, so this branch assumes the fragment is on screen.
                            val context = h.requireContext()
                            val intent = Intent(context, EditInformationActivity::class.java)
                            context.startActivity(intent)
                
            }
            15 -> {
                val h = target as SettingsDialogFragment
            
                // The action listener runs before dismissal, so it still sees the dialog's state.
                // dismissAllowingStateLoss lets the dismissal go through even after the host has
                // saved its instance state.
                val l = h.actionListener
                if (l != null) {
                l.onAction()
                }
                h.dismissAllowingStateLoss()
                
            }
            16 -> {
                val h = target as SelectCreateContentDialog
            
                h.dismiss()
                
            }
            17 -> {
                val h = target as CreateNarrativeActivity
                // The narrative id may be null, in which case a null extra is put under
                // INTENT_EXTRA_NARRATIVE_ID.
                val narrativeId = h.mNarrativeId
            
                val intent = Intent().apply {
                    putExtra("INTENT_EXTRA_IS_PREVIEW", true)
                    // The null is typed as String? so Kotlin resolves putExtra to the String
                    // overload. The comment id extra is then present but null.
                    putExtra("INTENT_EXTRA_COMMENT_ID", null as String?)
                    putExtra("INTENT_EXTRA_NARRATIVE_ID", narrativeId)
                    setClass(h, NarrativeDetailsActivity::class.java)
                }
                            h.startActivity(intent)
                
            }
            18 -> {
                val h = target as NarrativeDetailsActivity
            
                h.finish()
                
            }
            19 -> {
                val h = target as NewMultiSearchActivity
            
                val adapter = h.recentlyAdapter
                                // This is true only when the adapter and its list both exist and
                                // the list is empty. A null adapter or null list counts as not
                                // empty.
                                val previouslyState =
                                    adapter?.dataList?.isEmpty() == true
                
                // A back-style click first reveals the view named i if it is hidden, and returns
                // without finishing. A second click, once i is visible, reaches finish. With an
                // empty recent list the activity finishes at once.
                if (!previouslyState) {
                    
                    val binding2 = h.binding!! as NewActivityMultiSearchBinding

                    if (binding2.i.visibility != View.VISIBLE) {
                        val binding2 = h.binding!! as NewActivityMultiSearchBinding

                        binding2.i.visibility = View.VISIBLE
                        return
                    }
                    
                }
                h.finish()
                
            }
            20 -> {
                val h = target as PosterShareActivity
            
                // On Android 10 (API 29) and above, the save-success path runs with no runtime
                // storage permission request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    h.showSaveSuccess()
                } else {
                    // android 10之前
                    val really =  arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
                    // The callback is assigned before launch, so the permission result is
                    // delivered to PosterPermissionHandler for this activity. A null launcher
                    // skips the request.
                    val launcherCompat = h.permissionLauncher
                    launcherCompat.callback = PosterPermissionHandler(h)
                    launcherCompat.launcher?.launch(really, null)
                }
                
            }
            21 -> {
                val h = target as ShareDialogFragment
            
                val bean = h.nodeShareBean
                
                // Sharing runs only when a share bean is present. WxSessionCallback receives this
                // dialog, so it can report back to it.
                if (bean != null) {
                    h.shareByType(
                        12,
                        ShareDialogFragment.WxSessionCallback(h)
                    )
                }
                
            }
            22 -> {
                val h = target as CountryActivity
            
                h.finish()
                
            }
            23 -> {
                val h = target as RegisterActivity
            
                val binding2 = h.binding!! as ActivityRegisterBinding
                            // Both inputs lose focus before validation, whichever path the click
                            // then takes.
                            binding2.phoneInput.clearFocus()
                            binding2.codeInput.clearFocus()
                            // An unticked agreement only shows a toast and shakes the title, and
                            // no validation runs.
                            if (!h.isPrivacyChecked) {
                                //如果没有勾选服务协议，提示
                                val msg = h.resources.getString(R.string.sign_up_tick_box)
                                ToastUtils.showToastSafely(h, msg)
                                AnimUtil.shake(binding2.titleText)
                            } else if (binding2.registerButton.isClickable) {
                                var checkResult: Boolean
                                if (binding2.phoneInput.ediTextString.length == 0) {
                                    val msg = h.resources.getString(R.string.login_account_error_msg)
                                    ToastUtils.showToastSafely(h, msg)
                                    checkResult = false
                                } else {
                                    val account = binding2.phoneInput.ediTextString.trim()
                                    val matcher = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}")
                                        .matcher(account)
                                    if (matcher.matches()) {
                                        checkResult = true
                                    } else {
                                        val msg = h.resources.getString(R.string.login_check_account_error_msg)
                                        ToastUtils.showToastSafely(h, msg)
                                        checkResult = false
                                    }
                                }
                                if (checkResult) {
                                    // The verification code is checked only for emptiness and sent
                                    // untrimmed.
                                    if (binding2.codeInput.getEdiTextString().length == 0) {
                                        val msg = h.resources.getString(R.string.login_code_empty_toast)
                                        ToastUtils.showToastSafely(h, msg)
                                    } else {
                                        // The presenter must be a LoginPresenter. A null presenter
                                        // throws from the !! operator, and another type throws
                                        // ClassCastException.
                                        val presenter = h.presenter!! as LoginPresenter
                                        val account = binding2.phoneInput.ediTextString.trim()
                                        presenter.loginByEmailCode(3, account, binding2.codeInput.getEdiTextString())
                                    }
                                }
                            }

                
            }
            24 -> {
                val h = target as AboutUsActivity
            
                AppUpdateChecker.checkVersion(h,false);
                
            }
            25 -> {
                val h = target as AccountManagementActivity
            
                h.startActivity(Intent(h,ChangePasswordActivity::class.java));
                
            }
            26 -> {
                val h = target as ChangePasswordActivity
            
                val binding2 = h.viewBinding!! as ActivityChangePasswordBinding
                            var updateResult = true
                            // updateResult stays true only when all three password fields are
                            // non-empty. If any is empty the click does nothing, not even a toast.
                            if (!(binding2.oldPasswordInput.ediTextString.length != 0)){
                                updateResult = false
                            }
                            if (updateResult && !(binding2.newPasswordInput.ediTextString.length != 0)){
                                updateResult = false
                            }
                            if (updateResult && !(binding2.confirmPasswordInput.ediTextString.length != 0)){
                                updateResult = false
                            }
                            if (updateResult) {
                                binding2.oldPasswordInput.clearFocus()
                                binding2.newPasswordInput.clearFocus()
                                binding2.confirmPasswordInput.clearFocus()
                                if (binding2.oldPasswordInput.ediTextString.length == 0) {
                                    val msg = h.resources.getString(R.string.login_password_error_msg)
                                    ToastUtils.showToastSafely(h, msg)
                                } else if (binding2.newPasswordInput.ediTextString.length == 0) {
                                    val msg = h.resources.getString(R.string.login_password_error_msg)
                                    ToastUtils.showToastSafely(h, msg)
                                } else if (!Pattern.matches("^([\\w\u201c~@#$^\u201d]){8,16}$", binding2.newPasswordInput.ediTextString)) {
                                    val msg = h.resources.getString(R.string.login_check_password_error_msg)
                                    ToastUtils.showToastSafely(h, msg)
                                } else if (binding2.confirmPasswordInput.ediTextString.length == 0) {
                                    val msg = h.resources.getString(R.string.login_password_error_msg)
                                    ToastUtils.showToastSafely(h, msg)
                                } else if (binding2.newPasswordInput.ediTextString != binding2.confirmPasswordInput.ediTextString) {
                                    val msg = h.resources.getString(R.string.sign_up_passwords_inconsistent)
                                    ToastUtils.showToastSafely(h, msg)
                                } else {
                                    // With a null presenter, or a presenter whose view is null, no
                                    // request is sent and no message is shown.
                                    val presenter = h.presenter as RequestPresenterHolder?
                                    if (presenter != null) {
                                        val currentPassword = binding2.oldPasswordInput.ediTextString
                                        val newPassword = binding2.newPasswordInput.ediTextString
                                        val view = presenter.getView()
                                        if (view != null) {
                                            // The loading state is shown before the request goes
                                            // out. RegisterCallback receives the same view,
                                            // so the response has a view to report to.
                                            view.showLoading()
                                            val listener = RegisterCallback(view)
                                            val api = AccountRepository.getInstance()
                                            val callback = LoadListenerCallback(listener)
                                            val service = api.create(UserApi::class.java)
                                            // The body carries oldPwd and newPwd as a JSON object.
                                            // The confirm field is not sent because it already
                                            // equals newPwd.
                                            val params = HashMap<String, Any?>()
                                            params["oldPwd"] = currentPassword
                                            params["newPwd"] = newPassword
                                            val json = JSON.toJSONString(params)
                                            // The response is read as a plain String and passed
                                            // through LoadListenerCallback to RegisterCallback,
                                            // which reports to the same view.
                                            api.requestWithStringCallback(
                                                service.updateEmailPassword(
                                                    json.toRequestBody("application/json;charset=UTF-8".toMediaType())
                                                ),
                                                callback,
                                                String::class.java
                                            )
                                        }
                                    }
                                }
                            }

                
            }
            27 -> {
                val h = target as NewSettingActivity
            
                val intent = Intent()
                // The feedback screen receives feed_back_type 101 as an int extra.
                intent.putExtra("feed_back_type", 101)
                intent.setClass(h, AcFeedBackActivity::class.java)
                h.startActivity(intent)
                
            }
            else -> {
                val h = target as AppUpdateDialogFragment
            
                // A forced update keeps the dialog on screen. In both cases onConfirm runs when a
                // listener is set.
                if (!h.forceUpdate) h.dismiss()
                val l = h.listener
                if (l != null) l.onConfirm()
                
            }
        }
    }
}
