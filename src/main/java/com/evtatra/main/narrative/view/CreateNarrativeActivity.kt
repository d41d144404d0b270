/*
 * Runs the screen for editing one narrative: a header with title and description fields sits above
 * a draggable list of nodes, each node carrying the line that starts from it. initData builds the
 * adapter and header, then wires the listeners. onResume and resetLayout call loadNarrative, which
 * fetches the narrative, attaches lines to nodes and fills the adapter. updatePostState then
 * colors and enables the preview, select, draft and post controls from the title, the description
 * and whether nodes exist. saveNarrative sends the header text back, and the loading dialog is
 * shared through DialogHolder.
 */
package com.evtatra.main.narrative.view

import app.listener.UserInfo
import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.dispatch.CommentNarrativeCallbacks
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch.MusicListNameCallbacks
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.callback.ProgressCallback
import app.ui.click.ClickActionListener
import app.ui.click.ClickDispatchListener
import app.ui.click.ClickHandler
import app.dispatch.PageClickListener
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityCreateNarrativeBinding
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.home.bean.NodesBean
import com.evtatra.main.narrative.adapter.NarrativeContentAdapter
import com.evtatra.main.utils.AllowedCharsInputFilter
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.InvalidCharInputFilter
import com.evtatra.main.utils.LoadingDialog
import app.ui.click2.ViewClickDispatcher
import app.narrative2.ContentFocusListener
import app.narrative2.ContentTextWatcher
import app.narrative2.NarrativeDragCallback
import app.narrative2.TitleFocusListener
import app.narrative2.TitleTextWatcher
import app.narrative2.ToolbarClickListener
import app.ui.listener.DispatchClickListener
import java.lang.ref.WeakReference
import app.explore.listeners.ClickDispatcher
import presenter.CreateNarrativePresenter
import app.narrative.NarrativeService
import app.ui.style.ViewStyler
import app.log.ToastUtils

class CreateNarrativeActivity : BaseMVPActivity<ActivityCreateNarrativeBinding, CreateNarrativePresenter>() {
    /**
     * Set in loadNarrative by comparing the current user id with the narrative's userId, and only
     * when the narrative has nodes.
     */
    private var isOwner = false // 是否是自己的故事
    /**
     * True only after a fetch that returned a non-empty node list; updatePostState reads it to
     * choose the button state.
     */
    private var hasNodes: Boolean = false
    lateinit var mNarrativeId: String
    lateinit var mNarrativeName: String
    lateinit var mNarrativeDesc: String
    /**
     * Copied from response.space in loadNarrative, so it becomes null when the narrative has no
     * space.
     */
    public var spaceType: Int? = 0

    /**
     * The list last handed to the adapter; loadNarrative sets it to null when the fetched
     * narrative has no nodes.
     */
    internal var nodes: ArrayList<NodesBean>? = ArrayList<NodesBean>()
    internal var posA = 0
    internal var posB = 0

    // 已选的点和线,ID
    val selectedNodeIds = java.util.ArrayList<String>()
    /**
     * updateSelectedCount shows the combined size of both ID lists, and resetLayout clears both of
     * them.
     */
    val selectedLineIds = java.util.ArrayList<String>()


    lateinit var mNarrativeContentAdapter: NarrativeContentAdapter

    private var animatorSet: AnimatorSet? = null

    // 头部布局组件
    private lateinit var mEtNarrativeName: EditText      // 标题输入框
    private lateinit var mEtNarrativeDesc: EditText      // 描述输入框
    private lateinit var mClTopLayout: ConstraintLayout  // 顶部布局（添加内容按钮）
    private lateinit var mTopIcon: ImageView          // 添加图标
    private lateinit var mTopText: TextView           // 添加文字

    private var nodeLayout: ConstraintLayout? = null
    private var nodeIcon: ImageView? = null
    private var lineLayout: ConstraintLayout? = null
    private var lineIcon: ImageView? = null
    private var topBar: ConstraintLayout? = null
    private var bottomBar: ConstraintLayout? = null

    /**
     * Order matters: the adapter must exist before initNarrativeContent adds the header, and the
     * header fields must be bound before initContentList attaches focus and text listeners to
     * them, or a lateinit access throws.
     */
    override fun initData() {
        mNarrativeId = intent.getStringExtra("id").toString()
        mNarrativeName = intent.getStringExtra("name") ?: ""
        mNarrativeDesc = intent.getStringExtra("desc") ?: ""

        mNarrativeContentAdapter = NarrativeContentAdapter(R.layout.item_narrative_content)
        initNarrativeContent()

        ViewStyler.getInstance().setImageRes(binding!!.ifvSaveDraft, R.drawable.icon_save_draft_create)
        initContentList()
    }

    /** 加载数据，更新故事节点和线段列表 */
    fun loadNarrative() {
        // Both outcomes hide the loading dialog, and on error the previously shown list and flags
        // stay as they were.
        NarrativeService.lazyInstance.fetchNarrative(mNarrativeId, object : ProgressCallback<NarrativeBean?> {
            override fun onSuccess(response: NarrativeBean?) {
                hideLoading()
                // A null response, or a null or empty node list, skips the block below and falls
                // through to the empty state.
                if (response != null) {
                    // 检查是否有节点
                    response.nodes?.takeIf { it.isNotEmpty() }?.let { narrativeNodes ->
                        hasNodes = true
                        // The add hint text is hidden once content exists and shown again in the
                        // empty state.
                        mTopText.visibility = View.GONE
                        spaceType = response.space?.spaceType
                        // 获取当前用户信息，首次使用时创建
                        if (UserInfo.instance == null) {
                            val created = UserInfo()
                            UserInfo.instance = created
                            created.updateFromBean(null)
                        }
                        val userInfo = UserInfo.instance!!
                        isOwner = userInfo.userId.equals(response.userId)
                        val nodes = narrativeNodes
                        val lines = response.lines
                        // With no lines the nodes are copied unchanged, and no node gets a line
                        // attached.
                        val updatedNodes: ArrayList<NodesBean> = if (lines.isNullOrEmpty()) {
                            ArrayList(nodes)
                        } else {
                            // 把每条线挂到它的起点节点上
                            for (line in lines) {
                                val fromId = line.headNarrativeNodeId
                                // The last node is never searched, and a node that already has a
                                // line is skipped, so each line goes to the first free earlier
                                // node whose id equals its head id. Example: with nodes A, B, C
                                // and lines A→B, B→C, A→D, A takes A→B and B takes B→C. A→D finds
                                // A already taken and is dropped, as is any line whose head is C.
                                for (node in nodes.subList(0, nodes.size - 1)) {
                                    if (!node.hasLine && node.id == fromId) {
                                        node.line = line
                                        node.hasLine = true
                                        break
                                    }
                                }
                            }
                            ArrayList(nodes)
                        }
                        // The copy is kept on the activity and given to the adapter, so both refer
                        // to the same list.
                        this@CreateNarrativeActivity.nodes = updatedNodes
                        mNarrativeContentAdapter.setList(this@CreateNarrativeActivity.nodes)
                        CreateNarrativeActivity.updatePostState(this@CreateNarrativeActivity)
                        // Returning here keeps the empty-state reset below from overwriting the
                        // list just set.
                        return
                    }
                }
                // 没有节点，恢复到初始状态
                this@CreateNarrativeActivity.nodes = null
                hasNodes = false
                mTopText.visibility = View.VISIBLE
                mNarrativeContentAdapter.setList(this@CreateNarrativeActivity.nodes)
                CreateNarrativeActivity.updatePostState(this@CreateNarrativeActivity)
            }

            // Only a toast is shown; hasNodes, nodes and the button state are not touched.
            override fun onError(response: NarrativeBean?, code: Int, msg: String?) {
                hideLoading()
                showErrorToast(this@CreateNarrativeActivity, msg)
            }

        })
    }

    /**
     * The header is inflated without a parent and must be added to the adapter first, because the
     * views below are looked up through headerLayout. Each !! throws if an id is missing from the
     * header layout.
     */
    private fun initNarrativeContent() {
        // 创建头部视图
        val headerView = layoutInflater.inflate(R.layout.item_narrative_content_header, null)
        // 添加到适配器的头部容器
        mNarrativeContentAdapter.addHeaderView(headerView)

        // 初始化头部的布局组件, 从适配器中获取已添加的头部视图
        mEtNarrativeName = mNarrativeContentAdapter.headerLayout?.findViewById<EditText>(R.id.et_narrative_name)!!
        mEtNarrativeDesc = mNarrativeContentAdapter.headerLayout?.findViewById<EditText>(R.id.et_narrative_desc)!!
        mClTopLayout = mNarrativeContentAdapter.headerLayout?.findViewById<ConstraintLayout>(R.id.cl_top_layout)!!
        mTopIcon = mNarrativeContentAdapter.headerLayout?.findViewById<ImageView>(R.id.iv_top_icon)!!
        mTopText = mNarrativeContentAdapter.headerLayout?.findViewById<TextView>(R.id.tv_top_text)!!

        // 设置文本内容
        mEtNarrativeName.setText(mNarrativeName) // 故事标题
        mEtNarrativeDesc.setText(mNarrativeDesc)

        // 设置输入过滤器，限制输入长度和字符
        mEtNarrativeName.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(20),
            AllowedCharsInputFilter(),
            InvalidCharInputFilter()
        )
        mEtNarrativeDesc.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(150),
            AllowedCharsInputFilter(),
            InvalidCharInputFilter()
        )
        // 设置默认的添加图标
        ViewStyler.getInstance().setImageRes(mTopIcon, R.drawable.icon_add_content)
    }

    private fun initContentList() {
        // Dragging starts enabled; resetLayout turns it back on after select mode.
        mNarrativeContentAdapter.draggableModule.isDragEnabled = true
        binding!!.rvNarrativeContent.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        binding!!.rvNarrativeContent.setAdapter(mNarrativeContentAdapter)
        //拖动callback
        val callback = NarrativeDragCallback(this)
        mNarrativeContentAdapter.draggableModule.setOnItemDragListener(callback)

        // Each listener here is given this activity and the integer shown, and it handles the
        // event with them.
        mNarrativeContentAdapter.setOnItemLongClickListener(MusicListNameCallbacks(this, 19))

        // 注册需要响应点击的子控件
        mNarrativeContentAdapter.addChildClickViewIds(R.id.cl_node, R.id.iv_icon_add, R.id.cl_narrative_line,R.id.iv_select_node, R.id.iv_select_line)

        // Only the child view ids registered on the line above reach this listener.
        mNarrativeContentAdapter.setOnItemChildClickListener(CommentNarrativeCallbacks(this, 16))

        binding!!.ivBack.setOnClickListener(ToolbarClickListener(this, 0))
        mEtNarrativeName.setOnFocusChangeListener(TitleFocusListener(this))
        mEtNarrativeDesc.setOnFocusChangeListener(ContentFocusListener(this))
        mEtNarrativeName.addTextChangedListener(TitleTextWatcher(this))
        mEtNarrativeDesc.addTextChangedListener(ContentTextWatcher(this))
        mClTopLayout.setOnClickListener(ClickDispatcher(this, 14))
        binding!!.btnCancel.setOnClickListener(ViewClickDispatcher(this, 19))
    }

    /**
     * The label counts selected nodes and lines together. Example: two nodes and one line give
     * "已选(3)" and enable remove. With zero selected, the remove text is greyed and its click
     * listener is removed, so tapping it does nothing.
     */
    public fun updateSelectedCount() {
        binding!!.tvSelectedCount.text = "已选(${selectedNodeIds.size + selectedLineIds.size})"
        if(selectedNodeIds.size + selectedLineIds.size == 0){
            ViewStyler.getInstance().setTextColor(binding!!.tvRemove,R.color.color_999999)
            binding!!.tvRemove.setOnClickListener(null)
        }else{
            ViewStyler.getInstance().setTextColor(binding!!.tvRemove,R.color.color_F3F3F3)
            binding!!.tvRemove.setOnClickListener(ToolbarClickListener(this,1))
        }
    }

    /**
     * Holds the activity only weakly, so a late reply does nothing once the activity is gone.
     * After a successful save the screen closes unless isUpdate is true. On error a toast is
     * shown, and the dialog is hidden only for status 2, the only status for which saveNarrative
     * shows it.
     */
    private class SubmitCallback(private val status: Int, activity: CreateNarrativeActivity, private val isUpdate: Boolean) : ProgressCallback<NarrativeBean> {
        private val activityRef = WeakReference<CreateNarrativeActivity>(activity)
        override fun onSuccess(response: NarrativeBean?) {
            val activity = activityRef.get() ?: return
            activity.hideLoading()
            if (!isUpdate) {
                activity.finish()
            }
        }

        override fun onError(response: NarrativeBean?, code: Int, msg: String?) {
            val activity = activityRef.get() ?: return
            CreateNarrativeActivity.showErrorToast(activity, msg)
            if (status == 2) {
                activity.hideLoading()
            }
        }
    }

    /**
     * One dialog is kept in DialogHolder, created on first use and reused while it is held;
     * nothing is shown once the activity is finishing.
     */
    override fun showLoading() {
        if (isFinishing) return
        if (DialogHolder.dialog == null) {
            val builder = LoadingDialog.Builder(this).apply {
                message = null
            }
            DialogHolder.dialog = builder.create(false, false)
        }
        DialogHolder.dialog!!.show()
    }

    /**
     * The holder is cleared only when a showing dialog is dismissed, so the next showLoading
     * builds a new dialog for this activity; a dialog that is not showing stays held.
     */
    override fun hideLoading() {
        if (isFinishing) return
        DialogHolder.dialog?.takeIf { it.isShowing }?.let {
            it.dismiss()
            DialogHolder.dialog = null
        }
    }

    /**
     * updatePostState has three cases. Blank title, blank description and no nodes greys every
     * control and removes all four listeners. A title plus nodes enables everything. Exactly one
     * of title or nodes leaves only save draft active. When only the description is filled and
     * there are no nodes, no branch runs, and the controls keep their previous colors and
     * listeners.
     */
    companion object {
        /************************** 更新发布状态功能 *******************************/
        fun updatePostState(activity: CreateNarrativeActivity) {
            // 标题、简介都为空且没有节点：全部置灰并禁用
            if (activity.mNarrativeName.isBlank() && activity.mNarrativeDesc.isBlank() && !activity.hasNodes) {
                //预览按钮
                activity.binding!!.btnPreview.setTextColor(activity.getColor(R.color.color_666666))
                //选择按钮
                activity.binding!!.btnSelect.setTextColor(activity.getColor(R.color.color_666666))
                //保存草稿文字
                ViewStyler.getInstance().setTextColor(activity.binding!!.tvSaveDraft,R.color.color_666666)
                //发布按钮
                ViewStyler.getInstance().setTextColor(activity.binding!!.tvPostNarrative,R.color.color_666666)
                //保存草稿按钮
                ViewStyler.getInstance().setImageRes(activity.binding!!.ifvSaveDraft,R.drawable.icon_save_draft_grey)
                //发布按钮背景
                ViewStyler.getInstance().setBackgroundRes(R.drawable.bg_create_narrative_post_grey,activity.binding!!.tvPostNarrative)
                //点击监听器
                activity.binding!!.btnSelect.setOnClickListener(null)
                // Removing the listeners, not just the grey colors, is what stops these controls
                // from reacting.
                activity.binding!!.btnPreview.setOnClickListener(null)
                activity.binding!!.ifvSaveDraft.setOnClickListener(null)
                activity.binding!!.tvPostNarrative.setOnClickListener(null)
                return
            }
            // 有标题且有节点：全部可用
            if (activity.mNarrativeName.isNotBlank() && activity.hasNodes) {
                //预览按钮
                activity.binding!!.btnPreview.setTextColor(activity.getColor(R.color.color_F3F3F3))
                //选择按钮
                activity.binding!!.btnSelect.setTextColor(activity.getColor(R.color.color_F3F3F3))
                //保存草稿文字
                ViewStyler.getInstance().setTextColor(activity.binding!!.tvSaveDraft,R.color.color_F3F3F3)
                //发布按钮
                ViewStyler.getInstance().setTextColor(activity.binding!!.tvPostNarrative,R.color.color_F3F3F3_F3F3F3)
                //保存草稿按钮
                ViewStyler.getInstance().setImageRes(activity.binding!!.ifvSaveDraft,R.drawable.icon_save_draft_create)
                //发布按钮背景
                ViewStyler.getInstance().setBackgroundRes(R.drawable.bg_create_narrative_post,activity.binding!!.tvPostNarrative)
                //点击监听器
                activity.binding!!.btnSelect.setOnClickListener(DispatchClickListener(activity, 13))
                // In this fully enabled state save draft uses ClickHandler with 16, while the
                // draft-only state below uses PageClickListener with 19.
                activity.binding!!.btnPreview.setOnClickListener(ClickDispatchListener(activity, 17))
                activity.binding!!.ifvSaveDraft.setOnClickListener(ClickHandler(activity, 16))
                activity.binding!!.tvPostNarrative.setOnClickListener(ClickActionListener(activity, 15))
            } else if ((activity.mNarrativeName.isBlank() && activity.hasNodes)
                || (activity.mNarrativeName.isNotBlank() && !activity.hasNodes)) {
                // 只能保存草稿
                //预览按钮
                activity.binding!!.btnPreview.setTextColor(activity.getColor(R.color.color_666666))
                //选择按钮
                activity.binding!!.btnSelect.setTextColor(activity.getColor(R.color.color_666666))
                //保存草稿文字
                ViewStyler.getInstance().setTextColor(activity.binding!!.tvSaveDraft,R.color.color_F3F3F3)
                //发布按钮
                ViewStyler.getInstance().setTextColor(activity.binding!!.tvPostNarrative,R.color.color_666666)
                //保存草稿按钮
                ViewStyler.getInstance().setImageRes(activity.binding!!.ifvSaveDraft,R.drawable.icon_save_draft_create)
                //发布按钮背景
                ViewStyler.getInstance().setBackgroundRes(R.drawable.bg_create_narrative_post_grey,activity.binding!!.tvPostNarrative)
                //点击监听器
                activity.binding!!.btnSelect.setOnClickListener(null)
                // Only the save draft control keeps a listener in this state; preview, select and
                // post are cleared.
                activity.binding!!.btnPreview.setOnClickListener(null)
                activity.binding!!.ifvSaveDraft.setOnClickListener(PageClickListener(activity, 19))
                activity.binding!!.tvPostNarrative.setOnClickListener(null)
            }
        }

        /**
         * Leaves select mode. It clears both selections, restores the initial bar and header,
         * hides the remove panel and the cancel button, and turns dragging back on. It then
         * reloads, so the list and the button state are rebuilt from the server.
         */
        fun resetLayout(activity: CreateNarrativeActivity) {
            activity.selectedNodeIds.clear()
            activity.selectedLineIds.clear()
            activity.binding!!.btnCancel.setVisibility(View.GONE)
            activity.binding!!.clInitialBar.setVisibility(View.VISIBLE)
            activity.mNarrativeContentAdapter.headerLayout?.visibility = View.VISIBLE
            val params = activity.mNarrativeContentAdapter.headerLayout?.layoutParams
            // The header height is reset to 350dp, rounded to the nearest pixel. Example: at
            // density 3.0, 350 * 3 + 0.5 = 1050.5, which gives 1050 px; at 2.625, 919.25 gives 919
            // px.
            if (params != null) {
                // 350dp 转 px
                params.height = (350 * activity.resources.displayMetrics.density + 0.5f).toInt()
            }
            activity.binding!!.clBottomPanelRemove.setVisibility(View.GONE)
            activity.mNarrativeContentAdapter.selectMode = false
            activity.mNarrativeContentAdapter.draggableModule.isDragEnabled = true
            activity.loadNarrative()
        }

        /**
         * A null message is shown as an empty toast.
         */
        fun showErrorToast(activity: CreateNarrativeActivity, errorMessage: String?) {
            ToastUtils.showToast(activity, errorMessage ?: "")
        }
    }

    /**
     * Sends the current id, name and description with the given status and the fixed value 2. The
     * loading dialog is shown only for status 2. isUpdate decides whether SubmitCallback closes
     * the screen on success.
     */
    fun saveNarrative(storyStatus: Int, isUpdate: Boolean) {
        if (storyStatus == 2) showLoading()
        NarrativeService.lazyInstance.updateNarrative(
            mNarrativeId,
            mNarrativeName,
            mNarrativeDesc,
            storyStatus,
            2,
            SubmitCallback(storyStatus, this, isUpdate)
        )
    }

    override fun createPresenter(): CreateNarrativePresenter {
        return CreateNarrativePresenter()
    }

    override fun inflateBinding(): ActivityCreateNarrativeBinding {
        return ActivityCreateNarrativeBinding.inflate(LayoutInflater.from(this))
    }

    /** 生命周期方法 */
    override fun onResume() {
        // initData never calls loadNarrative, so this is where the list is first filled; it also
        // refreshes the list each time the screen returns to the foreground.
        super.onResume()
        loadNarrative()
    }

    /**
     * Puts the extras that initData reads; desc may be null, and initData then treats it as an
     * empty string.
     */
    object NarrativeLauncher {
        fun start(
            context: Context,
            id: String,
            name: String,
            desc: String?
        ) {
            val intent = Intent(context, CreateNarrativeActivity::class.java).apply {
                putExtra("id", id)
                putExtra("name", name)
                putExtra("desc", desc)
                putExtra("isFromDraft", true)
            }
            context.startActivity(intent)
        }
    }
}
