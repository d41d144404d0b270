package com.evtatra.main.explore.activity

import android.graphics.Color
import android.os.IBinder
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.LinkEditActivityExploreDetailsBinding
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.explore.request.UploadResourceBean
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import common.AppStore
import common.ObservableStringList
import event.ActivityListener
import music.MusicEventListener
import contract.ActivityCallback
import click.HideClickListener
import click.ShowClickListener
import callback.LinkDetailCallback
import callback.ResourceCallback
import anim.AnimatorCallback
import presenter.AvatarEditPresenter
import runnable.IndexedRunnable
import java.util.ArrayList

/**
 * Hosts a snapping page view plus image, video and audio lists. A non-null tag on a list marks it
 * as the one currently in use.
 */
@Keep
class LinesEditDetailsActivity : BaseMVPActivity<LinkEditActivityExploreDetailsBinding?, AvatarEditPresenter?>(), View.OnClickListener, ActivityCallback, LinkDetailCallback<LinkDetailBean?>, ActivityListener {
    //主题
    var mTheme: Int? = AppStore.getInt("KEY_THEME")

    var mShowMusicWidget = true

    var mPhotoList = ObservableStringList<String>()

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
    var musicListener: MusicEventListener = object : MusicEventListener {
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
}
