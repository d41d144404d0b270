/*
 * Shows one link's details and lets its owner manage the media attached to it: a horizontally
 * paged preview of the link's resources, three paged lists split by media kind (images, video,
 * audio) with a multi-select delete mode, comments and likes, tags, and a graph of related links.
 * onInit reads the intent extras, builds the adapters and sends the presenter requests, and the
 * presenter answers through the callback fields and the LinkDetailCallback and ResourceCallback
 * methods, which fill the adapters and switch views. The delete selection lives in
 * mAllDeleteResources and the pager pages in mAllData, and the active media tab is whichever list
 * view holds a non-null tag. A finished upload or deletion posts a DeleteFragmentEvent with id
 * "-10000", and onDeleteFragmentEvent handles it by reloading the resources and the link detail.
 * The theme is read once from the KEY_THEME store into three fields, and only the value 1 switches
 * colours and icons.
 */
package com.evtatra.main.explore.activity

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import c8.ActivityListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.LinkEditActivityExploreDetailsBinding
import com.evtatra.main.explore.MyLayoutManager
import com.evtatra.main.explore.MyListLayoutManager
import com.evtatra.main.explore.adapter.LinkDetailsListAdapter
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.explore.request.CommentAndLikeBean
import com.evtatra.main.explore.request.LikeBean
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.explore.request.UploadResourceBean
import com.evtatra.main.explore.widget.DandelionView
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.utils.NotifyingArrayList
import jb.ActivityCallback
import callback.LinkDetailCallback
import callback.ResourceCallback
import app.log.ToastUtils
import v7.AnimatorCallback
import x7.LinkDeletePopup
import home.explore.MediaLibPresenter as AvatarEditPresenter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.view.animation.DecelerateInterpolator
import com.evtatra.main.explore.request.LinksBean
import java.util.Random
import kotlin.math.abs
import app.view.InterceptChecker
import app.paging.MediaItem2
import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import com.evtatra.main.explore.listener.EndlessRecyclerOnScrollListener
import x7.LinkDeletePopup as LinkDeletePop
import app.log.DensityUtils
import listeners.ClickListenerImpl
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayoutManager
import com.evtatra.main.explore.request.NodeBean
import app.common.callback.ResultCallback
import dialog.DeleteDialogListener
import app.api.ApiClient
import java.util.ArrayList
import app.listener.UserInfo
import android.Manifest
import android.content.Intent
import android.os.Bundle
import org.greenrobot.eventbus.EventBus
import com.evtatra.main.camera.CameraxActivity
import com.evtatra.main.policy.TipsDialogFragment
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.widget.NewSelectDialogFragment
import app.matisse.filter.ImageSizeFilter
import com.zhihu.matisse.engine.impl.GlideEngine
import event.DeleteFragmentEvent
import io.reactivex.Observer
import app.permission.PermissionManager as PermissionRequester
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.SelectionSpec
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.regex.Pattern
import android.annotation.SuppressLint
import android.os.Handler
import listener.MusicStateListener
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtatra.main.explore.adapter.holder.DetailTagHolder
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.request.UploadResourcesList
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2
import com.evtatra.main.utils.DialogHolder
import model2.DataWrapper
import event.MediaEvent
import app.api2.ExploreApi
import touch.TouchEventDispatcher
import upload.OssUploader as ImageUploader
import upload.ImageUrlUtils
import dialog.DeleteCallback
import tag.TagDeleteCallback
import analytics.AnalyticsManager
import java.util.Objects
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.os.IBinder
import com.evtatra.main.utils.music.data.Song
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.LoadingDialog

/**
 * Serves as its own click listener for most views, as the intercept checker of interceptLayout,
 * and as the LinkDetailCallback whose succeed receives the link detail requested in onInit and
 * again in onDeleteFragmentEvent.
 */
@Keep
class LinesEditDetailsActivity : BaseMVPActivity<LinkEditActivityExploreDetailsBinding, AvatarEditPresenter>(), View.OnClickListener, ActivityCallback, LinkDetailCallback<LinkDetailBean>, ActivityListener {
    /**
     * Grid managers for the image and video lists and a list manager for audio, all created in
     * initTitleTab; besides laying out rows, they run the expand and collapse animations started
     * from bntLayoutSelect and from the check-list button.
     */
    private var imageManager: MyLayoutManager? = null
    private var videoManger: MyLayoutManager? = null
    private var audioManger: MyListLayoutManager? = null
    /**
     * 是否是我的光点；通过接口返回
     */
    private var isMyLink = false
    /**
     * The link type from the intent, kept as a string; every resource request parses it with
     * toInt, so it must hold a decimal integer whenever those requests run.
     */
    private var linkType: String? = null
    //添加的复合链接id
    private var linkIds: ArrayList<String>? = null

    /**
     * Link-graph models keyed by the entry's index written as a string; initLinks clears and
     * refills the map on each call.
     */
    private var dandelionModelHashMap: HashMap<String, DandelionView.DandelionModel>? =
        null
    /**
     * The same graph models in list order, rebuilt by initLinks, which also sets each model's
     * angle, line length and alpha.
     */
    private var dandelionModels: ArrayList<DandelionView.DandelionModel>? = null
    /**
     * Minimum height for the scroll layout: the content tab's y position plus 80dp, computed in
     * setupScrollTitle after layout.
     */
    private var mScrollTitleHeight = 0f
    /**
     * Id of the shown link, taken from the intent; every request for resources, details, likes and
     * uploads uses it, and a null value stops onInit before any request is made.
     */
    var mLinkId: String? = null
    /**
     * Resources picked for deletion across all three media lists; updateDeleteSelection and
     * deleteImage add to it, its ids form the delete request, and it is cleared only after the
     * server confirms the deletion.
     */
    private val mAllDeleteResources = ArrayList<ResourcesBean.Resources>()
    /**
     * All loaded pager pages in order; setData appends to it and gives this same list object to
     * mItemViewAdapter, so removing an entry here and notifying the adapter is enough to drop the
     * page from the pager.
     */
    private val mAllData = ArrayList<ResourcesBean.Resources>()
    /**
     * Assigned twice in onInit: settingPageLayout stores the horizontal pager manager, then
     * initScrollDetail replaces it with the vertical manager of the detail list; scrollItemToTop
     * scrolls whichever manager was assigned last.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Drives icon alpha and scale from 0 to 1 over 300 ms; built in initIconClick.
     */
    private var showAnimator: ValueAnimator? = null
    /**
     * Drives the toggle button's rotation between 0 and 45 degrees over 200 ms.
     */
    private var showIconsAnimator: ValueAnimator? = null
    /**
     * Whether the icon menu is open; onIconAlphaUpdate and onIconRotationUpdate read it on every
     * frame to pick their formulas, so it must be flipped together with starting the animators.
     */
    private var showAllIcon = false
    /**
     * Property animator reused for several panels; each use first reassigns it from the target
     * panel's animate().
     */
    private var animate: ViewPropertyAnimator? = null
    /**
     * Comment id from the intent; when present, initCommentAndLike opens the comment dialog placed
     * at that comment.
     */
    private var commentId: String? = null
    /**
     * Time of the last accepted list toggle, shared by bntLayoutSelect and the check-list button,
     * so a tap on either within 500 ms of the other is ignored.
     */
    private var checkListTime: Long = 0
    private var exploreDetailsAdapter: LinkDetailsListAdapter? = null
    /**
     * Zero-based index of the pager page in view; notifyPage clamps it to the page count and
     * scrollListener sets it from the snapped view.
     */
    private var currentPageIndex = 0
    /**
     * Total shown after the slash in the pager indicator, set by notifyPage.
     */
    private var page = 0
    /**
     * Number of pager pages the server reports; onLoadPageMore stops asking once loadMorePage
     * reaches it.
     */
    private var loadModelMaxPage = 0
    /**
     * The delete confirmation dialog currently shown; its listener closes it through this field.
     */
    private var build: CommonDialogFragment? = null
    /**
     * Popup shown from the title action; created once in initTitleTab and given the space id,
     * ownership and type when the link detail arrives.
     */
    private var linkDeletePop: LinkDeletePopup? = null
    private var nodeId: String? = null
    /**
     * Receives only the like count; used after a like or unlike to refresh the like badge.
     */
    private val mLikeDomainCallback: ResourceCallback<LikeBean?> = object : ResourceCallback<LikeBean?> {
        override fun succeed(data: LikeBean?) {
            val bean = data
            if (bean != null) {
                val num = bean.num
                // Worked: num 150 shows the over99 string, 42 shows "42", and 0 or a negative
                // count hides the badge.
                if (num > 0) {
                    binding.M.visibility = View.VISIBLE
                    binding.M.text =
                        if (num > 99) resources.getString(R.string.over99) else num.toString()
                } else {
                    binding.M.visibility = View.GONE
                }
            }
        }

        override fun failed(code: Int, msg: String?, data: LikeBean?) {
            ToastUtils.showToast(
                this@LinesEditDetailsActivity, msg ?: ""
            )
        }
    }
    /**
     * Fills both badges and the like state from one response; mOnSumListener repeats this request
     * whenever a comment dialog closes.
     */
    private val mCommentAndLikeCallback: ResourceCallback<CommentAndLikeBean?> = object : ResourceCallback<CommentAndLikeBean?> {
        override fun succeed(data: CommentAndLikeBean?) {
            val bean = data
            if (bean != null) {
                if (bean.commentCount > 0) {
                    binding.K.visibility = View.VISIBLE
                    binding.K.text =
                        if (bean.commentCount > 99) resources.getString(R.string.over99)
                        else bean.commentCount.toString()
                } else {
                    binding.K.visibility = View.GONE
                }

                val likeCount = bean.likeCount
                if (likeCount > 0) {
                    binding.M.visibility = View.VISIBLE
                    binding.M.text =
                        if (likeCount > 99) resources.getString(R.string.over99) else likeCount.toString()
                } else {
                    binding.M.visibility = View.GONE
                }
                // Progress 0 marks the link as not liked and 1 as liked; onLikeButtonClick reads a
                // progress value to choose between like and unlike.
                binding.h.progress =
                    if (bean.alreadyLike == 0) 0f else 1f
            }
        }

        override fun failed(code: Int, msg: String?, data: CommentAndLikeBean?) {
            ToastUtils.showToast(
                this@LinesEditDetailsActivity, msg ?: ""
            )
        }
    }
    /**
     * Read once when the activity object is created, so a theme change made while this screen is
     * open is not picked up here.
     */
    var anInt: Int? = MmkvStore.getInt("KEY_THEME")
    private var spaceId: String? = null
    /**
     * Passed to PaperItemViewAdapter when settingPageLayout builds it and returned by
     * shouldShowMusicWidget; the adapter only has the value from that moment.
     */
    var mShowMusicWidget = false

    /**
     * Enters or leaves multi-select delete mode. The first call, while ivCheck has no tag, also
     * opens the media panel and expands the active media list; later calls only switch the
     * adapters' edit mode and redraw them. Either way it rewires the selection counter and the
     * delete button and swaps the header views for the delete bar.
     */
    private fun bntLayoutSelect(isEdit: Boolean) {

        if (null == binding.ivCheck.tag) {
            // A 500 ms animation of the media panel, started after the view is laid out so the
            // target values apply to its measured position.
            animate = binding.mediaLayout.animate().setDuration(500)
            binding.mediaLayout.visibility = View.VISIBLE
            binding.mediaLayout.post {
                // Worked: at density 3, -70 * 3 + 0.5 = -209.5, toInt gives -209, and negating
                // that gives a translation of 209 px.
                animate!!.alpha(1f)
                    .translationY(-(-70 * applicationContext.resources.displayMetrics.density + 0.5f).toInt().toFloat())
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
            // A call within 500 ms of the last accepted toggle returns here; by then the panel
            // animation above has already been posted.
            checkListTime = if (System.currentTimeMillis() - checkListTime < 500) {
                return
            } else {
                System.currentTimeMillis()
            }
            // Any non-null tag marks the panel as open, so the next call takes the else branch
            // below.
            binding.ivCheck.tag = "null"
            // anInt is the stored theme (KEY_THEME, as mTheme). A value of 1 picks the
            // black/dark-named resources.
            if (1 == anInt!!) {
                binding.ivCheck.setImageResource(R.drawable.cheack_img_black_icon)
            } else {
                binding.ivCheck.setImageResource(R.drawable.cheack_img_icon)
            }
            // 80dp rounded to pixels: at density 2.75, 80 * 2.75 + 0.5 = 220.5, which truncates to
            // 220.
            val horizontalMove =
                (80 * applicationContext.resources.displayMetrics.density + 0.5f).toInt()
            val verticalMove = (80 * applicationContext.resources.displayMetrics.density + 0.5f).toInt()
            val manager = binding.rvMedia.layoutManager as LinearLayoutManager?

            //图片控制
            if (binding.rvImage.tag != null) {
                // Throughout this class an item count of 1 is treated as an empty list, so only a
                // list with more than one item expands; otherwise the empty view replaces rvMedia.
                if (binding.rvImage.adapter!!.itemCount - 1 > 0) {
                    imageManager!!.expandItems(manager, mSmallAnimator, verticalMove, -horizontalMove)
                } else {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.rvMedia.visibility = View.GONE
                }
            }
            //音频控制
            if (binding.rvAudio.tag != null) {
                if (binding.rvAudio.adapter!!.itemCount - 1 > 0) {
                    audioManger!!.expandItems(manager, mSmallAnimator)
                } else {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.rvMedia.visibility = View.GONE
                }
            }
            //视屏控制
            if (binding.rvVideo.tag != null) {
                if (binding.rvVideo.adapter!!.itemCount - 1 > 0) {
                    videoManger!!.expandItems(manager, mSmallAnimator, verticalMove, -horizontalMove)
                } else {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.rvMedia.visibility = View.GONE
                }
            }
            // Edit mode is set after the expand starts; the adapters draw their selection controls
            // from this flag.
            listImageAdapter.isEditMode = isEdit
            listAudioAdapter.isEditMode = isEdit
            listVideoAdapter.isEditMode = isEdit
        } else {
            // Panel already open: only the flag changes, so every row is redrawn to show or hide
            // its selection control.
            listImageAdapter.isEditMode = isEdit
            listAudioAdapter.isEditMode = isEdit
            listVideoAdapter.isEditMode = isEdit
            listImageAdapter.notifyDataSetChanged()
            listAudioAdapter.notifyDataSetChanged()
            listVideoAdapter.notifyDataSetChanged()
        }
        if (binding.tipLayout.visibility == View.VISIBLE) {
            binding.tipLayout.visibility = View.GONE
        }
        // The adapters call this when a selection changes; it only rewrites the count text from
        // the current size of mAllDeleteResources.
        val listenerBtn =
            ListenerBtn { isDelete ->
                val count = resources.getString(R.string.selected_count, mAllDeleteResources.size)
                binding.tvSelectedCount.text = count
            }
        val count = resources.getString(R.string.selected_count, mAllDeleteResources.size)
        binding.tvSelectedCount.text = count
        listAudioAdapter.listener = listenerBtn
        listVideoAdapter.listener = listenerBtn
        listImageAdapter.listener = listenerBtn
        // An empty listener: the button takes clicks without acting on them.
        binding.editModeButton.setOnClickListener { }
        // Delete opens the confirmation dialog, which does nothing while the selection is empty.
        binding.deleteButton.setOnClickListener { v: View? ->
            onBntLayoutSelectClick(v!!
            )
        }
        // Edit mode hides the title bar, tools, icon toggle, check button and header and shows the
        // edit button and delete bar; leaving edit mode reverses exactly these seven views.
        if (isEdit) {
            binding.titleBar.visibility = View.GONE
            binding.toolLayout.visibility = View.GONE
            binding.cbShowIcons.visibility = View.GONE
            binding.ivCheck.visibility = View.GONE
            binding.headerLayout.visibility = View.GONE
            binding.editModeButton.visibility = View.VISIBLE
            binding.deleteBar.visibility = View.VISIBLE
        } else {
            binding.headerLayout.visibility = View.VISIBLE
            binding.titleBar.visibility = View.VISIBLE
            binding.toolLayout.visibility = View.VISIBLE
            binding.cbShowIcons.visibility = View.VISIBLE
            binding.ivCheck.visibility = View.VISIBLE
            binding.editModeButton.visibility = View.GONE
            binding.deleteBar.visibility = View.GONE
        }
    }

    // Scale between 0.85 and 1.0, depending on how far the child's center is from the parent's center
    private fun calculateOffset(parent: RecyclerView, view: View?, position: Int, itemCount: Int): Float {
        // No view, as for the missing neighbour beside the first or last page, gives -1;
        // pageScrolled only applies results to views it actually found.
        if (view == null) {
            return -1f
        }
        // Measures along the scrolling axis, so the same code serves vertical and horizontal
        // lists.
        val canScrollVertically = parent.layoutManager!!.canScrollVertically()
        val start = if (canScrollVertically) view.top else view.left
        val end = if (canScrollVertically) view.bottom else view.right
        val mid = if (canScrollVertically) parent.height / 2 else parent.width / 2
        val child = (start + end) / 2
        val offset = abs(child - mid)
        // Worked: a parent width of 1000 gives mid 500; a child spanning 600 to 800 has centre 700
        // and offset 200, so its scale is (1 - 0.4) * 0.15 + 0.85 = 0.94, a centred child gets
        // 1.0, and a child whose centre is more than 500 px away gets 0.85.
        return if (offset > mid) {
            0.85f
        } else {
            (1.0f - offset.toFloat() / mid) * (1 - 0.85f) + 0.85f
        }
    }

    /**
     * Handles a deletion requested from outside through onDeleteImageEvent: type "2" looks the id
     * up in the video list and "3" in the image list, unless that adapter has skipDelete set.
     * Matches join mAllDeleteResources and then every id held there is sent, so selections already
     * made in edit mode are deleted in the same request; with no ids at all, requestDeleteResource
     * only closes the loading dialog again.
     */
    private fun deleteImage(bean: MediaItem2) {
        if (bean.type == "2") {
            if (!listVideoAdapter.skipDelete) {
                if (listVideoAdapter.dataList != null) {
                    for (i in 0 until listVideoAdapter.dataList!!.size) {
                        val resources: ResourcesBean.Resources = listVideoAdapter.dataList!!.get(i) as ResourcesBean.Resources
                        // The item's id is compared in its toString form against the resource's
                        // string id.
                        if (bean.id.toString() == resources.id) {
                            mAllDeleteResources.add(resources)
                        }
                    }
                }
            }
        }
        if (bean.type == "3") {
            if (!listImageAdapter.skipDelete) {
                if (listImageAdapter.dataList != null) {
                    for (i in 0 until listImageAdapter.dataList!!.size) {
                        val resources: ResourcesBean.Resources = listImageAdapter.dataList!!.get(i) as ResourcesBean.Resources
                        if (bean.id.toString() == resources.id) {
                            mAllDeleteResources.add(resources)
                        }
                    }
                }
            }
        }

        val objects = ArrayList<String>()
        for (i in mAllDeleteResources.indices) {
            val contentBean = mAllDeleteResources[i]
            objects.add(contentBean.id)
        }
        showLoadingView()
        requestDeleteResource(objects)
    }

    /**
     * Empties and hides commentInput, drops its focus and closes the keyboard for its window; used
     * on confirm, on IME done and on taps outside the input.
     */
    private fun hideInput() {
        binding.commentInput.getEditText().setText("")
        binding.commentInput.visibility = View.GONE
        binding.commentInput.getEditText().clearFocus()
        HideSoftInput(binding.commentInput.windowToken)
    }

    /**
     * The counts are requested and the buttons wired before a comment id from the intent opens its
     * dialog on top.
     */
    private fun initCommentAndLike(bean: LinkDetailBean) {
        binding.commentLayout.visibility = View.VISIBLE
        requestCommentAndLike(bean)
        initListeners(bean)
        locateCommentFromMessage(bean)
    }

    /**
     * Switches the media tab: every list, indicator and tag is cleared first, then tab i (1
     * images, 2 video, any other value audio) gets the indicator, the theme text colour, a visible
     * list and its tag. Afterwards exactly one of rvImage, rvVideo and rvAudio holds a non-null
     * tag, which is how bntLayoutSelect finds the active list.
     */
    private fun hideRVList(i: Int) {
        binding.rvImage.visibility = View.GONE
        binding.rvAudio.visibility = View.GONE
        binding.rvVideo.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
        binding.rvImage.tag = null
        binding.rvAudio.tag = null
        binding.rvVideo.tag = null
        binding.tvImageTab.setCompoundDrawables(null, null, null, null)
        binding.tvVideoTab.setCompoundDrawables(null, null, null, null)
        binding.tvAudioTab.setCompoundDrawables(null, null, null, null)
        binding.tvImageTab.setTextColor(Color.parseColor("#999999"))
        binding.tvVideoTab.setTextColor(Color.parseColor("#999999"))
        binding.tvAudioTab.setTextColor(Color.parseColor("#999999"))
        val drawable =
            resources.getDrawable(R.drawable.shape_media_title_indicator, null)
        // setCompoundDrawables draws a drawable only within its own bounds, unlike the
        // WithIntrinsicBounds variant, so the bounds are set here first.
        drawable.setBounds(
            0, 0, drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
        val color: String
        color = if (1 == anInt!!) {
            "#333333"
        } else {
            "#f3f3f3"
        }
        if (i == 1) {
            binding.rvImage.tag = "1"
            binding.tvImageTab.setCompoundDrawables(null, null, null, drawable);
            binding.tvImageTab.setTextColor(Color.parseColor(color))
            binding.rvImage.visibility = View.VISIBLE
            // A tab whose adapter holds a single item shows the empty view in place of its list.
            if (listImageAdapter.itemCount - 1 == 0) {
                binding.emptyView.visibility = View.VISIBLE
                binding.rvImage.visibility = View.GONE
            }
        } else if (i == 2) {
            binding.rvVideo.tag = "2"
            binding.tvVideoTab.setCompoundDrawables(null, null, null, drawable);
            binding.tvVideoTab.setTextColor(Color.parseColor(color))
            binding.rvVideo.visibility = View.VISIBLE
            if (listVideoAdapter.itemCount - 1 == 0) {
                binding.emptyView.visibility = View.VISIBLE
                binding.rvVideo.visibility = View.GONE
            }
        } else {
            binding.rvAudio.tag = "3"
            binding.tvAudioTab.setCompoundDrawables(null, null, null, drawable);
            binding.rvAudio.visibility = View.VISIBLE
            binding.tvAudioTab.setTextColor(Color.parseColor(color))
            if (listAudioAdapter.itemCount - 1 == 0) {
                binding.emptyView.visibility = View.VISIBLE
                binding.rvAudio.visibility = View.GONE
            }
        }
    }

    /**
     * Wires the floating icon menu: the menu icons click through onClick, the blur overlay follows
     * the theme, and cbShowIcons opens or closes the menu by running showAnimator and
     * showIconsAnimator. The same toggle first closes the media and comment layouts, and when
     * commentInput carries the tag "0" or "1" it closes only the comment or media layout instead.
     */
    private fun initIconClick() {
        binding.firstMenuIcon.setOnClickListener(this)
        binding.secondMenuIcon.setOnClickListener(this)
        val covers: String
        covers = if (1 == anInt!!) {
            "#E1E1E1"
        } else {
            "#33666666"
        }
        binding.blurView.setOverlayColor(Color.parseColor(covers))
        showAnimator = ValueAnimator().setDuration(300)
        showAnimator!!.setFloatValues(0f, 1f)
        // Every frame of the alpha animation hides the music widget before updating the icons.
        showAnimator!!.addUpdateListener {
            hideMusic()
            onIconAlphaUpdate(it)
        }
        showIconsAnimator = ValueAnimator().setDuration(200)
        showIconsAnimator!!.setFloatValues(0f, 45f)
        showIconsAnimator!!.addUpdateListener{ onIconRotationUpdate(it) }
        showAllIcon = false
        binding.cbShowIcons.setOnClickListener {
            val tag = binding.commentInput.tag
            if (tag == null) {
                if (binding.mediaLayout.visibility == View.VISIBLE) binding.mediaLayout.visibility = View.GONE

                if (binding.commentLayout.visibility == View.VISIBLE) binding.commentLayout.visibility = View.GONE
                // Closing: rotation runs from 45 to 0 and the alpha animator plays backward;
                // showAllIcon is flipped right after both are started, and the frames that follow
                // read the new value.
                if (showAllIcon) {
                    hideMusic()
                    showAnimator!!.cancel()
                    showIconsAnimator!!.setFloatValues(45F, 0F)
                    showIconsAnimator!!.start()
                    showAnimator!!.reverse()
                } else {
                    showAnimator!!.cancel()
                    showIconsAnimator!!.setFloatValues(0F, 45F)
                    showIconsAnimator!!.start()
                    showAnimator!!.start()
                }
                // The check box mirrors showAllIcon so its drawn state matches the menu.
                showAllIcon = !showAllIcon
                binding.cbShowIcons.isChecked = showAllIcon
            } else if (tag.toString() == "0") {
                // With the comment input tagged "0" the toggle only closes the comment layout, and
                // with "1" only the media layout; the menu itself stays as it is.
                if (binding.commentLayout.visibility == View.VISIBLE) binding.commentLayout.visibility = View.GONE
            } else if (tag.toString() == "1") {
                if (binding.mediaLayout.visibility == View.VISIBLE) binding.mediaLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilds the link-graph models from list, one per entry: each gets the entry's ids, node and
     * name, theme colours, a randomly sized star icon, an angle around the circle, a random line
     * length and an alpha. A model whose id list contains mLinkId is marked selected and its id
     * list is stored in linkIds, which onOpenLinkDetail requires. A null list leaves the previous
     * models as they were.
     */
    private fun initLinks(list: List<LinksBean>?) {
        // The star image follows the theme and is decoded even when list is null.
        val bitmap: Bitmap = if (1 == anInt!!) {
            BitmapFactory.decodeResource(resources, R.drawable.star_dark)
        } else {
            BitmapFactory.decodeResource(resources, R.drawable.star_light)
        }
        if (list != null) {
            if (dandelionModelHashMap == null) dandelionModelHashMap = HashMap()
            if (dandelionModels == null) dandelionModels = ArrayList()
            // Both collections are emptied before filling, so each call reflects only the latest
            // list.
            dandelionModelHashMap!!.clear()
            dandelionModels!!.clear()
            var color = 0
            // Worked: 4 entries give 90 degrees per slot; an empty list gives Infinity, but then
            // the loop body never runs.
            val avgAngle = 360.0f / list.size.toFloat()
            for (i in 0 until list.size) {
                // A null entry ends the build at that point, leaving models only for the entries
                // before it.
                val linksBean = list[i] ?: return
                val dandelionModel = dandelionModelHashMap!![i.toString() + ""]
                if (null == dandelionModel) {
                    val model = DandelionView.DandelionModel()
                    dandelionModelHashMap!![i.toString() + ""] = model
                    model.SpaceId = linksBean.spaceId
                    model.id = linksBean.linkIds
                    model.nodeId = linksBean.nodeId
                    model.type = linksBean.linktype
                    model.selectState = false
                    // When several entries contain mLinkId, linkIds ends up as the id list of the
                    // last of them.
                    if (null != linksBean.linkIds) {
                        for (index in 0 until linksBean.linkIds!!.size) {
                            if (mLinkId == linksBean.linkIds!![index]) {
                                model.selectState = true
                                linkIds = linksBean.linkIds
                            }
                        }
                    }
                    model.text = linksBean.nodeName
                    if (1 == anInt!!) {
                        model.selectLineColor = "#FFA940"
                        model.selectTextColor = "#333333"
                        model.unTextSelectColor = "#333333"
                        model.unTextColor = "#66333333"
                        model.unSelectLineColor = "#C3CEF0"
                        model.alphaSelectLineColor = "#33C3CEF0"
                    } else {
                        model.selectLineColor = "#FFA940"
                        model.selectTextColor = "#ffffff"
                        model.unTextSelectColor = "#999999"
                        model.unSelectLineColor = "#ffffff"
                        model.alphaSelectLineColor = "#33FFFFFF"
                        model.unTextColor = "#4DFFFFFF"
                    }

                    //Set Edge Picture
                    val size = Random().nextInt(30) + 24
                    // Icon side of 24 to 53 dp from nextInt(30) + 24, rounded to pixels.
                    val px = (size * resources.displayMetrics.density + 0.5f).toInt()
                    // The rotation passed to rotateBitmap cycles 20, 40, 60, 80, 0, 20 and so on
                    // across entries, since a value above 60 resets to 0 and any other value grows
                    // by 20.
                    color = if (color > 60) {
                        0
                    } else {
                        color + 20
                    }
                    // The star is rotated, then scaled to a px square; the angle below puts entry
                    // i at i slots plus up to 30 percent of a slot, e.g. i = 2 with nextFloat 0.5
                    // and 4 entries gives (2 + 0.15) * 90 = 193.5 degrees.
                    model.smallIcon = DandelionView.scaleBitmap(DandelionView.rotateBitmap(bitmap, px, px, color)!!, px, px)

                    // Set angle , link.length
                    model.angle = (i + Random().nextFloat() * 0.3) * avgAngle
                    // Worked: lengths are 75 to 154 dp; at density 3 with nextInt giving 79,
                    // length is 154 * 3 + 0.5 = 462.5 px, width is 1050 px, so the cap 1050 / 2 -
                    // 120 = 405 applies and lineLength becomes 405.
                    val lineLength: Int = Random().nextInt(80) + 75
                    val length = (lineLength * resources.displayMetrics.density + 0.5f)
                    val width = (350 * resources.displayMetrics.density + 0.5f).toInt()
                    model.lineLength = (if (length > width / 2 - 120) {
                        width / 2 - 120
                    } else {
                        length
                    }).toDouble()
                    // Entries with updateLevel 0 get alpha 0 and all others alpha 1.
                    if (list[i].updateLevel != 0) {
                        model.alpha = 1.0f
                    } else {
                        model.alpha = 0.0f
                    }
                    dandelionModels!!.add(model)
                } else {
                    dandelionModels!!.add(dandelionModel)
                }
            }
        }
    }

    /**
     * Both listeners capture this bean, so they act on the detail from the succeed call that wired
     * them until a later call rewires them.
     */
    private fun initListeners(bean: LinkDetailBean) {
        binding.sendComment.setOnClickListener { callCommentBottomDialog(bean, it) }
        binding.likeButton.setOnClickListener { onLikeButtonClick(bean, it) }
    }


    /**
     * Resets the three list page counters to 1 and requests the first batch of each media kind (0
     * images, 1 video, 2 audio) plus the first pager page. b is passed on as showFull, so only the
     * first load from initTitleTab may switch the layout on an empty result; onDeleteFragmentEvent
     * passes false.
     */
    private fun initRequestResources(b: Boolean) {
        loadMoreImagePage = 1
        loadMoreVideoPage = 1
        loadMoreMusicPage = 1
        // The page itself is not passed in these calls; each callback raises its own counter after
        // a non-empty batch.
        presenter!!.requestResources(mLinkId, linkType!!.toInt(), 0, mResImageCallback)
        presenter!!.requestResources(mLinkId, linkType!!.toInt(), 1, resourceVideoBack)
        presenter!!.requestResources(mLinkId, linkType!!.toInt(), 2, mResMusicCallback)
        loadMorePage = 1
        requestResourcesPage(b)
    }

    /**
     * Another read of the same KEY_THEME value taken at construction; the theme checks in
     * initTitleTab use this field.
     */
    @JvmField
    var pendingCount: Int? = MmkvStore.getInt("KEY_THEME")

    /**
     * Hooks interceptLayout to checkIfIntercept and to clicks, and keeps the tab selection in step
     * with the detail list: every scroll passes the first visible position to scrollItemToTop
     * without smoothing, which only updates the two selected states.
     */
    private fun initScrollDetail() {
        binding!!.interceptLayout.setInterceptChecker(this)
        binding!!.interceptLayout.setOnClickListener(this)
        binding!!.detailRecyclerView.addItemDecoration(LastItemSpacingDecoration())
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding!!.detailRecyclerView.layoutManager = linearLayoutManager
        binding!!.detailRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
                val firstView = layoutManager.findFirstVisibleItemPosition()
                scrollItemToTop(firstView, false)
            }

        })
    }

    /**
     * Builds the three media lists and their adapters, requests the first data, hides the animated
     * panel, and wires the tabs, the check-list toggle and the owner buttons. It must run before
     * anything touches listImageAdapter, listVideoAdapter or listAudioAdapter, which are lateinit
     * and assigned here.
     */
    private fun initTitleTab() {

        // The requests go out before the adapters are assigned further down in this same call;
        // their callbacks read those adapters.
        initRequestResources(true)

        // Images start as the active tab.
        binding!!.imageRecyclerView.tag = "1"
        binding!!.titleActionView.setOnClickListener(this)
        animate = binding!!.animatedPanel.animate()
        // Once laid out, the panel moves down by its own height and fades to 0, so it starts out
        // of view.
        binding!!.animatedPanel.post {
            animate!!.y(
                binding!!.animatedPanel
                    .height.toFloat()
            )
            animate!!.alpha(0f)
            animate!!.start()
            animate!!.setDuration(500)
        }


        binding!!.firstTab.setOnClickListener(this)
        binding!!.secondTab.setOnClickListener(this)
        binding!!.thirdTab.setOnClickListener(this)
        imageManager = MyLayoutManager(this)
        // The last adapter position takes two spans and every other position one.
        imageManager!!.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position == listImageAdapter!!.itemCount - 1) {
                    return 2
                }
                return 1
            }
        })
        binding!!.imageRecyclerView.layoutManager = imageManager
        listImageAdapter = ListImageAdapter(this)
        binding!!.imageRecyclerView.adapter = listImageAdapter
        // Loads the next image batch near the end of the list, only while the adapter reports
        // more; the image callback sets hasMore from the page count.
        binding!!.imageRecyclerView.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                if (listImageAdapter!!.hasMore) {
                    // The page counter is raised when the request succeeds. The third argument
                    // selects the media kind: 0 for images, 1 for video, 2 for audio.
                    presenter!!.requestResources(
                        mLinkId,
                        linkType!!.toInt(),
                        0,
                        mResImageCallback
                    )
                }
            }

        })
        // 5dp gaps on the left, top and right of each image; the last position instead gets 30dp
        // above and 330dp below.
        binding!!.imageRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.right = DensityUtils.dpToPx(view.context, 5).toInt()
                outRect.top = DensityUtils.dpToPx(view.context, 5).toInt()
                outRect.left = DensityUtils.dpToPx(view.context, 5).toInt()
                val childPosition = parent.getChildPosition(view)
                if (childPosition == listImageAdapter!!.itemCount - 1) {
                    outRect.top = DensityUtils.dpToPx(view.context, 30).toInt()
                    outRect.bottom = DensityUtils.dpToPx(view.context, 330).toInt()
                }
            }
        })
        /**
         * 视频
         */


        videoManger = MyLayoutManager(this)
        // Same span rule as the image grid.
        videoManger!!.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position == listVideoAdapter!!.itemCount - 1) {
                    return 2
                }
                return 1
            }
        })
        binding!!.videoRecyclerView.layoutManager = videoManger
        binding!!.videoRecyclerView.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                if (listVideoAdapter!!.hasMore) {
                    presenter!!.requestResources(
                        mLinkId,
                        linkType!!.toInt(),
                        1,
                        resourceVideoBack
                    )
                }
            }
        })
        listVideoAdapter = ListVideoAdapter(this)
        binding!!.videoRecyclerView.adapter = listVideoAdapter
        // Videos get 5dp on all four sides, with the same override for the last position.
        binding!!.videoRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.right = DensityUtils.dpToPx(view.context, 5).toInt()
                outRect.top = DensityUtils.dpToPx(view.context, 5).toInt()
                outRect.bottom = DensityUtils.dpToPx(view.context, 5).toInt()
                outRect.left = DensityUtils.dpToPx(view.context, 5).toInt()
                val childPosition = parent.getChildPosition(view)
                if (childPosition == listVideoAdapter!!.itemCount - 1) {
                    outRect.top = DensityUtils.dpToPx(view.context, 30).toInt()
                    outRect.bottom = DensityUtils.dpToPx(view.context, 330).toInt()
                }
            }
        })


        /**
         * 音频
         */
        audioManger = MyListLayoutManager(this)
        binding!!.audioRecyclerView.layoutManager = audioManger
        listAudioAdapter = ListAudioAdapter(this)
        binding!!.audioRecyclerView.adapter = listAudioAdapter
        binding!!.audioRecyclerView.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                if (listAudioAdapter!!.hasMore) {
                    presenter!!.requestResources(
                        mLinkId,
                        linkType!!.toInt(),
                        2,
                        mResMusicCallback
                    )
                }
            }
        })
        // Audio rows get only vertical gaps of 5dp; the last row gets 30dp above and 230dp below.
        binding!!.audioRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = DensityUtils.dpToPx(view.context, 5).toInt()
                outRect.bottom = DensityUtils.dpToPx(view.context, 5).toInt()
                val childPosition = parent.getChildPosition(view)
                if (childPosition == listAudioAdapter!!.itemCount - 1) {
                    outRect.top = DensityUtils.dpToPx(view.context, 30).toInt()
                    outRect.bottom = DensityUtils.dpToPx(view.context, 230).toInt()
                }
            }
        })

        // pendingCount is the stored theme (KEY_THEME, as mTheme). The value 1 selects
        // the black icon and lighter overlay colours everywhere below.
        if (1 == pendingCount!!) {
            binding!!.checkListButton.setImageResource(R.drawable.cheack_list_black_icon)
        } else {
            binding!!.checkListButton.setImageResource(R.drawable.cheack_list_icon)
        }
        // Built only once, with the link id and type known at this point; space id and ownership
        // are filled in later by succeed.
        if (linkDeletePop == null) {
            linkDeletePop = LinkDeletePop(mLinkId, linkType, this)
        }
        // Replaces the listener set at the start of this method, so taps on titleActionView go to
        // ClickListenerImpl and not to onClick.
        binding!!.titleActionView.setOnClickListener(ClickListenerImpl(this, 4))


        // isMyLink is still the value from the intent here; succeed later replaces it with the
        // server's answer.
        if (isMyLink) {
            binding!!.myLinkButton.visibility = View.VISIBLE
            binding!!.emptyTextView.setText(R.string.please_media_material)
        } else {
            binding!!.emptyTextView.setText(R.string.search_no_content_message)
            binding!!.myLinkButton.visibility = View.GONE
        }

        val mColorN = if (1 == pendingCount!!) {
            "#CCE1E1E1"
        } else {
            "#CC1F1E31"
        }

        val mColorV = if (1 == pendingCount!!) {
            "#CCE1E1E1"
        } else {
            "#CC333333"
        }


        binding!!.listBlurView.setOverlayColor(Color.parseColor(mColorV))
        binding!!.panelBlurView.setOverlayColor(Color.parseColor(mColorN))


        // For the owner, myLinkButton enters delete mode and myLinkMoreButton leaves it; other
        // users get no listeners on them here.
        if (isMyLink) {
            binding!!.myLinkButton.setOnClickListener({ lambdaInitTitleTab9(it) })
            binding!!.myLinkMoreButton.setOnClickListener({ lambdaInitTitleTab10(it) })
        }
        // Toggles between list view and pager. The first tap, while the button has no tag, slides
        // the panel in and expands the active list's items; the next tap slides it back out and
        // collapses them, and the animator callbacks switch visibilities at start and end.
        binding!!.checkListButton.setOnClickListener(object : View.OnClickListener {

            var layoutManager: LinearLayoutManager? = null

            override fun onClick(v: View) {


                // Shares checkListTime with bntLayoutSelect, so a tap less than 500 ms after
                // either toggle is dropped.
                if (System.currentTimeMillis() - checkListTime < 500) {
                    return
                }
                checkListTime = System.currentTimeMillis()
                layoutManager = binding!!.listRecyclerView.layoutManager as LinearLayoutManager?

                if (null == v.tag) {
                    // Audio rows are rebound before the expand animation.
                    if (listAudioAdapter != null) {
                        listAudioAdapter!!.notifyDataSetChanged()
                    }
                    // A non-null tag marks the list as open for the next tap.
                    v.tag = "null"
                    animate = binding!!.animatedPanel.animate()
                    animate!!.setDuration(500)
                    binding!!.animatedPanel.post(object : Runnable {
                        override fun run() {
                            val height = binding!!.animatedPanel.height
                            animate!!.y(height.toFloat())
                            animate!!.alpha(1f)
                            animate!!.start()
                        }
                    })
                    binding!!.hintView.visibility = View.GONE
                    if (1 == pendingCount!!) {
                        binding!!.checkListButton.setImageResource(R.drawable.cheack_img_black_icon)
                    } else {
                        binding!!.checkListButton.setImageResource(R.drawable.cheack_img_icon)
                    }
                    val vSize =
                        (80 * applicationContext.resources.displayMetrics.density + 0.5f).toInt()
                    val hSize =
                        (80 * applicationContext.resources.displayMetrics.density + 0.5f).toInt()
                    // Each active list with more than one item expands its visible rows; an active
                    // list with a single item shows emptyLayout instead.
                    if (null != binding!!.imageRecyclerView.tag) {
                        if (binding!!.imageRecyclerView.adapter!!.itemCount - 1 > 0) {
                            imageManager!!.expandItems(layoutManager, smallAnimator, hSize, -vSize)
                        } else {
                            binding!!.emptyLayout.visibility = View.VISIBLE
                            binding!!.listRecyclerView.visibility = View.GONE
                        }
                    }

                    if (null != binding!!.audioRecyclerView.tag) {
                        if (binding!!.audioRecyclerView.adapter!!.itemCount - 1 > 0) {
                            audioManger!!.expandItems(layoutManager, smallAnimator)
                        } else {
                            binding!!.emptyLayout.visibility = View.VISIBLE
                            binding!!.listRecyclerView.visibility = View.GONE
                        }
                    }

                    if (null != binding!!.videoRecyclerView.tag) {
                        if (binding!!.videoRecyclerView.adapter!!.itemCount - 1 > 0) {
                            videoManger!!.expandItems(layoutManager, smallAnimator, hSize, -vSize)
                        } else {
                            binding!!.emptyLayout.visibility = View.VISIBLE
                            binding!!.listRecyclerView.visibility = View.GONE
                        }
                    }
                    binding!!.footerView.visibility = View.GONE
                } else {
                    // Closing: the panel moves back to its own height and fades out.
                    animate = binding!!.animatedPanel.animate()
                    animate!!.setDuration(500)
                    binding!!.animatedPanel.post {
                        animate!!.y(
                            binding!!.animatedPanel
                                .height.toFloat()
                        )
                        animate!!.alpha(0f)
                        animate!!.start()
                    }
                    v.tag = null
                    if (1 == pendingCount!!) {
                        binding!!.checkListButton.setImageResource(R.drawable.cheack_list_black_icon)
                    } else {
                        binding!!.checkListButton.setImageResource(R.drawable.cheack_list_icon)
                    }
                    val vSize =
                        (80 * getResources().displayMetrics.density + 0.5f).toInt()
                    val hSize =
                        (80 * getResources().displayMetrics.density + 0.5f).toInt()

                    // Image and video managers collapse their rows with bigAnimator, whose end
                    // brings the pager back.
                    if (null != binding!!.imageRecyclerView.tag) {

                        imageManager!!.collapseItems(layoutManager, bigAnimator, hSize, -vSize)
                    }
                    // For audio the collapse targets are built here: every visible audio row moves
                    // from its current x and y to the screen position and size of the first child
                    // of listRecyclerView's manager, then animateToTargets runs bigAnimator.
                    if (null != binding!!.audioRecyclerView.tag) {
                        val manager = audioManger!!
                        val callback = bigAnimator
                        // Remember each audio item's position together with the screen bounds of the first list item
                        val firstChild = layoutManager!!.getChildAt(0)
                        // With no child to aim at, the animation is skipped and bigAnimator.end
                        // runs at once so the views still switch back.
                        if (firstChild == null) {
                            callback.end()
                        } else {
                            val location = IntArray(2)
                            firstChild.getLocationOnScreen(location)
                            val height = firstChild.height
                            val width = firstChild.width
                            // A fresh list each time, so targets from an earlier collapse are not
                            // reused.
                            manager.itemInfos = ArrayList()
                            for (i in 0 until manager.childCount) {
                                val child = manager.getChildAt(i)!!
                                val info = MyListLayoutManager.ItemInfo()
                                info.view = child
                                child.height
                                child.width
                                info.x = child.x.toInt()
                                info.y = child.y.toInt()
                                info.targetX = location[0]
                                info.targetY = location[1]
                                info.targetHeight = height
                                info.targetWidth = width
                                manager.itemInfos.add(info)
                            }
                            manager.animateToTargets(callback)
                        }
                    }
                    if (null != binding!!.videoRecyclerView.tag) {
                        videoManger!!.collapseItems(layoutManager, bigAnimator, hSize, -vSize)
                    }

                }
            }
        })
    }

    /**
     * True when the touch lies outside v: the view's window position and size give its box, and
     * only a touch strictly inside counts as inside. A null view gives false, which callers use to
     * skip a check.
     */
    private fun isHideInput(v: View?, ev: MotionEvent): Boolean {
        if (v != null) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // Worked: a view at (100, 200) sized 50 by 40 covers x 100 to 150 and y 200 to 240; a
            // touch at (120, 220) gives false, while one at (100, 220) on the left edge gives
            // true.
            return !(ev.x > left && ev.x < right
                    && ev.y > top && ev.y < bottom)
        }
        return false
    }

    /**
     * True when the list sits at its very top: position 0 must be the first visible item and its
     * top must not be scrolled off. Layout managers other than LinearLayoutManager and
     * FlexboxLayoutManager give false.
     */
    private fun isTop(recyclerView: RecyclerView): Boolean {
        val items = recyclerView.getChildAt(0)
        if (recyclerView.layoutManager is LinearLayoutManager) {
            if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() != 0) return false
            val rect = Rect()
            items.getLocalVisibleRect(rect)
            // getLocalVisibleRect gives the visible part of the child in its own coordinates; a
            // top of 0 means nothing of it is hidden above.
            if (rect.top <= 0) {
                return true
            }
        } else if (recyclerView.layoutManager is FlexboxLayoutManager) {
            // In the flexbox case the first child's top must be exactly 0 within the list.
            if ((recyclerView.layoutManager as FlexboxLayoutManager).findFirstVisibleItemPosition() != 0) return false
            if (items.top == 0) {
                return true
            }
        }
        return false
    }

    /**
     * Moves the view behind animate to just below titleLayout and fades it in; animate must
     * already point at that view's animator.
     */
    private fun animateSelectLayoutIn() {
        val layoutTop: Float = binding.titleLayout?.getHeight()!!.toFloat()
        animate!!.y(layoutTop)
        animate!!.alpha(1f)
        animate!!.start()
    }

    /**
     * Adds or removes one resource from the delete selection and redraws the counter and the
     * delete icon.
     */
    private fun updateDeleteSelection(isSelected: Boolean, data: ResourcesBean.Resources) {
        if (isSelected) {
            mAllDeleteResources.add(data)
        } else {
            mAllDeleteResources.remove(data)
        }
        val text: String = resources.getString(R.string.selected_count, mAllDeleteResources.size)
        var resourcesId = R.drawable.delet_icon_select
        var textColor = "#999999"
        // anInt is the stored theme (KEY_THEME, as mTheme), so the colour follows it.
        // With no selection, the grey text and the plain delete icon are used.
        if (mAllDeleteResources.size > 0) {
            // Worked: with 3 selected and theme 1 the text takes "#333333" and the icon
            // with_delet_icon_select; with another theme the text takes "#f3f3f3" and the icon
            // stays delet_icon_select; with none selected the text stays "#999999" and the icon
            // becomes icon_delete.
            textColor = if (1 == anInt!!) {
                resourcesId = R.drawable.with_delet_icon_select
                "#333333"
            } else {
                "#f3f3f3"
            }
        } else {
            resourcesId = R.drawable.icon_delete
        }
        binding.selectedCountText?.setTextColor(Color.parseColor(textColor))
        binding.deleteIcon?.setImageResource(resourcesId)
        binding.selectedCountText?.setText(text)
    }

    /**
     * Asks for confirmation before deleting the selection; with nothing selected the tap is
     * ignored.
     */
    private fun onBntLayoutSelectClick(view: View) {
        if (mAllDeleteResources == null || mAllDeleteResources.size == 0) {
            return
        }
        showDelete(0, resources.getString(R.string.delet_resoures_title),
            getString(R.string.node_detail_delete_cancel), getString(R.string.node_detail_delete_confirm),
            resources.getString(R.string.delet_resoures_content), object : DeleteDialogListener {
                // The ids are collected when the user confirms, then the request runs behind the
                // loading dialog.
                override fun onConfirm() {
                    val resourceIds = ArrayList<String>()
                    for (i in 0 until getAllDeleteResources(this@LinesEditDetailsActivity).size) {
                        resourceIds.add(getAllDeleteResources(this@LinesEditDetailsActivity)[i].id)
                    }
                    showLoadingView()
                    invokeRequestDeleteResource(this@LinesEditDetailsActivity, resourceIds)
                }

                override fun onDismiss() {}
            })
    }


    /**
     * Per-frame icon update from showAnimator's value v, 0 to 1. While opening, the tag and menu
     * icons fade in with v, the collapsed icon fades out at 1.5 times that rate, and the expanded
     * icon fades and grows in with its scale capped at 1. Worked: v = 0.4 gives collapsed alpha
     * 0.4 and expanded alpha and scale 0.6; from v above about 0.667 the scale stays at 1.
     */
    private fun onIconAlphaUpdate(animator: ValueAnimator) {
        if (showAllIcon) {
            binding.tagMenuIcon!!.alpha = animator.animatedValue as Float
            binding.menuIcon!!.alpha = animator.animatedValue as Float
            binding.collapsedMenuIcon!!.alpha = 1f - 1.5f * (animator.animatedValue as Float)
            binding.expandedMenuIcon!!.alpha = 1.5f * (animator.animatedValue as Float)
            if (1.5f * (animator.animatedValue as Float) > 1f) {
                binding.expandedMenuIcon!!.scaleX = 1f
                binding.expandedMenuIcon!!.scaleY = 1f
            } else {
                binding.expandedMenuIcon!!.scaleX = 1.5f * (animator.animatedValue as Float)
                binding.expandedMenuIcon!!.scaleY = 1.5f * (animator.animatedValue as Float)
            }
        } else {
            // While closing, the expanded icon shrinks only while its scale is above 0.1; the tag
            // and menu icons fade at twice the rate, and once 1 - 2v reaches 0, that is v at least
            // 0.5, the whole icon layout is hidden.
            if (binding.expandedMenuIcon!!.scaleX > 0.1f) {
                binding.expandedMenuIcon!!.scaleX = 1f - 1.5f * (animator.animatedValue as Float)
                binding.expandedMenuIcon!!.scaleY = 1f - 1.5f * (animator.animatedValue as Float)
            }
            binding.tagMenuIcon!!.alpha = 1f - 2f * (animator.animatedValue as Float)
            binding.menuIcon!!.alpha = 1f - 2f * (animator.animatedValue as Float)

            binding.collapsedMenuIcon!!.alpha = animator.animatedValue as Float
            binding.expandedMenuIcon!!.alpha = 1f - 1.5f * (animator.animatedValue as Float)
            if (1f - 2f * (animator.animatedValue as Float) <= 0f) {
                binding.iconsLayout!!.visibility = View.GONE
            }
        }
    }

    /**
     * With the menu open, the rotation follows the animated value directly; otherwise it is 45
     * minus the value, e.g. a value of 30 gives 15 degrees.
     */
    private fun onIconRotationUpdate(animator: ValueAnimator) {
        if (showAllIcon) {
            binding.toggleMenuButton!!.rotation = animator.animatedValue as Float
        } else {
            binding.toggleMenuButton!!.rotation = 45f - (animator.animatedValue as Float)
        }
    }

    /**
     * Flips the menu state and replays both animators from the start; the icon layout is made
     * visible first so the opening frames show, and a running animation is cancelled before the
     * restart.
     */
    private fun onIconToggleClick(view: View) {
        showAllIcon = !showAllIcon
        binding.iconsLayout?.setVisibility(View.VISIBLE)
        if (showAnimator!!.isRunning()) {
            showIconsAnimator!!.cancel()
            showAnimator!!.cancel()
        }
        showAnimator!!.start()
        showIconsAnimator!!.start()
    }


    /**
     * Likes or unlikes depending on the animation progress: exactly 0 sends a like, exactly 1 a
     * cancel, and any value in between, as during playback, sends nothing. On success the like
     * badge is refreshed through getLikeByDomain.
     */
    private fun onLikeButtonClick(data: LinkDetailBean, view: View) {
        val mProgress: Float = binding.likeAnimationView.progress
        if (mProgress == 0.0f) {
            presenter!!.likeLink(data.id, data.linkType, object : ResourceCallback<Any?> {
                override fun failed(code: Int, msg: String?, exception: Any?) {
                    ToastUtils.showToast(this@LinesEditDetailsActivity, msg ?: "")
                }

                override fun succeed(data2: Any?) {
                    binding.likeAnimationView.playAnimation()
                    invokeGetLikeByDomain(this@LinesEditDetailsActivity, data)
                }
            })
        } else if (mProgress == 1.0f) {
            presenter!!.cancelLikeLink(data.id, data.linkType, object : ResourceCallback<Any?> {
                override fun failed(code: Int, msg: String?, exception: Any?) {
                    ToastUtils.showToast(this@LinesEditDetailsActivity, msg ?: "")
                }

                override fun succeed(data2: Any?) {
                    // Progress goes back to 0, so the next tap sends a like again.
                    binding.likeAnimationView.setProgress(0.0f)
                    invokeGetLikeByDomain(this@LinesEditDetailsActivity, data)
                }
            })
        }
    }

    /**
     * Counterpart of animateSelectLayoutIn: the animated view moves up by titleLayout's height and
     * fades out; animate must already point at it.
     */
    private fun animateTitleTabOut() {
        val layoutTop: Float = binding.titleLayout?.getHeight()!!.toFloat()
        animate!!.y(-layoutTop)
        animate!!.alpha(0f)
        animate!!.start()
    }

    /**
     * Toggles the link popup at the bottom of rootLayout; linkDeletePop must exist, which
     * initTitleTab ensures.
     */
    fun onTitleTabClick(view: View) {
        if (linkDeletePop!!.isShowing) {
            linkDeletePop!!.dismiss()
            return
        }
        linkDeletePop!!.showAtLocation(binding.rootLayout, Gravity.BOTTOM, 0, 0)
    }


    /**
     * Runs after layout, posted from onInit, because the content tab's y is only known once
     * measured.
     */
    private fun setupScrollTitle() {
        mScrollTitleHeight = binding.contentTabLayout!!.y
        binding.scrollLayout.setMarginTop(20f)
        // Worked: a tab y of 600 px at density 3 gives 600 + 240.5 = 840.5 px as the scroll
        // layout's minimum height.
        mScrollTitleHeight += 80 * resources.displayMetrics.density + 0.5f
        binding.scrollLayout.setMinHeight(mScrollTitleHeight)
        binding.scrollLayout.setExpanded(false)
    }


    /**
     * Only the owner can add media from the pager's add button.
     */
    private fun onPhotoLayoutClick(view: View) {
        if (!isMyLink) return
        openPhotoDialog()
    }

    /**
     * Editor action handling for the tag input: on IME done it adds the typed tag when the input
     * is tagged with tagMenuIcon, then closes the input and the keyboard, using the content view's
     * window token when nothing has focus. It returns false for every action, so the editor's own
     * handling still runs.
     */
    private fun onEditTagKey(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (binding.tagInputView.getTag() === binding.tagMenuIcon) {
                exploreDetailsAdapter!!.tagHolder?.addTag(binding.tagInputView.getInputString(), linkType!!.toInt(), spaceId)
            }
            hideInput()
            val search: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val currentFocus = currentFocus
            if (currentFocus != null) {
                search.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            } else {
                search.hideSoftInputFromWindow(findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
            }
            return false
        }
        return false
    }

    /**
     * Pairs each uploaded name in list with the local path at the same index in mPhotoList, so
     * list must come back in the order the photos were sent; with mPhotoList empty the path is "".
     * The built records collect in uploadResources and uploadNet sends them together.
     */
    private fun onStartUploadOss(s: Any?, list: List<*>) {
        for (i in list.indices) {
            if (mPhotoList.size > 0) {
                settingUploadingResource(list[i] as String, mPhotoList[i])?.let { uploadResources.add(it) }
                continue
            }
            settingUploadingResource(list[i] as String, "")?.let { uploadResources.add(it) }
        }
        uploadNet();
    }

    /**
     * Checks the end node's status with the server and opens its detail only on success; on error
     * the message is shown and the screen stays as it was.
     */
    private fun openNodeDetailSecond(nodes: List<NodeBean>, view: View) {
        showLoadingView()
        ApiClient.Companion.getInstance().checkNodeStatus(nodes[1].id, 2, object : ResultCallback<String> {
            override fun onSuccess(data: String?) {
                hideLoadingView()
                NewNodeDetailsActivity.start(view.context, nodes[1].id)
            }

            override fun onError(code: Int, msg: String?) {
                hideLoadingView()
                ToastUtils.showToast(this@LinesEditDetailsActivity, msg ?: "")
            }
        })
    }

    /**
     * Same as openNodeDetailSecond for the start node, nodes[0]; succeed wires it only for
     * two-node links.
     */
    private fun openNodeDetailFirst(nodes: List<NodeBean>, view: View) {
        showLoadingView()
        ApiClient.Companion.getInstance().checkNodeStatus(nodes[0].id, 2, object : ResultCallback<String> {
            override fun onSuccess(data: String?) {
                hideLoadingView()
                NewNodeDetailsActivity.start(view.context, nodes[0].id)
            }

            override fun onError(code: Int, msg: String?) {
                hideLoadingView()
                ToastUtils.showToast(this@LinesEditDetailsActivity, msg ?: "")
            }
        })
    }

    /**
     * Opens the list of links between the two nodes; it does nothing unless the detail has exactly
     * two nodes and initLinks has found mLinkId in a graph entry, which sets linkIds.
     */
    private fun onOpenLinkDetail(item: LinkDetailBean, view: View) {
        val node = item.node
        if (node == null || node.size != 2) return
        if(linkIds == null) return
        LinksListDetailActivity.start(
            view.context,
            linkType,
            node[0].nodeName,
            node[1].nodeName,
            isMyLink,
            nodeId,
            nodeId
        )
    }

    /**
     * Lets the comment list fill the screen below the content tabs: screen height in pixels minus
     * the tab's y minus 30 px, e.g. 2400 - 600 - 30 = 1770.
     */
    private fun setCommentMinHeight() {
        val rvComment: View = exploreDetailsAdapter!!.commentHolder.binding.commentLayout
        rvComment.setMinimumHeight((resources.displayMetrics.heightPixels - binding.contentTabLayout!!.y - 30f).toInt())
    }

    /**
     * Opens the comment dialog at commentId when one came with the intent; closing it refreshes
     * the counts through mOnSumListener.
     */
    private fun locateCommentFromMessage(item: LinkDetailBean) {
        if (TextUtils.isEmpty(commentId)) return
        val dialog = CommentBottomDialog(this, item.id, item.linkType, commentId!!, mOnSumListener)
        dialog.show(supportFragmentManager, "locateCommentFromMessage_for_line")
    }

    /**
     * Requests the next pager page until the reported page count is reached, e.g. with 3 pages
     * loadMorePage goes to 2, then 3, and further calls return at once.
     */
    private fun onLoadPageMore() {
        if (loadMorePage >= loadModelMaxPage) return
        loadMorePage += 1
        requestResourcesPage(false)
    }

    /**
     * Snaps the pager one page at a time; set in settingPageLayout and read by pageScrolled and
     * scrollListener.
     */
    private lateinit var snapHelper: PagerSnapHelper

    /**
     * Pager adapter; its dataList is the mAllData list itself.
     */
    private lateinit var mItemViewAdapter: PaperItemViewAdapter
    
    /**
     * Last link detail from succeed; requestCommentAndLike() without arguments reads it, so it
     * must not run before the first success.
     */
    private lateinit var mLinkDetailBean: LinkDetailBean

    /**
     * Offers the gallery as the second option and the camera as the third. Each path shows a tip
     * dialog when storage permission is missing, then requests the permissions; on grant the music
     * is paused before the picker or camera opens, and on denial a toast explains it.
     */
    private fun openPhotoDialog() {
        val dialog = NewSelectDialogFragment()
        dialog.firstText = null
        dialog.secondText = null
        dialog.thirdText = null
        dialog.listener = object : NewSelectDialogFragment.NewSelectDialogListener {
            override fun onFirstClick() {}

            override fun onSecondClick() {
                val rxPermissions = PermissionRequester(this@LinesEditDetailsActivity)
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
                        if (result as Boolean) {
                            MusicManager.getInstance().pause()
                            val picker = Matisse.from(this@LinesEditDetailsActivity)
                            val mediaTypes = MimeType.ofAll()
                            val request = picker.choose(mediaTypes, true)
                            // Up to 9 items of any mime type with numbered selection; the result
                            // returns to onActivityResult with request code 23.
                            request.maxSelectable(9)
                            request.imageEngine(GlideEngine())
                            request.addFilter(ImageSizeFilter())
                            val options = SelectionSpec.getInstance()
                            options.countable = true
                            options.autoHideToolbar = true
                            options.themeId = R.style.Matisse_Dracula
                            request.forResult(23)
                        } else {
                            ToastUtils.showToast(
                                this@LinesEditDetailsActivity,
                                getString(R.string.enable_permission_toast)
                            )
                        }
                    }

                    override fun onError(error: Throwable) {}
                    override fun onComplete() {}
                })
            }

            override fun onThirdClick() {
                val rxPermissions = PermissionRequester(this@LinesEditDetailsActivity)
                if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    val tipsDialog = TipsDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("tips_message", this@LinesEditDetailsActivity.getString(R.string.authority_tips))
                    tipsDialog.arguments = bundle
                    tipsDialog.show(this@LinesEditDetailsActivity.supportFragmentManager, "TipsDialogFragment")
                }
                // The camera path needs storage, camera and audio; onNext casts the combined
                // result to one Boolean.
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
                                ToastUtils.showToast(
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
        dialog.cancelable = true
        dialog.show(supportFragmentManager, "sele")
    }

    /**
     * On each scroll, scales the snapped page and its two neighbours by their distance from the
     * pager's centre; pages further out keep whatever scale they last had.
     */
    private fun pageScrolled(rv: RecyclerView?, dx: Int, dy: Int) {
        if (rv == null || rv.childCount == 0) return
        val layoutManager: RecyclerView.LayoutManager = rv.layoutManager ?: return
        val centerView = snapHelper.findSnapView(layoutManager)
        // Adapter position of the snapped page; its neighbours at pos - 1 and pos + 1 are found
        // only while they are laid out.
        val pos = rv.getChildAdapterPosition(centerView!!)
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
     * Refreshes the counts for the stored detail; called when a comment dialog closes.
     */
    private fun requestCommentAndLike() {
        requestCommentAndLike(mLinkDetailBean)
    }

    /**
     * Deletes the given ids, then drops the matching resources from the three lists and the pager,
     * clears the selection, reloads what needs it and posts the reload event. An empty list sends
     * nothing and only closes the loading dialog. On failure the loading dialog closes and the
     * selection is kept.
     */
    private fun requestDeleteResource(deleteList: ArrayList<String>) {
        if (deleteList.size <= 0) {
            hideLoadingView()
            return
        }
        presenter!!.deleteResources(deleteList, object : ResourceCallback<Any?> {
            override fun succeed(data: Any?) {
                var reSource: ResourcesBean.Resources
                // Each selected resource is removed from whichever adapter list holds an equal
                // entry, and that list's total drops by one.
                for (i in 0 until allDeleteResources.size) {
                    reSource = allDeleteResources[i] as ResourcesBean.Resources

                    // 照片
                    if (listImageAdapter.dataList.remove(reSource)) {
                        // The label caps at "9999+", e.g. a total of 12000 shows "(9999+)" after
                        // the image count text.
                        listImageAdapter.total -= 1
                        binding.imageCountText.setText(resources.getString(R.string.image_count) + "(" +
                                (if(listImageAdapter == null)  0 else if (listImageAdapter.total > 9999) "9999+" else listImageAdapter.total) + ")")
                    }

                    // 视频
                    if (listVideoAdapter.dataList.remove(reSource)) {
                        listVideoAdapter.total -= 1
                        binding.videoCountText.setText(resources.getString(R.string.video_count) + "(" +
                                (if(listVideoAdapter == null)  0 else if (listVideoAdapter.total > 9999) "9999+" else listVideoAdapter.total) + ")")
                    }

                    // 音乐
                    if (listAudioAdapter.dataList.remove(reSource)) {
                        listAudioAdapter.total -= 1
                        binding.audioCountText.setText(resources.getString(R.string.audio_count) + "(" +
                                (if(listAudioAdapter == null) 0 else if (listAudioAdapter.total > 9999) "9999+" else listAudioAdapter.total) + ")")
                    }

                    // Pager entries are pruned locally only when all pages are loaded; otherwise
                    // the pager reloads from page 1 further down.
                    if (loadModelMaxPage <= loadMorePage) {
                        if (allData != null) {
                            var bannerResources: ResourcesBean.Resources
                            var j = 0
                            // Matches on storageKey, and j advances only when nothing was removed,
                            // so adjacent matches are all removed without skipping any.
                            while (j < allData.size) {
                                bannerResources = allData[j] as ResourcesBean.Resources
                                if (bannerResources.storageKey.equals(reSource.storageKey)) {
                                    allData.remove(bannerResources)
                                } else {
                                    j++
                                }
                            }
                            mItemViewAdapter.notifyDataSetChanged()
                        }
                        // No pages left hides the indicator and the banner; otherwise the add
                        // button hides and the banner shows, with the indicator only while the
                        // pager is visible.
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

                // Cleared only after the loop, which reads it.
                allDeleteResources.clear()

                listImageAdapter.clearSelected()
                listVideoAdapter.clearSelected()
                listAudioAdapter.clearSelected()

                // An adapter flagged needRefresh reloads its first batch; otherwise an active list
                // left with a single item is replaced by the empty view.
                if (listImageAdapter.needRefresh) {
                    loadMoreImagePage = 1
                    presenter!!.requestResources(mLinkId, linkType!!.toInt(), 0, mResImageCallback)
                } else {
                    if (binding.imageListLayout.visibility == View.VISIBLE) {
                        if (listImageAdapter.itemCount - 1 == 0) {
                            binding.emptyResourceView.visibility = View.VISIBLE
                            binding.imageListLayout.visibility = View.GONE
                        }
                    }
                }
                if (listVideoAdapter.needRefresh) {
                    loadMoreVideoPage = 1
                    presenter!!.requestResources(mLinkId, linkType!!.toInt(), 1, resourceVideoBack)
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
                    presenter!!.requestResources(mLinkId, linkType!!.toInt(), 2, mResMusicCallback)
                } else {
                    if (binding.audioListLayout.visibility == View.VISIBLE) {
                        if (listAudioAdapter.itemCount - 1 == 0) {
                            binding.emptyResourceView.visibility = View.VISIBLE
                            binding.audioListLayout.visibility = View.GONE
                        }
                    }
                }

                // With all pages loaded, the indicator total becomes the number of entries left,
                // e.g. 9 minus 2 deleted gives 7.
                if (loadModelMaxPage <= loadMorePage) {
                    notifyPage(allData.size)
                } else {
                    resetLoadMorePage()
                    invokeRequestResourcesPage()
                }

                hideLoadingView()

                // The selection was cleared above, so this shows a count of 0 with the grey text
                // and the plain delete icon.
                val selectCount = this@LinesEditDetailsActivity.resources.getString(R.string.selected_count, allDeleteResources.size)
                binding.selectedCountText.text = selectCount
                val imageResId = R.drawable.icon_delete
                binding.selectedCountText.setTextColor(Color.parseColor("#999999"))
                binding.deleteIcon.setImageResource(imageResId)

                // The reload event makes onDeleteFragmentEvent request the resources and the
                // detail again.
                EventBus.getDefault().post(DeleteFragmentEvent("-10000"))

                ToastUtils.showToast(this@LinesEditDetailsActivity, resources.getString(R.string.moment_fragment_delete_successed))
            }

            // The selection stays, so the user can retry the same deletion.
            override fun failed(code: Int, msg: String?, data: Any?) {
                hideLoadingView()
            }
        })
    }

    /**
     * Sets up the horizontal pager: PagerSnapHelper makes it page, scrollListener tracks the page
     * and loads more, and the add button opens the media chooser. It runs before initTitleTab,
     * whose pager request ends in setData, which needs mItemViewAdapter.
     */
    private fun settingPageLayout() {
        binding.editMenuView.setOnClickListener(this)
        linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mItemViewAdapter = PaperItemViewAdapter(this, nodeId, mShowMusicWidget)
        snapHelper = PagerSnapHelper()
        mItemViewAdapter.setMyLink(isMyLink)
        snapHelper.attachToRecyclerView(binding.pagerRecyclerView)
        binding.pagerRecyclerView.setLayoutManager(linearLayoutManager)
        binding.pagerRecyclerView.setAdapter(mItemViewAdapter)
        binding.pagerRecyclerView.addOnScrollListener(scrollListener)
        binding.pagerRecyclerView.setAdapter(mItemViewAdapter)
        binding.addBannerView.setOnClickListener({ onPhotoLayoutClick(it) })
        loadMorePage = 1
    }

    /**
     * 根据本地文件构建上传资源信息
     */
    private fun settingUploadingResource(resourceName: String, storageLocation: String): UploadResourceBean {
        // Builds one upload record: the name also serves as the storage key, the size is set only
        // when the path is an existing file, and type and duration follow the extension.
        val resource = UploadResourceBean()
        resource.resourceName = resourceName
        val file = File(storageLocation)
        if (file.exists() && file.isFile) {
            resource.resourceSize = file.length()
        }
        // The whole path must end in .mp4, .avi or .mov in lower case: "/d/clip.mp4" is type 1
        // with its duration in milliseconds, while "/d/clip.MP4" or "/d/a.jpg" is type 0 with
        // duration 0.
        val isVideo = Pattern.compile(".+\\.(mp4|avi|mov)").matcher(storageLocation).matches()
        resource.resourceType = if (isVideo) 1 else 0
        resource.storageKey = resourceName
        resource.storageLocation = storageLocation
        resource.refType = "3"
        resource.storageLocationType = 2
        resource.timeLength = (if (isVideo) getLocalVideoDuration(storageLocation).toLong() else 0)
        resource.userId = UserInfo.SingletonHolder.getInstance().userId
        return resource
    }

    /**
     * Shows a two-button dialog that cannot be dismissed by tapping outside or back, and keeps it
     * in build so its listener can close it. Confirm reaches the callback only for type 0; cancel
     * always reaches onDismiss.
     */
    private fun showDelete(
        type: Int,
        title: String?,
        confirmText: String?,
        cancelText: String?,
        message: String?,
        callback: DeleteCallback?
    ) {
        val dialogCallback = object : CommonDialogFragment.CommonDialogListener {
            override fun onConfirm() {
                if (type == 0) {
                    callback?.onConfirm()
                    build!!.dismiss()
                }
            }

            override fun onCancel() {
                callback?.onDismiss()
                build!!.dismiss()
            }
        }
        val fragment = CommonDialogFragment()
        fragment.title = title
        fragment.message = message
        fragment.confirmText = confirmText
        fragment.cancelText = cancelText
        fragment.twoButtons = true
        fragment.listener = dialogCallback
        fragment.cancelable = false
        build = fragment
        fragment.show(supportFragmentManager, "DialogDelete")
    }

    /**
     * Uploads every path in mPhotoList; the returned names go to onStartUploadOss.
     */
    private fun startUploadOss() {
        val imageUrlHelper = ImageUrlUtils
        ImageUploader().upload(this, mPhotoList, upload.ResultCallback<Any> { results -> onStartUploadOss(null, results) })
    }

    /**
     * Applies ownership to the icon bar and to all four adapters; all of them must already exist,
     * so this relies on onInit having built them.
     */
    private fun updateUIByMyLink() {
        binding.x.visibility = if (isMyLink) View.VISIBLE else View.GONE
        listAudioAdapter!!.setMyLink(isMyLink)
        listImageAdapter!!.setMyLink(isMyLink)
        listVideoAdapter!!.setMyLink(isMyLink)
        mItemViewAdapter!!.setMyLink(isMyLink)
    }

    /**
     * Sends every prepared record for this link. Success clears both the picked paths and the
     * records and posts the reload event; failure clears only the records, keeps the picked paths,
     * and shows the message.
     */
    private fun uploadNet() {
        presenter!!.uploadLinkResources(
            mLinkId,
            UserInfo.SingletonHolder.getInstance().userId,
            linkType,
            uploadResources,
            object : LinkDetailCallback<UploadResourcesList?> {
                override fun succeed(result: UploadResourcesList?) {
                    hideLoadingView()
                    mPhotoList!!.clear()
                    uploadResources!!.clear()
                    // Tells this screen to reload the link's resources and details
                    EventBus.getDefault().post(DeleteFragmentEvent("-10000"))
                }

                override fun failed(message: String?) {
                    hideLoadingView()
                    uploadResources!!.clear()
                    ToastUtils.showToast(this@LinesEditDetailsActivity, message ?: "")
                }
            })
    }

    /**
     * Records a visit for analytics with 1 for the owner and 2 otherwise; a null bean records
     * nothing.
     */
    private fun visit(bean: LinkDetailBean?) {
        if (bean == null) {
            return
        }
        val own = bean.isOwn
        AnalyticsManager.get().recordVisit(bean.id, 4, if (own) 1 else 2)
    }

    /**
     * Decides whether interceptLayout takes the gesture: only when r is scrolled to its top. State
     * 101 enables clicks on A and z, and state 201 removes them and hides r and m.
     */
    override fun checkIfIntercept(state: Int, offset: Float): Boolean {
        val top = isTop(binding.r)
        if (state == 101) {
            binding.A.setOnClickListener(this)
            binding.z.setOnClickListener(this)
        } else if (state == 201) {
            binding.A.setOnClickListener(null)
            binding.z.setOnClickListener(null)
            binding.r.alpha = 0.0f
            binding.m.alpha = 0.0f
        }
        return top
    }

    /**
     * On each touch down, every registered TouchEventDispatcher listener sees the event first;
     * then inputs and edit modes close when the touch lands outside them, and with nothing focused
     * an open icon menu closes on a touch outside x. The event always continues to the normal
     * dispatch, so the tapped view still gets it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            val touchEventDispatcher = TouchEventDispatcher.instance
            for (i in touchEventDispatcher.listeners.indices) {
                touchEventDispatcher.listeners[i].dispatchTouchEvent(ev)
            }
            // j closes only when its edit text holds focus and the touch misses both the edit text
            // and j itself.
            if (isHideInput(currentFocus, ev) && currentFocus === binding.j.getEditText()) {
                if (isHideInput(binding.j, ev)) {
                    if (binding.j.visibility == View.VISIBLE) {
                        hideInput()
                    }
                }
            }
            val adapter = exploreDetailsAdapter
            if (adapter != null) {
                val contentHolder = adapter.contentHolder
                if (contentHolder != null) {
                    val swipeView = contentHolder.viewHolder.detailView.swipeView
                    // An open swipe, one with non-zero scrollX, closes when the touch falls
                    // outside the detail view.
                    if (swipeView != null && swipeView.scrollX != 0) {
                        if (isHideInput(contentHolder.viewHolder.detailView, ev)) {
                            contentHolder.viewHolder.detailView.close()
                        }
                    }
                }
                val tagHolder = adapter.tagHolder
                if (tagHolder != null) {
                    if (tagHolder.content.tagView.tag != null) {
                        var flowLayout2: ToyFlowLayout2? = tagHolder.content.flowLayout
                        // Only an editable tag flow layout is checked; a non-editable one is set
                        // to null, for which isHideInput returns false, so nothing changes.
                        if (flowLayout2!!.isEditable) {
                            flowLayout2.setTag("deleteView")
                        } else {
                            flowLayout2 = null
                        }
                        if (isHideInput(flowLayout2, ev)) {
                            tagHolder.content.flowLayout.flowLayoutAdapter!!.setEditMode(false)
                        }
                    }
                }
            }
            // With nothing focused, the same outside check runs on j's edit text, and a visible,
            // open icon menu collapses by replaying the animators.
            if (currentFocus == null) {
                if (isHideInput(binding.j.getEditText(), ev)) {
                    if (isHideInput(binding.j, ev)) {
                        if (binding.j.visibility == View.VISIBLE) {
                            hideInput()
                        }
                    }
                }
                if (isHideInput(binding.x, ev)) {
                    if (binding.x.visibility == View.VISIBLE) {
                        if (showAllIcon) {
                            showAllIcon = false
                            if (showAnimator!!.isRunning()) {
                                showIconsAnimator!!.cancel()
                                showAnimator!!.cancel()
                            }
                            showAnimator!!.start()
                            showIconsAnimator!!.start()
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Closes and forgets the shared loading dialog, so the next showLoadingView builds a new one;
     * does nothing while the activity is finishing.
     */
    override fun hideLoadingView() {
        if (isFinishing) {
            return
        }
        if (DialogHolder.dialog != null && DialogHolder.dialog!!
                .isShowing()
        ) {
            DialogHolder.dialog!!.dismiss()
            DialogHolder.dialog = null
        }
    }

    /**
     * Updates the pager indicator to "current/total", clamping the current index so it never
     * passes the end; totals above 9999 show "9999+". Worked: index 7 with page 5 becomes 4 and
     * shows "5/5", and page 0 sets the index to -1 and shows "0/0".
     */
    fun notifyPage(page: Int) {
        this.page = page
        if ((currentPageIndex + 1) > page) {
            currentPageIndex = page - 1
        }
        // 300 ms later the resource list is moved 10 px by lambdaNotifyPage2.
        Handler().postDelayed({ lambdaNotifyPage2() }, 300)
        val sb = StringBuilder()
        sb.append(currentPageIndex + 1)
        sb.append("/")
        sb.append(if (page > 9999) "9999+" else Integer.valueOf(page))
        binding.S.setText(sb.toString())
    }

    /**
     * Handles the picker result, request 23 as set in openPhotoDialog: the chosen paths replace
     * mPhotoList and are uploaded. A null intent returns at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (intent == null) {
            return
        }
        if (resultCode == RESULT_OK && requestCode == 23) {
            mPhotoList!!.clear()
            val stringArrayListExtra = intent.getStringArrayListExtra("extra_result_selection_path")
            mPhotoList!!.addAll(stringArrayListExtra!!)
            startUploadOss()
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * One handler for many views, matched by identity; each block is checked independently.
     */
    override fun onClick(v: View) {
        if (v === binding.z) {
            scrollItemToTop(1, true)
        }
        if (v === binding.A) {
            scrollItemToTop(0, true)
        }
        if (v === binding.V) {
            finish()
        }
        if (v === binding.D) {
            // Marks j as opened for a tag, which the confirm branch below checks.
            binding.j.tag = binding.D
            showEditTag()
        }
        if (v === binding.C) {
            openPhotoDialog()
        }

        // Confirm on j: an empty input just closes; a tag input submits the text with the parsed
        // link type and space id; then the keyboard is hidden from the focused view or from the
        // content view.
        if (v === binding.j.getConfirmTextView()) {
            if (binding.j.getInputString().isEmpty()) {
                hideInput()
                return
            }
            if (binding.j.tag === binding.D) {
                val tagHolder: DetailTagHolder? = exploreDetailsAdapter!!.tagHolder
                tagHolder?.submitTag(binding.j.getInputString(), Integer.parseInt(linkType), spaceId)
            }
            hideInput()
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            if (currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    0
                )
            } else {
                inputMethodManager.hideSoftInputFromWindow(
                    findViewById<FrameLayout>(android.R.id.content)!!.windowToken,
                    0
                )
            }
        }

        // The three tab taps are ignored while t, u or s respectively is visible; otherwise
        // hideRVList switches to images (1), video (2) or audio (3).
        if (v === binding.L) {
            if (binding.t.visibility == View.VISIBLE) {
                return
            }
            hideRVList(1)
        }

        if (v === binding.T) {
            if (binding.u.visibility == View.VISIBLE) {
                return
            }
            hideRVList(2)
        }

        if (v === binding.I) {
            if (binding.s.visibility == View.VISIBLE) {
                return
            }
            hideRVList(3)
        }
    }

    /**
     * Reloads after an upload or delete: only the id "-10000" is handled, and nothing happens
     * while there is no presenter. The content holder is reset, the resources reload without the
     * full-layout switch, and the detail and the node details are requested again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteFragmentEvent(event: DeleteFragmentEvent?) {
        if (event == null) {
            return
        }
        if (!TextUtils.isEmpty(event.id) && "-10000" == event.id) {
            if (presenter == null) {
                return
            }

            if (exploreDetailsAdapter != null && exploreDetailsAdapter!!.contentHolder != null) {
                exploreDetailsAdapter!!.contentHolder!!.reset()
            }
            // false keeps an empty result from changing the layout mode.
            initRequestResources(false)

            Objects.requireNonNull(presenter)
            presenter!!.requestLinkDetail(mLinkId, linkType, nodeId, this)
            if (exploreDetailsAdapter != null && exploreDetailsAdapter!!.contentHolder != null) {
                exploreDetailsAdapter!!.contentHolder!!.reset()
                presenter!!.loadNodeDetails(
                    nodeId,
                    102
                )
            }
        }
    }

    /**
     * Passes an external delete request on; the event and its image must be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteImageEvent(event: DataWrapper?) {
        deleteImage(event!!.image)
    }

    /**
     * The TouchEventDispatcher list is a shared singleton and is emptied completely here, not just
     * of this screen's entries; the music listener is removed and running icon animations are
     * cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        TouchEventDispatcher.instance.listeners.clear()
        MusicManager.getInstance().removeListener(musicListener)
        if (showAnimator != null && showAnimator!!.isRunning) {
            showIconsAnimator!!.cancel()
            showAnimator!!.cancel()
        }
    }


    override fun onInit() {
        super.onInit()
        // Both startExploreDetail overloads write these same key strings, so these reads work for
        // screens started by either.
        mLinkId = intent.getStringExtra(KEY_LINK_ID)
        linkType = intent.getStringExtra(KEY_LINK_TYPE)
        isMyLink = intent.getBooleanExtra(KEY_LINK_MY_LINK, false)
        nodeId = intent.getStringExtra(NODE_ID)
        commentId = intent.getStringExtra(EXPLORE_COMMENTID)
        binding.O.visibility = View.VISIBLE
        // Without a link id the screen only shows O and makes no requests.
        if (mLinkId == null) {
            return
        }
        Objects.requireNonNull(presenter)
        presenter!!.requestLinkDetail(mLinkId, linkType, nodeId, this)
        // The pager is set up before initTitleTab, so its adapter exists when pager results
        // arrive.
        settingPageLayout()
        presenter!!.loadNodeDetails(
            nodeId,
            102
        )
        binding.j.getConfirmTextView().setOnClickListener(this)
        val layoutParams = binding.x
            .layoutParams as ConstraintLayout.LayoutParams
        // Place the icon bar 86dp above the bottom of the screen and 30dp from the right edge
        val dipToPx = getResources().getDisplayMetrics().heightPixels -
                (86 * getResources().getDisplayMetrics().density + 0.5f).toInt()
        val dipToPx2 = (30 * getResources().getDisplayMetrics().density + 0.5f).toInt()
        // Worked: a screen height of 2400 px at density 3 gives a top margin of 2400 - 258 = 2142
        // px and a right margin of 90 px.
        layoutParams.setMargins(0, dipToPx, dipToPx2, 0)
        binding.x.layoutParams = layoutParams
        // Posted so the content tab is measured before setupScrollTitle reads its y.
        binding.N.post { setupScrollTitle() }
        // Creates the list adapters that the setMyLink calls below need.
        initTitleTab()

        if(isMyLink) {
            binding.x.visibility = View.VISIBLE
        }else {
            binding.x.visibility = View.GONE
        }
        listAudioAdapter!!.setMyLink(isMyLink)
        listImageAdapter!!.setMyLink(isMyLink)
        listAudioAdapter!!.setMyLink(isMyLink)

        initScrollDetail()
        initIconClick()
        MusicManager.getInstance().addListener(musicListener)
    }

    /**
     * Takes only events of type 4: the single path replaces the picked list and is uploaded at
     * once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaEvent(image: MediaEvent) {
        if (image.type != 4) {
            return
        }
        mPhotoList!!.clear()
        mPhotoList!!.add(image.path)
        startUploadOss()
    }

    /**
     * Fades r and m with the scroll. When differenceY is set, alpha is 300 / scrollY, e.g. 600
     * gives 0.5; otherwise it is 1 - |scrollY / minHeight|, e.g. 100 of 400 gives 0.75.
     */
    @SuppressLint("RestrictedApi")
    override fun onScrollY(scrollY: Float, differenceY: Boolean) {
        val minimumHeight: Float = binding.y.minHeight.toFloat()
        if (differenceY) {
            val x: Float = 300.0f / scrollY
            binding.r.setAlpha(x)
            binding.m.setAlpha(x)
            return
        }
        val y: Float = (scrollY / minimumHeight)
        binding.r.setAlpha(1f - Math.abs(y))
        binding.m.setAlpha(1f - Math.abs(y))
    }

    /**
     * Uses only the link graph of the node details, rebuilding the graph models from it; bean must
     * be non-null.
     */
    override fun requestNodeDetails(bean: NodeDetailsBean?, nodeDetailsId: String?) {
        val linkGraph = bean!!.linkGraph
        if (linkGraph != null) {
            initLinks(linkGraph)
        }
    }

    /**
     * Assigned in initTitleTab; any use before that throws.
     */
    private lateinit var listImageAdapter: ListImageAdapter

   /**
    * Refreshes the comment and like counts whenever a comment dialog closes.
    */
   private val mOnSumListener = object : CommentBottomDialog.OnDismissCallback { override fun onDismiss() {
        requestCommentAndLike()
    } }

    private lateinit var listVideoAdapter: ListVideoAdapter
    private lateinit var listAudioAdapter: ListAudioAdapter

    /**
     * Refreshes only the like badge, through mLikeDomainCallback.
     */
    private fun getLikeByDomain(bean: LinkDetailBean) {
        val presenter = this.presenter!!
        presenter.requestLikeByDomain(bean.id, bean.linkType, mLikeDomainCallback)
    }

    /**
     * Loads one pager page: the reported page count goes to loadModelMaxPage, an empty first page
     * hides the resource area and the bottom bar, and any other result is appended through
     * setData. With showFull the layout switches to full on an empty first page and back to normal
     * otherwise. A failure changes nothing.
     */
    private fun requestResourcesPage(showFull: Boolean) {
        val presenter = this.presenter!!
        presenter.requestResources(mLinkId, Integer.parseInt(linkType), object : ResourceCallback<ResourcesBean> {
            override fun succeed(bean: ResourcesBean) {
                loadModelMaxPage = bean.pages
                if (loadMorePage == 1 && bean.data.size == 0) {
                    binding.resourcesLayout.visibility = View.GONE
                    binding.bottomLayout.visibility = View.GONE
                    // The empty view appears only while titleLayout is fully transparent.
                    if (binding.titleLayout.alpha == 0.0f) {
                        binding.emptyView.visibility = View.VISIBLE
                    }
                    if (showFull) {
                        binding.layoutSwitch.setFullLayout(true)
                        binding.btnFull.setOnClickListener { }
                        binding.btnFull.setOnClickListener(this@LinesEditDetailsActivity)
                        binding.btnNormal.setOnClickListener(this@LinesEditDetailsActivity)
                        binding.detailsRecycler.alpha = 1.0f
                        binding.detailsMask.alpha = 1.0f
                    }
                } else {
                    if (showFull) {
                        binding.layoutSwitch.setFullLayout(false)
                        binding.btnFull.setOnClickListener(null)
                        binding.btnNormal.setOnClickListener(null)
                    }
                    if (binding.resourcesRecycler.visibility == View.VISIBLE) {
                        binding.resourcesLayout.visibility = View.VISIBLE
                    }
                    binding.bottomLayout.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                    // loadMorePage tells setData whether to replace the pages (1) or append.
                    setData(bean.total, bean.data, loadMorePage)
                }
            }

            override fun failed(code: Int, message: String?, bean: ResourcesBean?) {
            }
        })
    }

    /**
     * Owner's edit button: enters delete mode.
     */
    private fun lambdaInitTitleTab9(view: View) {
        bntLayoutSelect(true)
    }

    private fun lambdaInitTitleTab10(view: View) {
        bntLayoutSelect(false)
    }

    /**
     * Scrolls the resource list 10 px sideways; posted by notifyPage.
     */
    private fun lambdaNotifyPage2() {
        binding.resourcesRecycler.scrollBy(10, 0)
    }

    /**
     * Opens the comment dialog without a target comment; closing it refreshes the counts.
     */
    private fun callCommentBottomDialog(bean: LinkDetailBean,view: View){
        CommentBottomDialog(
            this,
            bean.id, bean.linkType, "", mOnSumListener
        ).show(supportFragmentManager, "initListeners_for_line")
    }

    override fun shouldShowMusicWidget(): Boolean {
        return mShowMusicWidget
    }

    override fun failed(message: String?) {

    }

    fun failed(message: String?, code: Int) {}

    /**
     * Applies the link detail: ownership from the server, node labels and clicks for exactly two
     * nodes, popup settings, the detail adapter, comments and likes, and a visit record. The
     * detail adapter is built only on the first call, so later calls keep the first one.
     */
    override fun succeed(data: LinkDetailBean) {
        this.mLinkDetailBean = data
        isMyLink = data.isOwn
        spaceId = data.spaceId
        updateUIByMyLink()
        if (!isFinishing) {
            // 关闭仍在显示的加载弹窗
            val dialog = DialogHolder.dialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
                DialogHolder.dialog = null
            }
        }
        val node = data.node
        // The start and end node views get text and click handlers only for a two-node link;
        // otherwise they keep whatever they had.
        if (node != null && node.size == 2) {
            binding.tvStartNode.text = node[0].nodeName
            binding.tvEndNode.text = node[1].nodeName
            binding.tvEndNode.setOnClickListener { view -> openNodeDetailSecond(node, view) }
            val linkDeletePop = this.linkDeletePop
            if (linkDeletePop != null) {
                linkDeletePop.spaceId = data.spaceId
                linkDeletePop.setMyLink(isMyLink)
                linkDeletePop.linkType = linkType
            }
            binding.tvStartNode.setOnClickListener { view -> openNodeDetailFirst(node, view) }
        }
        binding.detailMenu.setOnClickListener { view -> onOpenLinkDetail(data, view) }
        if (exploreDetailsAdapter == null) {
            exploreDetailsAdapter = LinkDetailsListAdapter(
                binding.detailsRecycler,
                data, this, isMyLink
            ) { resourceId, resourcesType, resourcesSubtype, userId, viewHolder ->
                showDelete(0, resourceId, resourcesType, resourcesSubtype, userId, viewHolder)
            }
        }
        initCommentAndLike(data)
        binding.detailsRecycler.adapter = exploreDetailsAdapter
        // Posted so contentTabLayout has its position when the comment height is computed.
        binding.detailsRecycler.post { setCommentMinHeight() }
        visit(data)
    }

    override fun requestError(what: Int, message: String?) {}

    fun requestResourcesPage(bean: ResourcesBean?, message: String?) {}

    //主题
    var mTheme: Int? = MmkvStore.getInt("KEY_THEME")

    /**
     * Local paths picked for upload; cleared before each pick and after a successful upload, and
     * indexed in step with the upload results.
     */
    var mPhotoList = NotifyingArrayList<String>()

    //加载模块的页码
    private var loadMorePage = 1
    /**
     * Records built from the upload results, waiting for uploadNet; cleared whatever the result.
     */
    var uploadResources: MutableList<UploadResourceBean> = ArrayList()
    /**
     * Per-kind counters for the media lists: reset to 1 before a first request and raised after
     * each non-empty batch, so after a success they hold the next page number.
     */
    private var loadMoreVideoPage = 1
    private var loadMoreMusicPage = 1
    private var loadMoreImagePage = 1
    /**
     * Handles each image batch: a non-empty batch raises the counter, shows the image list when it
     * is active and the pager is hidden, and passes the rows on; an empty batch ends paging and,
     * if it was the first, shows the empty view. The count label is refreshed either way.
     */
    var mResImageCallback: ResourceCallback<ResourcesBean?> = object : ResourceCallback<ResourcesBean?> {
        override fun succeed(data: ResourcesBean?) {
            if (null != getListImageAdapter(this@LinesEditDetailsActivity)) {
                // data and its list must be non-null.
                if (data?.data?.size!! > 0) {
                    loadMoreImagePage++
                    if (binding!!.imageList.tag != null) {
                        binding!!.emptyView.visibility = View.GONE
                        if (binding!!.pagerView.visibility != View.VISIBLE) {
                            binding!!.imageList.visibility = View.VISIBLE
                        }
                    }
                    // Worked: with 3 pages, successive successes raise the counter to 2, 3 and 4,
                    // giving hasMore true, true and then false since 3 >= 4 fails, so onLoadMore
                    // stops asking.
                    getListImageAdapter(this@LinesEditDetailsActivity).loadMoreData(data!!.data, loadMoreImagePage, data!!.pages >= loadMoreImagePage)
                } else {
                    getListImageAdapter(this@LinesEditDetailsActivity).hasMore = false
                    if (binding!!.imageList.visibility == View.VISIBLE) {
                        if (loadMoreImagePage == 1) {
                            binding!!.emptyView.visibility = View.VISIBLE
                            binding!!.imageList.visibility = View.GONE
                        }
                    }
                }
                val string: String = resources.getString(R.string.image_count)
                var count: Any = data!!.total
                // Totals above 9999 show "9999+".
                if (data!!.total > 9999) {
                    count = "9999+"
                }
                val countStr = String.format("%s(%s)", string, count)
                binding!!.imageCountText.text = countStr
                getListImageAdapter(this@LinesEditDetailsActivity).total = data!!.total
            }
        }

        override fun failed(code: Int, message: String?, data: ResourcesBean?) {
        }
    }
    /**
     * Callbacks for the expand into list view: start shows a mask, hides the pager and shows the
     * active list or the empty view; end settles the same views, removes the mask and rebinds the
     * audio rows.
     */
    private val mSmallAnimator: AnimatorCallback = object : AnimatorCallback {
        override fun start() {
            binding!!.maskView.setVisibility(View.VISIBLE)
            // A click listener makes the mask consume taps while the items move.
            binding!!.maskView.setOnClickListener({ })
            binding!!.pagerView.setVisibility(View.GONE)
            binding!!.emptyView.setVisibility(View.GONE)
            if (binding!!.imageList.tag != null) {
                binding!!.imageList.setVisibility(View.VISIBLE)
                if (getListImageAdapter(this@LinesEditDetailsActivity).getItemCount() - 1 == 0) {
                    binding!!.emptyView.setVisibility(View.VISIBLE)
                }
            }
            if (binding!!.videoList.tag != null) {
                binding!!.videoList.setVisibility(View.VISIBLE)
                if (getListVideoAdapter(this@LinesEditDetailsActivity).getItemCount() - 1 == 0) {
                    binding!!.emptyView.setVisibility(View.VISIBLE)
                }
            }
            if (binding!!.audioList.tag != null) {
                binding!!.audioList.setVisibility(View.VISIBLE)
                if (getListAudioAdapter(this@LinesEditDetailsActivity).getItemCount() - 1 == 0) {
                    binding!!.emptyView.setVisibility(View.VISIBLE)
                }
            }
        }

        override fun end() {
            if (binding!!.imageList.tag != null) {
                if (getListImageAdapter(this@LinesEditDetailsActivity).getItemCount() - 1 == 0) {
                    binding!!.emptyView.setVisibility(View.VISIBLE)
                } else {
                    binding!!.imageList.setVisibility(View.VISIBLE)
                }
            }
            if (binding!!.videoList.tag != null) {
                if (getListVideoAdapter(this@LinesEditDetailsActivity).getItemCount() - 1 == 0) {
                    binding!!.emptyView.setVisibility(View.VISIBLE)
                } else {
                    binding!!.videoList.setVisibility(View.VISIBLE)
                }
            }
            if (binding!!.audioList.tag != null) {
                if (getListAudioAdapter(this@LinesEditDetailsActivity).getItemCount() - 1 == 0) {
                    binding!!.emptyView.setVisibility(View.VISIBLE)
                } else {
                    binding!!.audioList.setVisibility(View.VISIBLE)
                }
            }
            binding!!.maskView.setVisibility(View.GONE)
            // Rebinds audio rows from 0 for the data size minus 1 items, or none when the list is
            // null.
            getListAudioAdapter(this@LinesEditDetailsActivity).notifyItemRangeChanged(
                0,
                if (getListAudioAdapter(this@LinesEditDetailsActivity).dataList == null) 0
                else getListAudioAdapter(this@LinesEditDetailsActivity).dataList.size - 1
            )
        }
    }
    /**
     * Callbacks for the collapse back to the pager: start masks and hides the pager, and end shows
     * the pager and its indicator, shows the pager's empty view when it has no items, and hides
     * the active list.
     */
    private val mBigAnimator: AnimatorCallback = object : AnimatorCallback {
        override fun start() {
            binding!!.maskView.setVisibility(View.VISIBLE)
            binding!!.emptyView.setVisibility(View.GONE)
            binding!!.maskView.setOnClickListener({ })
            binding!!.pagerView.setVisibility(View.GONE)
            if (getItemViewAdapter(this@LinesEditDetailsActivity).itemCount == 0) {
                binding!!.pagerEmptyView.setVisibility(View.VISIBLE)
            }
        }

        override fun end() {
            binding!!.maskView.setVisibility(View.GONE)
            binding!!.pagerView.setVisibility(View.VISIBLE)
            binding!!.emptyView.setVisibility(View.GONE)
            if (binding!!.pagerView.visibility == View.VISIBLE) {
                binding!!.pageIndicatorText.setVisibility(View.VISIBLE)
            }
            if (getItemViewAdapter(this@LinesEditDetailsActivity).itemCount == 0) {
                binding!!.pagerEmptyView.setVisibility(View.VISIBLE)
            }
            if (binding!!.imageList.tag != null) {
                binding!!.imageList.setVisibility(View.GONE)
            }
            if (binding!!.videoList.tag != null) {
                binding!!.videoList.setVisibility(View.GONE)
            }
            if (binding!!.audioList.tag != null) {
                binding!!.audioList.setVisibility(View.GONE)
            }
        }
    }
    /**
     * Same flow as mResImageCallback for audio batches and the audio count label.
     */
    var mResMusicCallback: ResourceCallback<ResourcesBean?> = object : ResourceCallback<ResourcesBean?> {
        override fun succeed(data: ResourcesBean?) {
            if (null != getListAudioAdapter(this@LinesEditDetailsActivity)) {
                if (data?.data?.size!! > 0) {
                    if (binding!!.audioList.tag != null) {
                        binding!!.emptyView.visibility = View.GONE
                        if (binding!!.pagerView.visibility != View.VISIBLE) {
                            binding!!.audioList.visibility = View.VISIBLE
                        }
                    }
                    loadMoreMusicPage++
                    getListAudioAdapter(this@LinesEditDetailsActivity).loadMoreData(data!!.data, loadMoreMusicPage, data!!.pages >= loadMoreMusicPage)
                } else {
                    getListAudioAdapter(this@LinesEditDetailsActivity).hasMore = false
                    if (binding!!.audioList.visibility == View.VISIBLE) {
                        if (loadMoreMusicPage == 1) {
                            binding!!.emptyView.visibility = View.VISIBLE
                            binding!!.audioList.visibility = View.GONE
                        }
                    }
                }
                val string: String = resources.getString(R.string.audio_count)
                var count: Any = data!!.total
                if (data!!.total > 9999) {
                    count = "9999+"
                }
                val countStr = String.format("%s(%s)", string, count)
                binding!!.audioCountText.text = countStr
                getListAudioAdapter(this@LinesEditDetailsActivity).total = data!!.total
            }
        }

        override fun failed(code: Int, message: String?, data: ResourcesBean?) {
        }
    }
    /**
     * Same flow for video, except the batch reaches the adapter before the list is made visible.
     */
    var resourceVideoBack: ResourceCallback<ResourcesBean?> = object : ResourceCallback<ResourcesBean?> {
        override fun succeed(data: ResourcesBean?) {
            if (null != getListVideoAdapter(this@LinesEditDetailsActivity)) {
                if (data?.data?.size!! > 0) {
                    loadMoreVideoPage++
                    getListVideoAdapter(this@LinesEditDetailsActivity).loadMoreData(data!!.data, loadMoreVideoPage, data!!.pages >= loadMoreVideoPage)
                    if (binding!!.videoList.tag != null) {
                        binding!!.emptyView.visibility = View.GONE
                        if (binding!!.pagerView.visibility != View.VISIBLE) {
                            binding!!.videoList.visibility = View.VISIBLE
                        }
                    }
                } else {
                    getListVideoAdapter(this@LinesEditDetailsActivity).hasMore = false
                    if (binding!!.videoList.visibility == View.VISIBLE) {
                        if (loadMoreVideoPage == 1) {
                            binding!!.emptyView.visibility = View.VISIBLE
                            binding!!.videoList.visibility = View.GONE
                        }
                    }
                }
                val string: String = resources.getString(R.string.video_count)
                var count: Any = data!!.total
                if (data!!.total > 9999) {
                    count = "9999+"
                }
                val countStr = String.format("%s(%s)", string, count)
                binding!!.videoCountText.text = countStr
                getListVideoAdapter(this@LinesEditDetailsActivity).total = data!!.total
            }
        }

        override fun failed(code: Int, message: String?, data: ResourcesBean?) {
        }
    }
    /**
     * Only progress updates are used; each is handed to onMusicProgress on the UI thread.
     */
    var musicListener: MusicStateListener = object : MusicStateListener {
        override fun onProgressChanged(
            duration: Int,
            position: Int,
            data: Song?,
            startTime: String?,
            endTime: String?
        ) {
            runOnUiThread { onMusicProgress(data) }
        }

        override fun onStateChanged(state: Int, data: Song?) {}
        override fun onStopped() {}
    }
    /**
     * Pager listener: on every scroll state change it resets the indicator, hides or shows the
     * music widget for the current page, takes the page index from the snapped view and loads more
     * pages near the end.
     */
    var scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            binding!!.pageIndicatorText.alpha = 1.0f
            binding!!.pageIndicatorText.setTextColor(Color.parseColor("#999999"))
            val layoutManager = recyclerView.layoutManager
            val snapView = getSnapHelper(this@LinesEditDetailsActivity).findSnapView(layoutManager)
            // Hide the music widget while the current page's own track is loaded in the player
            if (getAllData(this@LinesEditDetailsActivity) != null
                && getAllData(this@LinesEditDetailsActivity).size > getCurrentPageIndex(this@LinesEditDetailsActivity)
                && getCurrentPageIndex(this@LinesEditDetailsActivity) >= 0
            ) {
                val item = getAllData(this@LinesEditDetailsActivity)[getCurrentPageIndex(this@LinesEditDetailsActivity)] as ResourcesBean.Resources
                if (MusicManager.getInstance().currentSong != null) {
                    if (TextUtils.equals(item.id, MusicManager.getInstance().currentSong!!.textId)) {
                        hideMusic()
                    }
                } else if (MusicManager.getInstance().isPlaying()) {
                    showMusic()
                }
            }
            if (layoutManager != null) {
                // The snapped view's adapter position becomes the current index, shown one-based
                // against page.
                setCurrentPageIndex(this@LinesEditDetailsActivity, layoutManager.getPosition(snapView!!))
                binding!!.pageIndicatorText.text = (getCurrentPageIndex(this@LinesEditDetailsActivity) + 1).toString() + "/" +
                        getPage(this@LinesEditDetailsActivity)
            }
            // Prefetch: with 10 items, reaching index 6 (6 + 1 >= 10 - 3) asks onLoadPageMore for
            // the next page.
            if (getCurrentPageIndex(this@LinesEditDetailsActivity) + 1
                >= getItemViewAdapter(this@LinesEditDetailsActivity).itemCount - 3
            ) {
                invokeLoadPageMore(this@LinesEditDetailsActivity)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Every scroll frame rescales the pages.
            invokePageScrolled(this@LinesEditDetailsActivity, recyclerView, dx, dy)
        }
    }

    /**
     * A null token, as for a view not attached to a window, does nothing.
     */
    private fun HideSoftInput(token: IBinder?) {
        if (token != null) {
            val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(token, 0)
        }
    }

    /**
     * Opens the input for a new tag, with the keyboard.
     */
    private fun showEditTag() {
        binding.j.visibility = View.VISIBLE
        binding.j.getEditText().requestFocus()
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(binding.j.getEditText(), 0)
    }

    /**
     * One page of the link's resources for the pager: the first page replaces what was shown, and
     * the page label shows the total.
     */
    private fun setData(total: Int, data: List<ResourcesBean.Resources>, page: Int) {
        if (page == 1) {
            mAllData.clear()
        }
        mAllData.addAll(data)
        // Assigning the same list object each time keeps the adapter and mAllData in step.
        mItemViewAdapter.dataList = mAllData
        mItemViewAdapter.notifyDataSetChanged()
        notifyPage(total)
    }


    /**
     * Scrolls the detail list so item position is at the top (smooth: a tab was tapped); the tab of
     * that item shows selected.
     */
    private fun scrollItemToTop(position: Int, smooth: Boolean) {
        // Only tab taps scroll; calls from onScrolled pass false and just update the selection.
        if (smooth) {
            linearLayoutManager?.scrollToPositionWithOffset(position, 0)
        }
        // Worked: position 0 selects A, and any position from 1 up selects z.
        binding.A.isSelected = position == 0
        binding.z.isSelected = position >= 1
    }

    /**
     * As on a page change: the music widget hides while the current page's own track plays.
     */
    private fun onMusicProgress(data: Song?) {
        // Ignores updates without a song, or while the current index lies outside the loaded
        // pages.
        if (data == null || mAllData.size <= currentPageIndex || currentPageIndex < 0) {
            return
        }
        if (TextUtils.equals(mAllData[currentPageIndex].id, data.textId)) {
            hideMusic()
        }
    }


    override fun createPresenter(): AvatarEditPresenter = AvatarEditPresenter()

    override fun inflateBinding(): LinkEditActivityExploreDetailsBinding =
        LinkEditActivityExploreDetailsBinding.inflate(layoutInflater)

    override fun showLoading() = showLoadingView()

    override fun hideLoading() = hideLoadingView()

    /**
     * The shared loading dialog that hideLoadingView closes, built once and reused.
     */
    fun showLoadingView() {
        // Skipped while finishing, so no dialog opens on a closing screen.
        if (isFinishing) {
            return
        }
        // The dialog sits in DialogHolder, which hideLoadingView and succeed also use to dismiss
        // it and clear the reference.
        if (DialogHolder.dialog == null) {
            DialogHolder.dialog = LoadingDialog.Builder(this).create(false, false)
        }
        DialogHolder.dialog!!.show()
    }

    private fun requestCommentAndLike(bean: LinkDetailBean) {
        presenter!!.requestCommentAndLike(bean.id, bean.linkType, mCommentAndLikeCallback)
    }

    /**
     * Used after a delete when not every page was loaded, before the pager reloads page 1.
     */
    private fun resetLoadMorePage() {
        loadMorePage = 1
    }

    private fun invokeRequestResourcesPage() {
        requestResourcesPage(false)
    }

    /**
     * Aliases used by the delete and animator callbacks; they return the live collections.
     */
    private val allData get() = mAllData
    private val allDeleteResources get() = mAllDeleteResources
    private val smallAnimator get() = mSmallAnimator
    private val bigAnimator get() = mBigAnimator

    /**
     * Accessors that reach this activity's members through a parameter and pass each value through
     * unchanged.
     */
    private fun getListImageAdapter(activity: LinesEditDetailsActivity) = activity.listImageAdapter
    private fun getListVideoAdapter(activity: LinesEditDetailsActivity) = activity.listVideoAdapter
    private fun getListAudioAdapter(activity: LinesEditDetailsActivity) = activity.listAudioAdapter
    private fun getItemViewAdapter(activity: LinesEditDetailsActivity) = activity.mItemViewAdapter
    private fun getAllData(activity: LinesEditDetailsActivity) = activity.mAllData
    private fun getAllDeleteResources(activity: LinesEditDetailsActivity) = activity.mAllDeleteResources
    private fun getCurrentPageIndex(activity: LinesEditDetailsActivity) = activity.currentPageIndex
    private fun setCurrentPageIndex(activity: LinesEditDetailsActivity, index: Int) {
        activity.currentPageIndex = index
    }
    private fun getPage(activity: LinesEditDetailsActivity) = activity.page
    private fun getSnapHelper(activity: LinesEditDetailsActivity) = activity.snapHelper
    private fun invokeLoadPageMore(activity: LinesEditDetailsActivity) = activity.onLoadPageMore()
    private fun invokePageScrolled(activity: LinesEditDetailsActivity, rv: RecyclerView?, dx: Int, dy: Int) =
        activity.pageScrolled(rv, dx, dy)
    private fun invokeRequestDeleteResource(activity: LinesEditDetailsActivity, resourceIds: ArrayList<String>) =
        activity.requestDeleteResource(resourceIds)
    private fun invokeGetLikeByDomain(activity: LinesEditDetailsActivity, bean: LinkDetailBean) =
        activity.getLikeByDomain(bean)

    /**
     * Intent keys; the public EXPLORE_ names and the private KEY_ and PARAM_ names hold matching
     * strings, so both builders and onInit agree.
     */
    companion object {
        const val EXPLORE_LINKED_ISNULL: String = "explore_Link_isMyLink"
        const val EXPLORE_DATA_ID: String = "explore_Link_id"
        const val EXPLORE_DATA_LINK_TYPE: String = "explore_Link_type"
        const val EXPLORE_SPACE_TYPE: String = "EXPLORE_SPACE_TYPE"
        const val EXPLORE_COMMENTID: String = "EXPLORE_COMMENTID"
        private val KEY_LINK_ID: String = "explore_Link_id"
        private val KEY_LINK_TYPE: String = "explore_Link_type"
        private val KEY_LINK_MY_LINK: String = "explore_Link_isMyLink"
        private val NODE_ID: String = "nodeId"
        private const val PARAM_STRING_LINK_ID = "explore_Link_id"
        private const val PARAM_STRING_LINK_TYPE = "explore_Link_type"
        private const val PARAM_STRING_LINK_IS_MY_LINK = "explore_Link_isMyLink"

        /**
         * Get local video length
         *
         * @param url: the address of the video
         */
        @JvmStatic
        fun getLocalVideoDuration(url: String?): Int {
            // Reads a media file's duration in milliseconds; any failure, including missing
            // duration metadata, gives 0, and the retriever is released in every case.
            val mmr = MediaMetadataRetriever()
            try {
                mmr.setDataSource(url)
                val duration =
                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                        .toInt()
                return duration
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mmr.release()
            }
            return 0
        }

        private fun lambdaBntLayoutSelect13(view: View){

        }

        // Starts the screen with a comment id to open on arrival; context must be non-null.
        @JvmStatic
        fun startExploreDetail(
            context: Context?,
            nodeId: String?,
            linkId: String?,
            linkType: String?,
            isMyLink: Boolean,
            commentId: String?
        ) {
            val intent: Intent = Intent()
            intent.setClass(context!!, LinesEditDetailsActivity::class.java)
            intent.putExtra(KEY_LINK_ID, linkId)
            intent.putExtra(KEY_LINK_TYPE, linkType)
            intent
                .putExtra(KEY_LINK_MY_LINK, isMyLink)
            intent.putExtra(NODE_ID, nodeId)
            intent
                .putExtra(EXPLORE_COMMENTID, commentId)
            context.startActivity(intent)
        }

        // Starts the screen with a space type instead of a comment id; without that extra, no
        // comment dialog opens.
        @kotlin.jvm.JvmStatic
        fun startExploreDetail(
            context: Context,
            nodeId: String?,
            linkId: String?,
            linkType: String?,
            isMyLink: Boolean,
            spaceType: Int
        ) {
            val intent = Intent()
            intent.setClass(context, LinesEditDetailsActivity::class.java)
            intent.putExtra(PARAM_STRING_LINK_ID, linkId)
            intent.putExtra(PARAM_STRING_LINK_TYPE, linkType)
            intent.putExtra(PARAM_STRING_LINK_IS_MY_LINK, isMyLink)
            intent.putExtra(EXPLORE_SPACE_TYPE, spaceType)
            intent.putExtra(NODE_ID, nodeId)
            context.startActivity(intent)
        }
    }
}
