/*
 * Routes one click to one of many screen-specific reactions, chosen by an integer action code
 * fixed when the listener is built. Each branch casts the stored target to the type it expects and
 * then works on that object's fields, bindings and fragment manager. The reactions include
 * dismissing dialogs and popups, opening activities, showing configured dialogs, and checking
 * phone, email and code input before handing off to a presenter or repository. Nothing is kept
 * between clicks: all state is read from the target at click time, so the target must be fully set
 * up before the view can be clicked.
 */
package app.ui.click

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.dispatch.DateTabProfileCallbacks
import app.dispatch.ClickRefreshCallbacks
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.evtatra.main.R
import com.evtatra.main.exhibits.SearchDialogFragment
import com.evtatra.main.explore.activity.GalleryActivity
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.adapter.DialogExploreNodesAdapter
import com.evtatra.main.explore.dialog.CommentBottomEditDialog
import com.evtatra.main.explore.dialog.LinkDescribeDialog
import com.evtatra.main.guide.GuideDialogFragment
import com.evtatra.main.message.InteractionMessageActivity
import com.evtatra.main.message.widget.CommonNoticeView
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.mine.NewMineFragment
import com.evtatra.main.mine.SpaceActivity
import com.evtatra.main.mine.dialog.EditGenderDialog
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.search.activity.NewNarrativeAbstractLayout
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.mine.AccountCancelActivity
import com.evtatra.main.ui.mine.AccountManagementActivity
import com.evtatra.main.ui.mine.BindEmailActivity
import com.evtatra.main.ui.mine.NewSettingActivity
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.NewSelectDialogFragment
import com.evtatra.main.widget.image.NineImageView
import app.explore.listeners.LinkDescribeCallback
import app.search2.SearchController
import app.auth.LoginPresenter
import app.auth.SendSmsCodeCallback
import app.api.AccountRepository
import app.api.ElementCheckRepository
import app.common.TaskRunner
import app.explore.listeners.NodeCommentDialogListener
import app.callback2.ShowWebViewAction
import app.log.AnimUtil
import app.log.Logger
import app.log.ToastUtils
import app.listener.UserInfo
import net.SendCodeCallbackAdapter
import app.ui.dialog.AccountCancelConfirmListener
import analytics.AnalyticsManager
import explore.ui.ClonePopup
import explore.ui.DeletePopup
import explore.ui.ExploreDataLoader
import explore.ui.InputNamePopup
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.logging.Level
import java.util.regex.Pattern

/**
 * Click listener that pairs a target object with an action code; the code alone picks the branch,
 * so the target's runtime type must match what that branch casts to.
 */
class ViewClickDispatcher(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    
    /**
     * A target of the wrong type for its code throws ClassCastException at the cast. Any code not
     * listed, including negative ones, falls to the final branch, which treats the target as a
     * NineImageView and reports image index 8 with its mData.
     */
    override fun onClick(v: View) {
        when (action) {
            22 -> {
                val controller = target as SearchController
                val popup = controller.popup
                // The popup may be absent, so dismissal is skipped when it is null.
                if (popup != null) {
                    popup.dismiss()
                }
            }
            21 -> {
                val dialog = target as NewSelectDialogFragment
                dialog.dismiss()
                // The listener is called only after dismissal; if it is null the click just closes
                // the dialog.
                dialog.listener?.onSecondClick()
            }
            0 -> {
                // Nothing to do for the control view besides the cast.
                target as StyledPlayerControlView
            }
            1 -> { // 点击关闭
                val act = target as SearchDialogFragment
                act.dismiss()
            }
            2 ->  {
                val activity = target as NewLinkDetailsActivity
                // linkDetail is asserted non-null, so clicking before the link detail is loaded
                // throws.
                LinkDescribeDialog(activity,activity.linkDetail!!,{ LinkDescribeCallback().invoke() }).show(activity.supportFragmentManager, "tvAssociateWith")
            }
            3 -> {
                val holder = target as DialogExploreNodesAdapter.ViewHolder
                // Passes the holder's current layout position and its bound bean, so the click
                // reports where the row sits at click time.
                holder.adapter.listener?.onItemClick(holder.layoutPosition, holder.bean)
            }
            4 -> {
                val dialog = target as CommentBottomEditDialog
                // refId must be set; the result of the element check reaches PostCallback, which
                // holds the dialog.
                ElementCheckRepository.getInstance().checkElement(dialog.refId!!, dialog.refType, CommentBottomEditDialog.PostCallback(dialog))
            }
            5 -> {
                val popup = target as ClonePopup
                popup.dismiss()
                val title = popup.title
                // The details screen is started from the popup's activity before that activity is
                // finished, so the new screen opens from a still-live context.
                NewNodeDetailsActivity.start(popup.activity, title)
                popup.activity.finish()
            }
            6 -> {
                val popup = target as DeletePopup
                popup.dismiss()
            }
            7 -> {
                val loader = target as ExploreDataLoader
                // The listener is assumed to be a NodeCommentDialogListener; without one, nothing
                // is opened but the analytics event below is still tracked.
                if(loader.listener!=null) {
                    val templateActivity = (loader.listener as NodeCommentDialogListener).activity
                    // The hosting activity's dataLoader is dismissed before the gallery opens, and
                    // the node id travels in the "id" extra.
                    templateActivity.dataLoader!!.dismiss()
                    val nodeId = templateActivity.nodeId
                    val intent = Intent(templateActivity, GalleryActivity::class.java)
                    intent.putExtra("id", nodeId)
                    templateActivity.startActivity(intent)
                }
                AnalyticsManager.instance.track(loader.context.resources.getString(R.string.node_detail_node_custom_shape))
            }
            8 -> {
                val popup = target as InputNamePopup
                val imm = popup.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden using the name field's window token before the popup is
                // dismissed, while that window still exists.
                imm.hideSoftInputFromWindow(popup.binding.tvNameEdit.windowToken, 0)
                popup.dismiss()
            }
            9 -> {
                val fragment = target as GuideDialogFragment
                fragment.dismiss()
            }
            10 -> {
                val view = target as CommonNoticeView
                val context = view.context
                context.startActivity(Intent(context, InteractionMessageActivity::class.java))
            }
            11 -> {
                val activity = target as EditInformationActivity
                val binding = activity.binding!!
                // The dialog starts from the gender text currently shown, and its result comes
                // back through ClickRefreshCallbacks with code 8.
                val dialog = EditGenderDialog(
                    activity,
                    binding.genderText.text.toString(),
                    ClickRefreshCallbacks(activity,8)
                )
                dialog.show(activity.supportFragmentManager, EditGenderDialog::class.java.name)
            }
            12 -> {
                val fragment = target as NewMineFragment
                // animParams holds width first and height second; note that AnimUtil.animate below
                // takes height before width.
                val screenWidth = fragment.animParams.first
                val screenHeight = fragment.animParams.second
                val binding = fragment.binding!!
                val spaceWebView = binding.spaceWebView
                Logger.debug("SpaceWebView showAnim")
                // Showing the web view is posted through TaskRunner instead of being done inline.
                TaskRunner.post(ShowWebViewAction(spaceWebView))
                binding.spaceTopBar.setVisibility(View.VISIBLE)
                binding.spaceBackView.setVisibility(View.VISIBLE)
                binding.spaceTitleView.setVisibility(View.VISIBLE)
                binding.spaceMenuView.setVisibility(View.VISIBLE)
                // Header and body are made fully transparent so that only the space views show
                // while the web view animates in.
                binding.headerLayout.setAlpha(0f)
                binding.bodyLayout.setAlpha(0f)
                AnimUtil.animate(binding.spaceWebView,screenHeight,screenWidth,DateTabProfileCallbacks(fragment,15))
                // The drag callback is set up only after the show animation has been started.
                fragment.setupDragCallback()
            }
            13 ->
                (target as SpaceActivity).finish()
            14 ->{
                val activity = target as SearchActivity
                val binding = activity.binding!!
                // Returns the search screen to its history state: the query is cleared and
                // results, empty state and clear button are hidden.
                binding.historyLayout.visibility = View.VISIBLE
                binding.searchEditText.setText("")
                binding.resultRecyclerView.visibility = View.GONE
                binding.emptyLayout.visibility = View.GONE
                binding.clearView.visibility = View.GONE
            }
            15 ->{
                val layout = target as NewNarrativeAbstractLayout
                // The more-click listener is optional; with none set, the click does nothing.
                if (layout.moreClickListener != null) {
                    layout.moreClickListener!!.onMoreClick()
                }
            }
            16 -> {
                val activity = target as LoginActivity
                activity.attemptLogin()
            }
            17 -> {
                val activity = target as MobileOperationActivity
                val binding = activity.binding!!
                binding.mobileInput.editText.clearFocus()
                // An empty or all-space number shows a toast and leaves onClick at once, so no
                // code request is made.
                if (binding.mobileInput.ediTextString.trim()
                        .length == 0) {
                    ToastUtils.showToastSafely(
                        activity,
                        activity.resources.getString(R.string.login_mobile_phone_number)
                    )
                    return
                }
                // Drops the first character of the area-code text, e.g. "+86" becomes "86"; the
                // text must be non-empty or substring throws.
                activity.mCountryCode = binding.areaCode.text.toString().substring(1)
                Logger.debug("verificationViewClick:" + activity.mCountryCode)
                // Validation and sending happen only while no code has been sent yet.
                val codeSent = activity.sendCode
                if (!codeSent) {
                    val mobile = binding.mobileInput.ediTextString.trim()
                    var isValid = false
                    // For country code 86 the number must be 1 followed by ten digits:
                    // "13812345678" passes, "2381234567" fails.
                    if (activity.mCountryCode == "86") {
                        isValid = Pattern.matches("^(1)\\d{10}$", mobile)
                    } else {
                        val util = PhoneNumberUtil.getInstance()
                        // Other country codes are mapped to a region; the code must be numeric or
                        // toInt throws.
                        val defaultRegion = util.getRegionCodeForCountryCode(activity.mCountryCode.toInt())
                        run validation@{
                            val number = try {
                                PhoneNumberUtil.getInstance().parse(mobile, defaultRegion)
                            } catch (e: Exception) {
                                // A parse failure leaves only the labelled run block, so isValid
                                // stays false and the invalid-number toast is shown.
                                return@validation
                            }
                            isValid = PhoneNumberUtil.getInstance().isValidNumber(number)
                        }
                    }
                    if (!isValid) {
                        ToastUtils.showToastSafely(
                            activity,
                            activity.resources.getString(R.string.login_mobile_number_check_toast)
                        )
                    } else {
                        val etInputCode = binding.codeInput.getEditText()
                        val imm =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // The code field is made focusable and focused before the soft keyboard is
                        // requested for it.
                        etInputCode.setFocusable(true)
                        etInputCode.setFocusableInTouchMode(true)
                        etInputCode.requestFocus()
                        imm.showSoftInput(etInputCode, 2)
                        // A missing presenter, or a presenter with no view, means no request is
                        // sent, though the keyboard has already been shown.
                        val presenter = activity.presenter as LoginPresenter?
                        if (presenter != null) {
                            val mobileNumber = binding.mobileInput.ediTextString.trim()
                            val countryCode = activity.mCountryCode
                            val verifyStep = activity.verifyCodeType
                            val view = presenter.getView()
                            if (view != null) {
                                // Loading is shown before the request; the outcome goes to
                                // SendSmsCodeCallback through SendCodeCallbackAdapter.
                                view.showLoading()
                                val callback = SendSmsCodeCallback(view)
                                AccountRepository.getInstance().sendAccountCode(
                                    mobileNumber,
                                    countryCode,
                                    verifyStep,
                                    2,
                                    SendCodeCallbackAdapter(callback)
                                )
                            }
                        }
                    }
                } else if (!codeSent) {
                    activity.sendCode = false
                    binding.codeInput.getSendButton().text = activity.resources.getText(R.string.login_send)
                }
            }
            18 ->{
                val activity = target as AccountCancelActivity
                val title = activity.resources.getString(R.string.mine_account_manage_security_apply_cancel_account_dialog_title)
                var message = activity.resources.getString(R.string.mine_account_manage_security_apply_cancel_account_dialog_message)
                // Makes sure a UserInfo instance exists, created from a null bean if needed,
                // before its fields are read.
                if (UserInfo.instance == null) {
                    val created = UserInfo()
                    UserInfo.instance = created
                    created.updateFromBean(null)
                }
                val subjectType = UserInfo.instance!!.subjectType
                if (UserInfo.instance == null) {
                    val created = UserInfo()
                    UserInfo.instance = created
                    created.updateFromBean(null)
                }
                val userInfo = UserInfo.instance!!
                // The message's single format slot gets the email when subjectType is 1, else the
                // mobile number.
                message = String.format(
                    message,
                    *arrayOfNulls<Any>(1).apply {
                        set(0, if (subjectType == 1) userInfo.email else userInfo.mobile)
                    }
                )
                val cancelText = activity.resources.getString(R.string.dialog_apply_cancel_text)
                val confirmText = activity.resources.getString(R.string.dialog_apply_text)
                val listener = AccountCancelConfirmListener(activity)
                // A two-button, cancelable dialog whose confirm and cancel actions go to
                // AccountCancelConfirmListener for this activity.
                val dialog = CommonDialogFragment()
                dialog.title = title
                dialog.message = message
                dialog.cancelText = cancelText
                dialog.confirmText = confirmText
                dialog.twoButtons = true
                dialog.listener = listener
                dialog.cancelable = true
                dialog.show(activity.supportFragmentManager, "cancelDialog")
            }
            19 -> {
                val activity = target as BindEmailActivity
                val binding = activity.viewBinding
                binding.emailInput.clearFocus()
                binding.codeInput.clearFocus()
                // The whole check runs only while the action text is clickable; otherwise the
                // click is ignored.
                if (binding.actionText.isClickable()) {
                    // Only in bind state 0 is the email checked; other states go straight to the
                    // code check.
                    if (activity.bindState == 0) {
                        // The emptiness check uses the untrimmed text, so "   " passes here but
                        // fails the pattern after trimming.
                        if (binding.emailInput.ediTextString.length == 0) {
                            ToastUtils.showToastSafely(
                                activity,
                                activity.resources.getString(R.string.sign_up_email)
                            )
                            return
                        }
                        val email = binding.emailInput.ediTextString.trim()
                        if (!Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}").matcher(
                                email
                            ).matches()
                        ) {
                            ToastUtils.showToastSafely(
                                activity,
                                activity.resources
                                    .getString(R.string.login_check_account_error_msg)
                            )
                            return
                        }
                    }
                    // With an empty code a toast is shown; otherwise the presenter is asserted
                    // non-null and receives sendType, the trimmed email and the code as typed.
                    if (binding.codeInput.getEdiTextString().length == 0) {
                        ToastUtils.showToastSafely(
                            activity,
                            activity.resources
                                .getString(R.string.login_code_empty_toast)
                        )
                    } else {
                        (activity.presenter!! as LoginPresenter).loginByEmailCode(
                            activity.sendType,
                            binding.emailInput.ediTextString.trim(),
                            binding.codeInput.getEdiTextString()
                        )
                    }
                }
            }
            20 -> {
                val activity = target as NewSettingActivity
                // Opens account management on top of the settings screen without finishing it.
                activity.startActivity(Intent(activity, AccountManagementActivity::class.java))
            }
            else ->
                (target as NineImageView).imageClickListener?.onImageClick(8, (target as NineImageView).mData)
        }
    }
}
