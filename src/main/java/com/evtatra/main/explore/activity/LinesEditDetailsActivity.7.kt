package com.evtatra.main.explore.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.camera.core.z0_2
import androidx.camera.core.impl.e_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.LinkEditActivityExploreDetailsBinding
import com.evtatra.main.explore.adapter.LinkDetailsListAdapter
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.explore.adapter.holder.DetailTagHolder
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.request.UploadResourceBean
import com.evtatra.main.explore.request.UploadResourcesList
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2
import click.ClickDelegate
import com.evtatra.main.utils.NotifyingArrayList
import com.evtatra.main.utils.DialogHolder
import model2.DataWrapper
import event.MediaEvent
import event.DeleteFragmentEvent
import app.api2.ExploreApi
import app.listener.UserInfo
import scroll.ActivityListener
import jb.ActivityCallback
import net.LinkDetailCallback
import touch.TouchEventDispatcher
import home.explore.MediaLibPresenter as AvatarEditPresenter
import upload.OssUploader as ImageUploader
import upload.ImageUrlUtils
import task.PostRunnable
import dialog.DeleteCallback
import tag.TagDeleteCallback
import analytics.AnalyticsManager
import java.util.Objects
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Keep
class LinesEditDetailsActivity : BaseMVPActivity<LinkEditActivityExploreDetailsBinding, AvatarEditPresenter?>(),
    View.OnClickListener,
    ActivityCallback, LinkDetailCallback<LinkDetailBean?>, ActivityListener {
    private var build: CommonDialogFragment? = null
    private var commentId: String? = null
    private var currentPageIndex = 0
    private var exploreDetailsAdapter: LinkDetailsListAdapter? = null
    private var isMyLink = false

    var mLinkId: String? = null
    private var linkType: String? = null
    private var nodeId: String? = null
    private var page = 0
    lateinit var musicListener: MusicStateListener
    private var mItemViewAdapter: PaperItemViewAdapter ?= null
    var mPhotoList: NotifyingArrayList<String>?= null
    private var listImageAdapter: ListImageAdapter ?= null
    private var listAudioAdapter:ListAudioAdapter ?= null
    var uploadResources:MutableList<UploadResourceBean> ?= null
    private var spaceId: String? = null
    private var showAllIcon = false
    private var showAnimator: ValueAnimator? = null
    private var showIconsAnimator: ValueAnimator? = null

    private fun showDelete(
        type: Int,
        title: String?,
        confirmText: String?,
        cancelText: String?,
        message: String?,
        callback: DeleteCallback?
    ) {
        val dialogCallback = object : CommonDialogFragment.Callback {
            override fun onConfirm() {
                // Only a type of 0 makes confirm do anything. For any other type the confirm
                // button neither runs the callback nor closes the dialog.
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
        fragment.showCancel = true
        fragment.callback = dialogCallback
        // With cancelable off, back and outside taps don't close the dialog, so it only closes
        // through confirm or cancel.
        fragment.cancelable = false
        // Stored before show so the callback's build!! finds this fragment when a button is
        // pressed.
        build = fragment
        fragment.show(supportFragmentManager, "DialogDelete")
    }

    private fun startUploadOss() {
        val imageUrlHelper = ImageUrlUtils
        ImageUploader().upload(this, mPhotoList, null, e_2(this, 15))
    }

    private fun updateUIByMyLink() {
        binding.x.visibility = if (isMyLink) View.VISIBLE else View.GONE
        listAudioAdapter!!.setMyLink(isMyLink)
        listImageAdapter!!.setMyLink(isMyLink)
        listAudioAdapter!!.setMyLink(isMyLink)
        mItemViewAdapter!!.setMyLink(isMyLink)
    }

    private fun uploadNet() {
        presenter!!.uploadLinkResources(
            mLinkId,
            UserInfo.getInstance().userId,
            linkType,
            uploadResources,
            object : LinkDetailCallback<UploadResourcesList?> {
                // The loading view is hidden first, and both lists are cleared so a later upload
                // doesn't resend these resources.
                override fun succeed(result: UploadResourcesList?) {
                    hideLoadingView()
                    mPhotoList!!.clear()
                    uploadResources!!.clear()
                    // Tells this screen to reload the link's resources and details
                    EventBus.getDefault().post(DeleteFragmentEvent("-10000"))
                }

                override fun failed(message: String?) {
                    hideLoadingView()
                }
            })
    }

    private fun visit(bean: LinkDetailBean?) {
        if (bean == null) {
            return
        }
        val own = bean.isOwn
        // Ownership is passed as 1 for the user's own link and 2 otherwise.
        AnalyticsManager.get().recordVisit(bean.id, 4, if (own) 1 else 2)
    }

    override fun checkIfIntercept(state: Int, offset: Float): Boolean {
        val top = isTop(binding.r)
        // State 101 attaches click handlers to A and z. State 201 detaches them and makes r and m
        // fully transparent. isTop(binding.r) is returned whatever the state.
        if (state == 101) {
            binding.A.setOnClickListener(ClickDelegate(this, 7))
            binding.z.setOnClickListener(this)
        } else if (state == 201) {
            binding.A.setOnClickListener(null)
            binding.z.setOnClickListener(null)
            binding.r.alpha = 0.0f
            binding.m.alpha = 0.0f
        }
        return top
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is inspected, and it is handled before super so the shared listeners
        // see it even when a child consumes it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Focus is read before any input is hidden, so the checks below use the focus at touch
            // time.
            val currentFocus = currentFocus
            val touchEventDispatcher = TouchEventDispatcher.instance
            for (i in touchEventDispatcher.listeners.indices) {
                touchEventDispatcher.listeners[i].dispatchTouchEvent(ev)
            }
            if (isHideInput(currentFocus, ev) && currentFocus === binding.j.editText) {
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
                        // The tag is set only on an editable layout. Otherwise null is passed to
                        // isHideInput in place of the layout.
                        if (flowLayout2!!.isEditable) {
                            flowLayout2.setTag("deleteView")
                        } else {
                            flowLayout2 = null
                        }
                        if (isHideInput(flowLayout2, ev)) {
                            tagHolder.content.flowLayout.getFlowLayoutAdapter()!!.setEditMode(false)
                        }
                    }
                }
            }
            if (currentFocus == null) {
                if (isHideInput(binding.j.editText, ev)) {
                    if (isHideInput(binding.j, ev)) {
                        if (binding.j.visibility == View.VISIBLE) {
                            hideInput()
                        }
                    }
                }
                if (isHideInput(binding.x, ev)) {
                    if (binding.x.visibility == View.VISIBLE) {
                        // Clearing showAllIcon first stops later touches from restarting the
                        // animators.
                        if (showAllIcon) {
                            showAllIcon = false
                            // Both animators are cancelled before restarting so they start again
                            // from their beginning together.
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

    override fun hideLoadingView() {
        if (isFinishing) {
            return
        }
        // The holder is cleared after dismissing so the next loading view creates a new dialog.
        if (DialogHolder.dialog != null && DialogHolder.dialog!!
                .isShowing()
        ) {
            DialogHolder.dialog!!.dismiss()
            DialogHolder.dialog = null
        }
    }

    fun notifyPage(page: Int) {
        this.page = page
        // Keeps the index inside the page count. With page = 3 and currentPageIndex = 5 the index
        // becomes 2 and the label reads "3/3". With page = 0 the index becomes -1 and the label
        // reads "0/0".
        if ((currentPageIndex + 1) > page) {
            currentPageIndex = page - 1
        }
        Handler().postDelayed(z0_2(this, 5), 300)
        val sb = StringBuilder()
        sb.append(currentPageIndex + 1)
        sb.append("/")
        // Counts above 9999 are shown as "9999+", e.g. "1/9999+".
        sb.append(if (page > 9999) "9999+" else Integer.valueOf(page))
        binding.S.setText(sb.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // A result without an intent returns here, before super.onActivityResult runs.
        if (intent == null) {
            return
        }
        if (resultCode == RESULT_OK && requestCode == 23) {
            mPhotoList!!.clear()
            val stringArrayListExtra = intent.getStringArrayListExtra("extra_result_selection_path")
            // The new selection replaces any earlier one. A result lacking the path extra throws
            // here.
            mPhotoList!!.addAll(stringArrayListExtra!!)
            startUploadOss()
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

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
            // Marks the input as opened for a tag, so the confirm branch below knows to submit
            // one.
            binding.j.tag = binding.D
            showEditTag()
        }
        if (v === binding.C) {
            openPhotoDialog()
        }

        if (v === binding.j.confirmTextView) {
            // Empty input only closes the editor and submits nothing.
            if (binding.j.inputString.isEmpty()) {
                hideInput()
                return
            }
            if (binding.j.tag === binding.D) {
                val tagHolder: DetailTagHolder? = exploreDetailsAdapter!!.tagHolder
                // parseInt throws NumberFormatException when linkType is null or not numeric.
                tagHolder?.submitTag(binding.j.inputString, Integer.parseInt(linkType), spaceId)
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
                    findViewById<FrameLayout>(android.R.id.content).windowToken,
                    0
                )
            }
        }

        if (v === binding.L) {
            // Does nothing when binding.t is already visible, so repeat taps don't redo
            // hideRVList.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteFragmentEvent(event: DeleteFragmentEvent?) {
        if (event == null) {
            return
        }
        // "-10000" is the value uploadNet posts after a successful upload, so only that event
        // triggers this reload.
        if (!TextUtils.isEmpty(event.type) && "-10000" == event.type) {
            if (presenter == null) {
                return
            }

            // The content holder is reset before the resources and details are requested again.
            if (exploreDetailsAdapter != null && exploreDetailsAdapter!!.contentHolder != null) {
                exploreDetailsAdapter!!.contentHolder!!.reset()
            }
            initRequestResources(false)

            Objects.requireNonNull(presenter)
            ExploreApi.get().removeLink(mLinkId, linkType, nodeId, this)
            if (exploreDetailsAdapter != null && exploreDetailsAdapter!!.contentHolder != null) {
                exploreDetailsAdapter!!.contentHolder!!.reset()
                presenter!!.loadNodeDetails(
                    nodeId,
                    102
                )
                val tagHolder: DetailTagHolder? = exploreDetailsAdapter!!.tagHolder
                if (tagHolder != null) {
                    ExploreApi.get()
                        .removeTag(tagHolder.tagId, tagHolder.tagListId, TagDeleteCallback(tagHolder))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteImageEvent(event: DataWrapper?) {
        // A null event throws here.
        deleteImage(event!!.image)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This clears every listener on the shared dispatcher, not only those added by this
        // screen.
        TouchEventDispatcher.instance.listeners.clear()
        // Checking showAnimator alone decides whether both animators are cancelled.
        if (showAnimator != null && showAnimator!!.isRunning) {
            showIconsAnimator!!.cancel()
            showAnimator!!.cancel()
        }
    }


    override fun onInit() {
        super.onInit()
        mLinkId = intent.getStringExtra(KEY_LINK_ID)
        linkType = intent.getStringExtra(KEY_LINK_TYPE)
        isMyLink = intent.getBooleanExtra(KEY_LINK_MY_LINK, false)
        nodeId = intent.getStringExtra(NODE_ID)
        commentId = intent.getStringExtra(EXPLORE_COMMENTID)
        binding.O.visibility = View.VISIBLE
        // Without a link id the screen stops after reading the extras. No request is made, and the
        // adapters, click handlers and music listener are not set up.
        if (mLinkId == null) {
            return
        }
        Objects.requireNonNull(presenter)
        ExploreApi.get().removeLink(mLinkId, linkType, nodeId, this)
        settingPageLayout()
        presenter!!.loadNodeDetails(
            nodeId,
            102
        )
        binding.j.confirmTextView.setOnClickListener(this)
        val layoutParams = binding.x
            .layoutParams as ConstraintLayout.LayoutParams
        // Place the icon bar 86dp above the bottom of the screen and 30dp from the right edge
        val dipToPx = getResources().getDisplayMetrics().heightPixels -
                (86 * getResources().getDisplayMetrics().density + 0.5f).toInt()
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.75, 30dp is 82.5
        // + 0.5 = 83 px. With heightPixels 2400 at density 3, the top margin is 2400 - 258 = 2142
        // px.
        val dipToPx2 = (30 * getResources().getDisplayMetrics().density + 0.5f).toInt()
        layoutParams.setMargins(0, dipToPx, dipToPx2, 0)
        binding.x.layoutParams = layoutParams
        binding.N.post(PostRunnable(this, 0))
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
        MusicManager.getInstance().setMusicListener(musicListener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaEvent(image: MediaEvent) {
        // Only type 4 media starts an upload. The single path replaces any earlier selection.
        if (image.type != 4) {
            return
        }
        mPhotoList!!.clear()
        mPhotoList!!.add(image.path)
        startUploadOss()
    }

    @SuppressLint("RestrictedApi")
    override fun onScrollY(scrollY: Float, differenceY: Boolean) {
        val minimumHeight: Float = binding.y.minHeight.toFloat()
        if (differenceY) {
            // Alpha falls as scrolling grows. 300 / 600 = 0.5, and scrollY at or below 300 gives 1
            // or more.
            val x: Float = 300.0f / scrollY
            binding.r.setAlpha(x)
            binding.m.setAlpha(x)
            return
        }
        // Fades with the fraction of minHeight scrolled. scrollY 50 over minHeight 200 gives alpha
        // 0.75, and values past minHeight go below 0.
        val y: Float = (scrollY / minimumHeight)
        binding.r.setAlpha(1f - Math.abs(y))
        binding.m.setAlpha(1f - Math.abs(y))
    }

    override fun requestNodeDetails(bean: NodeDetailsBean?, nodeDetailsId: String?) {
        // A null bean throws here. Links are built only when a link graph is present.
        val linkGraph = bean!!.linkGraph
        if (linkGraph != null) {
            initLinks(linkGraph)
        }
    }

    companion object {
        private val EXPLORE_COMMENTID: String =
            "EXPLORE_COMMENTID"
        private val KEY_LINK_ID: String = "explore_Link_id"
        private val KEY_LINK_TYPE: String = "explore_Link_type"
        private val KEY_LINK_MY_LINK: String = "explore_Link_isMyLink"
        private val NODE_ID: String = "nodeId"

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
            // context must be non-null, and the extras written here are the keys onInit reads
            // back.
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
    }
}
