/*
 * Runs the screen for composing a new node: a title field, labels in a flow layout, text
 * paragraphs, and grids of uploaded pictures or videos. Each user edit is copied into the shared
 * CreateNodeParamsBean in params by saveData, and callers first set saveMode to pick which part
 * gets copied. Picked media is uploaded through OssUploader. addImages then builds a NineImageView
 * grid and appends its items to mediaList, and the media branch of saveData rebuilds the resource
 * list from it. Label and image deletions arrive as main-thread subscriber events. saveNode sends
 * params through NodeService, and onNodeLoaded finishes the screen.
 */
package com.evtatra.main.exhibits

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import callback.NodeResponseCallback
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityExhibitsLayoutBinding
import com.evtatra.main.exhibits.bean.CreateArticle
import com.evtatra.main.exhibits.bean.CreateNodeParamsBean
import com.evtatra.main.message.bean.Label
import com.evtatra.main.message.bean.NodeBean
import com.evtatra.main.message.bean.ResourceBean
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.KeyboardVisibilityWatcher
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.Utils
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.widget.ScrollEditText
import com.evtatra.main.widget.image.NineImageView
import app.message.NodeMessageView
import model2.DataWrapper
import event.LabelDeleteEvent
import model2.RangeItem
import app.ui.click.TimeFormatter
import app.ui.listener.EditMenuListener
import app.ui.listener.ExhibitsActionListener
import app.ui.listener.ExhibitsDialogListener
import app.ui.listener.FlowTagListener
import app.ui.listener.InputSubmitListener
import app.ui.listener.NineImageClickListener
import app.ui.listener.NodeSelectListener
import app.ui.listener.OssDeleteCallback
import app.log.Logger
import app.log.ToastUtils
import app.paging.MediaItem2
import model.ValueHolder
import org.greenrobot.eventbus.ThreadMode
import app.exhibits.bridge.CreateNodeCallback
import app.exhibits.bridge.ExhibitsViewModel
import app.nodes.api.NodeService
import app.search2.SearchController
import app.search2.SearchTextObserver
import app.api.ApiClient
import app.api.UserApi
import app.ui.style.ViewStyler
import app.policy.holder.TipsDialogHolder
import upload.ImageUrlUtils
import upload.MediaUtils
import upload.OssUploader
import app.listener.UserInfo
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import java.util.stream.Collectors

/**
 * Serves as the NodeMessageView for ExhibitsViewModel; saveNode takes this view back from the
 * presenter to show loading and to build the CreateNodeCallback.
 */
class CreateExhibitsActivity : BaseMVPActivity<ActivityExhibitsLayoutBinding, ExhibitsViewModel>(),
        NodeMessageView {

    companion object {
        /**
         * Used when the intent has no "from" extra; onNodeLoaded skips the result screen only when
         * from is 1, so the default opens it.
         */
        const val DEFAULT_FROM = 0
    }

    /**
     * Cleared and refilled by updateLabelList from the flow layout's strings, then assigned to
     * params.article.labelAddList; the same list instance is reused across rebuilds.
     */
    val labelAddList = ArrayList<Label>()

    /**
     * Rebuilt from scratch by the media branch of saveData from mediaList on every media change,
     * so it mirrors all grids at once.
     */
    val resourceAddList = ArrayList<ResourceBean>()
    /**
     * Replaced rather than merged by each pick, each RangeItem event and each addImages call, so
     * it only holds the latest batch.
     */
    var selectedPaths: MutableList<String> = ArrayList()

    /**
     * Flat list of items across every grid; null until the first addImages call, and shrunk by
     * onDeleteImageEvent.
     */
    var mediaList: ArrayList<MediaItem2>? = null

    /**
     * Paragraph editors read by collectContent; while null, collectContent leaves articleContent
     * and params untouched.
     */
    var textViews: ArrayList<ScrollEditText>? = null

    /**
     * Grids in creation order. Each grid is tagged with its creation time in milliseconds, and
     * onDeleteImageEvent finds a grid by matching that tag.
     */
    var imageViews: ArrayList<NineImageView>? = null

    /**
     * Built in initData, written by saveData and collectContent, and sent as the request body by
     * saveNode.
     */
    var params: CreateNodeParamsBean? = null
    var from = DEFAULT_FROM
    /**
     * Duration from MediaUtils; every MediaItem2 of the next addImages batch takes this same
     * value.
     */
    var mediaSize: Long = 0
    /**
     * Picks the saveData branch: 1 for labels, 2 on title focus loss, 3 for media, 0 as the start
     * value; set just before saveData runs.
     */
    var saveMode = 0
    /**
     * Trimmed paragraphs joined by newlines, or null when none remain.
     */
    var articleContent: String? = null


    var searchPopup: SearchController? = null

    override fun onResume() {
        super.onResume()
        // A missing tips dialog counts as not showing through the ?: false, so only a visible one
        // is dismissed on return to this screen.
        var isDialogShowing = TipsDialogHolder.tipsDialog?.isVisible ?: false
        if (isDialogShowing) TipsDialogHolder.tipsDialog?.dismiss()

    }


    override fun initView() {
        // The !! only throws when intent itself is null; a missing extra yields DEFAULT_FROM.
        from = intent?.getIntExtra("from", DEFAULT_FROM)!!
    }


    override fun createPresenter(): ExhibitsViewModel = ExhibitsViewModel()

    /**
     * UserInfo.instance must exist before its spaceId is read, so it is created from a null bean
     * when absent.
     */
    override fun initData() {
        if (UserInfo.instance == null) {
            UserInfo.instance = UserInfo()
            UserInfo.instance!!.updateFromBean(null)
        }
        val article = CreateArticle(spaceId = UserInfo.instance!!.spaceId)
        if (UserInfo.instance == null) {
            UserInfo.instance = UserInfo()
            UserInfo.instance!!.updateFromBean(null)
        }
        // nodeName stays null until saveData in mode 0 or 2, or saveNode, fills it in.
        params = CreateNodeParamsBean(article, nodeName = null, spaceId = UserInfo.instance!!.spaceId)
        ViewStyler.getInstance().apply {
            setDrawable(binding!!.leftText, R.drawable.icon_plus)
        }

        binding!!.backIcon.setOnClickListener { onBackPressed() }
        // Toggles the edit menu between shown and gone on each tap.
        binding!!.leftText.setOnClickListener {
            binding!!.editMenu.visibility =
                    if (binding!!.editMenu.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding!!.editMenu.setMenuClickListener(EditMenuListener(this))
        binding!!.rightText.setOnClickListener { saveNode() }

        //search
        val searchController = SearchController(this)
        searchController.searchInput = binding!!.editText
        // Title changes are debounced by 500 ms, so typing "abc" in one quick burst gives a single
        // search for "abc". The subscription is handed to addDisposable.
        if (searchController.searchInput != null) {
            // watch the typed title and feed it to the search
            com.jakewharton.rxbinding2.widget.RxTextView.textChanges(searchController.searchInput!!)
                    .debounce(500L, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe { d -> addDisposable(d) }
                    .subscribe(SearchTextObserver(searchController))
            // Returning false leaves every touch to the field's own handling.
            searchController.searchInput?.setOnTouchListener { _, _ -> false }
            searchController.searchInput!!.setOnEditorActionListener(searchController)
        }
        searchController.selectListener = NodeSelectListener(this)
        searchController.popup?.dismissCallback = app.dispatch.TagSearchCommentCallbacks(this, 14)
        searchPopup = searchController

        // Leaving the title field copies the title into params and collects paragraphs through the
        // mode 2 branch of saveData.
        binding!!.editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                saveMode = 2
                saveData()
            }
        }
        binding!!.inputLayout.setOnGetInputListener(InputSubmitListener(this))
        binding!!.flowLayout.editable = true
        binding!!.flowLayout.setOnTagItemClickListener(FlowTagListener(this))
        val actionListener = ExhibitsActionListener(this)
        // Keyboard show and hide changes are reported to the ExhibitsActionListener.
        var keyboardVisibilityWatcher = KeyboardVisibilityWatcher(this)
        keyboardVisibilityWatcher.listener = actionListener
    }






    /**
     * Clears the shared holder after dismissing, so the next showLoading builds a new dialog; does
     * nothing while the activity is finishing.
     */
    override fun hideLoading() {
        if (isFinishing) return
        DialogHolder.dialog?.run {
            if (this.isShowing) {
                this.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    /**
     * Passes the created node as "result_node_bean" unless from is 1. The activity finishes in
     * both cases, and afterwards a ValueHolder(5) is posted on the default EventBus.
     */
    override fun onNodeLoaded(bean: NodeBean) {
        if (from != 1) startActivity(Intent(this, ExhibitsResultActivity::class.java).also {
            it.putExtra("result_node_bean", bean)
        })
        finish()
        org.greenrobot.eventbus.EventBus.getDefault().post(ValueHolder(5))

    }

    override fun onError(msg: String) {
        ToastUtils.showToastSafely(this, msg)
    }

    /**
     * Adds typed text as a label only when the flow layout has an adapter. Blank input adds
     * nothing; it sets visibility from the current count and leaves delete mode. In every adapter
     * case, focus is cleared and the keyboard is hidden.
     */
    fun addLabel(labelString: String?) {
        if (binding!!.flowLayout.labelData == null) {
            binding!!.flowLayout.setData(ArrayList())
        }
        val tagLayout = binding!!.flowLayout
        val editText = binding!!.inputLayout.getEditText()

        if (tagLayout.flowLayoutAdapter != null) {
            if (!TextUtils.isEmpty(labelString?.trim())) {
                tagLayout.visibility = View.VISIBLE
                val inputContent = TimeFormatter.format(labelString!!.trim())
                // labels are compared ignoring case
                var labelExists = false
                // Both sides go through format, then trim, then upper-case with Locale.ROOT.
                // That keeps the duplicate check independent of the device language. For example,
                // "Art" and " ART" clash.
                for (item in tagLayout.flowLayoutAdapter!!.getData()) {
                    val label = TimeFormatter.format(item)
                    if (label.trim().uppercase(Locale.ROOT) == inputContent.trim().uppercase(Locale.ROOT)) {
                        ToastUtils.showToastSafely(
                                tagLayout.context as Activity,
                                tagLayout.context.resources
                                        .getString(R.string.moment_label_dupliacte_message)
                        )
                        labelExists = true
                        break
                    }
                }
                if (!labelExists) {
                    tagLayout.setLabel(
                            TimeFormatter.format(labelString.trim())
                    )
                }
                // The input is emptied even when a duplicate was rejected.
                editText.setText("")
            } else {
                // For blank input, the layout stays visible only if at least one label already
                // exists.
                if (tagLayout.flowLayoutAdapter!!.getData().size > 0) {
                    tagLayout.visibility = View.VISIBLE
                } else {
                    tagLayout.visibility = View.GONE
                }
                if (tagLayout.deleteMode) {
                    tagLayout.deleteMode = false
                    tagLayout.isNormalMode = true
                    tagLayout.flowLayoutAdapter!!.setEditMode(false)
                }
            }
            // Keyboard hiding uses the focused view's window token, or the content frame's token
            // when nothing has focus.
            editText.clearFocus()
            tagLayout.isNormalMode = true
            val activity = tagLayout.context as Activity
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (activity.currentFocus != null) {
                imm.hideSoftInputFromWindow(
                        activity.currentFocus!!.windowToken, 0
                )
            } else {
                imm.hideSoftInputFromWindow(
                        (activity.findViewById<View>(Window.ID_ANDROID_CONTENT) as FrameLayout).windowToken,
                        0
                )
            }
        }
    }

    /**
     * Makes two passes. The first removes blank paragraphs from both the container and textViews;
     * removing through the iterator avoids a ConcurrentModificationException. The second joins the
     * remaining trimmed texts with "\n". For example, "Hi ", "" and " there" leave two views and
     * the content "Hi\nthere".
     */
    fun collectContent() {
        //collect other paragraph info
        textViews?.let { textViewList ->
            val iterator = textViewList.iterator()
            while (iterator.hasNext()) {
                val scrollEditText: ScrollEditText = iterator.next()
                scrollEditText.editText.clearFocus()
                if (scrollEditText.editText.text.toString().trim().length == 0) {
                    Logger.d("addContent remove textView id:${scrollEditText.id}")
                    binding!!.container.removeView(scrollEditText)
                    iterator.remove()

                }
            }

            val list = ArrayList<String>()
            textViewList.forEach {
                it.clearFocus()
                list.add(it.editText.text.toString().trim())
            }
            // When every paragraph was blank, the article content is set back to null instead of
            // an empty string.
            if (list.isEmpty()) {
                articleContent = null
                params?.article?.articleContent = articleContent
            } else {
                articleContent = list.stream().collect(Collectors.joining("\n"))
                Logger.d("addContent content:$articleContent")
                params?.article?.articleContent = articleContent
            }
        }
    }


    /**
     * Each non-empty batch gets its own new grid below the existing content. An empty list returns
     * before any view is added, so mediaList and params stay as they were. The caller must set
     * saveMode to 3 first, because the final saveData call relies on it.
     */
    fun addImages(`data`: MutableList<String>) {
        selectedPaths.clear()
        selectedPaths = `data`
        if (selectedPaths.isEmpty()) return
        val localData = selectedPaths
        // create a new image grid below the text
        binding!!.container.visibility = View.VISIBLE
        val nineImageView = NineImageView(this)
        // The same tag string goes into every MediaItem2 of this batch, which ties the items to
        // their grid.
        nineImageView.tag = System.currentTimeMillis().toString()
        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Converts 12 dp to pixels with rounding: at density 2.0, 12 * 2.0 + 0.5 = 24.5, which
        // truncates to 24 px.
        layoutParams.topMargin = (12 * resources.displayMetrics.density + 0.5f).toInt()
        nineImageView.layoutParams = layoutParams
        binding!!.container.addView(nineImageView)
        if (imageViews == null) {
            imageViews = ArrayList<NineImageView>()
        }
        imageViews!!.add(nineImageView)

        nineImageView.setImageViewClickListener(NineImageClickListener(this))

        val mediaItems = ArrayList<MediaItem2>()
        // Ids are positions within this batch, so they restart at 0 for every grid.
        for (index in localData.indices) {

            val fullUrl = localData[index]

            val item = OssUploader.parseResourceInfo(fullUrl)
            val storageKey = item.storageKey!!

            // Keys ending in .mp4, .avi or .mov get type "2" and all others "3"; the match is case
            // sensitive, so "clip.MP4" gets "3".
            val mimeType = if (Pattern.compile(".+\\.(mp4|avi|mov)").matcher(storageKey).matches()) {
                "2"
            } else {
                "3"
            }



            mediaItems.add(MediaItem2(
                index.toLong(),
                storageKey,
                mimeType,
                ImageUrlUtils.isLargeImage(
                    this, item.imageWidth,
                    item.imageHeight
                ),
                nineImageView.tag.toString(),
                mediaSize, storageKey,
                resourceSize = item.resourceSize,
                imageWidth = item.imageWidth,
                imageHeight = item.imageHeight))


        }

        // mediaList grows across batches while each grid holds only its own items.
        nineImageView.setData(mediaItems)
        if (mediaList == null) {
            mediaList = ArrayList<MediaItem2>()
        }
        mediaList!!.addAll(mediaItems)
        saveData()
    }

    /**
     * Reuses the shared dialog and creates one only when the holder is empty; skipped while
     * finishing.
     */
    override fun showLoading() {
        if (isFinishing) return
        if (DialogHolder.dialog == null) {
            DialogHolder.dialog =
                    LoadingDialog.Builder(this).also { it.message = null }
                            .create(false, false)
        }
        DialogHolder.dialog!!.show()
    }

    override fun inflateBinding(): ActivityExhibitsLayoutBinding =
            ActivityExhibitsLayoutBinding.inflate(layoutInflater)

    /**
     * Compares the view's window position with the event's coordinates. Edges count as outside: a
     * view at (0, 100) with height 50 contains y = 120 but not y = 150. Views that are neither
     * EditText nor ScrollEditText always give false.
     */
    fun isTouchInsideEditText(
            editText: View?,
            ev: MotionEvent
    ): Boolean {
        editText?.let {
            if (it is EditText || it is ScrollEditText) {
                val outRect = IntArray(2)
                it.getLocationInWindow(outRect)
                val locationX = outRect[0]
                val locationY = outRect[1]
                val bottom = locationY + it.height
                val right = locationX + it.width
                return ev.x > locationX && ev.x < right && ev.y > locationY && ev.y < bottom
            }
        }
        return false
    }

    /**
     * Only ACTION_DOWN is examined. A hit on the visible label input, the title, or a container
     * child that is itself an EditText lets the event through untouched. Any other down event
     * hides the keyboard first and is then dispatched as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                var touchInside = false
                if (binding!!.inputLayout.getEditText().visibility == View.VISIBLE) {
                    touchInside = isTouchInsideEditText(
                            binding!!.inputLayout.getEditText(),
                            ev
                    )
                    if (touchInside) return super.dispatchTouchEvent(ev)
                }
                touchInside = isTouchInsideEditText(binding!!.editText, ev)
                if (touchInside) return super.dispatchTouchEvent(ev)
                if (binding!!.container.childCount > 0) {
                    for (index in 0 until binding!!.container.childCount) {
                        val childAt = binding!!.container.getChildAt(index)
                        if (childAt is EditText) {
                            touchInside = isTouchInsideEditText(childAt, ev)
                            if (touchInside) return super.dispatchTouchEvent(ev)
                        }
                    }
                }

                if (!touchInside) {
                    // 点击非EditText区域，隐藏键盘
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    if (currentFocus != null) {
                        imm.hideSoftInputFromWindow(
                                currentFocus!!.windowToken, 0
                        )
                    } else {
                        imm.hideSoftInputFromWindow(
                                (findViewById<View>(Window.ID_ANDROID_CONTENT) as FrameLayout).windowToken,
                                0
                        )
                    }
                }
            }
        }

        // Follows the platform's default order: window views get the event first, and onTouchEvent
        // only handles what they leave.
        if (window.superDispatchTouchEvent(ev)) {
            return true;
        }

        return onTouchEvent(ev);
    }

    /**
     * A blank title is replaced by Utils.genUnName at submit time. Paragraphs are collected before
     * sending, so params carries the latest text. When the presenter has no view, nothing is sent
     * and no loading is shown.
     */
    fun saveNode() {
        var name: String? = null
        if (binding!!.editText.text.toString().trim().length == 0) {
            name = Utils.genUnName(this)
            params!!.nodeName = name
        } else {
            name = binding!!.editText.getText().toString().trim()
            params!!.nodeName = name
        }

        collectContent()
        val exhibitsViewModel = presenter!!
        val bean = params!!
        val view = exhibitsViewModel.getView()
        if (view != null) {
            view.showLoading()
            val listener = CreateNodeCallback(view)
            // The response is routed to the view through CreateNodeCallback wrapped in
            // NodeResponseCallback.
            NodeService.lazyInstance.createNode(bean, NodeResponseCallback(listener))
        }

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteLabelEvent(event: LabelDeleteEvent) {
        // The event carries no label data; the list is rebuilt from whatever the flow layout holds
        // after the deletion.
        saveMode = 1
        updateLabelList()
        params?.article?.labelAddList = labelAddList
        Logger.d("saveData->label size:${params?.article?.labelAddList?.size}")
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteImageEvent(event: DataWrapper) {
        saveMode = 3
        val sortNumber = event.id
        val data = event.data


        // The event's desc carries the grid tag set in addImages, and its url carries the full
        // image address.
        val desc = data.desc
        var index = 0
        var removedItem: MediaItem2? = null
        for (idx in 0 until imageViews!!.size) {
            if (desc == imageViews!![idx].tag) {
                index = idx
                break
            }
        }

        for (mediaItem in imageViews!![index].getData()) {
            // Stored keys are turned into full URLs before comparison, because the event's url is
            // compared in that form.
            val url = ImageUrlUtils.toFullUrl(mediaItem.url)
            if (url == data.url) {
                //delete oss file
                val fileRepository = ApiClient.repository()
                val fileKey = mediaItem.url
                val callback = OssDeleteCallback(fileKey)
                // Asks for deletion of the stored file as a one-key batch with an empty id;
                // OssDeleteCallback receives the reply for that key.
                val keyList = arrayOf(fileKey)
                val fileApi = fileRepository.create(UserApi::class.java)
                val map = HashMap<String, Any>()
                map["keyList"] = keyList
                map["id"] = ""
                fileRepository.requestWithStringCallback(fileApi.batchDelFile(map), callback, String::class.java)

                removedItem = mediaItem
                imageViews!![index].getData().remove(mediaItem)
                // The grid is redrawn by clearing its child views and setting its own shortened
                // list again.
                imageViews!![index].removeAllViews()
                imageViews!![index].setData(imageViews!![index].getData())
                break
            }
        }
        // The item matched in the grid above is also removed from the flat mediaList across all
        // grids. saveData then rebuilds resourceAddList from what remains.
        removedItem?.let { mediaList?.remove(it) }
        // saveMode is 3 here, so saveData rebuilds resourceAddList without the removed item.
        saveData()

    }

    fun updateLabelList(){
        // A null labelData yields an empty labelAddList rather than leaving the old entries.
        var labelData = binding!!.flowLayout.labelData ?: ArrayList()
        labelAddList.clear()
        labelData.forEach {
            labelAddList.add(Label(labelName = it))
        }
    }



    fun setInputVisible(shown: Boolean) {

        // The layout and its edit text are toggled together; dispatchTouchEvent checks the edit
        // text's visibility to decide whether it counts as a touch target.
        binding!!.inputLayout.visibility = if (shown) View.VISIBLE else View.GONE
        binding!!.inputLayout.getEditText().visibility = if (shown) View.VISIBLE else View.GONE
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaEvent(event: RangeItem) {
        // Events whose start is above 1 are ignored; the label holds the single file path to
        // upload.
        if (event.start > 1) {
            return
        }
        val ossUploader = OssUploader()
        val paths = ArrayList<String>()
        selectedPaths = paths
        val path = event.label!!
        paths.add(path)
        // Duration is read only for type 2; other types keep the previous mediaSize.
        if (event.type == 2) {
            mediaSize = MediaUtils.getVideoDuration(this, path)
        }
        // After upload, the returned list feeds addImages in media mode, which adds one new grid.
        ossUploader.upload(this, selectedPaths) {
            saveMode = 3
            addImages(it as MutableList<String>)
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for request code 23 is handled; its paths come from the
        // "extra_result_selection_path" extra.
        if (resultCode == RESULT_OK && requestCode == 23) {

            selectedPaths = data!!.getStringArrayListExtra("extra_result_selection_path")!!

            OssUploader().run {
                // Duration is read whenever exactly one file is picked, whatever its type. With
                // several files, mediaSize is reset to 0.
                if(selectedPaths.size == 1){
                    mediaSize = MediaUtils.getVideoDuration(this@CreateExhibitsActivity,selectedPaths[0])
                } else {
                    mediaSize = 0
                }

                this.upload(this@CreateExhibitsActivity,
                        selectedPaths) {
                    saveMode = 3
                    addImages(it as MutableList<String>)
                }

            }

        }
    }


    override fun onExtraBackPressed() {

        // Shows a cancelable two-button confirmation built from string resources, and
        // ExhibitsDialogListener handles the choice.
        val title = getResources().getString(R.string.create_node_dialog_title)
        val content = getResources().getString(R.string.create_node_dialog_message)
        val cancelText = getResources().getString(R.string.create_node_dialog_cancel)
        val confirmText = getResources().getString(R.string.create_node_dialog_confirm)
        val dialogListener = ExhibitsDialogListener(this)
        var commonDialogFragment = CommonDialogFragment()

        commonDialogFragment.title = title
        commonDialogFragment.message = content
        commonDialogFragment.cancelText = cancelText
        commonDialogFragment.confirmText = confirmText
        commonDialogFragment.twoButtons = true
        commonDialogFragment.listener = dialogListener
        commonDialogFragment.cancelable = true
        commonDialogFragment.show(supportFragmentManager, "CreateExhibitsActivity")

    }

    /**
     * Copies one part of the screen into params, as chosen by saveMode. Modes other than 0 to 3
     * skip every branch but are still logged.
     */
    fun saveData() {
        when (saveMode) {
            /**
             * 0, 2 : title and text content
             * 1 : label list updated
             * 3 : media updated
             */
            0, 2 -> {
                // A blank title is stored here as an empty string.
                params?.nodeName = binding!!.editText.text.toString().trim()
                Logger.d("saveData->title:${binding!!.editText.text.toString().trim()}")
                collectContent()
            }
            1 -> {
                binding!!.flowLayout.visibility = View.VISIBLE


                // Any text still pending in the label input is added before the list is rebuilt,
                // so the rebuilt list includes it.
                addLabel(binding!!.inputLayout.getInputString())
                updateLabelList()
                params?.article?.labelAddList = labelAddList
                binding!!.inputLayout.getEditText().clearFocus()
                binding!!.inputLayout.getEditText().setText("")
                Logger.d("saveData->label size:${params?.article?.labelAddList?.size}")

            }

            3 -> {

                resourceAddList.clear()
                mediaList?.forEach {
                    // Maps the item type to the resource type: "3" (picture) gives 0, "2" (video)
                    // gives 1, and anything else gives 2. For example, an .mp4 item has type "2"
                    // and gets resourceType 1.
                    val resourceType = if (it.type.toInt() == 3) 0 else if (it.type.toInt() == 2) 1 else 2
                    // UserInfo is recreated if absent, so that spaceId can be read for each
                    // resource.
                    if (UserInfo.instance == null) {
                        UserInfo.instance = UserInfo()
                        UserInfo.instance!!.updateFromBean(null)
                    }
                    resourceAddList.add(
                            ResourceBean(null, 0, null, null, 2,
                                    it.resourceName,
                                    it.resourceSize,
                                    resourceType,
                                    it.url,
                                    null,
                                    it.duration,
                                    UserInfo.instance!!.spaceId,
                                    it.imageWidth,
                                    it.imageHeight
                            )
                    )
                }
                params?.article?.resourceAddList = resourceAddList
                Logger.d("saveData->resourceAddList:${mediaList?.size}")
            }
        }
        // The whole params object is logged as JSON after every call, whichever branch ran.
        Logger.d("saveData->post>>${JSON.toJSONString(params)}")

    }


}
