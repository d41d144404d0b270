package com.evtatra.main.explore.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.annotation.Keep
import android.graphics.Color
import android.os.IBinder
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R
import com.evtatra.main.explore.request.UploadResourceBean
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.NotifyingArrayList
import click.HideClickListener
import click.ShowClickListener
import callback.ResourceCallback
import anim.AnimatorCallback
import runnable.IndexedRunnable
import java.util.ArrayList
import androidx.recyclerview.widget.PagerSnapHelper
import callback.LinkDetailCallback
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.LinkEditActivityExploreDetailsBinding
import com.evtatra.main.explore.MyLayoutManager
import com.evtatra.main.explore.MyListLayoutManager
import com.evtatra.main.explore.adapter.LinkDetailsListAdapter
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.widget.CommonDialogFragment
import loading.LoadingDialog
import network.RequestErrorView
import popup.LinkDeletePop
import home.explore.MediaLibPresenter as LinkDetailsPresenter

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
open class LinesEditDetailsActivity :
    BaseMVPActivity<LinkEditActivityExploreDetailsBinding, LinkDetailsPresenter>(), View.OnClickListener, RequestErrorView, LinkDetailCallback<LinkDetailBean> {


    private var linkDeletePop: LinkDeletePop? = null
    var mLinkId: String? = null
    private var linkType: String? = null
    private var page = 0

    /**
     * 是否是我的光点；通过接口返回
     */
    private var isMyLink = false
    private var exploreDetailsAdapter: LinkDetailsListAdapter? = null

    private var loadModelMaxPage = 0

    private val mAllDeleteResources = ArrayList<ResourcesBean.Resources>()
    private val mAllData = ArrayList<ResourcesBean.Resources>()

    private var mItemViewAdapter: PaperItemViewAdapter? = null
    private var imageManager: MyLayoutManager? = null



    private lateinit var listImageAdapter: ListImageAdapter


    private var mLinkDetailBean: LinkDetailBean? = null

    var mShowMusicWidget: Boolean = false

    private var currentPageIndex = 0


    private var spaceId: String? = null

    private var checkListTime = 0L

   /**
    * Any comment dialog event reloads the comment and like counts.
    */
   private val mOnSumListener = CommentBottomDialog.b { _, _ ->
        requestCommentAndLike()
    }




    private var animate: ViewPropertyAnimator? = null
    private var build: CommonDialogFragment? = null
    private var videoManger: MyLayoutManager? = null
    private var audioManger: MyListLayoutManager? = null
    private lateinit var listVideoAdapter: ListVideoAdapter
    private lateinit var listAudioAdapter: ListAudioAdapter
    private var snapHelper: PagerSnapHelper? = null

    private fun getLikeByDomain(bean: LinkDetailBean) {
        val presenter = getPresenter()
        presenter.requestLikeByDomain(bean.id, bean.linkType, mLikeDomainCallback)
    }

    private fun requestResourcesPage(showFull: Boolean) {
        val presenter = getPresenter()
        // Integer.parseInt throws NumberFormatException unless linkType holds a decimal integer,
        // so a missing or non-numeric type extra fails here before any request is sent.
        presenter.requestResources(mLinkId, Integer.parseInt(linkType), object : ResourceCallback<ResourcesBean> {
            override fun succeed(bean: ResourcesBean) {
                // The page count is stored even when the first page is empty.
                loadModelMaxPage = bean.pages
                // The empty state applies only when the first page comes back with no items; an
                // empty later page still goes through setData.
                if (loadMorePage == 1 && bean.data.size == 0) {
                    binding.resourcesLayout.visibility = View.GONE
                    binding.bottomLayout.visibility = View.GONE
                    // The empty view is shown only while the title bar is fully transparent.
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
                    // With items present, full layout is switched off and both layout buttons lose
                    // their click handling.
                    if (showFull) {
                        binding.layoutSwitch.setFullLayout(false)
                        binding.btnFull.setOnClickListener(null)
                        binding.btnNormal.setOnClickListener(null)
                    }
                    // The resources section is shown again only if its list is already visible.
                    if (binding.resourcesRecycler.visibility == View.VISIBLE) {
                        binding.resourcesLayout.visibility = View.VISIBLE
                    }
                    binding.bottomLayout.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                    setData(bean.total, bean.data, loadMorePage)
                }
            }

            override fun failed(code: Int, message: String?, bean: ResourcesBean?) {
            }
        })
    }

    private fun lambdaInitTitleTab9(view: View) {
        bntLayoutSelect(true)
    }

    private fun lambdaInitTitleTab10(view: View) {
        bntLayoutSelect(false)
    }

    private fun lambdaNotifyPage2() {
        // Nudges the resource list 10 pixels sideways.
        binding.resourcesRecycler.scrollBy(10, 0)
    }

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

    override fun succeed(data: LinkDetailBean) {
        this.mLinkDetailBean = data
        isMyLink = data.isOwn
        spaceId = data.spaceId
        updateUIByMyLink()
        // The loading dialog is closed only while the activity is not finishing. Clearing the
        // shared reference keeps a later check from finding a dismissed dialog.
        if (!isFinishing) {
            // 关闭仍在显示的加载弹窗
            val dialog = LoadingDialog.dialog
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
                LoadingDialog.dialog = null
            }
        }
        val node = data.node
        // Both node labels and their clicks need exactly two nodes, start then end; any other
        // count leaves them untouched.
        if (node != null && node.size == 2) {
            binding.tvStartNode.text = node[0].nodeName
            binding.tvEndNode.text = node[1].nodeName
            binding.tvEndNode.setOnClickListener { view -> lambdaSucceed16(node, view) }
            // Copied to a local so the null check holds for the mutable property.
            val linkDeletePop = this.linkDeletePop
            if (linkDeletePop != null) {
                linkDeletePop.spaceId = data.spaceId
                linkDeletePop.setMyLink(isMyLink)
                linkDeletePop.linkType = linkType
            }
            binding.tvStartNode.setOnClickListener { view -> lambdaSucceed17(node, view) }
        }
        binding.detailMenu.setOnClickListener { view -> lambdaSucceed18(data, view) }
        // The adapter is built once, so isMyLink is fixed at the value from the first response;
        // later responses reuse it.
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
        // Posted so it runs after the list has taken the new adapter and been laid out.
        binding.detailsRecycler.post { lambdaSucceed20() }
        visit(data)
    }

    override fun requestError(what: Int, message: String?) {}

    fun requestResourcesPage(bean: ResourcesBean?, message: String?) {}




    //主题
    var mTheme: Int? = MmkvStore.getInt("KEY_THEME")

    var mPhotoList = NotifyingArrayList<String>()

    //加载模块的页码
    private var loadMorePage = 1
    var uploadResources: List<UploadResourceBean> = ArrayList()
    /**
     * Each media list keeps its own page counter, starting at 1. A counter advances only on a
     * non-empty result, so a value of 1 means that list has nothing loaded.
     */
    private var loadMoreVideoPage = 1
    private var loadMoreMusicPage = 1
    private var loadMoreImagePage = 1
    var mResImageCallback: ResourceCallback<ResourcesBean?> = object : ResourceCallback<ResourcesBean?> {
        override fun succeed(data: ResourcesBean?) {
            if (null != getListImageAdapter(this@LinesEditDetailsActivity)) {
                // A null response or a null list fails this non-null assertion instead of taking
                // the empty branch, so callers must pass a non-empty or empty list, never null.
                if (data?.data?.size!! > 0) {
                    loadMoreImagePage++
                    if (binding!!.imageList.tag != null) {
                        binding!!.emptyView.visibility = View.GONE
                        if (binding!!.pagerView.visibility != View.VISIBLE) {
                            binding!!.imageList.visibility = View.VISIBLE
                        }
                    }
                    // The counter is advanced before this call, so the flag compares total pages
                    // with the next page to fetch. With pages = 3, the first success gives 3 >= 2
                    // (more pages), and the third success gives 3 >= 4 (no more).
                    getListImageAdapter(this@LinesEditDetailsActivity).loadMoreData(data!!.data, loadMoreImagePage, data!!.pages >= loadMoreImagePage)
                } else {
                    getListImageAdapter(this@LinesEditDetailsActivity).setHasMore(false)
                    if (binding!!.imageList.visibility == View.VISIBLE) {
                        // A counter still at 1 means no page has come back with items yet. Only
                        // then does an empty result show the empty view. An empty later page
                        // leaves the items already shown visible.
                        if (loadMoreImagePage == 1) {
                            binding!!.emptyView.visibility = View.VISIBLE
                            binding!!.imageList.visibility = View.GONE
                        }
                    }
                }
                val string: String = resources.getString(R.string.image_count)
                var count: Any = data!!.total
                // Totals above 9999 are capped for display. A total of 12000 shows as
                // "label(9999+)" and 42 shows as "label(42)". The adapter still receives the real
                // total below.
                if (data!!.total > 9999) {
                    count = "9999+"
                }
                val countStr = String.format("%s(%s)", string, count)
                binding!!.imageCountText.text = countStr
                getListImageAdapter(this@LinesEditDetailsActivity).totalCount = data!!.total
            }
        }

        // Failures are ignored. The page counter is not advanced, and the list and count text are
        // left as they were.
        override fun failed(code: Int, message: String, data: ResourcesBean?) {
        }
    }
    /**
     * Switches from the page view back to whichever list is tagged. While it runs, the mask stays
     * visible and takes clicks.
     */
    private val mSmallAnimator: AnimatorCallback = object : AnimatorCallback {
        override fun start() {
            binding!!.maskView.setVisibility(View.VISIBLE)
            binding!!.maskView.setOnClickListener(HideClickListener.INSTANCE)
            binding!!.pagerView.setVisibility(View.GONE)
            binding!!.emptyView.setVisibility(View.GONE)
            if (binding!!.imageList.tag != null) {
                binding!!.imageList.setVisibility(View.VISIBLE)
                // An item count of exactly 1 is treated as having no data, so the empty view is
                // shown.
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
            // A null data list sends a zero-length range; otherwise the range covers size - 1
            // items from position 0.
            getListAudioAdapter(this@LinesEditDetailsActivity).notifyItemRangeChanged(
                0,
                if (getListAudioAdapter(this@LinesEditDetailsActivity).dataList == null) 0
                else getListAudioAdapter(this@LinesEditDetailsActivity).dataList.size - 1
            )
        }
    }
    /**
     * Switches to the page view. When it ends, every tagged list is hidden and the page indicator
     * is shown.
     */
    private val mBigAnimator: AnimatorCallback = object : AnimatorCallback {
        override fun start() {
            binding!!.maskView.setVisibility(View.VISIBLE)
            binding!!.emptyView.setVisibility(View.GONE)
            binding!!.maskView.setOnClickListener(ShowClickListener.INSTANCE)
            binding!!.pagerView.setVisibility(View.GONE)
            // The pager's empty view depends only on the page adapter being empty, not on the
            // lists.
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
                    getListAudioAdapter(this@LinesEditDetailsActivity).setHasMore(false)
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
                getListAudioAdapter(this@LinesEditDetailsActivity).totalCount = data!!.total
            }
        }

        override fun failed(code: Int, message: String, data: ResourcesBean?) {
        }
    }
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
                    getListVideoAdapter(this@LinesEditDetailsActivity).setHasMore(false)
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
                getListVideoAdapter(this@LinesEditDetailsActivity).totalCount = data!!.total
            }
        }

        override fun failed(code: Int, message: String, data: ResourcesBean?) {
        }
    }
    var musicListener: MusicStateListener = object : MusicStateListener {
        override fun onProgress(
            data: Song?,
            progress: Long,
            duration: Long,
            startTime: String,
            endTime: String
        ) {
            // Progress updates are posted to the main thread before any view work is done.
            runOnUiThread(IndexedRunnable(this, data, 9))
        }

        override fun onStateChanged(state: Int, data: Song?) {}
        override fun onCompleted() {}
    }
    var scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Any change in scroll state resets the indicator to fully opaque grey.
            binding!!.pageIndicatorText.alpha = 1.0f
            binding!!.pageIndicatorText.setTextColor(Color.parseColor("#999999"))
            val layoutManager = recyclerView.layoutManager
            val snapView = getSnapHelper(this@LinesEditDetailsActivity).findSnapView(layoutManager)
            // Hide the music widget while the current page's own track is loaded in the player
            if (getAllData(this@LinesEditDetailsActivity) != null
                && getAllData(this@LinesEditDetailsActivity).size > getCurrentPageIndex(this@LinesEditDetailsActivity)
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
                // The index is taken from the snapped view, so it always names a whole page. The
                // indicator is 1-based: index 2 of 20 shows "3/20".
                setCurrentPageIndex(this@LinesEditDetailsActivity, layoutManager.getPosition(snapView!!))
                binding!!.pageIndicatorText.text = (getCurrentPageIndex(this@LinesEditDetailsActivity) + 1).toString() + "/" +
                        getPage(this@LinesEditDetailsActivity)
            }
            // Loads more when the page reached is within three items of the end. With 10 items,
            // index 5 gives 6 >= 7 (no load) and index 6 gives 7 >= 7 (loads). This check runs on
            // every state change, so it can fire more than once near the end.
            if (getCurrentPageIndex(this@LinesEditDetailsActivity) + 1
                >= getItemViewAdapter(this@LinesEditDetailsActivity).itemCount - 3
            ) {
                invokeLoadPageMore(this@LinesEditDetailsActivity)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Per-pixel scroll handling is delegated, while paging and music checks run only when
            // the scroll state changes.
            invokePageScrolled(this@LinesEditDetailsActivity, recyclerView, dx, dy)
        }
    }

    /**
     * A null window token is ignored. Otherwise the keyboard is hidden with no extra flags.
     */
    private fun HideSoftInput(token: IBinder?) {
        if (token != null) {
            val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(token, 0)
        }
    }

    companion object {
        private const val PARAM_STRING_LINK_ID = "explore_Link_id"
        private const val PARAM_STRING_LINK_TYPE = "explore_Link_type"
        private const val PARAM_STRING_LINK_IS_MY_LINK = "explore_Link_isMyLink"
        private const val EXPLORE_SPACE_TYPE = "EXPLORE_SPACE_TYPE"
        private const val NODE_ID = "nodeId"

        private fun lambdaBntLayoutSelect13(view: View){

        }

        /**
         * JvmStatic lets Java callers use this as a plain static method.
         */
        @kotlin.jvm.JvmStatic
        fun startExploreDetail(
            context: Context,
            nodeId: String?,
            linkId: String?,
            linkType: String?,
            isMyLink: Boolean,
            spaceType: Int
        ) {
            // The extra keys come from the companion constants, and spaceType is stored as an Int
            // extra.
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
