/*
 * Drives a screen for composing a moment from a title, labels, text blocks and picked images or
 * videos, and keeps the work as a per-user draft list of SpatialPatchListBean stored in MMKV. On
 * start, loadDraft reads the draft and refreshView picks between a first-entry layer (empty draft)
 * and a RecyclerView whose adapter edits the draft's beans. The adapter reports edits through the
 * OnItemListener callbacks, which record the target bean, its art items, its position and an
 * editMode in shared fields. commitLabelOrText and the media callbacks then write into that bean
 * and save the draft, so those callbacks must run before any commit. Media goes through
 * OssUploader with callback objects, and EventBus events delete images or labels, rebind rows or
 * finish the screen.
 */
package com.evtatra.main.ui.moment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Parcelable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import api.ArticleApi
import callbacks.SingleMediaCallback
import com.evtatra.main.R
import com.evtatra.main.adapter.MomentFragmentWithFooterAdapter
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityMomentBinding
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.media.business.SimpleViewerCustomizer
import com.evtatra.main.request.bean.ArtItem
import com.evtatra.main.request.bean.MomentBean
import com.evtatra.main.request.bean.NodeListBean
import com.evtatra.main.request.bean.SpatialPatchListBean
import com.evtatra.main.trace.TraceActivity
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.ScrollEditText
import com.evtatra.main.widget.SelectDialogFragment
import com.evtatra.main.widget.StickyFooterItemDecoration
import com.evtatra.main.widget.flowlayout.ToyFlowLayout
import com.evtatra.main.widget.image.NineImageView
import contract.MomentContractView
import core.RecyclerTouchListener
import app.listener.UserInfo
import model2.ActivityFinishEvent
import model2.DataWrapper
import event.LabelDeleteEvent
import event.MediaEvent
import model2.LevelItem
import handlers.DoneClickListener
import handlers.LayoutClickListener
import com.evtatra.main.utils.KeyboardVisibilityWatcher
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.MmkvStore
import listeners.CameraClickListener
import upload.OssUploader
import upload.MediaUtils
import upload.ImageUrlUtils
import moment.ArticleCallback
import moment.ArticleTextWatcher
import moment.CommonInputHelper
import moment.DeleteConfirmListener
import moment.FirstInputListener
import moment.KeyboardStateListener
import moment.MediaResultConsumer
import moment.MomentActionConsumer
import moment.MomentClickConsumer
import moment.SoftInputConsumer
import moment.TagInputListener
import moment.TextFocusListener
import network.FileApi
import observers.DeleteFileObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.paging.MediaItem2
import presenter.DeleteFileListener
import presenter.MomentPresenter
import app.search2.SearchController
import zd.GlobalFlags
import unnamed.EditTextUtils
import app.log.Logger
import app.log.ToastUtils
import app.imageviewer.ImageLoader
import app.imageviewer.ImageTransformer
import app.imageviewer2.ImageViewerLauncher
import viewer.ListDataSource
import java.util.UUID
import java.util.regex.Pattern

/**
 * Acts both as the adapter's item listener and as the presenter's view; every edit path ends in
 * saveDraft so the stored draft follows the in-memory list.
 */
class MomentActivity : BaseMVPActivity<ActivityMomentBinding, MomentPresenter>(), MomentFragmentWithFooterAdapter.OnItemListener, MomentContractView {

    /**
     * Parcelable draft container; saveDraft points its spatialPatchList at the working list before
     * storing it, so both then share one list.
     */
    var momentBean: MomentBean? = null
    /**
     * Filled with the on-screen bounds of the tapped icon or focused text block in onUpdateLabel
     * and onScrollTextFocusChanged.
     */
    var focusRect: Rect? = null
    /**
     * When true, updateTextArtItem appends a new text item instead of replacing the last one, then
     * resets the flag to false.
     */
    var skipAppend = false
    /**
     * The working draft; the adapter gets this same list as mData, and an empty list puts the
     * screen into first-entry mode.
     */
    var spatialPatchList: ArrayList<SpatialPatchListBean>? = null
    var momentAdapter: MomentFragmentWithFooterAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    val stickyFooter = true
    var footerDecoration: StickyFooterItemDecoration? = null
    /**
     * Search helper attached to whichever title field is being edited; releaseInputHelper
     * dismisses its popup and drops it.
     */
    var inputHelper: SearchController? = null
    /**
     * True only while the first-entry layer is shown; it gates submitMoment, switches off the
     * keyboard-hiding scan in dispatchTouchEvent and routes onImagesSelected to submitMoment.
     */
    var editing = false
    var showingEditor = false
    /**
     * The text block whose contents commitLabelOrText reads when editMode is 1.
     */
    var activeTextView: ScrollEditText? = null
    /**
     * Bean targeted by the most recent adapter callback; commits write art items or labels back
     * into it.
     */
    var currentBean: SpatialPatchListBean? = null
    var labelLayout: ToyFlowLayout? = null
    var textLayout: LinearLayout? = null
    /**
     * Art item list of the bean being edited; commitLabelOrText, updateTextArtItem,
     * onImagesSelected and onDeleteImageEvent change it in place.
     */
    var artItems: MutableList<ArtItem>? = null
    var articleList: MutableList<String>? = null
    /**
     * Index of the line inside articleList that the pending-update branch of commitLabelOrText
     * overwrites.
     */
    var textIndex = 0
    /**
     * Adapter position that is refreshed after a commit; onNewIntent reads it from the "position"
     * extra.
     */
    var itemPosition = 0
    /**
     * Index into artItems whose content becomes articleList when an existing block is being
     * edited.
     */
    var selectedPosition = 0
    /**
     * Together with pendingTextUpdate, decides in commitLabelOrText whether the last art item or
     * the one at selectedPosition supplies articleList.
     */
    var textEditing = false
    /**
     * Set true when an existing text block gains focus and false when a new block is created; true
     * makes the commit overwrite a line instead of appending an item.
     */
    var pendingTextUpdate = false
    /**
     * Set to true only by onContentFocusChanged; every other edit callback resets it to false.
     */
    var itemBound = false
    var lastEditText: EditText? = null
    /**
     * Paths from the picker or a media event; in submitMoment a non-empty list counts as content,
     * and only its first path decides the media type.
     */
    var selectedPaths: MutableList<String> = ArrayList()
    /**
     * Duration measured for a single picked file or a video event; it is passed into the media
     * ArtItem.
     */
    var videoDuration: Long? = 0
    /**
     * Kept with watchedEditText so that the previous watcher can be detached before a new block
     * gets one.
     */
    private var articleWatcher: ArticleTextWatcher? = null
    private var watchedEditText: EditText? = null

    /**
     * onActivityResult handles only results carrying this request code; any other result is left
     * to the superclass.
     */
    val requestCode = 23
    /**
     * Starts at -1. Callbacks set 0 (label), 1 (text block), 3 (media viewer) or pass through
     * artFrom values such as 5 and 6; commitLabelOrText acts only on 0, and on 1 when a text block
     * is active.
     */
    var editMode = -1
    /**
     * True makes the back action open HomeExploreMoreActivity before finishing; it is also
     * forwarded to TraceActivity after posting.
     */
    var fromGuide = false
    var nodeLabels: List<String> = ArrayList()
    /**
     * submitMoment reads only the first entry's text and clears the list once a bean is built.
     */
    var textItems = ArrayList<ScrollEditText>()
    /**
     * onTextModuleEdit resets this to hold just the newly created block, and updateTextArtItem
     * reads index 0.
     */
    var textViews = ArrayList<ScrollEditText>()

    /**
     * Wires the click and keyboard listeners, loads the draft, which also picks the screen mode,
     * and removes any article id left stored under the user's empty-article key.
     */
    override fun onInit() {
        super.onInit()

        // 获取数据
        val intent = intent
        // Stays false when there is no intent or when the extra is absent.
        fromGuide = intent != null && intent.getBooleanExtra("fromGuide", false)

        binding.mRecyclerView.getRecyclerView().setOnTouchListener(RecyclerTouchListener(this, 2))

        val holder = KeyboardStateListener(this)
        KeyboardVisibilityWatcher(this).listener = holder
        // throttleFirst lets only the first click in each 500 ms window through, so a double tap
        // does not fire twice.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.tagView).throttleFirst(500L, java.util.concurrent.TimeUnit.MILLISECONDS).subscribe(MomentClickConsumer(this, 0))

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.textView).throttleFirst(500L, java.util.concurrent.TimeUnit.MILLISECONDS).subscribe(app.dispatch.MomentBirthdayCallbacks(this, 23))
        binding.tagInputLayout.setOnGetInputListener(TagInputListener(this))
        binding.cameraView.setOnClickListener(CameraClickListener(this, 28))
        binding.doneView.setOnClickListener(DoneClickListener(this, 3))
        binding.constraintLayout.setOnClickListener(LayoutClickListener(this, 3))

        //加载草稿
        loadDraft()

        // UserInfo is created on demand so that userId can be read.
        if (UserInfo.instance == null) {
            val manager = UserInfo()
            UserInfo.instance = manager
            manager.updateFromBean(null)
        }
        val user = UserInfo.instance!!
        // Key is "empty_article_" plus the user id; a non-empty stored value is sent to
        // deleteEmptyArticle.
        val str = MmkvStore.getString("empty_article_" + user.userId)
        if (!TextUtils.isEmpty(str)) {
            ArticleApi.getInstance().deleteEmptyArticle(str!!, ArticleCallback())
        }
        if (UserInfo.instance == null) {
            val manager = UserInfo()
            UserInfo.instance = manager
            manager.updateFromBean(null)
        }
        val user1 = UserInfo.instance!!
        // The key is removed straight away, without waiting for the delete request to finish.
        MmkvStore.remove("empty_article_" + user1.userId)
    }

    /**
     * Height 0 collapses the adapter's footer container and WRAP_CONTENT restores it;
     * requestLayout makes the new height take effect. It does nothing when the adapter or its
     * parent is missing.
     */
    fun setFooterVisible(visible: Boolean) {
        if (momentAdapter?.parent?.getFooterContainer() != null) {
            val footer = momentAdapter?.parent?.getFooterContainer()
            footer!!.layoutParams.height = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            footer.requestLayout()
        }
    }

    /**
     * Converts dp to pixels with rounding: 16 dp at density 2.75 gives 44.0 + 0.5 = 44.5,
     * truncated to 44 px.
     */
    fun updateTitleMargin(marginDp: Int) {
        val set = ConstraintSet()
        // Cloning the current constraints keeps every other rule in place, so only the title's top
        // link and its horizontal centring change.
        set.clone(binding.constraintLayout)
        val titleId = binding.firstEditText.id
        val anchorId = binding.backView.id
        set.connect(titleId, ConstraintSet.TOP, anchorId, ConstraintSet.BOTTOM, (marginDp * resources.displayMetrics.density + 0.5f).toInt())
        set.centerHorizontally(binding.firstEditText.id, ConstraintSet.PARENT_ID)
        set.applyTo(binding.constraintLayout)
    }

    /**
     * 提交按钮点击逻辑：标题、标签、文字或图片至少有一项才可提交
     */
    fun submitMoment() {
        if (!editing) return // 只有编辑状态下才响应

        val titleText = binding.firstEditText.text.toString().trim()

        // 判断是否有至少一种数据
        val hasText = titleText.isNotEmpty()
        // The nested checks reach the early return only when title, label input, first text block
        // and selected media are all empty; then the keyboard and tag editor are hidden and no
        // bean is made.
        if (!hasText) {
            val labelText = binding.tagInputLayout.getEditText().text.toString().trim()
            val hasLabel = labelText.isNotEmpty()
            if (!hasLabel) {
                val textHasContent =
                    if (textItems.isNotEmpty()) textItems[0].getEditText().text.toString().isNotEmpty() else false
                if (!textHasContent) {
                    val hasImages = selectedPaths.isNotEmpty()
                    if (!hasImages) {
                        // 都为空，无法提交，隐藏键盘
                        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // Uses the focused view's window token, or the content root's token when
                        // nothing has focus.
                        if (currentFocus != null) {
                            manager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                        } else {
                            manager.hideSoftInputFromWindow(findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
                        }
                        setEditorVisible(false)
                        return
                    }
                }
            }
        }

        // A fresh list replaces the draft; since this runs only in first-entry mode, the new list
        // holds exactly this one bean.
        spatialPatchList = ArrayList()
        val bean = SpatialPatchListBean()
        bean.id = ""
        bean.linkContent = ""

        // Later branches overwrite earlier fields, for example title "A" plus label "x" gives
        // nodeName "A" with nodeLabel ["x"], while adding a text block turns nodeLabel back to
        // null.
        if (binding.firstEditText.text.toString().trim().isNotEmpty()) {
            bean.nodeName = binding.firstEditText.text.toString().trim()
            bean.artItem = null
            bean.nodeLabel = null
        }

        val labelText = binding.tagInputLayout.getEditText().text.toString().trim()
        val hasLabel = labelText.isNotEmpty()
        if (hasLabel) {
            bean.nodeName = binding.firstEditText.text.toString().trim()
            bean.artItem = null
            bean.nodeLabel = mutableListOf(binding.tagInputLayout.getEditText().text.toString().trim())
            binding.tagInputLayout.getEditText().clearFocus()
            binding.tagInputLayout.getEditText().setText("")
            setEditorVisible(false)
        }

        // A text block wins over media; the media branch runs only when there are no text blocks,
        // and it sets nodeName to "" even if a title was typed.
        if (textItems.size > 0) {
            bean.nodeName = binding.firstEditText.text.toString().trim()
            val content = mutableListOf(textItems[0].getEditText().text.toString())
            val artItem = ArtItem(content, "1")
            val itemList = arrayListOf(artItem)
            bean.artItem = itemList
            bean.nodeLabel = null
            textItems.clear()
            binding.textLayout?.removeAllViews() // 清除textLayout中的所有视图
        } else if (!selectedPaths.isEmpty()) {
            bean.nodeName = ""
            val firstPath = selectedPaths[0]
            // The whole path must end in lowercase .mp4, .avi or .mov; "a/b.mp4" gives type "2",
            // "a/b.jpg" or "a/b.MP4" gives "3".
            val isVideo = Pattern.compile(".+\\.(mp4|avi|mov)").matcher(firstPath).matches()
            val resourceType = if (isVideo) "2" else "3"
            // All selected paths go into one ArtItem typed by the first path.
            val artItem = ArtItem(selectedPaths, resourceType, videoDuration)
            val itemList = arrayListOf(artItem)
            bean.artItem = itemList
            bean.nodeLabel = null
        }
        binding.firstEditText.setText("")
        binding.textLayout?.visibility = View.GONE
        spatialPatchList!!.add(bean)
        // saveDraft drops art items whose first content string is empty before storing.
        saveDraft(spatialPatchList)
        releaseInputHelper()
        // The shared flag decides whether the keyboard must be hidden before the list view takes
        // over.
        if (isKeyboardShown) {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (currentFocus != null) {
                manager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            } else {
                manager.hideSoftInputFromWindow(findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
            }
        }
        // The follow-up runs 50 ms later on the main thread; addDisposable ties the timer to the
        // activity's disposables.
        addDisposable(io.reactivex.Observable.timer(50L, java.util.concurrent.TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(MomentActionConsumer(this, 1)))
    }

    /**
     * Posts a main-thread callback 100 ms after a list change, giving the RecyclerView time to lay
     * out first.
     */
    fun scheduleRecyclerCheck() {
        addDisposable(io.reactivex.Observable.timer(100L, java.util.concurrent.TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(app.dispatch.ThemeMomentMessageCallbacks(this, 21)))
    }

    /**
     * Clears the helper's results, dismisses its popup and clears its input focus before dropping
     * the reference, so a later attach starts from a new SearchController.
     */
    fun releaseInputHelper() {
        inputHelper?.let {
            it.results?.clear()
            it.popup?.dismiss()
            it.searchInput?.clearFocus()
            it.popup = null
        }
        inputHelper = null
    }

    /**
     * Always true, so the system back key takes the same path as the on-screen back button.
     */
    override fun onInterceptBack() = true

    override fun onBackPressed() {
        if (onInterceptBack()) backBtnClick() else super.onBackPressed()
    }

    fun onClickBack(view: View) {
        backBtnClick()
    }

    fun backBtnClick() {
        if (fromGuide) {
            HomeExploreMoreActivity.startWithTab(
                this,
                UserInfo.SingletonHolder.getInstance().userId,
                UserInfo.SingletonHolder.getInstance().nickname,
                UserInfo.SingletonHolder.getInstance().spaceId,
                0
            )
        }
        finish()
    }

    /**
     * Expects the picker's "extra_result_selection_path" list; the picked paths replace
     * selectedPaths before upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 只处理MomentActivity自己的requestCode
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            val paths = data!!.getStringArrayListExtra("extra_result_selection_path")!!
            selectedPaths = paths

            data.getParcelableArrayListExtra<Parcelable>("extra_result_selection")
            val descriptionList = ArrayList<String>()

            val imageEngine = OssUploader()
            // One path gets its duration measured and goes to SingleMediaCallback; any other
            // count, zero included, goes to MediaResultConsumer.
            if (selectedPaths.size == 1) {
                videoDuration = MediaUtils.getVideoDuration(this, selectedPaths[0])
                imageEngine.upload(
                    this,
                    selectedPaths,
                    SingleMediaCallback(this, 19)
                )
            } else {
                imageEngine.upload(
                    this,
                    selectedPaths,
                    MediaResultConsumer(this)
                )
            }
        }
    }

    /**
     * 按下时若不在任何编辑框内则隐藏软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The scan runs only on ACTION_DOWN in list mode; a press inside the visible tag input
        // returns at once and keeps the keyboard.
        if (ev?.action == MotionEvent.ACTION_DOWN && !editing) {
            var insideEditText: Boolean
            if (binding.tagInputLayout.getEditText().visibility == View.VISIBLE) {
                insideEditText = isTouchInside(binding.tagInputLayout.getEditText(), ev)
                if (insideEditText) {
                    return super.dispatchTouchEvent(ev)
                }
            } else {
                insideEditText = false
            }
            // Walks four levels of each row (row, child group, contentLayout, fields) looking for
            // titleView, the EditTexts under textLayout, and connection_line_editView one level
            // up; a hit dispatches normally.
            if (binding.mRecyclerView.childCount > 0) {
                val count = binding.mRecyclerView.childCount
                for (i in 0 until count) {
                    val itemView: View = binding.mRecyclerView.getChildAt(i)
                    if (itemView is ViewGroup) {
                        for (j in 0 until itemView.childCount) {
                            val itemChild: View = itemView.getChildAt(j)
                            if (itemChild is ViewGroup) {
                                for (k in 0 until itemChild.childCount) {
                                    val content: View = itemChild.getChildAt(k)
                                    if (content is ConstraintLayout && content.id == R.id.contentLayout) {
                                        for (m in 0 until content.childCount) {
                                            val field: View = content.getChildAt(m)
                                            if (field is EditText && field.id == R.id.titleView) {
                                                insideEditText = isTouchInside(field, ev)
                                                if (insideEditText) {
                                                    return super.dispatchTouchEvent(ev)
                                                }
                                            }
                                            if (field is ViewGroup && field.id == R.id.textLayout) {
                                                for (n in 0 until field.childCount) {
                                                    val textChild: View = field.getChildAt(n)
                                                    if (textChild is EditText) {
                                                        insideEditText = isTouchInside(textChild, ev)
                                                        if (insideEditText) {
                                                            return super.dispatchTouchEvent(ev)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (content is EditText && content.id == R.id.connection_line_editView) {
                                        insideEditText = isTouchInside(content, ev)
                                        if (insideEditText) {
                                            return super.dispatchTouchEvent(ev)
                                        }
                                    }
                                }
                            }
                        }
                        if (insideEditText) {
                            return super.dispatchTouchEvent(ev)
                        }
                    }
                }
                // A press outside every known field hides the keyboard and the event is still
                // dispatched; with no rows on screen nothing is hidden.
                if (!insideEditText) {
                    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (currentFocus != null) {
                        manager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                    } else {
                        manager.hideSoftInputFromWindow(findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
                    }
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        // Other events, and all events in first-entry mode, go to the window's view hierarchy
        // first and fall back to onTouchEvent.
        if (window.superDispatchTouchEvent(ev)) return true
        return onTouchEvent(ev)
    }

    /**
     * Compares the event's x and y against the view's window-relative bounds with strict
     * inequalities; a view at (0,200) sized 300x100 contains y=250 but not y=200. Views that are
     * neither EditText nor ScrollEditText always give false.
     */
    fun isTouchInside(view: View?, event: MotionEvent?): Boolean {
        if (view != null && (view is EditText || view is ScrollEditText)) {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = view.height + top
            val right = view.width + left
            if (event?.x!! > left && event.x < right && event.y > top && event.y < bottom) {
                return true
            }
        }
        return false
    }

    /**
     * Prepares a label edit: editMode 0 routes the next commit to the label branch, and the tag
     * input is shown and given the keyboard.
     */
    override fun onUpdateLabel(bean: SpatialPatchListBean, position: Int, item: ToyFlowLayout?, iconMore: ImageView?) {
        currentBean = bean
        editMode = 0
        labelLayout = item
        itemPosition = position
        nodeLabels = (bean.nodeLabel ?: ArrayList<String>()) as ArrayList<String>
        itemBound = false
        binding.tagInputLayout.getEditText().requestFocus()
        setEditorVisible(true)
        val rect = Rect()
        focusRect = rect
        // The rect stays empty when no icon view was passed.
        iconMore?.getGlobalVisibleRect(rect)

        val editText = binding.tagInputLayout.getEditText()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        EditTextUtils.setFocusState(editText, true, true)
        // SHOW_FORCED opens the keyboard even though focus arrived without a user tap on the
        // field.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }

    /**
     * The second option asks for storage permission and passes the result to MediaResultConsumer;
     * the third asks for storage and audio and passes it to MomentActionConsumer; the first option
     * does nothing.
     */
    fun openPhotoDialog() {
        val listener = object : SelectDialogFragment.SelectDialogListener {
            @SuppressLint("CheckResult")
            override fun onSecondOption() {
                val observable: io.reactivex.Observable<Boolean> = app.permission.PermissionManager(this@MomentActivity).request(
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                val consumer = MediaResultConsumer(this@MomentActivity)
                // Subscribes with an explicit LambdaObserver whose error handler is
                // Functions.ON_ERROR_MISSING.
                observable.subscribe(io.reactivex.internal.observers.LambdaObserver<Boolean>(consumer, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()))
            }

            @SuppressLint("CheckResult")
            override fun onThirdOption() {
                app.permission.PermissionManager(this@MomentActivity).request(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.RECORD_AUDIO"
                ).subscribe(MomentActionConsumer(this@MomentActivity, 2))
            }

            override fun onFirstOption() {}
        }
        val fragment = SelectDialogFragment()
        fragment.listener = listener
        fragment.isShowCamera = true
        fragment.show(supportFragmentManager, "selectDialog")
    }

    /**
     * In first-entry mode the picked media becomes the first bean through submitMoment; otherwise
     * it is appended as a new art item under the text layout of the block set by onTextModuleEdit.
     */
    fun onImagesSelected(x: MutableList<String>) {
        // 显示选择的图片
        selectedPaths.clear()
        selectedPaths = x
        if (editing) submitMoment()
        else {
            if (x != null) {
                val position = itemPosition
                // Nothing is added when no text layout has been recorded yet.
                if (textLayout != null) {
                    val nineImageView = NineImageView(this)

                    nineImageView.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { topMargin = 24 }
                    textLayout!!.addView(nineImageView)
                    val imageInfoList = ArrayList<MediaItem2>()
                    // Each path becomes a preview item whose id is its list index and whose type
                    // comes from its own extension, while the stored ArtItem below is typed by the
                    // first path only.
                    for (i in x.indices) {
                        val resourceType = if (Pattern.compile(".+\\.(mp4|avi|mov)").matcher(x[i]).matches()) "2" else "3"
                        imageInfoList.add(MediaItem2(i.toLong(), x[i], resourceType, false, ""))
                    }
                    nineImageView.setData(imageInfoList)
                    val content = ArrayList<String>()
                    content.addAll(x)
                    val firstPath = x[0]
                    val artItem = if (Pattern.compile(".+\\.(mp4|avi|mov)").matcher(firstPath).matches()) {
                        ArtItem(content, "2", videoDuration)
                    } else {
                        ArtItem(content, "3")
                    }
                    artItems?.add(artItem)
                    currentBean?.artItem = artItems
                    // Refreshes the row, schedules the delayed check and saves the draft so the
                    // new media survives a restart.
                    momentAdapter!!.notifyItemChanged(position)
                    scheduleRecyclerCheck()
                    saveDraft(spatialPatchList)
                    return
                }
            }
        }
    }

    /**
     * After a successful post the draft is cleared and TraceActivity opens with the result bean
     * and the fromGuide flag, replacing this screen.
     */
    override fun onMomentPosted(bean: NodeListBean) {
        ToastUtils.showToast(this, resources.getString(R.string.moment_post_successed))
        itemPosition = 0
        clearDraft()
        val intent = Intent(this, TraceActivity::class.java)
        intent.putExtra("momentResultBean", bean)
        intent.putExtra("fromGuide", fromGuide)
        startActivity(intent)
        finish()
    }

    override fun showMessage(msg: String) {
        ToastUtils.showToast(this, msg)
    }

    /**
     * The loading dialog sits in a shared holder; dismissing it also sets the holder to null, so
     * the next show builds a new dialog on the current activity.
     */
    override fun hideLoadingView() {
        if (!isFinishing) {
            val dialog = DialogHolder.dialog
            if (dialog != null && dialog.isShowing) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    override fun showLoading() = showLoadingView()

    override fun hideLoading() = hideLoadingView()

    /**
     * Reuses a dialog already in the holder and builds one only when it is empty; nothing is shown
     * while the activity is finishing.
     */
    override fun showLoadingView() {
        val message = resources.getString(R.string.uploading)
        if (!isFinishing) {
            if (DialogHolder.dialog == null) {
                val builder = LoadingDialog.Builder(this)
                builder.message = message
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog!!.show()
        }
    }

    /**
     * artFrom 1 appends a new empty text block to the row's text layout and a matching placeholder
     * ArtItem; any other value opens the photo dialog instead.
     */
    override fun onTextModuleEdit(bean: SpatialPatchListBean, position: Int, artFrom: Int, textLayout: LinearLayout) {
        currentBean = bean
        editMode = artFrom
        artItems = (bean.artItem ?: ArrayList<ArtItem>()) as MutableList<ArtItem>
        this.textLayout = textLayout
        itemPosition = position
        itemBound = false
        if (artFrom == 1) {
            textEditing = false
            pendingTextUpdate = false
            textLayout.visibility = View.VISIBLE
            activeTextView = ScrollEditText(this)
            // Each new block gets a random id derived from a UUID hash and offset by the position.
            activeTextView!!.id = UUID.randomUUID().hashCode() + position
            activeTextView!!.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = 24 }
            this.textLayout!!.addView(activeTextView)
            activeTextView!!.getEditText().requestFocus()
            // The placeholder ArtItem starts with one empty string; commitLabelOrText later
            // replaces or removes it, and saveDraft drops it if it is still empty.
            activeTextView!!.getEditText().setText("")
            textViews.clear()
            textViews.add(activeTextView!!)
            val content = ArrayList<String>()
            content.add(activeTextView!!.getEditText().text.toString())
            val artItem = ArtItem(content, "1")
            artItems!!.add(artItem)
            // Runs the follow-up 50 ms later on the main thread, after the new block has been
            // attached.
            addDisposable(io.reactivex.Observable.timer(50L, java.util.concurrent.TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(MomentClickConsumer(this, 1)))
            textViews[0].getEditText().onFocusChangeListener = TextFocusListener(this)
        } else openPhotoDialog()
    }

    /**
     * An existing text block gained focus; pendingTextUpdate is set to true so the next commit
     * overwrites articleList[textIndex] instead of adding an item.
     */
    override fun onScrollTextFocusChanged(view: ScrollEditText, artItemList: MutableList<ArtItem>,
                              articleList: MutableList<String>, selectedIndex: Int, textIndex: Int, position: Int) {
        activeTextView = view
        this.articleList = articleList
        this.textIndex = textIndex
        this.itemPosition = position
        this.selectedPosition = selectedIndex
        artItems = artItemList
        editMode = 1
        textEditing = false
        pendingTextUpdate = true
        itemBound = false
        binding.tagInputLayout.getEditText().requestFocus()
        val rect = Rect()
        focusRect = rect
        view.getGlobalVisibleRect(rect)
        setEditorVisible(false)
        // Detaches the watcher from the previously focused block, so only one ArticleTextWatcher
        // stays attached as focus moves.
        articleWatcher?.let { watchedEditText?.removeTextChangedListener(it) }
        val watcher = ArticleTextWatcher(this, textIndex)
        view.getEditText().addTextChangedListener(watcher)
        articleWatcher = watcher
        watchedEditText = view.getEditText()
    }

    /**
     * Asks for confirmation in a dialog that cannot be cancelled from outside;
     * DeleteConfirmListener receives the row position and its delete icon.
     */
    override fun onTitleEdit(position: Int, deleteView: ImageView) {
        val title = resources.getString(R.string.moment_delete_title)
        val message = resources.getString(R.string.moment_delete_message)
        val cancelText = resources.getString(R.string.dialog_cancel_text)
        val confirmText = resources.getString(R.string.dialog_confirm_text)
        val clickListener = DeleteConfirmListener(this, position, deleteView)
        val dialog = CommonDialogFragment()
        dialog.title = title
        dialog.message = message
        dialog.cancelText = cancelText
        dialog.confirmText = confirmText
        dialog.twoButtons = true
        dialog.listener = clickListener
        dialog.cancelable = false
        dialog.show(supportFragmentManager, "deleteDialog")
    }

    /**
     * artFrom 5 is a title field and 6 is another field that is remembered in lastEditText; any
     * other value only records the bean, position and mode.
     */
    override fun onContentFocusChanged(editText: EditText, bean: SpatialPatchListBean, position: Int, artFrom: Int) {
        editMode = artFrom
        itemPosition = position
        currentBean = bean
        itemBound = true
        if (artFrom == 5) {
            if (!TextUtils.isEmpty(bean.nodeName)) {
                // Puts the cursor at the end but never past 100: a 130-character name gives
                // selection 100, a 40-character name gives 40.
                val len = bean.nodeName?.length!!
                editText.setSelection(if (len > 100) 100 else bean.nodeName?.length!!)
            }
            // Creates the search helper only if none exists and attaches it to this title field.
            if (inputHelper == null) inputHelper = SearchController(this)
            editText.let { inputHelper!!.attach(it) }
            setEditorVisible(false)

        } else if (artFrom == 6) {
            lastEditText = editText
            editText.requestFocusFromTouch()
            setEditorVisible(false)
        }
    }

    /**
     * Opens a full-screen viewer over every media path in the bean, skipping resource types "1"
     * and "4", with each path prefixed by the base URL.
     */
    override fun onEditArtItems(artItem: MutableList<ArtItem>, list: MutableList<MediaItem2>, index: Int) {
        editMode = 3
        artItems = artItem
        GlobalFlags.isLoading = false
        if (artItem.isNotEmpty()) {
            // Ids run from 1 across all items, so items holding 2 and 1 paths get ids 1, 2 and 3.
            var startId = 1L
            val infoList = ArrayList<MediaItem2>()
            for (i in artItems!!.indices) {
                if (artItems!![i].resourceType != "1" && artItems!![i].resourceType != "4") {
                    for (j in artItems!![i].content!!.indices) {
                        val itemType = ImageUrlUtils.getBaseUrl() + artItems!![i].content!![j]
                        val photo = MediaItem2(startId++, itemType, artItems!![i].resourceType!!, false, "")
                        val isVideo = Pattern.compile(".+\\.(mp4|avi|mov)").matcher(itemType).matches()
                        Logger.log("itemType check>>>>$itemType,$isVideo")
                        infoList.add(photo)
                    }
                }
            }
            var selected: MediaItem2? = null
            for (i in infoList.indices) {
                // Matches the tapped entry by stripping the base URL off each viewer URL; without
                // a match the viewer starts at id 1.
                if (list[index].url == infoList[i].url.replace(ImageUrlUtils.getBaseUrl(), "")) {
                    selected = infoList[i]
                    break
                }
            }
            val initKey = selected?.itemId ?: 1L
            val imageViewer = ImageViewerLauncher(
                this,
                ImageLoader(),
                ListDataSource(infoList),
                ImageTransformer(),
                initKey
            )
            SimpleViewerCustomizer().attach(infoList, this, imageViewer, true)
            imageViewer.showViewer()
        }
    }

    /**
     * Opens the keyboard 300 ms later, and only while the draft is empty.
     */
    override fun showSoftInput() {
        if (spatialPatchList?.isEmpty() == true) {
            addDisposable(io.reactivex.Observable.timer(300L, java.util.concurrent.TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(SoftInputConsumer(this, 0)))
        }
    }

    /**
     * Reads the draft stored under user id + "_moment_draft_key"; without one an empty MomentBean
     * is used. The beans are copied into a new list before refreshView switches the mode.
     */
    fun loadDraft() {
        if (UserInfo.instance == null) {
            val manager = UserInfo()
            UserInfo.instance = manager
            manager.updateFromBean(null)
        }
        val user = UserInfo.instance!!
        val draft = user.userId + "_moment_draft_key"
        val bean = MmkvStore.mmkv?.decodeParcelable(draft, MomentBean::class.java)
        momentBean = bean ?: MomentBean(ArrayList())
        val list = ArrayList<SpatialPatchListBean>()
        spatialPatchList = list
        momentBean?.let { list.addAll(it.spatialPatchList) }
        refreshView()
    }

    /**
     * Changes the passed list in place by removing art items whose content is null, empty or
     * starts with an empty string; for example ["hi"] stays and [""] goes. The old entry is
     * removed before the new one is written.
     */
    fun saveDraft(entries: List<SpatialPatchListBean>?) {

        // 去掉内容为空的ArtItem后保存草稿
        val iterator = entries!!.iterator()
        while (iterator.hasNext()) {
            val artItem = iterator.next().artItem ?: continue
            // The cast to a mutable list is what allows the iterator to remove items.
            val artItemIterator = (artItem as MutableList<ArtItem>).iterator()
            while (artItemIterator.hasNext()) {
                val item = artItemIterator.next()
                val content = item.content
                if (content != null && content.isNotEmpty()) {
                    if (!content[0].isNullOrEmpty()) continue
                }
                artItemIterator.remove()
            }
        }
        // From here on momentBean and the caller's list are the same object.
        momentBean?.spatialPatchList = entries as MutableList<SpatialPatchListBean>
        if (UserInfo.instance == null) {
            val manager = UserInfo()
            UserInfo.instance = manager
            manager.updateFromBean(null)
        }
        val user = UserInfo.instance!!
        MmkvStore.remove(user.userId + "_moment_draft_key")
        if (UserInfo.instance == null) {
            val manager = UserInfo()
            UserInfo.instance = manager
            manager.updateFromBean(null)
        }
        val user1 = UserInfo.instance!!
        MmkvStore.putParcelable(user1.userId + "_moment_draft_key", momentBean)
    }

    /**
     * 显示或隐藏标签输入框
     */
    fun setEditorVisible(v: Boolean) {
        // INVISIBLE rather than GONE keeps the tag input's space in the layout, so nearby views do
        // not jump.
        binding.tagInputLayout.visibility = if (v) View.VISIBLE else View.INVISIBLE
        binding.tagInputLayout.getEditText().visibility = if (!v) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Applies the chosen label through CommonInputHelper, then posts a redraw to the
     * RecyclerView's message queue so it runs after the current pass.
     */
    override fun onTextChanged(label: String?, index: Int) {
        //标签选择
        CommonInputHelper.onTagSelected(this, spatialPatchList!!, label, index)
        binding.mRecyclerView.getRecyclerView().post(app.dispatch.MomentTagRedrawTask(this, 11))
    }

    /**
     * 如果所有内容都为空则清空重新开始
     */
    fun resetIfValid() {
        // allItemsValid is true when every bean is empty, and also for an empty list, so the
        // screen then returns to first-entry mode.
        if (allItemsValid()) {
            restartEditing()
        }
    }

    /**
     * Clearing the draft leaves the list empty, so refreshView switches to first-entry mode; the
     * title gets focus, and FirstInputListener runs 100 ms later.
     */
    fun restartEditing() {
        clearDraft()
        refreshView()
        binding.firstEditText.isCursorVisible = true
        binding.firstEditText.requestFocus()
        addDisposable(io.reactivex.Observable.timer(100L, java.util.concurrent.TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(FirstInputListener(this)))
    }

    /**
     * Collects one flag per bean, true when art items, link, name and labels are all null or
     * empty; a single bean with any content makes the result false.
     */
    fun allItemsValid(): Boolean {
        val results = ArrayList<Boolean>()
        for (bean in spatialPatchList!!) {
            val artItemValid = bean.artItem == null || bean.artItem!!.isEmpty()
            val linkEmpty = bean.linkContent == null || bean.linkContent!!.isEmpty()
            val nameEmpty = bean.nodeName == null || bean.nodeName!!.isEmpty()
            val nodeLabel = bean.nodeLabel == null || bean.nodeLabel!!.isEmpty()
            val isValid = artItemValid && linkEmpty && nameEmpty && nodeLabel
            results.add(isValid)
        }
        return if (results.indexOf(false) != -1) false else true
    }

    /**
     * 清空草稿
     */
    fun clearDraft() {
        // Clears the shared list in place, so the adapter and momentBean, which hold the same
        // list, see it empty too.
        spatialPatchList?.clear()
        selectedPaths.clear()
        if (UserInfo.instance == null) {
            val manager = UserInfo()
            UserInfo.instance = manager
            manager.updateFromBean(null)
        }
        val user = UserInfo.instance!!
        MmkvStore.remove(user.userId + "_moment_draft_key")
    }

    /**
     * In first-entry mode the title loses focus when the screen pauses.
     */
    override fun onPause() {
        super.onPause()
        if (editing) binding.firstEditText.clearFocus()
    }

    /**
     * 根据草稿是否为空切换编辑状态
     */
    fun refreshView() {
        // Resets the shared keyboard flag before choosing a mode.
        isKeyboardShown = false
        // An empty draft shows the first-entry layer with the search helper on the title and a
        // grey done button that cannot be clicked; a non-empty draft shows the list.
        if (spatialPatchList?.isEmpty() == true) {
            binding.firstEditText.isCursorVisible = true
            binding.firstEditText.requestFocus()
            addDisposable(io.reactivex.Observable.timer(300L, java.util.concurrent.TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(SoftInputConsumer(this, 1)))
            editing = true
            binding.firstLayer.visibility = View.VISIBLE
            binding.mRecyclerView.visibility = View.GONE
            showingEditor = true
            if (inputHelper == null) inputHelper = SearchController(this)
            binding.firstEditText.let { inputHelper!!.attach(it) }
            inputHelper!!.selectListener = FirstInputListener(this)
            binding.doneView.isClickable = false
            binding.doneView.setTextColor(Color.parseColor("#999999"))

        } else {
            editing = false
            binding.firstLayer.visibility = View.GONE
            binding.mRecyclerView.visibility = View.VISIBLE
            inputHelper = null
            binding.doneView.isClickable = true
            // Theme value 1 gives #333333 done text; a missing value or any other value gives
            // color_F3F3F3.
            val theme = MmkvStore.getInt("KEY_THEME")
            if (theme == null || theme.toInt() != 1) {
                binding.doneView.setTextColor(resources.getColor(R.color.color_F3F3F3, null))
            } else {
                binding.doneView.setTextColor(Color.parseColor("#333333"))
            }
            // The adapter, layout manager and sticky footer decoration are created once and reused
            // on later refreshes.
            if (momentAdapter == null) {
                momentAdapter = MomentFragmentWithFooterAdapter(this, binding.mRecyclerView)
                layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                if (stickyFooter) {
                    footerDecoration = StickyFooterItemDecoration()
                    binding.mRecyclerView.getRecyclerView().addItemDecoration(footerDecoration!!)
                }
                binding.mRecyclerView.getRecyclerView().layoutManager = layoutManager
                binding.mRecyclerView.getRecyclerView().adapter = momentAdapter
                momentAdapter!!.mListener = this
            }
            // Hands the adapter the same list object, so in-place changes to the draft show up
            // after a notify.
            momentAdapter!!.mData = spatialPatchList
            momentAdapter!!.notifyDataSetChanged()
            momentAdapter!!.isEditable = stickyFooter
            momentAdapter!!.notifyDataSetChanged()
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (currentFocus != null) {
                manager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            } else {
                manager.hideSoftInputFromWindow(findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
            }
        }
    }

    /**
     * Writes the pending edit into the current bean: editMode 1 with an active block commits text,
     * 0 commits the label input, and other modes only save the draft.
     */
    fun commitLabelOrText() {
        if (editMode != 0) {
            if (editMode == 1 && activeTextView != null) {
                // A new block, where both flags are false, reads the last art item's content; an
                // existing block reads the item at selectedPosition. With no art items a fresh
                // list is used.
                articleList = if (!pendingTextUpdate && !textEditing) {
                    if (artItems?.isEmpty() != true && artItems?.size != 0) {
                        artItems?.get(artItems?.size!! - 1)?.content as MutableList<String>
                    } else {
                        ArrayList()
                    }
                } else {
                    if (artItems?.isEmpty() != true && artItems?.size != 0) {
                        artItems?.get(selectedPosition)?.content as MutableList<String>
                    } else {
                        ArrayList()
                    }
                }
                val lines = activeTextView!!.getEditText().text.toString().trim()
                // Blank text removes every art item whose first string is empty, which drops the
                // placeholder added by onTextModuleEdit.
                if (lines.isEmpty()) {
                    artItems?.let {
                        val itemIterator = it.iterator()
                        while (itemIterator.hasNext()) {
                            val content = itemIterator.next().content!!
                            if (content[0].isEmpty()) itemIterator.remove()
                        }
                    }
                    pendingTextUpdate = false
                } else if (pendingTextUpdate) {
                    pendingTextUpdate = false
                    if (articleList!!.isEmpty()) {
                        saveDraft(spatialPatchList)
                        return
                    }
                    articleList!![textIndex] = activeTextView!!.getEditText().text.toString()
                } else {
                    // With no art items, the text becomes the first item. Otherwise an empty last
                    // item (the placeholder) is replaced, or a new item is appended when the last
                    // one has text.
                    if (artItems!!.size == 0) {
                        if (articleList == null) {
                            articleList = ArrayList()
                        }
                        articleList!!.add(activeTextView!!.getEditText().text.toString())
                        val artItem = ArtItem(articleList, "1")
                        artItems?.add(artItem)
                        currentBean?.artItem = artItems
                    } else {
                        if (!TextUtils.isEmpty(activeTextView!!.getEditText().text.toString())) {
                            val content = arrayListOf<String>()
                            content.add(activeTextView!!.getEditText().text.toString())
                            val artItem = ArtItem(content, "1")

                            if (artItems!![artItems!!.size - 1].content!![0].isNullOrEmpty()) {
                                artItems?.let { it[it.size - 1] = artItem }
                            } else {
                                artItems?.add(artItem)
                            }
                            currentBean?.artItem = artItems
                        }
                    }
                }
                momentAdapter?.notifyItemChanged(itemPosition, 1)
                momentAdapter?.notifyDataSetChanged()
                activeTextView!!.getEditText().clearFocus()
            }
        } else {
            // Blank input adds nothing and shows the flow layout only if it already has labels.
            // Otherwise the text is added unless already present, and the input is cleared.
            labelLayout?.let { layout ->
                val view = binding.tagInputLayout.getEditText()
                if (layout.flowLayoutAdapter != null) {
                    if (TextUtils.isEmpty(view.text.toString().trim())) {
                        //空数据不可添加
                        if (layout.flowLayoutAdapter!!.getCount() > 0) layout.visibility = View.VISIBLE else layout.visibility = View.GONE
                        layout.flowLayoutAdapter!!.refresh()
                    } else {
                        layout.visibility = View.VISIBLE
                        if (!layout.flowLayoutAdapter!!.getData().contains(view.text.toString().trim())) {
                            layout.setLabel(view.text.toString().trim())
                        }
                        view.setText("") //输入完之后清楚数据.
                    }
                    view.clearFocus()
                    layout.editFinished = true
                    val activity = layout.context as Activity
                    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (activity.currentFocus != null) {
                        manager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
                    } else {
                        manager.hideSoftInputFromWindow(
                            activity.findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0
                        )
                    }
                }
            }
            setEditorVisible(false)
            // Copies the flow layout's labels into the bean, or an empty list when no label row is
            // attached.
            val labels = labelLayout?.flowLayoutAdapter?.getData() ?: ArrayList()
            nodeLabels = labels
            currentBean?.nodeLabel = labels
            momentAdapter?.notifyItemChanged(itemPosition, 1)
        }
        // Every path except the early return above ends by saving the draft.
        saveDraft(spatialPatchList)
    }

    /**
     * Builds a text item from the first block. With existing items and skipAppend false it
     * replaces the last item, but only when the text is non-empty; otherwise it appends and clears
     * skipAppend.
     */
    fun updateTextArtItem() {
        val content = ArrayList<String>()
        val editText = textViews[0].getEditText()
        content.add(editText!!.text.toString())
        val artItem = ArtItem(content, "1")
        if (artItems?.size!! != 0 && !skipAppend) {
            val firstEditText = textViews[0].getEditText()
            if (!TextUtils.isEmpty(firstEditText!!.text.toString())) {
                artItems?.let { it[it.size - 1] = artItem }
            }
        } else {
            skipAppend = false
            artItems?.add(artItem)
        }
        currentBean?.artItem = artItems
    }

    /**
     * Removes the first non-text path whose full URL equals the deleted image's URL, drops the art
     * item once it has no paths, and asks FileApi to delete the stored relative path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteImageEvent(event: DataWrapper) {
        val image = event.imageInfo
        outer@ for (k in artItems!!.indices) {
            if (artItems!![k].resourceType == "1") continue
            val contentList = artItems!![k].content as MutableList<String>
            for (n in contentList.indices) {
                val content: String = contentList[n]
                if (ImageUrlUtils.toFullUrl(content) == image.url) {
                    contentList.removeAt(n)
                    if (contentList.size == 0) artItems?.removeAt(k)
                    val momentPresenter = presenter!!
                    val listener = DeleteFileListener(momentPresenter)
                    FileApi.getInstance().deleteFile(content, DeleteFileObserver(listener))
                    // The labelled break stops after one match, so removing from contentList or
                    // artItems never disturbs an iteration that is still running.
                    break@outer
                }
            }
        }
        momentAdapter?.notifyDataSetChanged()
        scheduleRecyclerCheck()
        saveDraft(spatialPatchList)
        // If the deletion left every bean empty, the screen restarts in first-entry mode.
        resetIfValid()
    }

    /**
     * 页面销毁时解除搜索弹窗引用
     */
    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the search popup so its window is not left attached to the destroyed activity.
        inputHelper?.popup?.dismiss()
        inputHelper?.popup = null
    }

    override fun createPresenter(): MomentPresenter {
        return MomentPresenter()
    }

    override fun inflateBinding() = ActivityMomentBinding.inflate(layoutInflater)

    /**
     * Reuses this instance: setIntent makes later intent reads see the new extras, the position
     * defaults to 0, and the draft is reloaded to refresh the mode.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        itemPosition = intent?.getIntExtra("position", 0)!!
        fromGuide = intent!!.getBooleanExtra("fromGuide", false)

        loadDraft()
    }

    companion object {
        @JvmField
        var isKeyboardShown = false

        /**
         * 启动MomentActivity
         */
        fun start(context: Context, position: Int) {
            val intent = Intent(context, MomentActivity::class.java).apply {
                putExtra("position", position) // 传入position参数
                putExtra("fromGuide", false) // 传入fromGuide
            }
            context.startActivity(intent)
        }
    }

    /**
     * EventBus消息接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivityFinish(event: ActivityFinishEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaEvent(event: MediaEvent) {
        if (event.count > 1) {
            return
        }
        if (event.type == 3) {
            val processor = OssUploader()
            val list = ArrayList<String>()
            val paths = ArrayList<String>()
            selectedPaths = paths
            paths.add(event.path!!)
            // selectedPaths holds exactly one path here, so the loop calls upload once.
            for (path in selectedPaths) {
                processor.upload(
                    this,
                    selectedPaths,
                    app.dispatch.ThemeBannerUploadCallbacks(this, 14)
                )
            }
        } else if (event.type == 2) {
            videoDuration = MediaUtils.getVideoDuration(this, event.path)
            val processor = OssUploader()
            val list = ArrayList<String>()
            val paths = ArrayList<String>()
            selectedPaths = paths
            paths.add(event.path!!)
            processor.upload(
                this,
                selectedPaths,
                MomentActionConsumer(this, 0)
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabItemChangeEvent(event: LevelItem) {
        momentAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteLabelEvent(event: LabelDeleteEvent) {
        saveDraft(spatialPatchList)
        scheduleRecyclerCheck()
        resetIfValid()
    }

}
