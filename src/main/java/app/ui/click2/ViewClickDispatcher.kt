package app.ui.click2

import app.api.AccountRepository
import app.api.UserApi
import analytics.AnalyticsManager
import app.log.AnimUtil
import app.log.ToastUtils
import app.callback.DispatchListener
import model2.NameInfo
import explore.ui.DeleteConfirmListener
import explore.ui.DeleteDialogListener
import explore.ui.DeletePopup
import explore.ui.ExploreDataLoader
import explore.ui.VisibilityCallback
import app.api2.ExploreApi
import app.api.request.ApiService
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import app.auth.LogoutCallback as CancelAccountListener
import app.auth.LoginPresenter
import app.auth.MultiViewCallback as MobileLoginListener
import net.VerifyCodeCallbackAdapter as CancelAccountCallback
import net.VerifyCodeCallbackAdapter as MobileLoginCallback
import app.nodes.api.NodeService
import app.ui.listener.SearchSelectCallback
import share.SharePresenter
import app.listener.UserInfo
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.acfeedback.AcFeedBackActivity
import com.evtatra.main.databinding.ActivityCreateNarrativeBinding
import com.evtatra.main.databinding.ActivityEditInformationBinding
import com.evtatra.main.databinding.ActivityExploreEditBinding
import com.evtatra.main.databinding.ActivityLoginMobileNewBinding
import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding
import com.evtatra.main.databinding.ActivityNewMediaLibBinding
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.databinding.DialogSearchBottomBinding
import com.evtatra.main.exhibits.CreateExhibitsActivity
import com.evtatra.main.exhibits.EditMenuView
import com.evtatra.main.exhibits.SearchDialogFragment
import com.evtatra.main.exhibits.bean.CreateNodeParamsBean
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.activity.NewMediaLibActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.adapter.AudioBannerAdapter
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.explore.dialog.LinkDescribeDialog
import com.evtatra.main.explore.dialog.NewNodeBottomEditDialog1
import com.evtatra.main.media.business.FullVideoActivity
import com.evtatra.main.message.MessageNotificationActivity
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.mine.NewMineFragment
import com.evtatra.main.mine.SettingsDialogFragment
import com.evtatra.main.mine.dialog.EditAreaDialog
import com.evtatra.main.narrative.dialog.AddNodeDialog
import com.evtatra.main.narrative.dialog.SelectCreateContentDialog
import com.evtatra.main.narrative.view.CreateNarrativeActivity
import com.evtatra.main.narrative.view.NarrativeDetailsActivity
import com.evtatra.main.request.bean.CodeInfo
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.main.select.view.SelectWorldActivity
import com.evtatra.main.share.PosterShareActivity
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.share.bean.ShareParamsBean
import com.evtatra.main.ui.login.MobileOperationActivity
import com.evtatra.main.ui.mine.AccountCancelResultActivity
import com.evtatra.main.ui.webview.LWWebViewActivity
import com.evtatra.main.utils.AppThreadPool
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.view.ToyMusicView
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.PrivacyDialogFragment
import com.evtatra.main.widget.image.NineImageView
import android.content.Intent
import android.text.TextUtils
import android.view.View
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 根据 clickType 将点击事件分派到 target 对应页面的处理逻辑。
 */
class ViewClickDispatcher(
    val target: Any,
    val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                // 加载失败或已完成时，点击底部重新进入加载状态
                val manager = target as LoadMoreManager
                val state = manager.loadState
                val adapter = manager.adapter
                if (state == LoadMoreStatus.Fail) {
                    if (state != LoadMoreStatus.Loading) {
                        manager.loadState = LoadMoreStatus.Loading
                        val newIndex = if (adapter.hasHeaderLayout()) 1 else 0
                        adapter.notifyItemChanged(adapter.data.size + newIndex + 0)
                        manager.loadState = LoadMoreStatus.Loading
                        val rv = adapter.recyclerViewOrNull
                        rv?.post(app.dispatch.LoadMorePosterTask(manager, 8))
                    }
                } else if (state == LoadMoreStatus.Complete) {
                    if (state != LoadMoreStatus.Loading) {
                        manager.loadState = LoadMoreStatus.Loading
                        val newIndex = if (adapter.hasHeaderLayout()) 1 else 0
                        adapter.notifyItemChanged(adapter.data.size + newIndex + 0)
                        manager.loadState = LoadMoreStatus.Loading
                        val rv = adapter.recyclerViewOrNull
                        rv?.post(app.dispatch.LoadMorePosterTask(manager, 8))
                    }
                }
            }
            1 -> {
                // Kind 1 served an inner holder of the player's control view (library-private, out of
                // the app's reach); nothing in the app constructs this kind.
            }
            2 -> {
                val view = target as EditMenuView
                val listener = view.menuClickListener
                if (listener != null) {
                    listener.onMenuItemClick(1)
                }
                view.setVisibility(View.GONE)
            }
            3 -> {
                val fragment = target as SearchDialogFragment
                val tempStr = (fragment.binding as DialogSearchBottomBinding).searchEdit.text.toString().trim()

                if (UserInfo.instance == null) {
                    val info = UserInfo()
                    UserInfo.instance = info
                    info.updateFromBean(null)
                }
                val params = CreateNodeParamsBean(
                    nodeName = tempStr,
                    spaceId = UserInfo.instance!!.spaceId
                )
                NodeService.lazyInstance.createNode(
                    params, SearchSelectCallback(fragment)
                )
            }
            4 -> {
                val activity = target as ExploreEditActivity
                val binding = activity.binding as ActivityExploreEditBinding
                val rv = binding.editContainer
                rv.post(app.dispatch.CameraCommentTask(activity, 8))
            }
            5 -> {
                val activity = target as NewLinkDetailsActivity
                val tempBinding = activity.binding as ActivityNewLinkDetailsBinding
                tempBinding.tagTipLayout.visibility = View.GONE

                val dialog = NewNodeBottomEditDialog1(
                    activity,
                    activity.linkId!!, activity.linkType!!, activity.spaceId!!,
                    activity.getString(R.string.hint_enter_tag)
                )
                dialog.show(activity.supportFragmentManager, "NewNodeBottomEditDialog1")
            }
            6 -> {
                val activity = target as NewMediaLibActivity
                val tempBinding = activity.binding as ActivityNewMediaLibBinding
                val textString = tempBinding.manageText.text.toString()

                if (textString == activity.getString(R.string.media_manage)) {
                    activity.imageAdapter.isEditMode = true
                    activity.videoAdapter.isEditMode = true
                    activity.audioAdapter.isEditMode = true
                    val enterBinding = activity.binding as ActivityNewMediaLibBinding
                    enterBinding.manageText.text = activity.getString(R.string.media_cancel)
                    enterBinding.bottomLayout.visibility = View.VISIBLE
                } else if (textString == activity.getString(R.string.media_cancel)) {
                    val mediaList = activity.selectedResources
                    mediaList.clear()
                    activity.imageAdapter.isEditMode = false
                    activity.videoAdapter.isEditMode = false
                    activity.audioAdapter.isEditMode = false
                    (activity.binding as ActivityNewMediaLibBinding).manageText.text = activity.getString(R.string.media_manage)
                    activity.imageAdapter.clearSelected()
                    activity.videoAdapter.clearSelected()
                    activity.audioAdapter.clearSelected()

                    val exitBinding = activity.binding as ActivityNewMediaLibBinding
                    exitBinding.bottomLayout.visibility = View.GONE;
                    exitBinding.selectedCountText.setTextColor(activity.getColor(R.color.color_666666_media));
                    exitBinding.deleteIcon.setImageResource(
                            if (activity.themeKey == 1) R.drawable.icon_delete_not_clickable_light else R.drawable.icon_delete_not_clickable
                    );
                }
                activity.imageAdapter.notifyDataSetChanged();
                activity.videoAdapter.notifyDataSetChanged();
                activity.audioAdapter.notifyDataSetChanged();
                (activity.binding as ActivityNewMediaLibBinding).selectedCountText.text = activity.getString(R.string.selected_count, activity.selectedResources.size)

                val dispatchListener = app.dispatch.MusicListNameCallbacks(activity, 10)
                activity.imageAdapter.loadListener = dispatchListener
                activity.videoAdapter.loadListener = dispatchListener
                activity.audioAdapter.loadListener = dispatchListener
                (activity.binding as ActivityNewMediaLibBinding).deleteIcon.setOnClickListener(app.dispatch.PageClickListener(activity, 7));
            }
            7 -> {
                val activity = target as NewNodeDetailsActivity
                (activity.binding as ActivityNewNodeDetailsBinding).tipLayout.setVisibility(View.GONE)
            }
            8 -> {
                val holder = target as AudioBannerAdapter.ViewBindingViewHolder
                holder.binding.ivBanner.performClick()
            }
            9 -> {
                val dialog = target as LinkDescribeDialog
                dialog.saveDescription(true)
            }
            10 -> {
                val popup = target as DeletePopup
                val mActivity = popup.activity
                val title = mActivity.resources.getString(R.string.node_detail_delete_link_title)
                val cancelText = mActivity.resources.getString(R.string.node_detail_delete_cancel)
                val confirmText = mActivity.resources.getString(R.string.node_detail_delete_confirm)
                val content = mActivity.resources.getString(R.string.node_detail_delete_link_content)

                val confirmListener = DeleteConfirmListener(popup)
                val dialogListener = DeleteDialogListener(popup, confirmListener)
                val fragment = CommonDialogFragment()
                fragment.title = title
                fragment.message = content
                fragment.cancelText = cancelText
                fragment.confirmText = confirmText
                fragment.twoButtons = true
                fragment.listener = dialogListener
                fragment.cancelable = false
                popup.dialog = fragment
                fragment.show(mActivity.supportFragmentManager, "DialogDelete")
                AnalyticsManager.getInstance().trackEvent(
                    mActivity.resources.getString(R.string.node_detail_node_delete_node)
                )
            }
            11 -> {
                val loader = target as ExploreDataLoader
                val activity = loader.activity
                if (!TextUtils.isEmpty(loader.privacyType)) {
                    if (activity != null && !activity.isFinishing) {
                        if (DialogHolder.dialog == null) {
                            val builder = LoadingDialog.Builder(activity)
                            builder.message = null
                            DialogHolder.dialog = builder.create(false, false)
                        }
                        DialogHolder.dialog!!.show()
                    }

                    // 在 "1" 与 "2" 两种类型之间切换
                    val api = ExploreApi.instance
                    val type = if (loader.privacyType == "1") "2" else "1"
                    val callback = VisibilityCallback(loader)
                    val service = api.create(ApiService::class.java)
                    val params = hashMapOf("nodeId" to loader.nodeId, "type" to type)
                    val json = JSON.toJSONString(params)
                    api.requestWithStringCallback(
                        service.switchNodePrivacyType(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                        callback,
                        String::class.java
                    )
                }
                AnalyticsManager.getInstance().trackEvent(
                    activity!!.resources.getString(R.string.node_detail_node_status)
                )
            }
            12 -> {
                val activity = target as FullVideoActivity
                activity.finish()
            }
            13 -> {
                val activity = target as MessageNotificationActivity
                activity.finish()
            }
            14 -> {
                val activity = target as EditInformationActivity
                val listener = DispatchListener(activity, 5)
                val tempStr = (activity.binding as ActivityEditInformationBinding).areaText.text.toString()
                EditAreaDialog(activity, tempStr, listener)
                    .show(activity.supportFragmentManager, EditAreaDialog::class.java.name)
            }
            15 -> {
                val fragment = target as NewMineFragment
                val context = fragment.requireContext()
                if (UserInfo.instance == null) {
                    val info = UserInfo()
                    UserInfo.instance = info
                    info.updateFromBean(null)
                }
                val spaceId = UserInfo.instance!!.spaceId
                val intent = Intent(context, NewMultiSearchActivity::class.java).apply {
                    putExtra("spaceId", spaceId)
                    putExtra("accessType", 5)
                }
                context.startActivity(intent)
            }
            16 -> {
                val fragment = target as SettingsDialogFragment
                if (UserInfo.instance == null) {
                    val info = UserInfo()
                    UserInfo.instance = info
                    info.updateFromBean(null)
                }
                if (!UserInfo.instance!!.hasToken()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(NameInfo(null))
                } else {
                    AcFeedBackActivity.startReportUser(
                        fragment.requireActivity(),
                        fragment.reportId, fragment.reportType,
                        fragment.spaceId, fragment.userId
                    )
                    fragment.dismissAllowingStateLoss()
                }

            }
            17 -> {
                val dialog = target as AddNodeDialog
                dialog.dismiss()
            }

            18 -> {
                val dialog = target as SelectCreateContentDialog
                val context = dialog.requireContext()
                val intent = Intent(context, CreateExhibitsActivity::class.java).apply {
                    putExtra("from", 0)
                }
                context.startActivity(intent)
                dialog.dismiss()
            }
            19 -> {
                val activity = target as CreateNarrativeActivity
                activity.selectedNodeIds.clear()
                activity.selectedLineIds.clear()
                (activity.binding as ActivityCreateNarrativeBinding).selectBottomLayout.setVisibility(View.GONE)
                (activity.binding as ActivityCreateNarrativeBinding).createBottomLayout.setVisibility(View.VISIBLE)
                activity.mNarrativeContentAdapter.headerLayout?.setVisibility(View.VISIBLE)
                activity.mNarrativeContentAdapter.headerLayout?.layoutParams?.height = (350 * activity.resources.displayMetrics.density + 0.5f).toInt()
                (activity.binding as ActivityCreateNarrativeBinding).cancelSelectText.setVisibility(View.GONE)
                activity.mNarrativeContentAdapter.selectMode = false
                activity.mNarrativeContentAdapter.draggableModule.isDragEnabled = true
                if (!activity.nodes!!.isEmpty()) {
                    for (node in activity.nodes!!) {
                        node.isSelected = false
                        if (node.line != null) {
                            node.line?.isSelected = false
                        }
                    }
                }
                activity.mNarrativeContentAdapter.setList(activity.nodes)
            }
            20 -> {
                val activity = target as NarrativeDetailsActivity
                if (!activity.isPreview) {
                    val tempStr = activity.narrativeId
                    val dialog = CommentBottomDialog(
                        activity,
                        tempStr,
                        15,
                        null,
                        app.dispatch.DateTabProfileCallbacks(activity, 19)
                    )
                    dialog.isMessage = true
                    dialog.show(activity.supportFragmentManager, "DIALOG_TAG_LOCATE_NARRATIVE")
                }
            }

            21 -> {
                val activity_ = target as SelectWorldActivity
                if (activity_.selectAllText.text.toString() == activity_.getString(R.string.cancel_all)) {
                    activity_.updateSelectAllText(activity_.getString(R.string.select_all))
                    activity_.selectAllFollows(false)
                } else if (activity_.selectAllText.text.toString() == activity_.getString(R.string.select_all)) {
                    activity_.updateSelectAllText(activity_.getString(R.string.cancel_all))
                    activity_.selectAllFollows(true)
                }
            }

            22 -> {
                val activity = target as PosterShareActivity

                AppThreadPool.executeTask(app.dispatch.LoadMorePosterTask(activity, 13))
                val presenter = activity.presenter as SharePresenter
                val poster = activity.shareBean!!.poster
                presenter.recordShare(1, if (poster != null) poster.shareId else null)
            }
            23 -> {
                val fragment = target as ShareDialogFragment
                val shareBean = ShareParamsBean(
                    fragment.nodeShareBean!!.refId,
                    fragment.nodeShareBean!!.refType,
                    shareType = 2,
                    spaceId = fragment.nodeShareBean!!.spaceId,
                    userId = fragment.nodeShareBean!!.userId
                )
                fragment.context?.let { context ->
                    val intent = Intent(context, PosterShareActivity::class.java).apply {
                        putExtra("share_params", shareBean)
                    }
                    context.startActivity(intent)
                }
                fragment.dismiss()
            }

            24 -> {
                val activity = target as MobileOperationActivity
                val binding = activity.binding as ActivityLoginMobileNewBinding
                binding.mobileInput.clearFocus()
                binding.codeInput.clearFocus()
                if (binding.confirmButton.isClickable) {
                    if (activity.smsTypeId != 0 && activity.smsTypeId != 7 || activity.isMobileValid) {
                        if (binding.mobileInput.ediTextString.isEmpty()) {
                            ToastUtils.showToastSafely(activity, activity.resources.getString(R.string.login_mobile_empty_toast))
                        } else if (binding.codeInput.getEdiTextString().isEmpty()) {
                            ToastUtils.showToastSafely(activity, activity.resources.getString(R.string.login_code_empty_toast))
                        } else {
                            if (activity.smsTypeId == 5) {
                                // 类型 5：以 func 7 提交账号与验证码校验
                                val presenter = activity.presenter as LoginPresenter
                                val account = binding.mobileInput.ediTextString.trim()
                                val checkCode = binding.codeInput.getEdiTextString().trim()
                                val countryCode = activity.mCountryCode
                                val loginView = presenter.getView()
                                if (loginView != null) {
                                    loginView.showLoading()
                                    val listener = CancelAccountListener(loginView)
                                    val repository = AccountRepository.getInstance()
                                    val callback = CancelAccountCallback(listener)
                                    val service = repository.create(UserApi::class.java)
                                    val params = HashMap<String, Any>()
                                    val info = CodeInfo()
                                    info.account = account
                                    info.code = checkCode
                                    info.func = 7
                                    info.way = 2
                                    if (countryCode != null) {
                                        info.countryCode = countryCode
                                    }
                                    params["codeInfo"] = info
                                    val json = JSON.toJSONString(params)
                                    repository.requestWithStringCallback(
                                        service.createCancel(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                                        callback,
                                        String::class.java
                                    )
                                }
                            } else {
                                val presenter = activity.presenter as LoginPresenter
                                val mobile = binding.mobileInput.ediTextString.trim()
                                val checkCode = binding.codeInput.getEdiTextString()
                                val verifyStep = activity.verifyCodeType
                                val countryCode = activity.mCountryCode
                                val loginView = presenter.getView()
                                if (loginView != null) {
                                    loginView.showLoading()
                                    val listener = MobileLoginListener(loginView)
                                    AccountRepository.getInstance().verifyAccountCode(
                                        mobile, checkCode, countryCode, verifyStep, 2, MobileLoginCallback(listener)
                                    )
                                }
                            }
                        }
                    } else {
                        ToastUtils.showToastSafely(activity, activity.resources.getString(R.string.sign_up_tick_box))
                        AnimUtil.shake(binding.agreementCheckBox)
                    }
                }
            }

            25 -> {
                val activity = target as AccountCancelResultActivity
                activity.goToMobileOperation()
            }
            26 -> {
                val activity = target as LWWebViewActivity
                activity.onBackPressed()
            }
            27 -> {
                val view = target as ToyMusicView
                if (view.dragged) {
                    view.badgeIcon.visibility = View.GONE
                    view.updatePosition()
                    view.setX(ToyMusicView.musicDesX.toFloat())
                    view.setY(ToyMusicView.musicDesY.toFloat())
                }
            }
            28 -> {
                val dialog = target as PrivacyDialogFragment
                dialog.dismiss()
                dialog.listener?.onDisagree()
            }
            else -> {
                val view = target as NineImageView
                view.imageClickListener?.onImageClick(2, view.mData)
            }
        }
    }
}
