package com.evtatra.main.explore.activity

import app.listener.UserInfo
import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import callback.LinkDetailCallback
import callback.ResourceCallback
import clicks.DetailsClickListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.camera.CameraxActivity
import com.evtatra.main.databinding.LinkEditActivityExploreDetailsBinding
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.explore.request.UploadResourceBean
import com.evtatra.main.policy.TipsDialogFragment
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.widget.NewSelectDialogFragment
import detailpresenter.AvatarEditPresenter
import engine.PickerFilter
import engine.PickerImageEngine
import event.DeleteFragmentEvent
import interaction.ActivityCallback
import app.view.InterceptChecker
import io.reactivex.Observer
import permission.PermissionRequester
import picker.MediaPicker
import picker.MediaType
import picker.PickerRequest
import selection.SelectionOptions
import io.reactivex.disposables.Disposable
import app.log.ToastUtils
import java.io.File
import java.util.ArrayList
import java.util.regex.Pattern

@Keep
class LinesEditDetailsActivity : BaseMVPActivity<LinkEditActivityExploreDetailsBinding, AvatarEditPresenter>(),
    View.OnClickListener, ActivityCallback, LinkDetailCallback<LinkDetailBean>, InterceptChecker {
    private var isMyLink: Boolean = false

    private lateinit var nodeId: String

    private lateinit var linearLayoutManager: LinearLayoutManager

    private lateinit var snapHelper: PagerSnapHelper

    private lateinit var mItemViewAdapter: PaperItemViewAdapter
    
    private lateinit var mLinkDetailBean: LinkDetailBean

    lateinit var mLinkId: String

    @JvmField
    var mShowMusicWidget: Boolean = false

    private var loadMorePage: Int = 0

    lateinit var mResImageCallback: ResourceCallback<ResourcesBean>

    lateinit var resourceVideoBack: ResourceCallback<ResourcesBean>

    lateinit var mResMusicCallback: ResourceCallback<ResourcesBean>

    lateinit var scrollListener: RecyclerView.OnScrollListener

    private fun openPhotoDialog() {
        val dialog = NewSelectDialogFragment()
        dialog.albumTitle = null
        dialog.cameraTitle = null
        dialog.cancelTitle = null
        dialog.onSelectListener = object : NewSelectDialogFragment.OnSelectListener {
            override fun onCancel() {}

            override fun onAlbum() {
                val rxPermissions = PermissionRequester(this@LinesEditDetailsActivity)
                // The tips dialog only explains the prompt. The request below runs whether or not
                // it was shown.
                if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    val tipsDialog = TipsDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("tips_message", this@LinesEditDetailsActivity.getString(R.string.authority_tips))
                    tipsDialog.arguments = bundle
                    tipsDialog.show(this@LinesEditDetailsActivity.supportFragmentManager, "TipsDialogFragment")
                }
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(object : Observer<Any> {
                    override fun onSubscribe(handle: Disposable) {}
                    override fun onNext(result: Any) {
                        // The observer assumes the result is a Boolean; any other type throws
                        // here.
                        if (result as Boolean) {
                            // Playback is paused before leaving for the picker so audio does not
                            // keep running behind it.
                            MusicManager.getInstance().pause()
                            val picker = MediaPicker(this@LinesEditDetailsActivity)
                            val mediaTypes = MediaType.all()
                            val request = PickerRequest(picker, mediaTypes, true)
                            // Up to 9 items of any media type can be picked.
                            request.setMaxCount(9)
                            request.setImageEngine(PickerImageEngine())
                            request.addFilter(PickerFilter())
                            val options = SelectionOptions.Holder.INSTANCE
                            options.countable = true
                            options.autoHideToolbar = true
                            options.themeId = R.style.Matisse_Dracula
                            // 23 is the request code the picker result comes back under.
                            request.startForResult(23)
                        } else {
                            ToastUtils.show(
                                this@LinesEditDetailsActivity,
                                getString(R.string.enable_permission_toast)
                            )
                        }
                    }

                    override fun onError(error: Throwable) {}
                    override fun onComplete() {}
                })
            }

            override fun onCamera() {
                val rxPermissions = PermissionRequester(this@LinesEditDetailsActivity)
                if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    val tipsDialog = TipsDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("tips_message", this@LinesEditDetailsActivity.getString(R.string.authority_tips))
                    tipsDialog.arguments = bundle
                    tipsDialog.show(this@LinesEditDetailsActivity.supportFragmentManager, "TipsDialogFragment")
                }
                // Recording in the camera screen needs camera and microphone as well as storage.
                // The result is treated as true only if all three are granted.
                rxPermissions.request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
                    .subscribe(object : Observer<Any> {
                        override fun onNext(result: Any) {
                            if (result as Boolean) {
                                MusicManager.getInstance().pause()
                                val intent = Intent(
                                    this@LinesEditDetailsActivity,
                                    CameraxActivity::class.java
                                )
                                intent.putExtra("result_key", 4)
                                startActivity(intent)
                            } else {
                                ToastUtils.show(
                                    this@LinesEditDetailsActivity,
                                    getString(R.string.camera_permissions_toast)
                                )
                            }
                        }

                        override fun onSubscribe(handle: Disposable) {}
                        override fun onError(error: Throwable) {}
                        override fun onComplete() {}
                    })
            }
        }
        dialog.showCamera = true
        dialog.show(supportFragmentManager, "sele")
    }

    private fun pageScrolled(rv: RecyclerView?, dx: Int, dy: Int) {
        // Nothing to scale before the first child is laid out.
        if (rv == null || rv.childCount == 0) return
        val layoutManager: RecyclerView.LayoutManager = rv.layoutManager ?: return
        val centerView = snapHelper.findSnapView(layoutManager)
        // Throws if the snap helper finds no snap view while children exist.
        val pos = rv.getChildAdapterPosition(centerView!!)
        // Neighbours that are off screen come back null and are skipped below.
        val leftView = layoutManager.findViewByPosition(pos - 1)
        val rightView = layoutManager.findViewByPosition(pos + 1)

        val smallScale = calculateOffset(rv, leftView, dx, dy)
        val largeScale = calculateOffset(rv, rightView, dx, dy)
        val centerScale = calculateOffset(rv, centerView, dx, dy)

        centerView.apply {
            scaleX = centerScale
            scaleY = centerScale
        }

        leftView?.apply {
            scaleX = smallScale
            scaleY = smallScale
        }

        rightView?.apply {
            scaleX = largeScale
            scaleY = largeScale
        }
    }

    /**
     * mLinkDetailBean is lateinit, so this throws if called before the detail has loaded.
     */
    private fun requestCommentAndLike() {
        requestCommentAndLike(mLinkDetailBean)
    }

    private fun requestDeleteResource(deleteList: ArrayList<String>) {
        // An empty list makes no request, but the loading view still has to be dismissed.
        if (deleteList.size <= 0) {
            hideLoadingView()
            return
        }
        presenter.deleteResources(deleteList, object : ResourceCallback<Any> {
            override fun succeed(data: Any) {
                var reSource: ResourcesBean.Resources
                for (i in 0 until allDeleteResources.size) {
                    reSource = allDeleteResources[i] as ResourcesBean.Resources

                    // 照片
                    if (listImageAdapter.dataList.remove(reSource)) {
                        listImageAdapter.totalCount -= 1
                        // Each resource sits in at most one of the three lists, so only the list
                        // it was removed from has its count lowered. The label caps at "9999+", so
                        // a total of 10000 shows as "(9999+)".
                        binding.imageCountText.setText(resources.getString(R.string.image_count) + "(" +
                                (if(listImageAdapter == null)  0 else if (listImageAdapter.totalCount > 9999) "9999+" else listImageAdapter.totalCount) + ")")
                    }

                    // 视频
                    if (listVideoAdapter.dataList.remove(reSource)) {
                        listVideoAdapter.totalCount -= 1
                        binding.videoCountText.setText(resources.getString(R.string.video_count) + "(" +
                                (if(listVideoAdapter == null)  0 else if (listVideoAdapter.totalCount > 9999) "9999+" else listVideoAdapter.totalCount) + ")")
                    }

                    // 音乐
                    if (listAudioAdapter.dataList.remove(reSource)) {
                        listAudioAdapter.totalCount -= 1
                        binding.audioCountText.setText(resources.getString(R.string.audio_count) + "(" +
                                (if(listAudioAdapter == null) 0 else if (listAudioAdapter.totalCount > 9999) "9999+" else listAudioAdapter.totalCount) + ")")
                    }

                    // The banner is only pruned once every page is loaded. Otherwise it is rebuilt
                    // from page one further down instead.
                    if (loadModelMaxPage <= loadMorePage) {
                        if (allData != null) {
                            var bannerResources: ResourcesBean.Resources
                            var j = 0
                            while (j < allData.size) {
                                bannerResources = allData[j] as ResourcesBean.Resources
                                // Banner items are matched by storageKey rather than by identity,
                                // because the banner holds its own resource objects.
                                if (bannerResources.storageKey.equals(reSource.storageKey)) {
                                    allData.remove(bannerResources)
                                }
                                j++
                            }
                            mItemViewAdapter.notifyDataSetChanged()
                        }
                        // With nothing left the indicator and banner are hidden. Otherwise the add
                        // placeholder is hidden, and the indicator only returns if the pager
                        // itself is showing.
                        if (allData.size == 0) {
                            binding.pageIndicator.visibility = View.GONE
                            binding.bannerLayout.visibility = View.GONE
                        } else {
                            binding.addBannerView.visibility = View.GONE
                            if (binding.pagerRecyclerView.getVisibility() == View.VISIBLE) {
                                binding.pageIndicator.visibility = View.VISIBLE
                            }
                            binding.bannerLayout.visibility = View.VISIBLE
                        }
                    }
                }

                // Cleared before the selected-count label is rebuilt, so that label drops back to
                // zero.
                allDeleteResources.clear()

                listImageAdapter.clearSelected()
                listVideoAdapter.clearSelected()
                listAudioAdapter.clearSelected()

                // A list flagged for refresh is reloaded from its first page. The third argument
                // picks the kind: 0 image, 1 video, 2 audio.
                if (listImageAdapter.needRefresh) {
                    loadMoreImagePage = 1
                    presenter.requestResources(mLinkId, linkType.toInt(), 0, mResImageCallback)
                } else {
                    if (binding.imageListLayout.visibility == View.VISIBLE) {
                        // An item count of 1 is treated as empty here, so the empty view replaces
                        // the list.
                        if (listImageAdapter.itemCount - 1 == 0) {
                            binding.emptyResourceView.visibility = View.VISIBLE
                            binding.imageListLayout.visibility = View.GONE
                        }
                    }
                }
                if (listVideoAdapter.needRefresh) {
                    loadMoreVideoPage = 1
                    presenter.requestResources(mLinkId, linkType.toInt(), 1, resourceVideoBack)
                } else {
                    if (binding.videoListLayout.visibility == View.VISIBLE) {
                        if (listVideoAdapter.itemCount - 1 == 0) {
                            binding.emptyResourceView.visibility = View.VISIBLE
                            binding.videoListLayout.visibility = View.GONE
                        }
                    }
                }
                if (listAudioAdapter.needRefresh) {
                    loadMoreMusicPage = 1
                    presenter.requestResources(mLinkId, linkType.toInt(), 2, mResMusicCallback)
                } else {
                    if (binding.audioListLayout.visibility == View.VISIBLE) {
                        if (listAudioAdapter.itemCount - 1 == 0) {
                            binding.emptyResourceView.visibility = View.VISIBLE
                            binding.audioListLayout.visibility = View.GONE
                        }
                    }
                }

                // Same all-pages test as in the loop. A partly loaded banner is reset and fetched
                // again rather than patched.
                if (loadModelMaxPage <= loadMorePage) {
                    notifyPage(allData.size)
                } else {
                    resetLoadMorePage()
                    invokeRequestResourcesPage()
                }

                hideLoadingView()

                val selectCount = this@LinesEditDetailsActivity.resources.getString(R.string.selected_count, allDeleteResources.size)
                binding.selectedCountText.text = selectCount
                val imageResId = R.drawable.icon_delete
                binding.selectedCountText.setTextColor(Color.parseColor("#999999"))
                binding.deleteIcon.setImageResource(imageResId)

                EventBus.getDefault().post(DeleteFragmentEvent("-10000"))

                ToastUtils.show(this@LinesEditDetailsActivity, resources.getString(R.string.moment_fragment_delete_successed))
            }

            // On failure the lists, selection and counts are left as they were; only the loading
            // view goes away.
            override fun onFailure(code: Int, message: String, data: Any) {
                hideLoadingView()
            }
        })
    }

    /**
     * scrollListener and nodeId must already be set, since both are lateinit and read here.
     * isMyLink and mShowMusicWidget are read once, so later changes do not reach this adapter.
     */
    private fun settingPageLayout() {
        binding.editMenuView.setOnClickListener(this)
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mItemViewAdapter = PaperItemViewAdapter(this, nodeId, mShowMusicWidget)
        snapHelper = PagerSnapHelper()
        mItemViewAdapter.setMyLink(isMyLink)
        // The snap helper makes the horizontal list settle one page per fling. pageScrolled relies
        // on it to find the centre page.
        snapHelper.attachToRecyclerView(binding.pagerRecyclerView)
        binding.pagerRecyclerView.setLayoutManager(linearLayoutManager)
        binding.pagerRecyclerView.setAdapter(mItemViewAdapter)
        binding.pagerRecyclerView.addOnScrollListener(scrollListener)
        binding.pagerRecyclerView.setAdapter(mItemViewAdapter)
        binding.addBannerView.setOnClickListener(DetailsClickListener(this, 0))
        // Paging starts at 1; the delete path compares this against loadModelMaxPage.
        loadMorePage = 1
    }

    /**
     * 根据本地文件构建上传资源信息
     */
    private fun settingUploadingResource(resourceName: String, storageLocation: String): UploadResourceBean {
        val resource = UploadResourceBean()
        resource.resourceName = resourceName
        val file = File(storageLocation)
        // The size is only set for an existing regular file. A missing path leaves resourceSize at
        // its default.
        if (file.exists() && file.isFile) {
            resource.resourceSize = file.length()
        }
        // The whole path must end in .mp4, .avi or .mov, matched case-sensitively. "/a/b.mp4"
        // gives type 1, while "/a/b.MP4" or "/a/b.jpg" gives 0.
        val isVideo = Pattern.compile(".+\\.(mp4|avi|mov)").matcher(storageLocation).matches()
        resource.resourceType = if (isVideo) 1 else 0
        // The storage key is the resource name itself.
        resource.storageKey = resourceName
        resource.storageLocation = storageLocation
        resource.refType = "3"
        resource.storageLocationType = 2
        // Only videos get a duration; images always send 0.
        resource.timeLength = (if (isVideo) getLocalVideoDuration(storageLocation).toLong() else 0)
        resource.userId = UserInfo.getInstance().userId
        return resource
    }
    
}
