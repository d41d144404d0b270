/*
 * Shows one link's detail screen and keeps it in step with later changes. initData reads the ids
 * from the launching Intent and asks for the link detail; it uses the share endpoint when the user
 * has no token and the normal endpoint otherwise. Content, tags, media and comment/like counts are
 * then filled from callbacks and main-thread EventBus events. loadResources sends four requests
 * that can answer in any order: pages 0 to 2 fill resourcesFirst, resourcesSecond and
 * resourcesThird, and a fourth reply decides whether the media area shows. Deleted images are
 * mapped back to resource ids through those lists. Uploads share selectedPaths, and video playback
 * follows the activity lifecycle.
 */
package com.evtatra.main.explore.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import app.dispatch.PageClickListener
import com.google.android.material.tabs.TabLayout
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding
import com.evtatra.main.explore.request.CommentAndLikeBean
import com.evtatra.main.explore.request.LikeBean
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.NodeTagList
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.explore.request.UploadResourceBean
import com.evtatra.main.search.activity.NewMultiSearchActivity
import com.evtatra.main.utils.NotifyingArrayList
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.flowlayout.ToyFlowLayout2
import app.api2.ExploreApi
import app.common.callback.ProgressCallback
import app.ui.click.ClickActionListener
import app.ui.click.ClickDispatcher
import app.ui.click.ClickHandler
import app.ui.click.ViewClickDispatcher
import app.search2.ClickHelper
import app.policy.holder.TipsDialogHolder
import listeners.FirstResourcesDeleteCallback
import listeners.SecondResourcesDeleteCallback
import com.evtatra.main.explore.request.CreateLinkRequest
import app.explore.listeners.LinkDetailCallback
import app.explore.listeners.LinkDetailsClickListener
import app.explore.listeners.LinkDetailsClickListener2
import app.explore.listeners.LinkDialogListener
import app.explore.listeners.NewLinkScrollCallback
import app.log.ToastUtils
import model2.DataWrapper
import model2.IndexItem
import model2.OrderItem
import model2.RangeItem
import music.MusicEvent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.ThreadMode
import explore.ui.DeletePopup
import home.explore.MediaLibPresenter
import app.api.request.ApiService
import upload.OssUploader
import app.listener.UserInfo

/**
 * presenter and binding come from BaseMVPActivity and are force-unwrapped throughout, so every use
 * assumes they already exist.
 */
class NewLinkDetailsActivity : BaseMVPActivity<ActivityNewLinkDetailsBinding, MediaLibPresenter>() {

    /**
     * Read from INTENT_EXTRA_NODE_ID; initData force-unwraps it, so a launch without it throws
     * NullPointerException before the detail request is sent.
     */
    var nodeId: String? = null
    var linkId: String? = null
    /**
     * Holds an integer in string form; every request in loadResources calls toInt on it, so a
     * non-numeric value throws NumberFormatException.
     */
    var linkType: String? = null
    /**
     * Backing field of spaceId; renderTags passes it as the space in which a tapped label is
     * searched.
     */
    var label: String? = null
    /** The link's space, set by LinkDetailCallback; tag searches run in it. Kept in label. */
    var spaceId: String?
        get() = label
        set(value) { label = value }
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null

    var deletePopup: DeletePopup? = null
    var linkDetail: LinkDetailBean? = null
    /**
     * From INTENT_EXTRA_IS_INNER and false when absent; it decides whether the tag list can be
     * edited.
     */
    var isInner = false
    /**
     * Read from INTENT_EXTRA_COMMENT_ID, which start never puts, so it stays null for launches
     * made through start.
     */
    var commentId: String? = null

    /**
     * Data of resource page 0, or null when that page is empty. onDeleteImageEvent searches this
     * list for type "3" and resourcesSecond for type "2"; resourcesThird is filled but not
     * searched there.
     */
    var resourcesFirst: ArrayList<ResourcesBean.Resources>? = null
    var resourcesSecond: ArrayList<ResourcesBean.Resources>? = null
    var resourcesThird: ArrayList<ResourcesBean.Resources>? = null

    /**
     * Set to the delete-tag confirmation dialog each time renderTags shows one, replacing the
     * earlier reference.
     */
    var tagDialog: CommonDialogFragment? = null

    /**
     * Cleared and refilled before each upload, from the picker result or from a RangeItem event,
     * so an upload sends only the latest selection.
     */
    val selectedPaths = NotifyingArrayList<String>()
    val uploadList = ArrayList<UploadResourceBean>()
    val tabItems = ArrayList<Any?>()

    val actionListener = app.dispatch.ResultAndClickCallbacks(this, 5)

    companion object {
        // Puts the extras that initData reads. spaceType goes under INTENT_EXTRA_SPACE_TYPE, which
        // initData does not read, and no comment id is added.
        @JvmStatic
        fun start(
            context: Context,
            nodeId: String?,
            linkId: String?,
            linkType: String?,
            isInner: Boolean,
            spaceType: Int
        ) {
            val intent = Intent()
            intent.setClass(context, NewLinkDetailsActivity::class.java)
            intent.putExtra("INTENT_EXTRA_NODE_ID", nodeId)
            intent.putExtra("INTENT_EXTRA_LINK_ID", linkId)
            intent.putExtra("INTENT_EXTRA_LINK_TYPE", linkType)
            intent.putExtra("INTENT_EXTRA_IS_INNER", isInner)
            intent.putExtra("INTENT_EXTRA_SPACE_TYPE", spaceType)
            context.startActivity(intent)
        }
    }

    fun showErrorToast(message: String?) {
        // A null message becomes an empty string, so the toast call never receives null.
        ToastUtils.showToast(this, message ?: "")
    }

    override fun createPresenter(): MediaLibPresenter {
        return MediaLibPresenter()
    }

    override fun inflateBinding(): ActivityNewLinkDetailsBinding {
        return ActivityNewLinkDetailsBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Reads the extras, wires the title-bar buttons and then sends the detail request. A null
     * linkId finishes the activity before any view is touched.
     */
    override fun initData() {
        nodeId = intent.getStringExtra("INTENT_EXTRA_NODE_ID")
        linkId = intent.getStringExtra("INTENT_EXTRA_LINK_ID")
        linkType = intent.getStringExtra("INTENT_EXTRA_LINK_TYPE")
        isInner = intent.getBooleanExtra("INTENT_EXTRA_IS_INNER", false)
        commentId = intent.getStringExtra("INTENT_EXTRA_COMMENT_ID")

        if (linkId == null) {
            finish()
            return
        }

        binding!!.ivBack.setOnClickListener(ClickHandler(this, 7))

        binding!!.ivShare.setOnClickListener(ClickActionListener(this, 4))

        // Built only once, so the popup keeps the linkId and linkType read on the first call.
        if (deletePopup == null) deletePopup = DeletePopup(linkId, linkType, this)
        binding!!.ivMore.setOnClickListener(
            PageClickListener(
                this,
                6
            )
        )

        binding!!.rlTitleBar.setOnTouchListener(
            ClickHelper(NewLinkScrollCallback(this))
        )

        binding!!.ivMediaLib.setOnClickListener(
            LinkDetailsClickListener(this, 1)
        )

        // 显示骨架屏
        hideLoading()

        // 加载信息
        val api = ExploreApi.instance
        // These local copies shadow the nullable fields so the request builders get non-null
        // strings; a missing type or node id fails here.
        val linkId = this.linkId!!
        val linkType = this.linkType!!
        val sourceNodeId = this.nodeId!!
        val callback = LinkDetailCallback(this)
        val service = api.create(ApiService::class.java)
        // With linkId "L1", linkType "2" and nodeId "N1", the body is a JSON object with those
        // three string keys, sent as UTF-8 JSON.
        val params = hashMapOf("linkId" to linkId, "linkType" to linkType)
        params["sourceNodeId"] = sourceNodeId
        val json = JSON.toJSONString(params)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
        // Makes sure a UserInfo instance exists before the token check below; a fresh one is
        // created and filled from a null bean.
        if (UserInfo.instance == null) {
            val newUserInfo = UserInfo()
            UserInfo.instance = newUserInfo
            newUserInfo.updateFromBean(null)
        }
        val userInfo = UserInfo.instance!!
        // 未登录与已登录走不同的接口
        api.requestWithStringCallback(
            if (TextUtils.isEmpty(userInfo.token)) service.getShareLinkDetail(body) else service.getLinkDetail(body),
            callback,
            LinkDetailBean::class.java
        )
    }

    /**
     * Resumes video only when the player manager has a current listener. It then dismisses the
     * shared tips dialog if that dialog is still visible.
     */
    override fun onResume() {
        super.onResume()
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.instance().listener() != null) {
            com.shuyu.gsyvideoplayer.GSYVideoManager.instance().listener().onVideoResume()
        }

        val tipsDialog: Fragment? = TipsDialogHolder.tipsDialog
        if (tipsDialog != null && tipsDialog.isVisible) {
            TipsDialogHolder.tipsDialog?.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses GSYVideoPlayer playback while the screen is not in front.
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause()
    }

    override fun showLoading() {
        binding!!.topViewSkeletonView.visibility = View.GONE
        binding!!.skeletonView.root.visibility = View.GONE
    }

    override fun hideLoading() {
        binding!!.topViewSkeletonView.visibility = View.VISIBLE
        binding!!.skeletonView.root.visibility = View.VISIBLE
    }

    /**
     * Picks one of three states from linkDetail, which must already be set or the !! throws. With
     * empty content only the add entry shows; otherwise the owner view or the visitor view shows,
     * depending on isOwn.
     */
    fun refreshContent() {
        // 有无内容处理
        if (TextUtils.isEmpty(linkDetail!!.content)) { // 显示添加
            binding!!.esmLinkContentOwn.visibility = View.GONE
            binding!!.llLinkContent.visibility = View.GONE
            binding!!.tvAssociateWith.visibility = View.VISIBLE
        } else { // 展示内容
            binding!!.tvAssociateWith.visibility = View.GONE
            if (linkDetail!!.isOwn) {
                binding!!.llLinkContent.visibility = View.GONE
                binding!!.esmLinkContentOwn.visibility = View.VISIBLE
                binding!!.tvDescribeContentOwn.setText(linkDetail!!.content)
                binding!!.tvDescribeTimeOwn.setText(linkDetail!!.updateTime)
            } else {
                binding!!.esmLinkContentOwn.visibility = View.GONE
                binding!!.llLinkContent.visibility = View.VISIBLE
                binding!!.tvDescribeContent.setText(linkDetail!!.content)
                binding!!.tvDescribeTime.setText(linkDetail!!.updateTime)
            }
        }

        // The listeners are attached again on every call, replacing the earlier ones, and are set
        // even on views that were hidden above.
        binding!!.llLinkContent.setOnClickListener(
            LinkDetailsClickListener(this, 0)
        )
        binding!!.llLinkContentOwn.setOnClickListener(
            ClickDispatcher(
                this,
                1
            )
        )
        binding!!.tvAssociateWith.setOnClickListener(
            ViewClickDispatcher(
                this,
                2
            )
        )
        binding!!.flRightDeleteOwn.setOnClickListener(
            LinkDetailsClickListener2(0, this)
        )
    }

    /**
     * Saves the link as request gives it (id, name, type, description and the space it opens
     * into); on success the link's details are loaded again, on failure the message is shown.
     */
    fun createLink(request: CreateLinkRequest) {
        val api = ExploreApi.instance
        val service = api.create(ApiService::class.java)
        val body = JSON.toJSONString(request).toRequestBody("application/json;charset=UTF-8".toMediaType())
        // The update reply is requested as a String; only its success or failure is used.
        api.requestWithClassCallback(service.updateLink(body), object : ProgressCallback<String?> {
            override fun onSuccess(data: String?) {
                // After a successful update the detail is fetched again with the same three keys
                // as initData. Here the values are not unwrapped and may be null, and the endpoint
                // is chosen again from the current token.
                val params = hashMapOf("linkId" to linkId, "linkType" to linkType, "sourceNodeId" to nodeId)
                val detailBody = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
                api.requestWithStringCallback(
                    if (TextUtils.isEmpty(UserInfo.instance?.token)) service.getShareLinkDetail(detailBody) else service.getLinkDetail(detailBody),
                    LinkDetailCallback(this@NewLinkDetailsActivity),
                    LinkDetailBean::class.java
                )
            }

            override fun onError(data: String?, code: Int, message: String?) {
                showErrorToast(message)
            }
        }, String::class.java)
    }

    /**
     * Each of the four requests is independent, and their replies may arrive in any order. Pages
     * 0, 1 and 2 replace the three resource lists, and the ExploreApi request controls the media
     * area.
     */
    fun loadResources() {
        // 加载第一页数据
        presenter!!.getLinkResources(linkId, linkType!!.toInt(), 0, object : ProgressCallback<ResourcesBean?> {
            override fun onSuccess(resourcesBean: ResourcesBean?) {
                // An empty or missing page stores null, so a later delete search over that list
                // finds nothing.
                if (resourcesBean != null && resourcesBean.data.isNotEmpty())
                    // The cast expects data to be an ArrayList; any other List type would throw
                    // ClassCastException.
                    resourcesFirst = resourcesBean.data as ArrayList<ResourcesBean.Resources>
                else
                    resourcesFirst = null
            }

            override fun onError(resourcesBean: ResourcesBean?, code: Int, message: String?) {
                showErrorToast(message)
            }
        })

        // 加载第二页数据
        presenter!!.getLinkResources(linkId, linkType!!.toInt(), 1, object : ProgressCallback<ResourcesBean?> {
            override fun onSuccess(resourcesBean: ResourcesBean?) {
                if (resourcesBean != null && resourcesBean.data.isNotEmpty())
                    resourcesSecond = resourcesBean.data as ArrayList<ResourcesBean.Resources>
                else
                    resourcesSecond = null
            }

            override fun onError(resourcesBean: ResourcesBean?, code: Int, message: String?) {
                showErrorToast(message)
            }
        })

        // 加载第三页数据
        presenter!!.getLinkResources(linkId, linkType!!.toInt(), 2, object : ProgressCallback<ResourcesBean?> {
            override fun onSuccess(resourcesBean: ResourcesBean?) {
                if (resourcesBean != null && resourcesBean.data.isNotEmpty())
                    resourcesThird = resourcesBean.data as ArrayList<ResourcesBean.Resources>
                else
                    resourcesThird = null
            }

            override fun onError(resourcesBean: ResourcesBean?, code: Int, message: String?) {
                showErrorToast(message)
            }
        })

        // 加载数据
        val linkId = this.linkId
        val type = linkType!!.toInt()
        val callback = object : ProgressCallback<ResourcesBean?> {
            override fun onSuccess(resourcesBean: ResourcesBean?) {
                // Non-empty data shows the media pager, tabs, media-library button and title bar.
                // The tabs are built 100 ms later by LinkMediaTabsTask.
                if (resourcesBean != null && resourcesBean.data != null && resourcesBean.data.isNotEmpty()) {
                    binding!!.vpLinkMedia.visibility = View.VISIBLE
                    binding!!.tlLinkMedia.visibility = View.VISIBLE
                    binding!!.ivMediaLib.visibility = View.VISIBLE
                    binding!!.rlTitleBar.visibility = View.VISIBLE

                    // Looper.myLooper() is null on a thread without a looper, so this callback
                    // must run on a looper thread such as the main thread.
                    Handler(Looper.myLooper()!!).postDelayed(
                        app.dispatch.LinkMediaTabsTask(4, this@NewLinkDetailsActivity, resourcesBean), 100L
                    )
                } else {
                    // With no media the media parts are hidden, and the node name is moved down
                    // with new margins so it sits at the top of the content.
                    binding!!.vpLinkMedia.visibility = View.GONE
                    binding!!.tlLinkMedia.visibility = View.GONE
                    binding!!.ivMediaLib.visibility = View.GONE
                    binding!!.rlTitleBar.visibility = View.GONE
                    val layoutParams =
                        binding!!.tvNodeName1.getLayoutParams() as LinearLayout.LayoutParams
                    // dp 转 px
                    val horizontalMargin = (20 * getResources().displayMetrics.density + 0.5f).toInt()
                    layoutParams.setMargins(
                        horizontalMargin,
                        (70 * getResources().displayMetrics.density + 0.5f).toInt(),
                        horizontalMargin,
                        0
                    )
                }
            }

            override fun onError(resourcesBean: ResourcesBean?, code: Int, message: String?) {
                showErrorToast(message)
            }
        }
        // Uses -1 as the page argument, where the page requests above use 0 to 2.
        ExploreApi.instance.getResourceList(linkId, type, -1, callback)
    }

    /**
     * 渲染Tag数据
     */
    fun renderTags(nodeTagList: NodeTagList?) {
        // A null or empty list shows a count of 0, clears the flow layout and hides it.
        if (nodeTagList == null || nodeTagList.isEmpty()) {
            binding!!.tvTagCountNum.setText(getString(R.string.node_detail_count_num, "0"))
            binding!!.tflTagList.setData(ArrayList<ToyFlowLayout2.ToyLabelBean>())
            binding!!.tflTagList.visibility = View.GONE
        } else { // 展示标签
            binding!!.tflTagList.visibility = View.VISIBLE

            // 标签数量
            val count: String =
                if (nodeTagList.size > 99) getString(R.string.over99) else nodeTagList.size.toString()
            // Counts above 99 show the over99 text: 120 tags show that text, while 99 tags show
            // "99".
            binding!!.tvTagCountNum.setText(getString(R.string.node_detail_count_num, count))

            // 添加Tag数据
            val labels = ArrayList<ToyFlowLayout2.ToyLabelBean>()
            // Each tag becomes a label with its id and name and no close view.
            for (tag in nodeTagList) {
                labels.add(
                    ToyFlowLayout2.ToyLabelBean().apply {
                        id = tag.id
                        labelName = tag.labelName
                        showCloseView = false
                    }
                )
            }
            binding!!.tflTagList.setData(labels)

            // Editing follows isInner from the launching Intent, so only inner links let tags be
            // removed.
            binding!!.tflTagList.editable = isInner

            // 设置 item 点击事件
            binding!!.tflTagList.setOnTagItemClickListener(object : ToyFlowLayout2.TagItemClickListener {
                // item点击
                override fun onTagClick(labelName: String) {
                    // Searches the tapped label in label, the space kept through spaceId.
                    NewMultiSearchActivity.LabelSearchLauncher.start(
                        this@NewLinkDetailsActivity,
                        label,
                        labelName
                    )
                }

                // item删除
                override fun onTagRemoved(labelName: String?) {
                    val activity = this@NewLinkDetailsActivity

                    // 标题
                    val title: String = activity.getString(R.string.node_detail_delete_tag_title)

                    // 按钮文描
                    val btText1: String = activity.getString(R.string.node_detail_delete_cancel)
                    val btText2: String = activity.getString(R.string.node_detail_delete_confirm)

                    // 内容
                    val content: String = activity.getString(R.string.node_detail_delete_tag_content)

                    // labelName!! throws if the layout reports a removal without a name. The label
                    // goes to NewLinkDetailsDialogCallback, and LinkDialogListener wraps that
                    // callback as the dialog's listener.
                    val dialogCallback = NewLinkDetailsDialogCallback(activity, labelName!!)
                    val dialogListener = LinkDialogListener(activity, dialogCallback)
                    val fragment = CommonDialogFragment()
                    fragment.title = title
                    fragment.message = content
                    fragment.cancelText = btText1
                    fragment.confirmText = btText2
                    // Two buttons with onlyConfirm false give the dialog both a cancel and a
                    // confirm action.
                    fragment.twoButtons = true
                    fragment.listener = dialogListener
                    fragment.onlyConfirm = false
                    activity.tagDialog = fragment
                    fragment.show(activity.getSupportFragmentManager(), "showDeleteTagDialog")
                }
            })
        }
    }

    /**
     * Inflates tab_custom_view without a parent and returns only its tv_tab TextView, set to the
     * given text and color at 14 sp.
     */
    fun createTabView(color: Int, tabText: String?): TextView {
        val inflater = LayoutInflater.from(this)
        val root = inflater.inflate(R.layout.tab_custom_view, null)
        // The !! throws if the layout has no tv_tab.
        val view = root.findViewById<TextView>(R.id.tv_tab)!!
        view.text = tabText
        view.setTextColor(color)
        view.setTextSize(Dimension.SP, 14f)
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 23 with RESULT_OK and non-null data is handled. The chosen paths
        // replace selectedPaths and are uploaded with SpaceLinkCacheCallbacks.
        if (resultCode == RESULT_OK && requestCode == 23 && intent != null) {
            // 获取媒体库选择的图片
            val strings = intent.getStringArrayListExtra("extra_result_selection_path")

            selectedPaths.clear()
            // strings!! throws if the result has no extra_result_selection_path list.
            selectedPaths.addAll(strings!!)

            OssUploader().upload(
                this@NewLinkDetailsActivity,
                selectedPaths,
                app.dispatch.SpaceLinkCacheCallbacks(this)
            )
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteImageEvent(event: DataWrapper) {
        // Events with isEnabled set to true are ignored.
        if (event.isEnabled) {
            return
        }

        val item = event.data
        val itemUrl = item.url
        val idStr = ArrayList<String>()
        // Type "3" is matched against resourcesFirst and type "2" against resourcesSecond; other
        // types do nothing. Only the first match is taken: a URL ending in "abc.jpg" with keys
        // ["xyz", "abc"] yields the second resource's id.
        if (item.type == "3") {
            for (i in resourcesFirst.orEmpty().indices) {
                // contains is a substring test, so a short key can match a longer URL.
                // storageKey!! throws on a resource that has no key.
                if (itemUrl.contains(resourcesFirst!![i].storageKey!!)) {
                    idStr.add(resourcesFirst!![i].id)
                    break
                }
            }

            // No delete request is sent when no key matched.
            if (idStr.size > 0) {
                // 删除媒体
                ExploreApi.instance.deleteResources(
                    idStr,
                    FirstResourcesDeleteCallback(this)
                )
            }
        } else if (item.type == "2") {
            for (i in resourcesSecond.orEmpty().indices) {
                if (itemUrl.contains(resourcesSecond!![i].storageKey!!)) {
                    idStr.add(resourcesSecond!![i].id)
                    break
                }
            }

            if (idStr.size > 0) {
                // 删除媒体
                ExploreApi.instance.deleteResources(
                    idStr,
                    SecondResourcesDeleteCallback(this)
                )
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicEvent(event: MusicEvent) {
        // Only type 1 reloads the media; other music events are ignored.
        if (event.type == 1) {
            // 刷新数据
            loadResources()
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshContentEvent(event: IndexItem) {
        // Only index 2 redraws the content part.
        if (event.index == 2) {
            // 刷新内容
            refreshContent()
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMediaEvent(event: OrderItem) {
        // Every order except 2 reloads the media.
        if (event.order != 2) {
            // 刷新数据
            loadResources()
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaEvent(event: RangeItem) {
        // Start 4 uploads the single path in label, replacing any earlier selection.
        if (event.start == 4) {
            selectedPaths.clear()
            selectedPaths.add(event.label)

            OssUploader().upload(
                this@NewLinkDetailsActivity,
                selectedPaths,
                app.dispatch.SpaceLinkCacheCallbacks(this)
            )
        }
    }

    /**
     * Back finishes the screen and releases all players; onDestroy releases them again.
     */
    override fun onExtraBackPressed() {
        finish()
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos()
    }

    // 点赞数量回调
    val likeCountCallback = object : ProgressCallback<LikeBean?> {
        // A null bean changes nothing. num of 0 or less hides the count, 1 to 99 show the number,
        // and 100 or more shows the over99 text.
        override fun onSuccess(bean: LikeBean?) {
            bean?.let {
                if (it.num > 0) {
                    binding!!.tvLikeCount.visibility = View.VISIBLE
                    binding!!.tvLikeCount.text = if (it.num > 99)
                        getResources().getString(R.string.over99)
                    else
                        it.num.toString() + ""
                } else {
                    binding!!.tvLikeCount.visibility = View.GONE
                }
            }
        }

        override fun onError(bean: LikeBean?, code: Int, message: String?) {
            showErrorToast(message)
        }
    }

    val commentLikeCallback = object : ProgressCallback<CommentAndLikeBean?> {
        // Applies the same rules as likeCountCallback to both counts: 0 hides the count, 150 shows
        // over99 and 7 shows "7".
        override fun onSuccess(bean: CommentAndLikeBean?) {
            bean?.let {
                // 评论
                val commentCount = it.commentCount
                if (commentCount > 0) {
                    binding!!.tvCommentCount.visibility = View.VISIBLE
                    binding!!.tvCommentCount.text = if (commentCount > 99)
                        getResources().getString(R.string.over99)
                    else
                        commentCount.toString() + ""
                } else {
                    binding!!.tvCommentCount.visibility = View.GONE
                }

                // 点赞
                val likeCount = it.likeCount
                if (likeCount > 0) {
                    binding!!.tvLikeCount.visibility = View.VISIBLE
                    binding!!.tvLikeCount.text = if (likeCount > 99)
                        getResources().getString(R.string.over99)
                    else
                        likeCount.toString() + ""
                } else {
                    binding!!.tvLikeCount.visibility = View.GONE
                }

                // 喜欢
                binding!!.lavLike.setProgress(if (it.alreadyLike == 0) 0.0f else 1.0f)
            }
        }

        override fun onError(bean: CommentAndLikeBean?, code: Int, message: String?) {
            showErrorToast(message)
        }
    }

    /** Whether the loaded link is the user's own; set when its details arrive. */
    var isOwn = false

    /** The id of the link whose details are shown and edited: the one the delete popup acts on. */
    val editDetails: String?
        get() = linkDetail?.id

    /** The loaded link, whose content (description) the content part of the screen shows. */
    val contentInput: LinkDetailBean
        get() = linkDetail!!

    /** The comment sheet of this link closed: the link's comment and like counts reload. */
    val commentDialogListener = object : com.evtatra.main.explore.dialog.CommentBottomDialog.OnDismissCallback {
        // Does nothing until linkDetail is set. The reply goes to commentLikeCallback, which
        // updates both counts and the like state.
        override fun onDismiss() {
            val link = linkDetail ?: return
            ExploreApi.instance.getCommentAndLikes(link.linkType, commentLikeCallback, link.id)
        }
    }

    /** The dismiss callback of the comment sheet opened from the comment button. */
    val isMessage: com.evtatra.main.explore.dialog.CommentBottomDialog.OnDismissCallback
        get() = commentDialogListener

    /**
     * Sets up the loaded link's content part and its add entry: with no content the add entry
     * shows, otherwise the owner's or the visitor's content view.
     */
    fun addTag() {
        refreshContent()
    }

    /** Shows the loaded link's labels (label) in the tag list and its count. */
    fun updateCurrentSong(label: NodeTagList?) {
        renderTags(label)
    }

    /** Sends the requests for the link's media, which fill its pages and the media area. */
    fun submitArticle() {
        loadResources()
    }

    /** Loads the link's data again: its media pages and media area. */
    fun loadData() {
        loadResources()
    }

    /** The like state and count that ExploreApi.getElementLikedInfo fetched for this link. */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onElementLikedInfo(event: app.api2.ElementLikedInfo) {
        // Events for other links are dropped. A null like shows the event's message instead of
        // changing the count.
        if (event.linkId != linkId) return
        if (event.like != null) {
            likeCountCallback.onSuccess(event.like)
        } else {
            showErrorToast(event.message)
        }
    }
}
