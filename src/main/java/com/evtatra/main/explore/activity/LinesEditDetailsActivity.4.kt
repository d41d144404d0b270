package com.evtatra.main.explore.activity

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.annotation.Keep
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.LinkEditActivityExploreDetailsBinding
import com.evtatra.main.explore.MyLayoutManager
import com.evtatra.main.explore.MyListLayoutManager
import com.evtatra.main.explore.listener.EndlessRecyclerOnScrollListener
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.ResourcesBean
import linkclick.MyLinkClickListener
import popup.LinkDeletePop
import app.log.DensityUtils
import clicks.IndexedClickListener
import events.ActivityListener
import listeners.ClickListenerImpl
import callbacks.ActivityCallback
import callback.LinkDetailCallback
import callback.ResourceCallback
import presenters.AvatarEditPresenter

/**
 * This is the edit screen for a link's details, showing its images, video and audio. It also acts
 * as the presenter's detail callback and as the checker for the intercept layout.
 */
@Keep
open class LinesEditDetailsActivity : BaseMVPActivity<LinkEditActivityExploreDetailsBinding, AvatarEditPresenter>(), View.OnClickListener, ActivityCallback, LinkDetailCallback<LinkDetailBean>, ActivityListener {
    private var linkType: String? = null
    @JvmField
    var pendingCount: Int? = null
    private var isMyLink = false
    private var animate: ViewPropertyAnimator? = null

    private var listImageAdapter: ListImageAdapter? = null
    private var listAudioAdapter: ListAudioAdapter? = null
    private var listVideoAdapter: ListVideoAdapter? = null

    private var linearLayoutManager: LinearLayoutManager? = null

    private var linkDeletePop: LinkDeletePop? = null


    /**
     * This sets up the vertical detail list. The intercept layout asks this activity whether to
     * intercept touches, and each scroll syncs the tabs to the first visible item.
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
                // This returns without action if the recycler has no linear layout manager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
                val firstView = layoutManager.findFirstVisibleItemPosition()
                // The first visible position drives the tab scroll, with false passed on every
                // scroll event.
                scrollItemToTop(firstView, false)
            }

        })
    }

    @JvmField
    var mLinkId: String? = null
    /**
     * This requests the first page of resources, then builds the image, video and audio lists with
     * paged loading and spacing. It also configures theme colours by pendingCount and owner-only
     * controls, and sets up the button that toggles between list and panel views.
     */
    private fun initTitleTab() {

        initRequestResources(true)

        binding!!.imageRecyclerView.tag = "1"
        binding!!.titleActionView.setOnClickListener(this)
        animate = binding!!.animatedPanel.animate()
        // This is posted so that it runs after layout, when the panel's height is measured. Before
        // layout, the height reads 0.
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
        imageManager!!.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The last position takes 2 spans and every other item takes 1.
                if (position == listImageAdapter!!.itemCount - 1) {
                    return 2
                }
                return 1
            }
        })
        binding!!.imageRecyclerView.layoutManager = imageManager
        listImageAdapter = ListImageAdapter(this)
        binding!!.imageRecyclerView.adapter = listImageAdapter
        binding!!.imageRecyclerView.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                if (listImageAdapter!!.hasMore) {
                    // The page counter is raised before the request is sent. The third argument
                    // selects the media kind: 0 for images, 1 for video, 2 for audio.
                    loadMoreImagePage++
                    presenter.requestResources(
                        mLinkId,
                        linkType!!.toInt(),
                        0,
                        mResImageCallback
                    )
                }
            }

        })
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
                // The last item gets 30 dp above it and 330 dp below it, so it can scroll well
                // clear of the bottom edge.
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
                    loadMoreVideoPage++
                    presenter.requestResources(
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
                    loadMoreMusicPage++
                    presenter.requestResources(
                        mLinkId,
                        linkType!!.toInt(),
                        2,
                        resourceVideoBack
                    )
                }
            }
        })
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
                    // The audio list leaves a smaller 230 dp gap under its last item than the
                    // grids do.
                    outRect.bottom = DensityUtils.dpToPx(view.context, 230).toInt()
                }
            }
        })

        // pendingCount must be set before this method runs, or `!!` throws. The value 1 selects
        // the black icon and lighter overlay colours everywhere below.
        if (1 == pendingCount!!) {
            binding!!.checkListButton.setImageResource(R.drawable.cheack_list_black_icon)
        } else {
            binding!!.checkListButton.setImageResource(R.drawable.cheack_list_icon)
        }
        // The popup is built once with the current link id and type, then reused.
        if (linkDeletePop == null) {
            linkDeletePop = LinkDeletePop(mLinkId, linkType, this)
        }
        // This replaces the listener set on the same view earlier in this method. Only this one
        // receives clicks.
        binding!!.titleActionView.setOnClickListener(ClickListenerImpl(this, 4))


        // Only the owner's link shows the button and gets the prompt to add media. Other links get
        // the no-content message.
        if (isMyLink) {
            binding!!.myLinkButton.visibility = View.VISIBLE
            binding!!.emptyTextView.setText(R.string.please_media_material)
        } else {
            binding!!.emptyTextView.setText(R.string.search_no_content_message)
            binding!!.myLinkButton.visibility = View.GONE
        }

        // The leading CC in these colours is the alpha byte, 204 of 255, so the overlay is about
        // 80% opaque.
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


        if (isMyLink) {
            // The click listeners for these two buttons are attached only for the owner's link.
            binding!!.myLinkButton.setOnClickListener(MyLinkClickListener(this, 1))
            binding!!.myLinkMoreButton.setOnClickListener(IndexedClickListener(this, 6))
        }
        binding!!.checkListButton.setOnClickListener(object : View.OnClickListener {

            var layoutManager: LinearLayoutManager? = null

            override fun onClick(v: View) {


                // Clicks within 500 ms of the last accepted one are dropped, so a double tap
                // cannot start expand and collapse animations on top of each other.
                if (System.currentTimeMillis() - checkListTime < 500) {
                    return
                }
                checkListTime = System.currentTimeMillis()
                layoutManager = binding!!.listRecyclerView.layoutManager as LinearLayoutManager?

                if (null == v.tag) {
                    if (listAudioAdapter != null) {
                        listAudioAdapter!!.notifyDataSetChanged()
                    }
                    v.tag = "null"
                    animate = binding!!.animatedPanel.animate()
                    animate!!.setDuration(500)
                    binding!!.animatedPanel.post(object : Runnable {
                        override fun run() {
                            val height = binding!!.animatedPanel.height
                            // Opening moves the panel to y equal to its own height and fades it
                            // in. The close branch uses the same y but fades it out.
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
                    // This converts 80 dp to pixels, rounding to nearest. For example, at density
                    // 2.625: 80 × 2.625 = 210, + 0.5 = 210.5, which truncates to 210 px.
                    val vSize =
                        (80 * applicationContext.resources.displayMetrics.density + 0.5f).toInt()
                    val hSize =
                        (80 * applicationContext.resources.displayMetrics.density + 0.5f).toInt()
                    // Each branch acts only on a recycler whose tag is non-null. initTitleTab
                    // gives the image recycler the tag "1", so the image tab is the one acted on
                    // at start.
                    if (null != binding!!.imageRecyclerView.tag) {
                        // The last adapter item is the extra full-width row, so at least two items
                        // are needed before there is real content to expand. With itemCount 1, the
                        // empty layout is shown instead.
                        if (binding!!.imageRecyclerView.adapter!!.itemCount - 1 > 0) {
                            // The negative vSize is passed as the vertical offset, with hSize as
                            // the horizontal one.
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
                    // This is the same 80 dp rounding as the open branch, read from the activity's
                    // resources.
                    val vSize =
                        (80 * getResources().displayMetrics.density + 0.5f).toInt()
                    val hSize =
                        (80 * getResources().displayMetrics.density + 0.5f).toInt()

                    if (null != binding!!.imageRecyclerView.tag) {

                        imageManager!!.collapseItems(layoutManager, bigAnimator, hSize, -vSize)
                    }
                    if (null != binding!!.audioRecyclerView.tag) {
                        val manager = audioManger!!
                        val callback = bigAnimator
                        // Remember each audio item's position together with the screen bounds of the first list item
                        val firstChild = layoutManager!!.getChildAt(0)
                        // If the list has no laid-out child there is nothing to measure, so the
                        // callback is finished straight away and its end handling still runs.
                        if (firstChild == null) {
                            callback.onAnimationEnd()
                        } else {
                            val location = IntArray(2)
                            firstChild.getLocationOnScreen(location)
                            val height = firstChild.height
                            val width = firstChild.width
                            manager.itemInfos = ArrayList()
                            // Each visible audio item records its current position. Its target is
                            // the screen position and size of the first list item, so all of them
                            // animate onto that one spot.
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
     * These are assigned in initTitleTab and stay null until it runs.
     */
    private var imageManager: MyLayoutManager? = null
    private var audioManger: MyListLayoutManager? = null
    private var videoManger: MyLayoutManager? = null

    /**
     * These callbacks are handed to the presenter on each load-more request, so they must be
     * assigned before the lists scroll to their end.
     */
    @JvmField
    var resourceVideoBack: ResourceCallback<ResourcesBean?>? = null
    @JvmField
    var mResImageCallback: ResourceCallback<ResourcesBean?>? = null

}
