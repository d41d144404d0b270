package app.ui.click

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.AccountRepository
import app.select.callback.SelectCompleteCallback
import app.space.SpaceModel
import app.api.UserApi
import analytics.AnalyticsUtils
import callback.SaveSelectionCallback
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.acfeedback.adpater.FeedAdapter
import com.evtatra.main.acfeedback.adpater.FeedBackAdapter
import com.evtatra.main.acfeedback.adpater.PermissionResultHandler
import com.evtatra.main.browse.BrowseFragment
import com.evtatra.main.camera.fragments.photo.PreViewerFragment
import com.evtatra.main.databinding.ActivityNewMediaLibBinding
import com.evtatra.main.databinding.ActivitySpaceCenterLayoutBinding
import com.evtatra.main.exhibits.CreateExhibitsActivity
import com.evtatra.main.exhibits.EditMenuView
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.activity.NewMediaLibActivity
import com.evtatra.main.explore.dialog.NewNodeBottomEditDialog1
import com.evtatra.main.explore.pop.ExplorePopup
import com.evtatra.main.explore.pop.MusicAdapter
import com.evtatra.main.explore.pop.PopupAdapterListener
import com.evtatra.main.home.HotSpaceActivity
import com.evtatra.main.home.RecommendFragment
import com.evtatra.main.media.business.SimpleViewerCustomizer
import com.evtatra.main.mine.SpaceActivity
import com.evtatra.main.mine.dialog.EditNameDialog
import com.evtatra.main.narrative.dialog.AddNodeDialog
import com.evtatra.main.narrative.view.CreateNarrativeActivity
import com.evtatra.main.narrative.view.NarrativeDetailsActivity
import com.evtatra.main.policy.TipsDialogFragment
import com.evtatra.main.select.bean.BatchBean
import com.evtatra.main.select.view.SelectWorldActivity
import com.evtatra.main.share.ShareDialogFragment
import com.evtatra.main.share.bean.NodeShareBean
import com.evtatra.main.ui.login.LoginActivity
import com.evtatra.main.ui.login.RegisterActivity
import com.evtatra.main.ui.mine.AboutUsActivity
import com.evtatra.main.ui.mine.ChangePasswordActivity
import com.evtatra.main.ui.mine.NewSettingActivity
import com.evtatra.main.ui.webview.CommonWebViewActivity
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.SelectDialogFragment
import com.evtatra.main.widget.image.NineImageView
import app.config.Config2
import app.api2.ExploreApi
import app.imageviewer.ImageLoader
import app.imageviewer.ImageTransformer
import adapter.LoginNavigationCallback
import app.paging.MediaItem2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.permission.PermissionManager
import app.policy.holder.TipsDialogHolder
import app.select.callback.CastBridge
import viewer.ListDataSource
import repository.SelectWorldService
import analytics.AnalyticsManager
import app.explore.callbacks.LinkTagListCallback
import app.common.TaskRunner
import app.log.AnimUtil
import app.log.Logger
import app.log.ToastUtils
import app.imageviewer2.ImageViewerLauncher
import app.callback2.ShowWebViewAction
import java.nio.charset.StandardCharsets

/**
 * 针对不同的 target + action 进行分发
 */
class ClickHandler(
    @JvmField val target: Any,
    @JvmField val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {

            1 -> {
                ClickDispatcher.handleClick(target as ClickDispatcher, v)
            }

            /**
             * FeedBackAdapter#ViewHolder - 添加图片或查看大图
             */
            2 -> {
                val viewHolder = target as FeedBackAdapter.ViewHolder
                val showAdd = viewHolder.imagePath == "add"
                val adapter = viewHolder.adapter
                if (showAdd) {
                    val listener = adapter.listener
                    if (listener != null) {
                        val holder = listener as FeedAdapter.ImageHolder
                        val feedAdapter = holder.feedAdapter
                        val permissionManager = PermissionManager(feedAdapter.activity)
                        if (!permissionManager.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            // 未授权时先弹出权限说明
                            val activity = feedAdapter.activity
                            val message = activity.getString(R.string.authority_tips)
                            val fragment = TipsDialogFragment()
                            val bundle = Bundle()
                            bundle.putString("tips_message", message)
                            fragment.arguments = bundle
                            TipsDialogHolder.tipsDialog = fragment
                            fragment.show(activity.supportFragmentManager, "TipsDialogFragment")
                        }
                        permissionManager.request("android.permission.WRITE_EXTERNAL_STORAGE")
                            .subscribe(PermissionResultHandler(holder))
                    }
                } else {
                    if (adapter.listener != null) {
                        val path = viewHolder.imagePath
                        val listener = adapter.listener as FeedAdapter.ImageHolder
                        val paths = listener.imagePaths
                        val mediaItems: ArrayList<MediaItem2> = ArrayList()
                        var focusMediaItem: MediaItem2? = null
                        var i = 0
                        // 最后一项是添加按钮，不参与预览
                        while (i < paths.size - 1) {
                            val item = paths[i]
                            if (item != null) {
                                val mediaItem = MediaItem2(
                                    i.toLong(),
                                    item,
                                    "3",
                                    false,
                                    "",
                                    0L,
                                    null,
                                    0,
                                    0,
                                    0
                                )
                                mediaItems.add(mediaItem)
                                if (paths.indexOf(path) == i) {
                                    focusMediaItem = mediaItem
                                }
                            }
                            i++
                        }
                        val launcher = ImageViewerLauncher(
                            listener.itemView.context, ImageLoader(),
                            ListDataSource(mediaItems), ImageTransformer(),
                            if (null == focusMediaItem) 1L else focusMediaItem.itemId
                        )
                        SimpleViewerCustomizer()
                            .attach(mediaItems, listener.feedAdapter.activity, launcher, false)
                        launcher.showViewer()
                    }
                }
            }

            /**
             * BrowseFragment - 打开选择世界页面
             */
            3 -> {
                val fragment = target as BrowseFragment
                val intent = Intent(fragment.requireActivity(), SelectWorldActivity::class.java)
                fragment.requireActivity().startActivity(intent)
            }

            /**
             * PreViewerFragment - 返回
             */
            4 -> {
                val fragment = target as PreViewerFragment
                fragment.activity?.onBackPressed()
            }

            /**
             * CreateExhibitsActivity
             */
            5 -> {
                val activity = target as CreateExhibitsActivity
                activity.onExtraBackPressed()
            }

            /**
             * EditMenuView
             */
            6 -> {
                val view = target as EditMenuView
                view.menuClickListener?.onMenuItemClick(0)
                view.visibility = View.GONE
            }

            /**
             * NewLinkDetailsActivity - 关闭
             */
            7 -> {
                val activity = target as NewLinkDetailsActivity
                activity.finish()
                AnalyticsUtils.onExit()
            }

            /**
             * NewMediaLibActivity
             */
            8 -> {
                val activity = target as NewMediaLibActivity
                val binding = activity.binding as ActivityNewMediaLibBinding
                if (binding.previewLayout.visibility != View.VISIBLE) {
                    activity.switchTab(2)
                }
            }

            /**
             * NewNodeBottomEditDialog1 - 提交输入内容
             */
            9 -> {
                val dialog = target as NewNodeBottomEditDialog1
                val tag = dialog.inputLayout.getInputString()
                if (!tag.isBlank()) {
                    ExploreApi.instance.addNodeTag(
                        tag, dialog.linkId, dialog.linkType.toInt(),
                        dialog.spaceId, LinkTagListCallback(dialog)
                    )
                    dialog.dismiss()
                }
            }

            /**
             * ExplorePopup - 上一首
             */
            10 -> {
                val popup = target as ExplorePopup
                if (popup.currentIndex > 0) {
                    val musicManager = popup.musicManager
                    musicManager.playPrevious()
                    popup.currentIndex = musicManager.playlist.indexOf(musicManager.currentSong)
                    popup.updateSkipButtons(popup.adapter.itemCount, popup.currentIndex)
                    popup.resourceId = "" + musicManager.currentSong.resourceId
                }
            }

            /**
             * MusicAdapter - 选择音乐
             */
            11 -> {
                val holder = target as MusicAdapter.ViewHolder
                val adapter = holder.adapter
                if (adapter.selectListener != null) {
                    val position = holder.bindingAdapterPosition
                    adapter.selectedPosition = position
                    val song = holder.song
                    val popup = (adapter.selectListener as PopupAdapterListener).popup
                    popup.selectedSong = song
                    popup.currentIndex = position
                    popup.updateSkipButtons(popup.adapter.itemCount, popup.currentIndex)
                    popup.playCurrent()
                    adapter.notifyDataSetChanged()
                }
            }

            /**
             * RecommendFragment - 打开热门空间页面
             */
            12 -> {
                val fragment = target as RecommendFragment
                val context = fragment.mContext
                context.startActivity(Intent(context, HotSpaceActivity::class.java))
            }

            /**
             * SpaceActivity - 展示空间网页
             */
            13 -> {
                val activity = target as SpaceActivity
                val first = activity.animParams.first
                val second = activity.animParams.second
                val webView = (activity.binding as ActivitySpaceCenterLayoutBinding).spaceWebView
                Logger.log("SpaceWebView showAnim")
                TaskRunner.post(ShowWebViewAction(webView))
                (activity.binding as ActivitySpaceCenterLayoutBinding).bottomBar.visibility = View.VISIBLE
                (activity.binding as ActivitySpaceCenterLayoutBinding).backButton.visibility = View.VISIBLE
                (activity.binding as ActivitySpaceCenterLayoutBinding).closeButton.visibility = View.VISIBLE
                (activity.binding as ActivitySpaceCenterLayoutBinding).moreButton.visibility = View.VISIBLE
                (activity.binding as ActivitySpaceCenterLayoutBinding).shareButton.visibility = View.VISIBLE
                (activity.binding as ActivitySpaceCenterLayoutBinding).spaceHeader.visibility = View.GONE
                (activity.binding as ActivitySpaceCenterLayoutBinding).avatarLayout.alpha = 0.0f
                (activity.binding as ActivitySpaceCenterLayoutBinding).spaceInfoLayout.alpha = 0.0f
                AnimUtil.revealView(
                    (activity.binding as ActivitySpaceCenterLayoutBinding).spaceWebView,
                    second,
                    first,
                    app.dispatch.SpaceLinkCacheCallbacks(activity)
                )
                activity.onShowSpaceWebView()
            }

            /**
             * EditNameDialog - 关闭
             */
            14 -> {
                val dialog = target as EditNameDialog
                dialog.dismiss()
            }

            /**
             * AddNodeDialog - 清空搜索内容
             */
            15 -> {
                val dialog = target as AddNodeDialog
                dialog.mBinding.editText.setText("")
                dialog.mBinding.iconImage.visibility = View.GONE
                dialog.mBinding.editText.clearFocus()
                dialog.selectedNodes.clear()
                for (bean in dialog.searchList) {
                    if (bean.isSelected) {
                        bean.isSelected = false
                    }
                }
                dialog.mAddNodeAdapter.setList(dialog.searchList)
                dialog.mBinding.resultLayout.visibility = View.GONE
                dialog.mBinding.nodeLayout.visibility = View.VISIBLE
                dialog.mBinding.footerLayout.visibility = View.GONE
            }

            /**
             * CreateNarrativeActivity
             */
            16 -> {
                val activity = target as CreateNarrativeActivity
                activity.saveNarrative(1, true)
            }

            /**
             * NarrativeDetailsActivity - 分享叙事
             */
            17 -> {
                val activity = target as NarrativeDetailsActivity
                if (activity.narrativeBean?.privacyType == 2) {
                    // 私密的不允许分享
                    ToastUtils.showToast(
                        activity,
                        activity.resources.getString(R.string.toast_share_private_narrative)
                    )
                } else {
                    ShareDialogFragment.Factory.newInstance(
                        NodeShareBean(
                            activity.narrativeId,
                            15,
                            activity.narrativeName,
                            activity.narrativeDesc
                        )
                    ).show(activity.supportFragmentManager, "ShareDialogFragment")
                }
            }

            /**
             * SelectWorldActivity - 保存选择名单
             */
            18 -> {
                val activity = target as SelectWorldActivity
                val list = ArrayList<BatchBean>()
                val followList = activity.selectBean?.follows
                if (followList != null && followList.isNotEmpty()) {
                    for (follows in followList) {
                        if (follows.selected) {
                            list.add(
                                BatchBean(
                                    follows.spaceId,
                                    3,
                                    follows.userId
                                )
                            )
                        }
                    }
                }

                val presenter = activity.presenter as CastBridge
                val viewRef = presenter.viewRef
                if (viewRef != null) {
                    val view = viewRef.get()
                    view?.showLoading()
                    val listener = SelectCompleteCallback(viewRef)
                    val repository = SpaceModel.instance
                    val callback = SaveSelectionCallback(listener)
                    val service = repository.create(SelectWorldService::class.java)
                    val params = HashMap<String, Any>()
                    params["selects"] = list
                    val json = JSON.toJSONString(params)
                    repository.requestWithClassCallback(
                        service.saveSelects(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                        callback,
                        String::class.java
                    )
                }
                activity.updateSelectStatus()
            }

            /**
             * ShareDialogFragment
             */
            19 -> {
                val fragment = target as ShareDialogFragment
                if (fragment.nodeShareBean != null) {
                    fragment.shareByType(3, ShareDialogFragment.WxTimelineCallback(fragment))
                }
            }

            /**
             * LoginActivity - 查询是否禁止注册
             */
            20 -> {
                val activity = target as LoginActivity
                activity.showLoading()
                val repository = AccountRepository.getInstance()
                val callback = LoginNavigationCallback(activity)
                val api = repository.create(UserApi::class.java)
                val params = HashMap<String, String>()
                params["sourceType"] = "2"
                repository.requestWithStringCallback(api.isForbiddenRegister(params), callback, String::class.java)
                AnalyticsManager.getInstance().report()
            }

            /**
             * RegisterActivity - 关闭
             */
            21 -> {
                val activity = target as RegisterActivity
                activity.finish()
            }

            /**
             * AboutUsActivity - 打开隐私说明页面
             */
            22 -> {
                val activity = target as AboutUsActivity
                val baseUrl = "https://site.example/"
                val url = when {
                    MmkvStore.getString("KEY_LANGUAGE") == "en" ->
                        (if (Config2.count == 0 || Config2.count == 1 || Config2.count == 2)
                            "https://test.site.example/" else baseUrl) + "sdk/sdk-en?skin=${MmkvStore.getInt("KEY_THEME")}"
                    else ->
                        (if (Config2.count == 0 || Config2.count == 1 || Config2.count == 2)
                            "https://test.site.example/" else baseUrl) + "sdk/sdk-ch?skin=${MmkvStore.getInt("KEY_THEME")}"
                }
                val title = activity.resources.getString(R.string.sdk_privacy_title)
                val intent = Intent(activity, CommonWebViewActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("title", title)
                intent.putExtra("singleTheme", false)
                activity.startActivity(intent)
            }

            /**
             * ChangePasswordActivity - 关闭
             */
            23 -> {
                val activity = target as ChangePasswordActivity
                activity.finish()
            }

            /**
             * NewSettingActivity - 打开关于我们页面
             */
            24 -> {
                val activity = target as NewSettingActivity
                activity.startActivity(Intent(activity, AboutUsActivity::class.java))
            }

            /**
             * CommonDialogFragment
             */
            25 -> {
                val fragment = target as CommonDialogFragment
                fragment.dismiss()
                val listener = fragment.listener
                listener?.onConfirm()
            }

            /**
             * SelectDialogFragment
             */
            26 -> {
                val fragment = target as SelectDialogFragment
                fragment.dismiss()
                if (fragment.listener != null) {
                    fragment.listener!!.onSecondOption()
                }
            }

            /**
             * NineImageView - 点击图片查看
             */
            else -> {
                val view = target as NineImageView
                val listener = view.imageClickListener
                if (listener != null) {
                    listener.onImageClick(4, view.mData)
                }
            }
        }
    }
}
