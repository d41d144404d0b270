/*
 * Shows a three-tab media library (images, videos, audio) for the id and type passed in the launch
 * intent. Each tab has its own RecyclerView, adapter, layout manager and page counter. initData
 * reads the intent extras, wires the three lists and calls requestAllMedia, which asks
 * MediaLibPresenter for page 1 of media types 0, 1 and 2. Each response goes to that type's inner
 * callback, which advances the page, appends items, updates the tab's count label and swaps
 * between the list and the shared empty view. RecyclerView tags set by switchTab tell the
 * callbacks which tab is active, and EventBus delete events collect matching loaded items and send
 * their ids through ExploreApi.
 */
package com.evtatra.main.explore.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityNewMediaLibBinding
import com.evtatra.main.explore.MyLayoutManager
import com.evtatra.main.explore.MyListLayoutManager
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.widget.CommonDialogFragment

import app.explore.listeners.MediaLibDeleteCallback
import app.explore.listeners.ClickDispatcher
import app.explore.listeners.MediaLibSpanSizeLookup
import app.explore.listeners.MediaLibScrollListener
import app.explore.listeners.MediaLibItemDecoration
import app.explore.listeners.MediaLibSecondSpanSizeLookup
import app.explore.listeners.MediaLibSecondScrollListener
import app.explore.listeners.MediaLibSecondItemDecoration
import app.explore.listeners.MediaLibLoadMoreListener
import app.explore.listeners.MediaLibItemDecoration2

import app.common.callback.ProgressCallback
import app.log.ToastUtils
import app.api2.ExploreApi
import app.auth.WeakViewHolder
import app.ui.click.ClickDispatchListener
import app.ui.click.ClickHandler
import app.ui.click2.ViewClickDispatcher
import app.ui.listener.DispatchClickListener
import home.explore.MediaLibPresenter
import model2.DataWrapper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Declared with the plain ViewBinding and WeakViewHolder types, so mediaBinding and the presenter
 * casts below recover the concrete binding and presenter.
 */
class NewMediaLibActivity : BaseMVPActivity<ViewBinding, WeakViewHolder>() {
    var commonDialog: CommonDialogFragment? = null
    lateinit var imageAdapter: ListImageAdapter
    lateinit var imageLayoutManager: MyLayoutManager
    lateinit var videoAdapter: ListVideoAdapter
    lateinit var videoLayoutManager: MyLayoutManager
    lateinit var audioAdapter: ListAudioAdapter
    lateinit var audioLayoutManager: MyListLayoutManager
    /**
     * Read once when the activity object is constructed; the value 1 selects the light drawables
     * and colours in initData and switchTab.
     */
    val themeKey = MmkvStore.getInt("KEY_THEME")

    /**
     * Filled by onDeleteImageEvent. This class only ever appends to it, so each later event
     * resends ids gathered by earlier events as well.
     */
    val selectedResources = ArrayList<ResourcesBean.Resources>()

    /**
     * Next page to request for each tab. requestAllMedia resets them to 1, and the matching
     * callback increments one after every non-empty page.
     */
    var imagePage = 1
    var videoPage = 1
    var audioPage = 1
    var refType = 0
    var refId: String? = null
    var isInner = false
    /**
     * One callback instance per media type, reused for every page request of that type.
     */
    val imageCallback: ImageCallback = ImageCallback()
    val videoCallback: VideoCallback = VideoCallback()
    val audioCallback: AudioCallback = AudioCallback()

    /**
     * The cast holds only because inflateBinding returns ActivityNewMediaLibBinding, so the two
     * must be changed together.
     */
    private val mediaBinding: ActivityNewMediaLibBinding
        get() = binding as ActivityNewMediaLibBinding

    override fun inflateBinding(): ViewBinding {
        return ActivityNewMediaLibBinding.inflate(LayoutInflater.from(this))
    }

    override fun createPresenter(): WeakViewHolder {
        return MediaLibPresenter()
    }

    override fun initData() {
        refId = intent.getStringExtra("INTENT_EXTRA_REF_ID")
        isInner = intent.getBooleanExtra("INTENT_EXTRA_IS_INNER", false)
        // Falls back to -1 when the launching intent lacks this extra; start always supplies it.
        refType = intent.getIntExtra("INTENT_EXTRA_REF_TYPE", -1)
        // tvOperate stays visible only for launches with the inner flag set.
        if (!isInner) {
            mediaBinding.tvOperate.visibility = View.GONE
        }
        if (themeKey == 1) {
            mediaBinding.tvOperate.setBackgroundResource(R.drawable.bg_media_manage_light)
            mediaBinding.ivDelete.setImageResource(R.drawable.icon_delete_not_clickable_light)
        }
        // Marks the image list as the active tab before any switchTab call, so the first image
        // response can reveal it.
        mediaBinding.rvImage.tag = "1"

        imageAdapter = ListImageAdapter(this)
        imageLayoutManager = MyLayoutManager(this)
        // The image and video grids each get their own span lookup, scroll listener and item
        // decoration, while audio below uses a list layout manager.
        imageLayoutManager.spanSizeLookup = MediaLibSpanSizeLookup(this)
        mediaBinding.rvImage.layoutManager = imageLayoutManager
        mediaBinding.rvImage.adapter = imageAdapter
        //设置滑动监听器
        mediaBinding.rvImage.addOnScrollListener(MediaLibScrollListener(this))
        //设置item间距
        mediaBinding.rvImage.addItemDecoration(MediaLibItemDecoration(this))

        videoAdapter = ListVideoAdapter(this)
        videoLayoutManager = MyLayoutManager(this)
        videoLayoutManager.spanSizeLookup = MediaLibSecondSpanSizeLookup(this)
        mediaBinding.rvVideo.layoutManager = videoLayoutManager
        mediaBinding.rvVideo.adapter = videoAdapter
        //设置滑动监听器
        mediaBinding.rvVideo.addOnScrollListener(MediaLibSecondScrollListener(this))
        //设置item间距
        mediaBinding.rvVideo.addItemDecoration(MediaLibSecondItemDecoration(this))

        audioAdapter = ListAudioAdapter(this)
        audioLayoutManager = MyListLayoutManager(this)
        mediaBinding.rvAudio.layoutManager = audioLayoutManager
        mediaBinding.rvAudio.adapter = audioAdapter
        mediaBinding.rvAudio.addOnScrollListener(MediaLibLoadMoreListener(this))
        mediaBinding.rvAudio.addItemDecoration(MediaLibItemDecoration2(this))
        mediaBinding.ivBack.setOnClickListener(ClickDispatcher(this, 1))
        mediaBinding.tvOperate.setOnClickListener(ViewClickDispatcher(this, 6))
        mediaBinding.tvImage.setOnClickListener(DispatchClickListener(this, 3))
        mediaBinding.tvVideo.setOnClickListener(ClickDispatchListener(this, 7))
        mediaBinding.tvAudio.setOnClickListener(ClickHandler(this, 8))
        // Runs last because the callbacks dereference the lateinit adapters assigned above.
        requestAllMedia()
    }

    /**
     * Dismisses and clears the shared DialogHolder dialog if it is showing. Every result callback
     * calls this to end the loading state, and the isFinishing check skips the dialog once the
     * activity is closing.
     */
    override fun showLoading() {
        if (!isFinishing) {
            DialogHolder.dialog?.takeIf { it.isShowing }?.let {
                it.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    /**
     * Builds the shared loading dialog on first use and then shows it. onDeleteImageEvent calls
     * this just before sending the delete request.
     */
    override fun hideLoading() {
        if (!isFinishing) {
            if (DialogHolder.dialog == null) {
                val builder = LoadingDialog.Builder(this)
                builder.message = "加载中"
                DialogHolder.dialog = builder.create(false, false)
            }
            // The assertion holds because the block above assigns the dialog whenever it was null.
            DialogHolder.dialog!!.show()
        }
    }

    /**
     * All three tabs restart at page 1. The three requests are independent, so their callbacks may
     * finish in any order.
     */
    fun requestAllMedia() {
        imagePage = 1
        videoPage = 1
        audioPage = 1
        (presenter as MediaLibPresenter).loadResources(imagePage, refId, refType, 0, imageCallback)
        (presenter as MediaLibPresenter).loadResources(videoPage, refId, refType, 1, videoCallback)
        (presenter as MediaLibPresenter).loadResources(audioPage, refId, refType, 2, audioCallback)
    }

    /**
     * 切换 Tab
     *
     * @param tabType tab 类型 0：图片 1：视频 2：音频
     */
    @SuppressLint("NotifyDataSetChanged")
    fun switchTab(tabType: Int) {
        //初始化为空
        mediaBinding.rvImage.tag = null
        mediaBinding.rvVideo.tag = null
        mediaBinding.rvAudio.tag = null

        // Every list, tab colour and indicator is reset first so only the chosen tab ends up
        // styled. Clearing the tags also means callbacks reveal only the active list.
        mediaBinding.llEmpty.visibility = View.GONE
        mediaBinding.rvImage.visibility = View.GONE
        mediaBinding.rvVideo.visibility = View.GONE
        mediaBinding.rvAudio.visibility = View.GONE

        mediaBinding.tvImage.setTextColor(getColor(R.color.color_999999))
        mediaBinding.tvVideo.setTextColor(getColor(R.color.color_999999))
        mediaBinding.tvAudio.setTextColor(getColor(R.color.color_999999))

        mediaBinding.tvImage.setCompoundDrawables(null, null, null, null)
        mediaBinding.tvVideo.setCompoundDrawables(null, null, null, null)
        mediaBinding.tvAudio.setCompoundDrawables(null, null, null, null)

        // Theme 1 uses the input-normal colour for the selected tab text; other themes use the
        // node white.
        val selectColor =
            if (themeKey == 1) getColor(R.color.color_input_normal) else getColor(R.color.color_FFFFFF_node)

        val indicator = getDrawable(R.drawable.shape_media_title_indicator)
        // setCompoundDrawables draws with the drawable's current bounds, so the indicator is sized
        // to its intrinsic dimensions first.
        indicator!!.setBounds(0, 0, indicator.intrinsicWidth, indicator.intrinsicHeight)
        when (tabType) {
            0 -> {
                mediaBinding.rvImage.tag = "1"
                mediaBinding.rvImage.visibility = View.VISIBLE
                mediaBinding.tvImage.setTextColor(selectColor)
                mediaBinding.tvImage.setCompoundDrawables(null, null, null, indicator)
                // A tab whose last reported total is 0 shows llEmpty instead of its list.
                if (imageAdapter!!.total == 0) {
                    mediaBinding.rvImage.visibility = View.GONE
                    mediaBinding.llEmpty.visibility = View.VISIBLE
                }
            }

            1 -> {
                mediaBinding.rvVideo.tag = "2"
                mediaBinding.rvVideo.visibility = View.VISIBLE
                mediaBinding.tvVideo.setTextColor(selectColor)
                // Converts 3 dp to pixels with rounding. For example, at density 2.75 this gives
                // 8.25 + 0.5 = 8.75, which truncates to 8 px.
                mediaBinding.tvVideo.compoundDrawablePadding =
                    (3 * resources.displayMetrics.density + 0.5f).toInt()
                mediaBinding.tvVideo.setCompoundDrawables(null, null, null, indicator)
                if (videoAdapter!!.total == 0) {
                    mediaBinding.rvVideo.visibility = View.GONE
                    mediaBinding.llEmpty.visibility = View.VISIBLE
                }
            }

            2 -> {
                mediaBinding.rvAudio.tag = "3"
                mediaBinding.rvAudio.visibility = View.VISIBLE
                mediaBinding.tvAudio.setTextColor(selectColor)
                mediaBinding.tvAudio.compoundDrawablePadding =
                    (3 * resources.displayMetrics.density + 0.5f).toInt()
                mediaBinding.tvAudio.setCompoundDrawables(null, null, null, indicator)
                if (audioAdapter!!.total == 0) {
                    mediaBinding.rvAudio.visibility = View.GONE
                    mediaBinding.llEmpty.visibility = View.VISIBLE
                }
            }

            else -> {}
        }
    }

    /**
     * Handles each image page. It closes the loading dialog, appends non-empty results, updates
     * the image tab label and stores the server total used by switchTab.
     */
    inner class ImageCallback : ProgressCallback<ResourcesBean> {
        override fun onSuccess(data: ResourcesBean) {
            showLoading()
            imageAdapter?.let { adapter ->
                val pages = data.pages

                if (data.data.isNotEmpty()) {
                    // The page is incremented before addData. For example, the first response with
                    // pages = 3 makes imagePage 2 and passes true (3 >= 2). A response with pages
                    // = 1 passes false (1 >= 2).
                    imagePage++
                    if (mediaBinding.rvImage.tag != null) {
                        mediaBinding.llEmpty.visibility = View.GONE
                        mediaBinding.rvImage.visibility = View.VISIBLE
                    }
                    // The list is revealed only when its tag marks it as the active tab.
                    adapter.addData(
                        imagePage, data.data, pages >= imagePage
                    )
                } else {
                    // An empty page stops further loading. The empty view replaces the list only
                    // while imagePage is still 1, meaning no non-empty page has arrived.
                    adapter.hasMore = false
                    adapter.notifyDataSetChanged()
                    if (mediaBinding.rvImage.visibility == View.VISIBLE && imagePage == 1) {
                        mediaBinding.rvImage.visibility = View.GONE
                        mediaBinding.llEmpty.visibility = View.VISIBLE
                    }
                }

                // Counts above 99 use the over99 string. For example, 150 shows that string, while
                // 42 is inserted as "42".
                val total =
                    if (data.total > 99) getString(R.string.over99) else data.total.toString()
                mediaBinding.tvImage.text = getString(R.string.media_lib_image, total)
                adapter.total = data.total
                adapter.notifyDataSetChanged()
            }
        }

        /**
         * Only closes the dialog and shows the message. imagePage is unchanged, so a later request
         * asks for the same page again.
         */
        override fun onError(data: ResourcesBean, code: Int, message: String) {
            showLoading()
            ToastUtils.showToastSafely(this@NewMediaLibActivity, message)
        }
    }

    /**
     * Same flow as ImageCallback, applied to rvVideo, videoPage and the tvVideo label.
     */
    inner class VideoCallback : ProgressCallback<ResourcesBean> {
        override fun onSuccess(data: ResourcesBean) {
            showLoading()

            videoAdapter?.let { adapter ->
                val pages = data.pages

                if (data.data.isNotEmpty()) {
                    videoPage++
                    if (mediaBinding.rvVideo.tag != null) {
                        mediaBinding.llEmpty.visibility = View.GONE
                        mediaBinding.rvVideo.visibility = View.VISIBLE
                    }
                    adapter.addData(
                        videoPage, data.data, pages >= videoPage
                    )
                } else {
                    adapter.hasMore = false
                    adapter.notifyDataSetChanged()
                    if (mediaBinding.rvVideo.visibility == View.VISIBLE && videoPage == 1) {
                        mediaBinding.rvVideo.visibility = View.GONE
                        mediaBinding.llEmpty.visibility = View.VISIBLE
                    }
                }

                val total =
                    if (data.total > 99) getString(R.string.over99) else data.total.toString()
                mediaBinding.tvVideo.text = getString(R.string.media_lib_video, total)
                adapter.total = data.total
                adapter.notifyDataSetChanged()
            }
        }

        override fun onError(data: ResourcesBean, code: Int, message: String) {
            showLoading()
            ToastUtils.showToastSafely(this@NewMediaLibActivity, message)
        }
    }

    /**
     * Same flow as ImageCallback, applied to rvAudio, audioPage and the tvAudio label.
     */
    inner class AudioCallback : ProgressCallback<ResourcesBean> {
        override fun onSuccess(data: ResourcesBean) {
            showLoading()
            audioAdapter?.let { adapter ->
                val pages = data.pages
                if (data.data.isNotEmpty()) {
                    audioPage++
                    if (mediaBinding.rvAudio.tag != null) {
                        mediaBinding.llEmpty.visibility = View.GONE
                        mediaBinding.rvAudio.visibility = View.VISIBLE
                    }
                    adapter.addData(
                        audioPage, data.data, pages >= audioPage
                    )
                } else {
                    adapter.hasMore = false
                    adapter.notifyDataSetChanged()
                    if (mediaBinding.rvAudio.visibility == View.VISIBLE && audioPage == 1) {
                        mediaBinding.rvAudio.visibility = View.GONE
                        mediaBinding.llEmpty.visibility = View.VISIBLE
                    }
                }
                val total =
                    if (data.total > 99) getString(R.string.over99) else data.total.toString()
                mediaBinding.tvAudio.text = getString(R.string.media_lib_audio, total)
                adapter.total = data.total
                adapter.notifyDataSetChanged()
            }
        }

        override fun onError(data: ResourcesBean, code: Int, message: String) {
            showLoading()
            ToastUtils.showToastSafely(this@NewMediaLibActivity, message)
        }
    }

    // Collects the loaded resources matching the event's item and sends their ids to the server
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteImageEvent(event: DataWrapper) {
        // Events with enabled set are ignored entirely.
        if (event.enabled) {
            return
        }
        val bean = event.data
        // Type "2" is looked up among loaded videos and type "3" among loaded images, each only
        // once that adapter reports no more pages. Ids match when the item's string id equals
        // itemId converted to a string.
        if (bean.type == "2" && !videoAdapter!!.hasMore) {
            videoAdapter!!.dataList?.takeIf { it.isNotEmpty() }?.let { dataList ->
                for (i in dataList.indices) {
                    (dataList[i] as ResourcesBean.Resources).takeIf {
                        it.id == bean.itemId.toString()
                    }?.let { selectedResources.add(it) }
                }
            }
        }
        if (bean.type == "3" && !imageAdapter!!.hasMore) {
            imageAdapter!!.dataList?.takeIf { it.isNotEmpty() }?.let { dataList ->
                for (i in dataList.indices) {
                    (dataList[i] as ResourcesBean.Resources).takeIf {
                        it.id == bean.itemId.toString()
                    }?.let { selectedResources.add(it) }
                }
            }
        }
        // The ids are built from the whole selectedResources list, not just the matches from this
        // event.
        val ids = selectedResources.indices.mapTo(ArrayList<String>()) {
            selectedResources[it].id
        }
        // The request is sent only when at least one id exists. The loading dialog is shown first,
        // and MediaLibDeleteCallback receives the result.
        if (ids.isNotEmpty()) {
            hideLoading()
            presenter.run {
                ExploreApi.instance.getResourcesByKeys(ids, MediaLibDeleteCallback(this@NewMediaLibActivity))
            }
        }
    }

    /**
     * DEFAULT_TAB is 0, the image tab in switchTab's numbering.
     */
    companion object {
        const val DEFAULT_TAB = 0

        @JvmStatic
        fun start(activity: FragmentActivity, refId: String?, isInner: Boolean, refType: Int) {
            // The extra keys must match those read in initData, or refId stays null, isInner false
            // and refType -1.
            val intent = Intent().apply {
                putExtra("INTENT_EXTRA_REF_ID", refId)
                putExtra("INTENT_EXTRA_IS_INNER", isInner)
                putExtra("INTENT_EXTRA_REF_TYPE", refType)
                setClass(activity, NewMediaLibActivity::class.java)
            }
            activity.startActivity(intent)
        }
    }
}
