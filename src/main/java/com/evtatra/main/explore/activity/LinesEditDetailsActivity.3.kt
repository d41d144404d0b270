package com.evtatra.main.explore.activity

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import anim.AnimatorCallback
import callback.LinkDetailCallback
import callback.ResourceCallback
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.LinkEditActivityExploreDetailsBinding
import com.evtatra.main.explore.MyLayoutManager
import com.evtatra.main.explore.MyListLayoutManager
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.LinksBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.explore.widget.DandelionView
import interaction.ActivityCallback
import java.util.Random
import kotlin.math.abs
import app.view.InterceptChecker
import app.paging.MediaItem2
import home.explore.MediaLibPresenter as AvatarEditPresenter

@Keep
class LinesEditDetailsActivity : BaseMVPActivity<LinkEditActivityExploreDetailsBinding, AvatarEditPresenter>(), View.OnClickListener, ActivityCallback, LinkDetailCallback<LinkDetailBean>, InterceptChecker {

    private var dandelionModelHashMap: HashMap<String, DandelionView.DandelionModel?>? = null
    private var dandelionModels: ArrayList<DandelionView.DandelionModel>? = null
    lateinit var mLinkId: String

    private lateinit var imageManager: MyLayoutManager
    private lateinit var videoManger: MyLayoutManager
    private lateinit var audioManger: MyListLayoutManager

    private lateinit var listImageAdapter: ListImageAdapter
    private lateinit var listVideoAdapter: ListVideoAdapter
    private lateinit var listAudioAdapter: ListAudioAdapter

    private var animate: ViewPropertyAnimator? = null

    private var showAllIcon = false
    private lateinit var showAnimator: ValueAnimator
    private lateinit var showIconsAnimator: ValueAnimator

    companion object {

        /**
         * Get local video length
         *
         * @param url: the address of the video
         */
        @JvmStatic
        fun getLocalVideoDuration(url: String?): Int {
            try {
                val mmr = MediaMetadataRetriever()
                // Any failure returns 0: a bad source, missing duration metadata (the !! throws)
                // or a non-numeric value. A 0 therefore can't be told apart from an empty video.
                // The duration is in milliseconds.
                mmr.setDataSource(url)
                val duration =
                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                        .toInt()
                return duration
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }
    }

    //添加的复合链接id
    private var linkIds: ArrayList<String>? = null

    private var checkListTime: Long = 0

    private fun bntLayoutSelect(isEdit: Boolean) {

        if (null == binding.ivCheck.tag) {
            animate = binding.mediaLayout.animate().setDuration(500)
            binding.mediaLayout.visibility = View.VISIBLE
            binding.mediaLayout.post {
                // Example at density 3: -70 * 3 + 0.5 = -209.5, which truncates to -209. Negated,
                // that gives translationY 209f, so the layout moves down by about 70dp.
                animate!!.alpha(1f)
                    .translationY(-(-70 * applicationContext.resources.displayMetrics.density + 0.5f).toInt().toFloat())
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
            // Debounce: a second call within 500 ms returns here. The media layout has already
            // been shown and animated above, but ivCheck.tag stays null, so the next call takes
            // this branch again. Because checkListTime starts at 0, the first call always passes.
            checkListTime = if (System.currentTimeMillis() - checkListTime < 500) {
                return
            } else {
                System.currentTimeMillis()
            }
            binding.ivCheck.tag = "null"
            // anInt must be set before this runs, or the !! throws. A value of 1 picks the
            // black/dark-named resources.
            if (1 == anInt!!) {
                binding.ivCheck.setImageResource(R.drawable.cheack_img_black_icon)
            } else {
                binding.ivCheck.setImageResource(R.drawable.cheack_img_icon)
            }
            val horizontalMove =
                (80 * applicationContext.resources.displayMetrics.density + 0.5f).toInt()
            val verticalMove = (80 * applicationContext.resources.displayMetrics.density + 0.5f).toInt()
            val manager = binding.rvMedia.layoutManager as LinearLayoutManager?

            //图片控制
            if (binding.rvImage.tag != null) {
                if (binding.rvImage.adapter!!.itemCount - 1 > 0) {
                    imageManager.animateToSmall(manager, mSmallAnimator, verticalMove, -horizontalMove)
                } else {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.rvMedia.visibility = View.GONE
                }
            }
            //音频控制
            if (binding.rvAudio.tag != null) {
                if (binding.rvAudio.adapter!!.itemCount - 1 > 0) {
                    audioManger.animateListToSmall(manager, mSmallAnimator)
                } else {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.rvMedia.visibility = View.GONE
                }
            }
            //视屏控制
            if (binding.rvVideo.tag != null) {
                if (binding.rvVideo.adapter!!.itemCount - 1 > 0) {
                    videoManger.animateToSmall(manager, mSmallAnimator, verticalMove, -horizontalMove)
                } else {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.rvMedia.visibility = View.GONE
                }
            }
            listImageAdapter.isEdit = isEdit
            listAudioAdapter.isEdit = isEdit
            listVideoAdapter.isEdit = isEdit
        } else {
            listImageAdapter.isEdit = isEdit
            listAudioAdapter.isEdit = isEdit
            listVideoAdapter.isEdit = isEdit
            listImageAdapter.notifyDataSetChanged()
            listAudioAdapter.notifyDataSetChanged()
            listVideoAdapter.notifyDataSetChanged()
        }
        if (binding.tipLayout.visibility == View.VISIBLE) {
            binding.tipLayout.visibility = View.GONE
        }
        // isDelete is ignored, and the label is always recounted from mAllDeleteResources.
        val listenerBtn =
            ListenerBtn { isDelete ->
                val count = resources.getString(R.string.selected_count, mAllDeleteResources.size)
                binding.tvSelectedCount.text = count
            }
        // Set once now so the count is right before any item is toggled.
        val count = resources.getString(R.string.selected_count, mAllDeleteResources.size)
        binding.tvSelectedCount.text = count
        listAudioAdapter.listener = listenerBtn
        listVideoAdapter.listener = listenerBtn
        listImageAdapter.listener = listenerBtn
        // An empty listener still makes the button clickable, so taps are consumed here.
        binding.editModeButton.setOnClickListener { }
        binding.deleteButton.setOnClickListener { v: View? ->
            deleteResource(
            )
        }
        // Edit mode hides the header chrome and shows only the edit and delete controls.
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
        // Returns -1 when there is no view. Otherwise the result runs from 0.85 at or beyond half
        // the parent size away to 1.0 at the exact centre. Example: parent height 1000, so mid
        // 500, with a child centred at 250: offset 250, giving (1 - 0.5) * 0.15 + 0.85 = 0.925.
        if (view == null) {
            return -1f
        }
        val canScrollVertically = parent.layoutManager!!.canScrollVertically()
        val start = if (canScrollVertically) view.top else view.left
        val end = if (canScrollVertically) view.bottom else view.right
        val mid = if (canScrollVertically) parent.height / 2 else parent.width / 2
        val child = (start + end) / 2
        val offset = abs(child - mid)
        return if (offset > mid) {
            0.85f
        } else {
            (1.0f - offset.toFloat() / mid) * (1 - 0.85f) + 0.85f
        }
    }


    private var loadMorePage = 0
    private var loadMoreVideoPage = 0
    private var loadMoreMusicPage = 0
    private var loadMoreImagePage = 0
    lateinit var mResImageCallback: ResourceCallback<ResourcesBean>

    private fun deleteImage(bean: MediaItem2) {
        if (bean.type == "2") {
            if (!listVideoAdapter.skipDelete) {
                if (listVideoAdapter.dataList != null) {
                    for (i in 0 until listVideoAdapter.dataList!!.size) {
                        // The cast throws if dataList holds anything other than
                        // ResourcesBean.Resources.
                        val resources: ResourcesBean.Resources = listVideoAdapter.dataList!!.get(i) as ResourcesBean.Resources
                        // Every entry with a matching id is queued. mAllDeleteResources is never
                        // cleared here, so entries queued earlier are sent again, and a repeated
                        // id is added twice.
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

        // The request carries every id queued so far, not just this bean's. It is sent even when
        // nothing matched, for example for a type other than "2" or "3", or when skipDelete is
        // set.
        val objects = ArrayList<String>()
        for (i in mAllDeleteResources.indices) {
            val contentBean = mAllDeleteResources[i]
            objects.add(contentBean.id)
        }
        showLoadingView()
        requestDeleteResource(objects)
    }


    lateinit var resourceVideoBack: ResourceCallback<ResourcesBean>
    lateinit var mResMusicCallback: ResourceCallback<ResourcesBean>
    var anInt: Int? = null

    private fun hideInput() {
        // The text is cleared before hiding, so a reopened input starts empty.
        binding.commentInput.editText.setText("")
        binding.commentInput.visibility = View.GONE
        binding.commentInput.editText.clearFocus()
        HideSoftInput(binding.commentInput.windowToken)
    }

    /**
     * The layout is shown first. The listeners capture this bean, so later taps act on it.
     */
    private fun initCommentAndLike(bean: LinkDetailBean) {
        binding.commentLayout.visibility = View.VISIBLE
        requestCommentAndLike(bean)
        initListeners(bean)
        locateCommentFromMessage(bean)
    }

    /**
     * Resources queued for deletion. Its size is what tvSelectedCount shows.
     */
    private val mAllDeleteResources = ArrayList<ResourcesBean.Resources>()

    /**
     * Every tab is first reset to grey with no indicator and no tag, so exactly one tab ends up
     * highlighted.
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
        // setCompoundDrawables draws nothing without bounds, so they are set from the intrinsic
        // size.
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
        // 1 selects images and 2 selects videos; any other value selects audio. The tag strings
        // set here are what bntLayoutSelect checks.
        if (i == 1) {
            binding.rvImage.tag = "1"
            binding.tvImageTab.setCompoundDrawables(null, null, null, drawable);
            binding.tvImageTab.setTextColor(Color.parseColor(color))
            binding.rvImage.visibility = View.VISIBLE
            // The empty view replaces the list only when the adapter reports exactly one item.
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
        // The menu reveal runs 0..1 over 300 ms, while the plus icon turns up to 45 degrees over
        // 200 ms.
        showAnimator = ValueAnimator().setDuration(300)
        showAnimator.setFloatValues(0f, 1f)
        showAnimator.addUpdateListener {
            hideListen()
            updateAnimation(it)
        }
        showIconsAnimator = ValueAnimator().setDuration(200)
        showIconsAnimator.setFloatValues(0f, 45f)
        showIconsAnimator.addUpdateListener{ updateIconAnimation(it) }
        showAllIcon = false
        binding.cbShowIcons.setOnClickListener {
            // The comment input tag decides what a tap does. Null toggles the icon menu, "0"
            // closes the comment layout and "1" closes the media layout.
            val tag = binding.commentInput.tag
            if (tag == null) {
                if (binding.mediaLayout.visibility == View.VISIBLE) binding.mediaLayout.visibility = View.GONE

                if (binding.commentLayout.visibility == View.VISIBLE) binding.commentLayout.visibility = View.GONE
                if (showAllIcon) {
                    hideListen()
                    showAnimator.cancel()
                    // The rotation animator is restarted with swapped values rather than reversed.
                    // This way it always plays from its start.
                    showIconsAnimator.setFloatValues(45F, 0F)
                    showIconsAnimator.start()
                    showAnimator.reverse()
                } else {
                    showAnimator.cancel()
                    showIconsAnimator.setFloatValues(0F, 45F)
                    showIconsAnimator.start()
                    showAnimator.start()
                }
                // The flag flips only after the animations start, and the checkbox is synced to
                // it.
                showAllIcon = !showAllIcon
                binding.cbShowIcons.isChecked = showAllIcon
            } else if (tag.toString() == "0") {
                if (binding.commentLayout.visibility == View.VISIBLE) binding.commentLayout.visibility = View.GONE
            } else if (tag.toString() == "1") {
                if (binding.mediaLayout.visibility == View.VISIBLE) binding.mediaLayout.visibility = View.GONE
            }
        }
    }

    private fun initLinks(list: List<LinksBean>?) {
        val bitmap: Bitmap = if (1 == anInt!!) {
            BitmapFactory.decodeResource(resources, R.drawable.star_dark)
        } else {
            BitmapFactory.decodeResource(resources, R.drawable.star_light)
        }
        if (list != null) {
            if (dandelionModelHashMap == null) dandelionModelHashMap = HashMap()
            if (dandelionModels == null) dandelionModels = ArrayList()
            // Both collections are cleared first, so every index builds a new model from its
            // LinksBean.
            dandelionModelHashMap!!.clear()
            dandelionModels!!.clear()
            var color = 0
            // With an empty list the loop never runs, so the division by zero is never used.
            val avgAngle = 360.0f / list.size.toFloat()
            for (i in 0 until list.size) {
                // A null entry stops the whole build, leaving the models for earlier indices in
                // place.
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
                    if (null != linksBean.linkIds) {
                        for (index in 0 until linksBean.linkIds!!.size) {
                            // Marks the group that contains mLinkId as selected and keeps its id
                            // list in linkIds.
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
                    val px = (size * resources.displayMetrics.density + 0.5f).toInt()
                    // The tint steps 20, 40, 60, 80, then wraps to 0, 20 and so on, because the
                    // check runs before adding.
                    color = if (color > 60) {
                        0
                    } else {
                        color + 20
                    }
                    model.smallIcon = DandelionView.scaleBitmap(DandelionView.transformBitmap(bitmap, px, px, color), px, px)

                    // Set angle , link.length
                    model.angle = (i + Random().nextFloat() * 0.3) * avgAngle
                    // The line length is 75..154 dp, capped at half of 350dp minus 120 raw pixels.
                    // Example at density 3: width 1050, so the cap is 405. A roll of 154 gives
                    // 462.5 px, which is cut to 405.
                    val lineLength: Int = Random().nextInt(80) + 75
                    val length = (lineLength * resources.displayMetrics.density + 0.5f)
                    val width = (350 * resources.displayMetrics.density + 0.5f).toInt()
                    model.lineLength = (if (length > width / 2 - 120) {
                        width / 2 - 120
                    } else {
                        length
                    }).toDouble()
                    // Links with updateLevel 0 are drawn fully transparent.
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

    private fun initListeners(bean: LinkDetailBean) {
        binding.sendComment.setOnClickListener { sendComment(bean) }
        binding.likeButton.setOnClickListener { like(bean) }
    }


    /**
     * Every page counter is reset to 1 before the first page of each type is fetched: 0 for
     * images, 1 for videos and 2 for music. linkType must hold a numeric string, or toInt()
     * throws.
     */
    private fun initRequestResources(b: Boolean) {
        loadMoreImagePage = 1
        loadMoreVideoPage = 1
        loadMoreMusicPage = 1
        presenter.requestResources(mLinkId, linkType.toInt(), 0, mResImageCallback)
        presenter.requestResources(mLinkId, linkType.toInt(), 1, resourceVideoBack)
        presenter.requestResources(mLinkId, linkType.toInt(), 2, mResMusicCallback)
        loadMorePage = 1
        requestResourcesPage(b)
    }

    private lateinit var mSmallAnimator: AnimatorCallback
    private lateinit var linkType: String
}
