/*
 * Shows one article of a node and, for its owner, lets the text, tags, image/video attachments and
 * music attachments be edited, with the comment list and comment/like counts below. initView reads
 * the NodeData extra, sets up the adapters and either fetches the article detail or fills the
 * screen straight from NodeData, then loads comments and, for the owner, picks the save or edit
 * mode. In save mode a main-thread Handler sends message 1 every 5 seconds to saveDraft. saveDraft
 * builds editDetails from pendingItems, selectedItems, a reversed tagList and the text, and hands
 * it to the presenter with a DraftSaver that also caches it in MMKV. hasTags acts as the
 * unsaved-changes flag, and isSaveInProgress, isSaving and lastSaveTime keep saves from
 * overlapping. EventBus handlers update music, media and duration state, while finish and
 * onDestroy stop music, unbind the service and report reading time.
 */
package com.evtatra.main.explore.activity

import app.listener.UserInfo
import analytics.AnalyticsManager
import android.annotation.SuppressLint
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.camera.callbacks.ViewClickListener
import com.efs.sdk.base.core.util.NetworkUtil
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.camera.CameraxActivity
import com.evtatra.main.databinding.ActivityExploreEditBinding
import com.evtatra.main.explore.adapter.ArticleTagAdapter
import com.evtatra.main.explore.adapter.CommentAdapter
import com.evtatra.main.explore.adapter.PhotoAdapter
import com.evtatra.main.explore.pop.ExplorePopup
import com.evtatra.main.explore.request.ArtItem
import com.evtatra.main.explore.request.CommentAndLikeBean
import com.evtatra.main.explore.request.CommentBean
import com.evtatra.main.explore.request.CommentListBean
import com.evtatra.main.explore.request.NodeData
import com.evtatra.main.explore.request.NodeEditDetailsBean
import com.evtatra.main.explore.request.NodeTagList
import com.evtatra.main.explore.request.TagBean
import com.evtatra.main.message.bean.NodeArticleDetailBean
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.ContextObserver
import com.evtatra.main.utils.NotifyingArrayList
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.AppThreadPool
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import com.evtatra.main.utils.music.receiver.KillNotificationsService
import com.evtatra.main.utils.view.ToyMusicView
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.SelectDialogFragment
import com.evtatra.main.widget.TOYEmptyLayout
import app.ui.click.ClickDispatchListener
import app.ui.click.TimeFormatter
import app.config.Config2
import app.ui.click2.ViewClickDispatcher
import draft.DraftConfig
import draft.DraftListener
import app.api.ElementCheckRepository
import model2.DataWrapper
import model2.RangeItem
import exploreedit.ArticleDeleteCallback
import exploreedit.CommentLikeCallback
import app.explore.listeners.ExploreCommentListener
import app.explore.listeners.ExploreEditActionListener
import app.explore.listeners.ExploreEditClickListener
import app.explore.listeners.ExploreEditClickListener2
import app.explore.listeners.ExploreEditLoadCallback
import app.explore.listeners.ExploreEditRunnable
import app.explore.listeners.ExploreEditTextWatcher
import app.explore.listeners.NonScrollFlexboxLayoutManager
import exploreedit.ResourceDeleteCallback
import app.explore.listeners.RightSpacingItemDecoration
import app.explore.listeners.ScrollBottomListener
import exploreedit.ScrollOffsetRunnable
import app.explore.listeners.EditorActionHandler
import explore.ui.ExploreDataLoader
import app.paging.MediaItem2
import music.MusicEvent
import event.DurationEvent
import event.MineRefreshEvent
import app.common.callback.ResultCallback
import app.common.callback.StringCallback
import app.common.callback.ProgressCallback
import listener.MusicStateListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import player.PlayerRunnable
import home.explore.ExplorePresenter
import app.api2.ExploreApi
import app.message2.MessageApi
import app.policy.holder.TipsDialogHolder
import app.log.ActivityStack
import app.log.Logger
import app.log.ToastUtils
import upload.ImageUrlUtils
import upload.OssUploader
import java.util.Collections
import java.util.Objects
import java.util.UUID

/**
 * Implements MusicStateListener so the player can report state and progress. It is the
 * NotifyingArrayList listener that initView registers on tagList, pendingItems and selectedPaths,
 * but onDataChange ignores every change.
 */
class ExploreEditActivity : BaseMVPActivity<ActivityExploreEditBinding, ExplorePresenter>(),
    MusicStateListener, NotifyingArrayList.DataChangeListener {
    /**
     * Set by musicConnection once the service is bound. onDestroy only unbinds while this is
     * non-null, so an activity whose connection never completed skips unbindService.
     */
    var service: Service? = null
    var commonDialog: CommonDialogFragment? = null
    var nodeData: NodeData? = null
    var musicManager: MusicManager? = null
    var musicPopup: ExplorePopup? = null

    /**
     * Used as the unsaved-changes flag rather than a tag count. Music changes set it true and
     * completed or started saves set it false. saveDraft does no work while it is false, and
     * setHasTags refreshes the save button whenever the value flips.
     */
    @JvmField var hasTags = false

    @JvmField var tagAdapter: ArticleTagAdapter? = null

    var draftId: String? = null

    var dataLoader: ExploreDataLoader? = null

    /**
     * Copied from nodeData.reported_type into savedReportedType. saveMusicState writes that copy
     * back into nodeData.type before storing nodeData under the "music" key.
     */
    var reportedType = 0

    var isPendingSave = false

    var suName: String? = null
    var savedReportedType = 0
    var spaceId: String? = null
    var refType = 0

    var shouldRefresh = true

    var currentNodeId: String? = null

    /**
     * Set when saveDraft gets past its 500 ms gate. It is cleared by DraftSaver.save and by the
     * early return when nothing is dirty. While it is set, a final save (lastSaveItem true) that
     * falls inside the 500 ms window is dropped.
     */
    var isSaveInProgress = false

    var refId: String? = null

    /**
     * Set in onCreate. onDestroy turns the time elapsed since then into whole seconds of reading
     * time.
     */
    var startTime: Long = 0

    /**
     * Handler message 2 measures the page only when this and isContentLoaded are both true. This
     * one becomes true when the tags arrive in saveDraftOnly.
     */
    var isTagsLoaded = false
    var isContentLoaded = false
    var isDraftEmpty = false
    var detailBean: NodeArticleDetailBean? = null//详情
    /**
     * Guards reportRead so the read-complete report goes out at most once per activity.
     */
    var isArticleFresh = false

    var lastTick: Long = 0

    /**
     * Replaced by the adapter's labelNames each time tags load in saveDraftOnly.
     */
    @JvmField var tagLabels: ArrayList<*> = ArrayList<Any>()

    var articleId: String? = null //文章id

    var isCommentLoaded = false

    var emptyLayout: TOYEmptyLayout? = null
    var commentCountView: TextView? = null
    var commentRecycler: RecyclerView? = null
    var commentAdapter: CommentAdapter? = null
    /**
     * The list behind commentAdapter. A successful fetch replaces it with the server list, and
     * updateNoCommentState prepends or removes single comments in it locally.
     */
    var comments: MutableList<CommentBean> =
        ArrayList()

    /**
     * hideOverlayLayouts sets every layout in this list to GONE.
     */
    val overlayLayouts: MutableList<RelativeLayout> = ArrayList()

    /**
     * Comes from the EXPLORE_COMMENT_ID extra. When it is set, the comment fetch scrolls the page
     * down to that comment once the list has loaded.
     */
    var highlightCommentId: String? = null

    var isMyExplore = false

    /**
     * Resource id of the current song as a string. updateCurrentSong computes it and passes it to
     * the popup when it is shown or refreshed.
     */
    var currentResourceId: String? = null

    var photoAdapter: PhotoAdapter? = null

    /**
     * Rebuilt on every save that gets past the checks: pendingItems first, then selectedItems. It
     * is what editDetails.setArtItems receives.
     */
    val mergedItems = NotifyingArrayList<ArtItem>()

    // 音乐类型的附件
    val selectedItems = ArrayList<ArtItem>()

    /**
     * loadArticleContent adds one Song here for every type-2 item, in the same step that adds the
     * item to selectedItems. The list becomes musicManager's playlist.
     */
    val songs = ArrayList<Song>()

    /**
     * Read once. A value of 1 gives the save button dark text (#333333) and any other value gives
     * light text (#F3F3F3) in isContentEmpty.
     */
    val themeType = MmkvStore.getInt("KEY_THEME")

    /**
     * Time of the last save that passed the throttle. saveDraft compares against it to space saves
     * at least 500 ms apart.
     */
    var lastSaveTime: Long = 0

    /**
     * A single bean reused by every save. Each saveDraft call overwrites its items, labels, ids
     * and content. Its localId, once DraftSaver assigns it, is kept across saves.
     */
    val editDetails = NodeEditDetailsBean()

    /**
     * Nullable because saveDraftOnly replaces it with whatever the tag request returns. Tags
     * created with addTag have a null id until the server assigns one.
     */
    @JvmField var tagList: NodeTagList? = NodeTagList()
    fun getTagList() = tagList

    /**
     * Set just before presenter.saveArticle and cleared only by DraftSaver.save. While it is set,
     * saveDraft returns early, and a final save finishes the activity instead.
     */
    var isSaving = false

    /**
     * Local paths handed to OssUploader. Both upload entry points clear the list first, so it only
     * ever holds the current batch.
     */
    val selectedPaths = NotifyingArrayList<String>()

    // 图片、视频类型的附件
    val pendingItems = NotifyingArrayList<ArtItem>()

    /**
     * Message 1 is the self-repeating auto-save and message 2 is the one-shot read-complete check.
     * It also runs the music tasks posted by loadArticleContent. saveAndExit and onDestroy drop it
     * to null after clearing its queue.
     */
    var handler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // 定时自动保存
                    saveDraft("", false)
                    // Reschedules itself, so auto-save keeps firing every 5 seconds until
                    // switchEditMode(edit), saveAndExit or onDestroy removes message 1.
                    handler!!.sendEmptyMessageDelayed(1, 5000L)
                }

                2 -> {
                    if (isContentLoaded && isTagsLoaded) {
                        val contentHeight = binding!!.etEdit.height
                        val videosHeight = binding!!.rvVideos.height
                        val titleHeight = binding!!.llTitle.height
                        val tagsHeight = binding!!.tbIcon.height
                        // Example: a 2000 px screen with the videos row at 300, the title at 150
                        // and the tags at 100 leaves 1450 px. Text 1200 px tall fits and is
                        // reported as read; text 1500 px tall does not.
                        val screenHeight = resources.displayMetrics.heightPixels
                        // 内容可在一屏内完整显示时，上报阅读完成
                        if (contentHeight <= screenHeight - videosHeight - titleHeight - tagsHeight && !isArticleFresh) {
                            isArticleFresh = true
                            AnalyticsManager.instance.reportRead(currentNodeId)
                        }
                    }
                }
            }
        }
    }

    /**
     * On connect it keeps the bound service and has it start KillNotificationsService itself. A
     * disconnect changes nothing here.
     */
    var musicConnection: ServiceConnection? = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, rawBinder: IBinder) {
            val boundService = (rawBinder as KillNotificationsService.ServiceBinder).service
            service = boundService
            boundService.startService(Intent(this@ExploreEditActivity, KillNotificationsService::class.java))
        }

        override fun onServiceDisconnected(classname: ComponentName) {

        }
    }

    val eventHandle = ExploreCommentListener(this)

    /**
     * Fills the bottom bar from one response. A count above 99 shows the over99 string, a count of
     * 0 hides its view, and the like animation is set to its end only when alreadyLike is
     * non-zero.
     */
    val commentLikeCallback: ProgressCallback<CommentAndLikeBean> = object : ProgressCallback<CommentAndLikeBean> {
        override fun onSuccess(data: CommentAndLikeBean?) {
            val bean = data as CommentAndLikeBean?
            if (bean != null) {
                val commentCount = bean.getCommentCount()
                if (commentCount > 0) {
                    binding!!.tvComment.visibility = View.VISIBLE
                    binding!!.tvComment.text =
                        if (commentCount > 99) resources.getString(R.string.over99) else commentCount.toString()
                } else {
                    binding!!.tvComment.visibility = View.GONE
                }
                val likeCount = bean.getLikeCount()
                if (likeCount > 0) {
                    binding!!.tvLike.visibility = View.VISIBLE
                    binding!!.tvLike.text =
                        if (likeCount > 99) resources.getString(R.string.over99) else likeCount.toString()
                } else {
                    binding!!.tvLike.visibility = View.GONE
                }
                binding!!.lavLike.progress = if (bean.getAlreadyLike() == 0) 0.0f else 1.0f
            }
        }

        override fun onError(data: CommentAndLikeBean?, code: Int, message: String?) {
            ToastUtils.showToast(this@ExploreEditActivity, message!!)
        }
    }

    override fun createPresenter(): ExplorePresenter {
        return ExplorePresenter()
    }

    /**
     * Inflates without a parent and binds the resulting root, so layout parameters are applied
     * only when the base class attaches the view.
     */
    override fun inflateBinding(): ActivityExploreEditBinding {
        return ActivityExploreEditBinding.bind(LayoutInflater.from(this).inflate(R.layout.activity_explore_edit, null, false))
    }

    /**
     * The order matters. The list listeners are attached first, and a missing NodeData extra
     * finishes at once before any view or service is touched. For non-owners, editing is disabled
     * and the content is filled from NodeData immediately. initMusicAndPopup must run before
     * loadArticleContent because that method dereferences musicPopup whenever the article has
     * songs.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        BaseApplication.activities.add(this)
        tagList!!.setDataListener(this)
        pendingItems.setDataListener(this)
        selectedPaths.setDataListener(this)
        val intent = intent
        nodeData = intent.getParcelableExtra("EXTRA_NODE_DATA")
        highlightCommentId = intent.getStringExtra("EXPLORE_COMMENT_ID")
        if (nodeData == null) {
            finish()
            return
        }
        binding!!.ivBack.setOnClickListener(ExploreEditClickListener(this, 0))
        detailBean = nodeData!!.mDetailBean
        isMyExplore = nodeData!!.isMyExplore
        reportedType = nodeData!!.reported_type
        suName = nodeData!!.getSuName()
        refType = nodeData!!.getRefType()
        // Normalised so refId is never null. It is copied into every Song and every save request.
        refId = if (TextUtils.isEmpty(nodeData!!.getRefId())) "" else nodeData!!.getRefId()
        savedReportedType = reportedType
        spaceId = nodeData!!.spaceId
        currentNodeId = nodeData!!.getId()
        // articleId starts equal to the node id. Tag loading, the empty-article marker and
        // deletion all use it.
        articleId = currentNodeId
        bindService(Intent(this, KillNotificationsService::class.java), musicConnection!!, BIND_AUTO_CREATE)
        val layoutManager2 = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding!!.rvVideos.layoutManager = layoutManager2
        //图片列表
        photoAdapter = PhotoAdapter(this, isMyExplore)
        binding!!.rvVideos.adapter = photoAdapter
        binding!!.rvVideos.addItemDecoration(
            RightSpacingItemDecoration()
        )

        val layoutManager3 = NonScrollFlexboxLayoutManager(this)
        binding!!.tbIcon.layoutManager = layoutManager3
        tagAdapter = ArticleTagAdapter(this, binding!!.tbIcon)
        binding!!.tbIcon.adapter = tagAdapter

        // Only the owner can select tags, and the adapter needs spaceId for what it does with
        // them.
        tagAdapter!!.showSelection = isMyExplore
        tagAdapter!!.spaceId = spaceId
        if (!isMyExplore) {
            binding!!.llIcon.visibility = View.GONE
            binding!!.etEdit.hint = ""
            binding!!.etEdit.isEnabled = false
            initMusicAndPopup()
            loadArticleContent()
            binding!!.ivMore.visibility = View.VISIBLE
            binding!!.tvSave.visibility = View.GONE
        }
        // Built with this activity as its last argument; its other arguments are fixed values plus
        // the node id.
        dataLoader = ExploreDataLoader(false, "-1", nodeData!!.nodeId, this)
        binding!!.ivMore.setOnClickListener(ExploreEditActionListener(0, this))
        bindTitleViews()

        //加载详情
        if (TextUtils.isEmpty(currentNodeId)) {
            // Without an id the article is new, so its content comes straight from NodeData and no
            // request is sent.
            loadArticleContent()
        } else {
            // With an id the skeleton is shown and the detail request's result goes to
            // ExploreEditLoadCallback.
            showLoading()
            //加载详情内容
            val id = currentNodeId!!
            val loadCallback = ExploreEditLoadCallback(this)
            val api = ExploreApi.instance
            val articleService = api.create(MessageApi::class.java)
            val params = hashMapOf("articleId" to id)
            if (UserInfo.instance == null) {
                val userInfo = UserInfo()
                UserInfo.instance = userInfo
                userInfo.updateFromBean(null)
            }
            // Makes sure a UserInfo instance exists before its token is read; a fresh one is
            // filled with updateFromBean(null). An empty token selects the share-detail endpoint,
            // and any other token selects the logged-in endpoint.
            val userInfo = UserInfo.instance!!
            // 未登录与已登录使用不同的接口
            api.requestWithStringCallback(
                if (TextUtils.isEmpty(userInfo.token)) articleService.getShareArticleDetail(params)
                else articleService.getArticleDetail(params),
                loadCallback,
                NodeArticleDetailBean::class.java
            )
            //上报访问次数
            AnalyticsManager.instance.reportEnter(id, 3, 0)
        }
        // Wires the tag input's confirm button, the text watcher and the scroll listener. Both
        // comment blocks start visible here, and switchEditMode may hide them later.
        binding!!.tvSave.setOnClickListener(ClickDispatchListener(this, 4))

        tagAdapter!!.listener = app.dispatch.TagSearchCommentCallbacks(this, 12)
        initMusicAndPopup()
        binding!!.llEdit.getConfirmTextView().setOnClickListener(ExploreEditClickListener2(0, this))
        //绑定输入监听器
        binding!!.etEdit.addTextChangedListener(ExploreEditTextWatcher(this))
        binding!!.scrollView.viewTreeObserver.addOnScrollChangedListener(ScrollBottomListener(this))
        binding!!.llCommentList.visibility = View.VISIBLE
        binding!!.llCommentCover.visibility = View.VISIBLE
        // comments
        emptyLayout = binding!!.llNoData
        commentRecycler = binding!!.rvComment
        commentCountView = binding!!.tvCommentCount
        val layoutId = R.layout.item_comment_article
        commentAdapter = CommentAdapter(layoutId)
        commentRecycler!!.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        commentRecycler!!.adapter = commentAdapter
        binding!!.tvCommentCover.setOnClickListener(ExploreEditClickListener(this, 1))
        binding!!.rlComment.setOnClickListener(ViewClickDispatcher(this, 4))
        binding!!.rlLike.setOnClickListener(ExploreEditClickListener2(1, this))

        val commentItemId = R.id.rl_comment_item
        commentAdapter!!.addChildLongClickViewIds(commentItemId)
        commentAdapter!!.addChildClickViewIds(R.id.rl_like, R.id.tv_report, R.id.tv_delete, commentItemId)
        commentAdapter!!.setOnItemChildLongClickListener(app.dispatch.ProfilePickerTouchCallbacks(this, 11))
        commentAdapter!!.setOnItemChildClickListener(app.dispatch.ClickRefreshCallbacks(this, 6))
        // loadComments fetches the counts only, while updateNoCommentState(false, false, null)
        // fetches the list, or shows the empty state for a new article.
        loadComments()
        updateNoCommentState(false, false, null)
        // For the owner, a new article opens in save mode (editable, auto-save armed after 5000
        // ms). An existing one opens in edit mode, which is read-only with the comments shown.
        if (isMyExplore) {
            if (TextUtils.isEmpty(currentNodeId)) {
                switchEditMode(5000, true)
            } else {
                switchEditMode(5000, false)
            }
        }
    }

    /**
     * Hides the skeleton placeholder; showLoading shows it again.
     */
    override fun hideLoading() {
        binding!!.skeletonView.skeletonLayout.visibility = View.GONE
    }

    /**为文章添加标签*/
    fun addTag() {
        // Input is normalized by TimeFormatter.format and trimmed before the duplicate check.
        val word = TimeFormatter.format(
            binding!!.llEdit.getInputString()
        ).trim()
        // Rejects the input when it exactly equals an existing label. Example: with labels "a" and
        // "b", typing " b " becomes "b" after trimming and only shows the duplicate toast.
        var isDuplicate = false
        for (item in tagList!!) {
            if (item.getLabelName() == word) {
                isDuplicate = true
                break
            }
        }
        if (isDuplicate) {
            ToastUtils.showToast(
                this,
                resources.getString(R.string.moment_label_dupliacte_message)
            )
            return
        }
        val tagBean = TagBean()
        // The null id marks the tag as created locally. saveAndExit treats any tag with an empty
        // id as a reason to save before leaving.
        tagBean.setId(null)
        tagBean.setLabelName(word)
        // New tags go to the front, so tagList is newest-first until saveDraft reverses a copy of
        // it.
        tagList!!.add(0, tagBean)
        binding!!.llEdit.visibility = View.GONE
        binding!!.llEdit.getEditText().setText("")
        tagAdapter!!.setTags(tagList!!)
        //关闭输入法
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden with the focused view's window token, or the content root's token
        // when nothing has focus.
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                0
            )
        } else {
            imm.hideSoftInputFromWindow(
                (findViewById<View>(android.R.id.content) as FrameLayout).windowToken,
                0
            )
        }
    }

    /**
     * Shows the shared loading dialog unless the activity is finishing, then runs checkElement for
     * the id. Success opens NewNodeDetailsActivity for the id and finishes this screen; an error
     * shows the server message.
     */
    fun submitArticle(id: String) {
        if (!isFinishing) {
            // The loading dialog is shared through DialogHolder and created only when
            // missing.
            if (DialogHolder.dialog == null) {
                // The builder is created with no message and both flags false. The dialog is
                // stored in DialogHolder so the callbacks below can find it again.
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog!!.show()
        }
        ElementCheckRepository.getInstance().checkElement(
            id, 2,
            object : ResultCallback<String> {
                override fun onSuccess(data: String?) {
                    // The shared dialog is dismissed and cleared only if it is still showing when
                    // the answer arrives. A dialog that is already hidden is left in DialogHolder.
                    if (!isFinishing && DialogHolder.dialog != null) {
                        if (DialogHolder.dialog!!
                                .isShowing
                        ) {
                            DialogHolder.dialog!!.dismiss()
                            DialogHolder.dialog = null
                        }
                    }
                    NewNodeDetailsActivity.start(this@ExploreEditActivity, id)
                    finish()
                }

                override fun onError(code: Int, message: String?) {
                    if (!isFinishing && DialogHolder.dialog != null) {
                        if (DialogHolder.dialog!!
                                .isShowing
                        ) {
                            DialogHolder.dialog!!.dismiss()
                            DialogHolder.dialog = null
                        }
                    }
                    ToastUtils.showToast(
                        this@ExploreEditActivity, message!!
                    )
                }
            })
    }

    fun hideOverlayLayouts() {
        if (!overlayLayouts.isEmpty()) {
            for (layout in overlayLayouts) {
                layout.visibility = View.GONE
            }
        }
    }

    override fun onDataChange() {
        //do nothing
    }

    /**
     * Type 0 handles a music change and any other type handles a music removal. The removal index
     * comes from musicPopup.pendingIndex, and -1 or an index past the end is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicEvent(e: MusicEvent) {
        if (e.type == 0) {
            // With no songs loaded, the music change is ignored entirely.
            if (songs.size == 0) return
            saveMusicState()
            setHasTags(true) //标记文章需保存
            // The current song is stored in editDetails right away, so the next save sends it with
            // the article.
            editDetails.setMusic(musicManager!!.currentSong)

            val song = musicManager!!.currentSong
            if (song == null || TextUtils.isEmpty(song.getUrl())) {
                return
            }
            // The file name is the text after the last slash; for example, a url ending in
            // /x/song.mp3 gives song.mp3. With no slash, lastIndexOf returns -1 and the whole url
            // is used.
            val url = song.getUrl()
            val index = url.lastIndexOf("/")
            val name = url.substring(index + 1)
            // A length of 0 means the song's duration is unknown, so SongLengthTask runs on the
            // thread pool with the song and that file name.
            if (song.getMusic_time() == 0L) {
                AppThreadPool.getInstance()
                AppThreadPool.executeTask(
                    app.dispatch.SongLengthTask(this, song, 2, name)
                )
            }
        } else {
            val position = musicPopup!!.pendingIndex
            if (position != -1 && position < selectedItems.size) {
                selectedItems.removeAt(position)
                if (TextUtils.isEmpty(binding!!.etEdit.text.toString().trim { it <= ' ' }) && !TextUtils.isEmpty(
                        articleId
                    ) && isDraftEmpty && pendingItems.size == 0 && selectedItems.size == 0) {
                    // MmkvStore.putValue takes the value first and the key second. The key
                    // "empty_article_" plus the user id holds articleId only when the text is
                    // blank, isDraftEmpty is true and no attachments are left; otherwise it holds
                    // "".
                    MmkvStore.putValue(
                        articleId,
                        "empty_article_"
                                + UserInfo.SingletonHolder.getInstance().userId
                    )
                } else {
                    MmkvStore.putValue(
                        "",
                        "empty_article_"
                                + UserInfo.SingletonHolder.getInstance().userId
                    )
                }
                ToastUtils.showToast(
                    this,
                    resources.getString(R.string.moment_fragment_delete_successed)
                )
            }
        }
    }

    /**
     * Type 0 refreshes currentResourceId and opens the music popup over the root view. Any other
     * type runs FirstSongPlayTask on the thread pool.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenMusicList(event: MineRefreshEvent) {
        if (event.type == 0) {
            updateCurrentSong()
            musicPopup!!.display(binding!!.root, isMyExplore, currentResourceId)
        } else {
            AppThreadPool.getInstance()
            AppThreadPool.executeTask(app.dispatch.FirstSongPlayTask(this, 8))
        }
    }

    /**
     * Looks up the popup index of the current song's resource id and reads the resource id back
     * from songs at that index. With no current song it uses songs[0], so songs must hold at least
     * one entry.
     */
    fun updateCurrentSong() {
        if (null != musicManager!!.currentSong) {
            val index = musicPopup!!.findSongIndex("" + musicManager!!.currentSong!!.getResourceId())
            currentResourceId = "" + songs[index].getResourceId()
            musicPopup!!.playListener = this
            Logger.d(
                StringBuilder().append("index->").append(index).append(", resourceId->")
                    .append(musicManager!!.currentSong!!.getResourceId())
                    .append(", currentResourceId->").append(currentResourceId).toString()
            )
        } else {
            currentResourceId = "" + songs[0].getResourceId()
            musicPopup!!.playListener = this
        }
        Logger.d("####currentResourceId->" + currentResourceId)
    }

    /**
     * For every playlist entry whose non-empty URL equals the reported song's URL, the popup gets
     * the playlist's own Song object rather than the reported one. A URL that appears twice is
     * forwarded twice.
     */
    override fun onStateChanged(state: Int, song: Song?) {
        if (song == null) return
        if (musicPopup != null) {
            val playList = MusicManager.getInstance().playlist
            if (playList != null) {
                for (i in 0 until playList.size) {
                    val item = playList[i]
                    if (item != null && !TextUtils.isEmpty(item.getUrl()) && item.getUrl() == song.getUrl()) {
                        musicPopup?.onStateChanged(state, item)
                    }
                }
            }
        }
    }

    /**
     * Only progress for songs whose textId equals this article's id is handled. The update runs on
     * the UI thread, with err and duration widened to Long for PlayerRunnable.
     */
    override fun onProgressChanged(duration: Int, err: Int, song: Song, path: String, localId: String) {
        if (song.textId != null && song.textId == currentNodeId) {
            runOnUiThread(PlayerRunnable(this, song, 2, err.toLong(), duration.toLong()))
        }
    }

    /**
     * The picker offers the camera too. What the user picks goes to ExploreEditPickerCallback.
     */
    fun clickCamera(view: View?) {
        val callback = ExploreEditPickerCallback(this)
        val dialogFragment = SelectDialogFragment()
        dialogFragment.listener = callback
        dialogFragment.isShowCamera = true
        dialogFragment.show(supportFragmentManager, "SelectDialogFragment")
    }

    /**标签添加*/
    fun clickEditTab(view: View?) {
        // Does nothing while the tag input is already visible. Otherwise it shows the input,
        // focuses its EditText and forces the keyboard open, and EditorActionHandler receives the
        // keyboard's action key.
        if (binding!!.llEdit.visibility == View.VISIBLE) {
            return
        }
        binding!!.llEdit.visibility = View.VISIBLE
        binding!!.llEdit.getEditText().requestFocus()
        binding!!.llEdit.getEditText().setOnEditorActionListener(EditorActionHandler(this, 0))
        val et: View = binding!!.llEdit.getEditText()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        et.isFocusable = true
        et.isFocusableInTouchMode = true
        et.requestFocus()
        imm.showSoftInput(et, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Only type 2 is handled. The single path replaces selectedPaths, the unsaved flag is cleared,
     * and the upload result goes to ResultAndClickCallbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaEvent(e: RangeItem) {
        if (e.type != 2) {
            return
        }
        selectedPaths.clear()
        selectedPaths.add(e.path)
        setHasTags(false)
        OssUploader().upload(this, selectedPaths, app.dispatch.ResultAndClickCallbacks(this, 4))
    }

    /**
     * Back first closes an open music popup. Only a back press made with the popup closed saves
     * and leaves.
     */
    override fun onExtraBackPressed() {
        if (null != musicPopup && musicPopup?.isShowing == true) {
            musicPopup!!.dismiss()
        } else {
            saveAndExit()
        }
    }

    /**
     * Rebuilds the music manager reference and the popup; the new intent's extras are not read.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initMusicAndPopup()
    }

    /**
     * 切换保存/编辑状态
     */
    fun switchEditMode(time: Int, isSaveMode: Boolean) {
        // Save mode enables editing, hides the comments and shows the tag row. Auto-save is armed
        // only when there is content and the user is the owner. isSaveMode already reads true here
        // because the button text was just set. Example: switchEditMode(5000, true) with text "hi"
        // saves at 5 s and then every 5 s.
        if (isSaveMode) {
            //切换到保存状态
            binding!!.tvSave.text = getString(R.string.explore_edit_save)
            binding!!.llCommentCover.visibility = View.GONE
            binding!!.llCommentList.visibility = View.GONE
            binding!!.llIcon.visibility = View.VISIBLE
            binding!!.etEdit.isEnabled = true
            if (!isContentEmpty() && isSaveMode() && isMyExplore) {
                handler!!.sendEmptyMessageDelayed(1, time.toLong())
            }
        } else {
            // 切换到编辑状态
            binding!!.tvSave.text = getString(R.string.explore_edit)
            // Edit mode makes the article read-only, shows the comments and stops the auto-save
            // loop.
            binding!!.llCommentCover.visibility = View.VISIBLE
            binding!!.llCommentList.visibility = View.VISIBLE
            binding!!.llIcon.visibility = View.GONE
            binding!!.etEdit.isEnabled = false
            handler!!.removeMessages(1)
        }
    }

    /**
     * The mode lives only in the save button's text, so changing the explore_edit_save string or
     * that button's text also changes this result.
     */
    fun isSaveMode(): Boolean {
        return binding!!.tvSave.text.toString() == getString(R.string.explore_edit_save)
    }

    /**
     * Empty means no music items, no image or video items, and text that is blank once characters
     * up to the space are trimmed. As a side effect it recolours the save button and enables it
     * exactly when there is content. Example: no attachments and text "  " gives grey text, a
     * disabled button and true.
     */
    fun isContentEmpty(): Boolean {
        val theme = themeType
        if (!isSaveMode()) {
            binding!!.tvSave.isEnabled = true
            binding!!.tvSave.setTextColor(if (1 != theme) Color.parseColor("#F3F3F3") else Color.parseColor("#333333"))
        }
        if (selectedItems.size == 0 && pendingItems.size == 0) {
            if (TextUtils.isEmpty(binding!!.etEdit.text.toString().trim { it <= ' ' })) {
                binding!!.tvSave.setTextColor(resources.getColor(R.color.color_999999, null))
            } else {
                binding!!.tvSave.setTextColor(if (1 != theme) Color.parseColor("#F3F3F3") else Color.parseColor("#333333"))
            }
        } else {
            binding!!.tvSave.setTextColor(if (1 != theme) Color.parseColor("#F3F3F3") else Color.parseColor("#333333"))
        }
        binding!!.tvSave.isEnabled = !((selectedItems.size == 0 && pendingItems.size == 0) && TextUtils.isEmpty(
            binding!!.etEdit.text.toString().trim { it <= ' ' })
                )
        return (selectedItems.size == 0 && pendingItems.size == 0) && TextUtils.isEmpty(
            binding!!.etEdit.text.toString().trim { it <= ' ' })

    }

    /**
     * Only a real change of the flag updates it and refreshes the save button through
     * isContentEmpty.
     */
    fun setHasTags(hasTags: Boolean) {
        if (this.hasTags == hasTags) return
        this.hasTags = hasTags
        isContentEmpty()
    }

    /**
     * Has four outcomes. A new article shows the empty state. hasPostComment prepends opComment,
     * and hasReplyComment removes it, both locally without a request. Otherwise the list is
     * fetched. In the two local cases opComment must not be null.
     */
    fun updateNoCommentState(
        hasPostComment: Boolean, hasReplyComment: Boolean,
        opComment: CommentBean?
    ) {
        commentCountView!!.text =
            resources.getString(R.string.comment_count, 0)
        if (TextUtils.isEmpty(currentNodeId)) {
            // 为新文章
            showEmptyComments()
            return
        }
        // 为已有文章
        if (hasPostComment) {
            // The counter shows comments.size after the local insert, with no server round trip.
            showCommentList()
            comments.add(0, opComment!!)
            commentAdapter!!.setList(comments)
            commentCountView!!.text = resources.getString(
                R.string.comment_count,
                comments.size
            )
            return
        }
        // Removing the last comment switches to the empty state, and the counter then shows 0.
        if (hasReplyComment) {
            showCommentList()
            comments.remove(opComment!!)
            commentAdapter!!.setList(comments)
            if (comments.size == 0) {
                showEmptyComments()
            }
            commentCountView!!.text = resources.getString(
                R.string.comment_count,
                comments.size
            )
            return
        }
        // The fetch uses the article id. A null data list or an empty list shows the empty state;
        // an error shows the server message.
        val id = currentNodeId!!
        //加载帖子评论列表
        ExploreApi.instance.getCommentList(
            4,
            object : ProgressCallback<CommentListBean> {
                override fun onSuccess(data: CommentListBean?) {
                    val result = data as CommentListBean?
                    if (result!!.data != null) {
                        if (result.data!!.size > 0) {
                            showCommentList()
                            // comments is replaced with the server's list, so later local inserts
                            // and removals edit that list.
                            comments = result.data!!
                            commentAdapter!!.setList(result.data)
                            commentCountView!!.text = resources.getString(
                                R.string.comment_count, result.data!!.size
                            )
                            if (!hasPostComment && !hasReplyComment
                                && !TextUtils.isEmpty(highlightCommentId)
                            ) {
                                // The page offset of the comment block is approximated as the
                                // measured text height plus the tag row height.
                                val headerHeight = binding!!.etEdit.measuredHeight
                                val tagHeight = binding!!.tbIcon.measuredHeight
                                val scrollHeight = tagHeight + headerHeight
                                var commentPosition = -1
                                // Looks for the comment whose id equals highlightCommentId and
                                // takes its position in the adapter's data. If no comment matches,
                                // the position stays -1.
                                for (comment in comments) {
                                    if (Objects.equals(
                                            comment.id,
                                            highlightCommentId
                                        )
                                    ) {
                                        val dat: List<*> =
                                            commentAdapter!!.data
                                        commentPosition = if (!dat.isEmpty()) {
                                            dat.indexOf(comment)
                                        } else {
                                            -1
                                        }
                                    }
                                }
                                // 滚动到需要定位的评论
                                if (commentPosition != -1) {
                                    // Assumes a 60 dp header and 97 dp per comment, each rounded
                                    // to pixels. Example at density 2: the header is 120 px and
                                    // each item 194 px, so position 3 with a scrollHeight of 500
                                    // gives 582 + 120 + 500 = 1202.
                                    val commentLayoutHeight =
                                        (60 * resources.displayMetrics.density + 0.5f).toInt()
                                    val itemHeight =
                                        (97 * resources.displayMetrics.density + 0.5f).toInt()
                                    val totalOffset =
                                        commentPosition * itemHeight + commentLayoutHeight + scrollHeight
                                    binding!!.scrollView.post(ScrollOffsetRunnable(this@ExploreEditActivity, totalOffset))
                                    return
                                }
                                // When the highlighted comment is not in the list, the page
                                // scrolls only past the text and tags.
                                binding!!.scrollView.post(ScrollOffsetRunnable(this@ExploreEditActivity, scrollHeight))
                                return
                            }
                        } else {
                            showEmptyComments()
                        }
                    } else {
                        showEmptyComments()
                    }
                }

                override fun onError(data: CommentListBean?, code: Int, message: String?) {
                    ToastUtils.showToast(
                        this@ExploreEditActivity,
                        message!!
                    )
                }
            }, id
        )
    }

    fun showCommentList() {
        if (emptyLayout!!.visibility == View.VISIBLE) {
            emptyLayout!!.visibility = View.GONE
        }
        if (commentRecycler!!.visibility == View.GONE) {
            commentRecycler!!.visibility = View.VISIBLE
        }
    }

    /**
     * Stops and drops the auto-save handler first, so no timed save can run while leaving. Every
     * path ends in finish; the save and delete calls are started before it.
     */
    fun saveAndExit() {
        if (handler != null) {
            handler!!.removeMessages(1)
            handler!!.removeCallbacksAndMessages(null)
            handler = null
        }
        // For the owner, an article with no content left that has an id is deleted on the server.
        // A new empty article is just closed.
        if (isMyExplore) {
            if (isContentEmpty()) {
                if (!TextUtils.isEmpty(articleId) && isMyExplore) {
                    // 内容全部清空时删除文章
                    if (selectedItems.size <= 0) {
                        if (pendingItems.size <= 0) {
                            ExploreApi.instance.deleteArticle(articleId, ArticleDeleteCallback(this))
                        }
                    }
                } else {
                    finish()
                }
            } else {
                // Example: tags with ids null and 12 make hasNewTag true, so the final save goes
                // ahead. When every tag has an id the flag is set false, and the final save then
                // finishes without sending.
                var hasNewTag = false
                val tags = tagList
                if (tags != null && tags.size > 0) {
                    for (tag in tags) {
                        if (TextUtils.isEmpty(tag.getId())) {
                            hasNewTag = true
                            break
                        }
                    }
                }
                setHasTags(hasNewTag)
                // lastSaveItem true lets the save bypass the 500 ms spacing when no save is in
                // progress, and DraftSaver closes the screen once the local copy is written.
                saveDraft("", true)
            }
        }
        finish()
    }

    /**
     * Hides the list, shows the empty layout and resets the counter to 0.
     */
    private fun showEmptyComments() {
        if (commentRecycler!!.visibility == View.VISIBLE) {
            commentRecycler!!.visibility = View.GONE
        }
        if (emptyLayout!!.visibility == View.GONE) {
            emptyLayout!!.visibility = View.VISIBLE
        }
        commentCountView!!.text = resources.getString(R.string.comment_count, 0)
    }

    /**加载评论数和点赞数*/
    fun loadComments() {
        // A new article has no counts to load.
        if (TextUtils.isEmpty(currentNodeId)) {
            return
        }
        ExploreApi.instance.getCommentAndLikes(4, commentLikeCallback, currentNodeId!!)
    }

    /**
     * Runs only when music is not playing and the NodeData stored under "music" belongs to this
     * article with a START_TYPE other than 1. It then stops playback, hides the widget and removes
     * the key before the normal finish.
     */
    override fun finish() {
        val manager = musicManager
        if (null != manager && !manager.isPlaying()) {
            val cacheMan = MmkvStore.mmkv
            val musicNode =
                cacheMan.decodeParcelable("music", NodeData::class.java)
            if (nodeData != null && musicNode != null && musicNode.START_TYPE != 1
                    && TextUtils.equals(currentNodeId, musicNode.getId())
            ) {
                val musicView = musicWidget!!
                musicView.updatePosition()
                MusicManager.getInstance().stop()
                musicView.visibility = View.GONE
                musicView.showWidget = false
                ToyMusicView.wasShown = false
                cacheMan.removeValueForKey("music")
            }
        }
        super.finish()
    }

    /**
     * Request 23 carries the selected paths under extra_result_selection_path. They replace
     * selectedPaths and are uploaded with the same callback as onMediaEvent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 23) {
            selectedPaths.clear()
            selectedPaths.addAll(data!!.getStringArrayListExtra("extra_result_selection_path")!!)
            setHasTags(false) //内容标记需保存
            OssUploader().upload(this, selectedPaths, app.dispatch.ResultAndClickCallbacks(this, 4))
        }
    }

    /**
     * Sets RESULT_OK so the caller sees a successful result before the default back handling runs.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * startTime is taken right after the base onCreate, so reading time is counted from creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyDefaultBarTheme()
        startTime = System.currentTimeMillis()
    }

    /**
     * Removes the activity from both activity lists and clears the handler. It also empties the
     * songs and the shared playlist and unregisters as a music listener, stopping music that is
     * not playing.
     */
    override fun onDestroy() {
        super.onDestroy()
        BaseApplication.activities.remove(this)
        ActivityStack.activities.remove(this)
        if (handler != null) {
            handler!!.removeMessages(1)
            handler!!.removeCallbacksAndMessages(null)
            handler = null
        }

        // The shared MusicManager's playlist is cleared here as well, not only this screen's
        // songs.
        if (null != musicManager) {
            songs.clear()
            musicManager!!.playlist.clear()
            musicManager!!.removeListener(this)
            if (!musicManager!!.isPlaying()) {
                ToyMusicView.wasShown = false
                musicManager!!.pause()
                musicManager!!.stop()
            }
        }
        // The service is unbound only if it had connected. The connection is then dropped so a
        // second call does nothing.
        if (musicConnection != null) {
            val context: Context? = service
            if (context != null) {
                unbindService(musicConnection!!)
                musicConnection = null
                service = null
            }
        }
        //发送阅读时长
        if (!TextUtils.isEmpty(this.currentNodeId)) {
            // Reading time is in whole seconds; for example, 95 400 ms gives 95. It is reported
            // only for articles with an id and only while Config2.enabled is false.
            val readTime = ((System.currentTimeMillis() - startTime) / 1000L).toInt()
            val id = currentNodeId!!
            if (!Config2.enabled) {
                AnalyticsManager.instance.reportStay(id, 3, readTime)
            }
        }
    }

    /**
     * 说明:加载文章标签
     */
    fun saveDraftOnly() {
        // Needs both an article id and a presenter, otherwise no request is sent. The request is
        // made through ExploreApi with the article id, and failures are ignored.
        if (!TextUtils.isEmpty(articleId)) {
            if (presenter != null) {
                val id = articleId
                val callback = object : StringCallback<NodeTagList> {
                    override fun onSuccess(data: NodeTagList?) {
                        val tagBeans = data as NodeTagList?
                        tagList = tagBeans
                        // The tag list is replaced even when the response is null, and in that
                        // case nothing else is updated.
                        if (null != tagBeans) {
                            val tags = ArrayList<Any?>()
                            for (i in 0 until tagBeans.size) {
                                tags.add(tagBeans[i].getLabelName())
                            }
                            tagAdapter!!.setTags(tagBeans)
                            // After the adapter is given the tags, its labelNames become
                            // tagLabels. isTagsLoaded is set and message 2 asks the handler to
                            // check whether the whole article fits on screen.
                            tagLabels.clear()
                            tagLabels = tagAdapter!!.labelNames!!
                            isTagsLoaded = true
                            handler?.sendEmptyMessage(2)
                        }
                    }

                    override fun onFailure(message: String?) {
                    }
                }
                ExploreApi.instance.getNodeTags(id, 4, callback)
            }
        }
    }

    /**
     * Synchronized, so the timer and a user action cannot run these checks at the same moment. The
     * checks run in order: content, spacing, dirty flag, offline copy, cached id, isSaving, then
     * sending to the presenter.
     */
    @Synchronized
    fun saveDraft(content: String?, lastSaveItem: Boolean) {
        //刷新保存按钮状态
        if (isContentEmpty()) {
            // With no content nothing is saved, and the save button is left disabled by
            // isContentEmpty.
            return
        }
        // Example: an auto-save at t=0 passes and one at t=300 ms returns. A final save at t=300
        // ms also returns because the first is still in progress, while any call at t=600 ms
        // passes.
        if (System.currentTimeMillis() - lastSaveTime >= 500L || lastSaveItem && !isSaveInProgress) {
            isSaveInProgress = true
            lastSaveTime = System.currentTimeMillis()
        } else {
            return
        }
        if (null == editDetails) {
            isSaveInProgress = false
            return
        }
        // With nothing unsaved, a final save just closes the screen and a timed save releases the
        // in-progress mark.
        if (!hasTags) {
            // 没有需要保存的改动
            if (lastSaveItem) {
                finish()
            } else {
                isSaveInProgress = false
            }
            return
        }
        // The attachment list sent to the server is image/video items followed by music items.
        mergedItems.clear()
        mergedItems.addAll(pendingItems)
        mergedItems.addAll(selectedItems)
        editDetails.setArtItems(mergedItems)
        // Sends a reversed copy of tagList. addTag inserts at index 0, so the list goes out in the
        // reverse of that newest-first order.
        val labels = NodeTagList()
        if (tagList != null) labels.addAll(tagList!!)
        Collections.reverse(labels)
        editDetails.setLabel(labels)
        // The request carries the node, the article id (null for a new article) and the reference
        // type and id taken from the intent.
        editDetails.setNodeId(nodeData!!.nodeId)
        editDetails.setId(currentNodeId)
        editDetails.setRefType(refType)
        editDetails.setRefId(refId)
        // The DraftSaver keeps lastSaveItem, so its save closes the screen after a final save.
        val fileClass =
            DraftSaver(
                content,
                lastSaveItem
            )
        // only_id is the article id, or the node id for a new article. It is the MMKV key for the
        // cached bean and the entry added to the user's draft list.
        editDetails.setOnly_id(if (currentNodeId == null) nodeData!!.nodeId else currentNodeId)
        editDetails.setContent(binding!!.etEdit.text.toString())
        // Offline, the bean is written to MMKV at once; this also clears isSaving and may finish
        // the screen. The code then continues to the server path.
        if (!NetworkUtil.isConnected(this)) {
            //无网络时先保存到本地
            fileClass.save()
        }
        // If a cached copy under the same only_id carries the same non-null localId and a server
        // id, that id is put on editDetails before sending.
        val cacheBean =
            MmkvStore.mmkv.decodeParcelable(
                editDetails.getOnly_id(),
                NodeEditDetailsBean::class.java
            )
        if (cacheBean != null && editDetails.getLocalId() != null && cacheBean.getLocalId() != null &&
            TextUtils.equals(
                cacheBean.getLocalId(),
                editDetails.getLocalId()
            )
        ) {
            if (!TextUtils.isEmpty(cacheBean.getId())) {
                editDetails.setId(cacheBean.getId())
            }
        }
        // A save already in flight blocks this one. A final save closes the screen instead of
        // waiting for it.
        if (isSaving) {
            if (lastSaveItem) {
                finish()
            }
            return
        }
        // 如果不为正在保存中 则执行
        isSaving = true
        // Checked again because isContentEmpty also refreshes the button. The unsaved flag is
        // cleared before the presenter receives the bean and the DraftSaver.
        if (!isContentEmpty()) {
            setHasTags(false) //内容标记已保存
            presenter!!.saveArticle(editDetails, fileClass)
        }
    }

    /**
     * Only delete events with an item are handled. An item whose id is 0 is left in both lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteImageEvent(event: DataWrapper) {
        if (!event.isDelete) {
            return
        }
        val item: MediaItem2? = event.item
        if (null != item) {
            val adapter = photoAdapter
            if (adapter != null) {
                val resourceId = item.id
                if (resourceId != 0L) {
                    adapter.entries.remove(item)
                    adapter.notifyDataSetChanged()
                    // Matches by substring: the first pending item whose key occurs inside the
                    // deleted item's url is removed. Example: a url ending in k1.jpg matches the
                    // key k1.jpg. Its resource id is then sent to deleteResources, and the loop
                    // ends after that first match.
                    for (i in 0 until pendingItems.size) {
                        val key = pendingItems[i].getKey()
                        if (item.url.contains(key) && resourceId != 0L) {
                            pendingItems.removeAt(i)
                            val resourceIds = ArrayList<String>()
                            resourceIds.add(resourceId.toString())
                            if (resourceIds.isEmpty()) {
                                hideLoading()
                                return
                            }
                            ExploreApi.instance.deleteResources(
                                resourceIds, ResourceDeleteCallback(this)
                            )
                            return
                        }
                    }
                    photoAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Every pending item whose key equals the event's key gets the event's duration. Music items
     * in selectedItems are not checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDurationEvent(durationEvent: DurationEvent?) {
        if (durationEvent == null) return
        if (pendingItems.size > 0) {
            for (item in pendingItems) {
                if (item.getKey() == durationEvent.key) {
                    item.setTimeLength(durationEvent.duration)
                }
            }
        }
    }

    /**
     * A tips dialog still showing from elsewhere is closed when this screen comes back.
     */
    override fun onResume() {
        super.onResume()
        val dialog = TipsDialogHolder.tipsDialog
        if (dialog != null && dialog.isVisible) {
            TipsDialogHolder.tipsDialog?.dismiss()
        }
    }

    fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Having songs marks the widget as shown as a side effect. The return value only says whether
     * this object is a CameraxActivity.
     */
    override fun shouldShowMusicWidget(): Boolean {
        if (songs.size > 0) ToyMusicView.wasShown = true
        return (this as Any) !is CameraxActivity
    }

    /**
     * Without NodeData, only the skeleton is hidden. Otherwise it rebuilds songs, selectedItems
     * and pendingItems from NodeData's items, sets the text, loads the tags and shows the
     * attachments.
     */
    fun loadArticleContent() {
        if (nodeData == null) {
            hideLoading()
            return
        }

        selectedItems.clear()
        songs.clear()
        pendingItems.clear()
        // A non-owner with no text sees the no_text_content hint; everyone else gets the stored
        // text, which may be empty.
        if (TextUtils.isEmpty(nodeData!!.articleContent) && !isMyExplore) {
            binding!!.etEdit.hint = getString(R.string.no_text_content)
        } else {
            binding!!.etEdit.setText(nodeData!!.articleContent)
        }
        if (null != nodeData!!.artItems) {
            for (i in 0 until nodeData!!.artItems.size) {
                val items = nodeData!!.artItems[i]
                //根据items的类型分别加载到音乐或者列表
                if (items.getType() == 2) {
                    //加载到音乐那里
                    val s = Song()
                    // Each type-2 item becomes a Song whose mid is the resource id as text and
                    // whose url is made full from the item's key.
                    s.setResourceId(items.getResourceId())
                    s.setMid("" + items.getResourceId())
                    s.setNodeId(refId)
                    s.setTitle(items.getFileName())
                    s.setMusic_time(items.getTimeLength())
                    s.setUrl(ImageUrlUtils.toFullUrl(items.getKey()))
                    // The length is in milliseconds and is converted to seconds before formatting.
                    // Example: 125000 gives 125; a length of 0 or less gives 0.
                    s.setDuration(
                        TimeFormatter.formatDuration(
                            if (items.getTimeLength() > 0L) items.getTimeLength() / 1000L else 0L
                        )
                    )
                    if (!TextUtils.isEmpty(items.getCover())) {
                        s.setCover(items.getCover())
                    }
                    songs.add(s)
                    selectedItems.add(items)
                } else {
                    //添加到列表
                    pendingItems.add(items)
                }
            }
            /******************处理音乐按钮点击和展示相关代码******************/
            if (null != musicManager && songs.size > 0) {
                // With a music manager and at least one song, the songs become the playlist, the
                // popup is refreshed and the widget is shown. The delayed tasks then set its
                // button, cover and queued song after 200 ms.
                musicManager!!.playlist = songs
                updateCurrentSong()
                musicPopup!!.refresh(
                    refId,
                    currentResourceId,
                    false
                )
                val musicView = musicWidget!!
                musicView.visibility = View.VISIBLE
                // A saved widget position of 0 is treated as unset and recomputed.
                if (ToyMusicView.musicDesX == 0) {
                    musicView.updatePosition()
                }
                musicView.showWidget = true
                if (MusicManager.getInstance().isPlaying()) {
                    handler!!.postDelayed(ExploreEditRunnable(this, 0), 200L)
                    ToyMusicView.wasShown = true
                } else {
                    handler!!.postDelayed(app.dispatch.PlayButtonTagTask(this, 6), 200L)
                    ToyMusicView.wasShown = false
                }
                handler!!.postDelayed(app.dispatch.MusicCoverTask(this, 4), 200L)
                // With nothing playing yet, the article's first song is queued through
                // FirstSongQueueTask.
                if (MusicManager.getInstance().currentSong == null) {
                    val song = songs[0]
                    handler!!.postDelayed(app.dispatch.FirstSongQueueTask(8, this, song), 200L)
                }
                // nodeData is stored under "music" so finish can later tell whether the playing
                // music belongs to this article.
                saveMusicState()
            } else {
                // With no songs, the widget is marked as not shown and MusicWidgetTask runs after
                // 200 ms.
                ToyMusicView.wasShown = false
                handler!!.postDelayed(app.dispatch.MusicWidgetTask(this, 8), 200L)
            }
        }
        // Tags load separately. The videos row is visible only when there is at least one image or
        // video item.
        saveDraftOnly()
        if (pendingItems.size > 0) {
            binding!!.rvVideos.visibility = View.VISIBLE
        } else {
            binding!!.rvVideos.visibility = View.GONE
        }
        val adapter = photoAdapter!!
        adapter.items = pendingItems
        adapter.notifyDataSetChanged()
        hideLoading()
    }


    private fun initMusicAndPopup() {
        // Handler() binds to the looper of the calling thread. A ContextObserver change posts
        // SettingChangeTask through it.
        val handler = Handler()
        musicManager = MusicManager.getInstance()
        val runnable = app.dispatch.SettingChangeTask(this, 8)
        musicPopup =
            ExplorePopup(this)
        ContextObserver(this).onChange = { handler.post(runnable) }
    }

    /**
     * A missing node name shows an empty title. The suName from the intent is written back into
     * nodeData before the sub-title is decided.
     */
    fun bindTitleViews() {
        binding!!.tvTitle.text =
            if (nodeData == null || TextUtils.isEmpty(nodeData!!.getNodeName())) "" else nodeData!!.getNodeName()
        if (suName != null && nodeData != null) {
            nodeData!!.setSuName(suName!!)
        }
        // With a sub-title, both titles are limited to 5 ems and the divider shows; without one,
        // the title alone gets 11 ems.
        if (nodeData != null && !TextUtils.isEmpty(nodeData!!.getSuName())) {
            binding!!.viewLine.visibility = View.VISIBLE
            binding!!.tvSuTitle.text = nodeData!!.getSuName()
            binding!!.tvSuTitle.visibility = View.VISIBLE
            binding!!.tvSuTitle.maxEms = 5
            binding!!.tvTitle.maxEms = 5
        } else {
            binding!!.viewLine.visibility = View.GONE
            binding!!.tvSuTitle.visibility = View.GONE
            binding!!.tvTitle.maxEms = 11
        }
        // Sets the editable hint on every call, so it replaces the empty hint set earlier for
        // non-owners.
        binding!!.etEdit.hint = resources.getString(R.string.explore_edit_un_text)
        binding!!.tvTitle.setOnClickListener(ViewClickListener(this, 3))
        binding!!.tvSuTitle.setOnClickListener(ExploreEditActionListener(1, this))
    }

    /**点击别的区域，如果键盘在使用中就会关闭*/
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val view = currentFocus
        // True only when an EditText has focus and the touch lies outside its window bounds; a
        // touch exactly on the edge counts as outside.
        val isEditTextOutside: Boolean = if (view is EditText) {
            val leftLoc = IntArray(2)
            view.getLocationInWindow(leftLoc)
            val left = leftLoc[0]
            val top = leftLoc[1]
            val bottom: Int = top + view.height
            val right: Int = left + view.width
            !(ev.x > left
                    && ev.x < right
                    && ev.y > top
                    && ev.y < bottom)
        } else false

        if (isEditTextOutside) {
            // A touch inside the tag input area is passed on unchanged, so its own buttons keep
            // working.
            if (!isTouchOutside(binding!!.llEdit, ev)) {
                return super.dispatchTouchEvent(ev)
            }
            // When the tag input is open, the half-typed tag is discarded, the input is hidden and
            // the keyboard is closed. The touch is still dispatched afterwards.
            if (binding!!.llEdit.visibility == View.VISIBLE) {
                binding!!.llEdit.getEditText().setText("")
                binding!!.llEdit.visibility = View.GONE
                view!!.clearFocus()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(
                        currentFocus!!.windowToken,
                        0
                    )
                } else {
                    imm.hideSoftInputFromWindow(
                        (findViewById<View>(android.R.id.content) as FrameLayout).windowToken,
                        0
                    )
                }
            }
        }
        // With nothing focused, a touch outside the selected tag's view clears the selection. If
        // no tag is selected the view is null and isTouchOutside returns false, so nothing
        // changes.
        if (view == null) {
            // 点击选中标签以外的区域时取消选中
            var tagView: View? = null
            val adapter = tagAdapter
            if (adapter != null) {
                val position = adapter.selectedPosition
                if (position != -1 && position < binding!!.tbIcon.childCount) {
                    tagView = binding!!.tbIcon.getChildAt(
                        tagAdapter!!.selectedPosition
                    )
                }
            }
            if (isTouchOutside(tagView, ev)) {
                val selectedAdapter = tagAdapter!!
                selectedAdapter.recyclerView?.tag = null
                selectedAdapter.selectedPosition = -1
                selectedAdapter.notifyDataSetChanged()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun showLoading() {
        binding!!.skeletonView.skeletonLayout.visibility = View.VISIBLE
    }

    /**
     * Sets DraftConfig.interval to 30000. An empty node name or sub-name is filled from the title
     * views, and nodeData is stored under "music" for finish to compare.
     */
    fun saveMusicState() {
        DraftConfig.interval = 30000
        val data = nodeData
        if (data != null) {
            data.type = savedReportedType
            if (TextUtils.isEmpty(data.getNodeName())) {
                nodeData!!.setNodeName(binding!!.tvTitle.text.toString())
            }
            if (TextUtils.isEmpty(nodeData!!.getSuName())) {
                nodeData!!.setSuName(binding!!.tvSuTitle.text.toString())
            }
        }
        MmkvStore.putParcelable("music", nodeData)
    }

    /**
     * Writes the current editDetails to MMKV as a local draft. It also clears the unsaved flag,
     * the in-progress mark and isSaving, and finishes the activity when isLocal is true.
     */
    inner class DraftSaver(var draftTitle: String?, var isLocal: Boolean) : DraftListener {
        override fun save() {
            setHasTags(false)
            isSaveInProgress = false
            val editBean = editDetails
            // The localId is created once per bean from the user id, the current time and a random
            // UUID. Later saves keep it, which lets saveDraft recognise its own cached copy.
            if (TextUtils.isEmpty(editBean.getLocalId())) {
                editBean.setLocalId(
                    UserInfo.SingletonHolder.getInstance().userId + System.currentTimeMillis() + UUID.randomUUID()
                )
            }
            //获取缓存草稿列表
            val userId = UserInfo.SingletonHolder.getInstance().userId
            // Each user's draft index is a comma-separated list of only_ids stored under the user
            // id. Example: with "a1,b2" stored, saving c3 stores "a1,b2,c3"; an empty index starts
            // with just the new id.
            val cache =
                MmkvStore.getString(if (userId == null) "" else userId)
            if (TextUtils.isEmpty(cache)) {
                val key = UserInfo.SingletonHolder.getInstance().userId ?: ""
                MmkvStore.putValue(editBean.getOnly_id(), key)
            } else if (!cache!!.contains(if (editBean == null) "" else editBean.getOnly_id())) { //不存在时才添加
                val key = UserInfo.SingletonHolder.getInstance().userId ?: ""
                MmkvStore.putValue(
                    StringBuilder().append(cache).append(",").append(editBean.getOnly_id()).toString(),
                    key
                ) //以逗号分隔
            }
            // The whole bean is then cached under its only_id, which is the key saveDraft reads
            // back.
            MmkvStore.putParcelable(editBean.getOnly_id(), editBean)
            // Releasing isSaving here is what lets the next saveDraft call reach the presenter
            // again.
            isSaving = false
            if (isLocal) {
                finish()
            }
        }
    }

    companion object {
        /**
         * An empty id sends nothing. CommentLikeCallback receives the activity, the view and the
         * type.
         */
        @JvmStatic
        fun likeComment(activity: ExploreEditActivity, id: String?, type: Int, view: TextView) {
            if (!TextUtils.isEmpty(id)) {
                ExploreApi.instance.updateLike(type, CommentLikeCallback(activity, view, type), id)
            }
        }

        @JvmStatic
        fun isTouchOutside(view: View?, event: MotionEvent): Boolean {
            // Uses the view's position in the window and strict comparisons. Example: for a view
            // from x 100 to 150, x 100 counts as outside and x 120 as inside. A null view always
            // gives false.
            if (view != null) {
                val location = IntArray(2)
                view.getLocationInWindow(location)
                val left = location[0]
                val top = location[1]
                val bottom: Int = top + view.height
                val right: Int = left + view.width
                return !(event.x > left
                        && event.x < right
                        && event.y > top
                        && event.y < bottom)
            }
            return false
        }

        /**
         * Asks the server for the like count of id (of type) and shows it in view: hidden at 0,
         * the over99 text above 99. An empty id sends no request.
         */
        @JvmStatic
        fun requestLikeCount(activity: ExploreEditActivity, id: String?, type: Int, view: TextView) {
            if (!TextUtils.isEmpty(id)) {
                ExploreApi.instance.fetchLikeInfo(type, object : ProgressCallback<com.evtatra.main.explore.request.LikeBean> {
                    override fun onSuccess(data: com.evtatra.main.explore.request.LikeBean?) {
                        if (data == null) return
                        if (data.num > 0) {
                            view.visibility = View.VISIBLE
                            view.text = if (data.num > 99) activity.getString(R.string.over99) else data.num.toString()
                        } else {
                            view.visibility = View.GONE
                        }
                    }

                    override fun onError(data: com.evtatra.main.explore.request.LikeBean?, code: Int, message: String?) {
                        ToastUtils.showToastSafely(activity, message ?: "")
                    }
                }, id)
            }
        }
    }

    /**
     * Sets up the music widget's content for a song that is already playing: its pause button
     * shows (showPlayButton is the stopped state).
     */
    fun initContent() {
        showPauseButton()
    }

    /** A resource save of the article answered: the loading view goes. */
    fun onResourceSaved() {
        hideLoading()
    }

}
