/*
 * Shows comments, or messages when isMessage is set, for one source id inside a bottom sheet,
 * loading them from ExploreApi by comment type. onViewCreated takes views from the binding, builds
 * the adapter and its click listeners, then calls updateComments with both flags false to fetch
 * the list. Later callers pass isAdd or isDelete with a bean to change the local list without
 * fetching again. commentList is the state shared by the adapter, the count text and the empty
 * layout, so each path resets the adapter from it and then updates the count or shows the empty
 * layout. onStart sets the sheet to two thirds of the screen height and closes it when it reaches
 * half-expanded, and dismiss hides the keyboard first.
 */
package com.evtatra.main.explore.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.dispatch.CommentNarrativeCallbacks
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogCommentBottomBinding
import com.evtatra.main.explore.adapter.CommentAdapter
import com.evtatra.main.explore.request.CommentBean
import com.evtatra.main.explore.request.CommentListBean
import com.evtatra.main.widget.TOYEmptyLayout
import app.api2.ExploreApi
import app.callback.DispatchListener
import app.common.callback.ProgressCallback
import app.explore.callbacks.CommentUpdateListener
import app.log.ToastUtils
import app.ui.click.ClickDispatcher

/**
 * The activity passed in supplies the input method service, display metrics, the layout manager
 * context and the toast context, so it must outlive the dialog.
 */
class CommentBottomDialog(
    val activity: Activity,
    val sourceId: String?,
    val commentType: Int,
    val targetCommentId: String?,
    val dismissCallback: OnDismissCallback?,
) : BottomSheetDialogFragment() {

    /**
     * These views are assigned in onViewCreated, so calling updateComments, showNoData or
     * updateCommentCount before then throws UninitializedPropertyAccessException.
     */
    lateinit var commentAdapter: CommentAdapter
    lateinit var commentCoverView: TextView
    lateinit var commentCountView: TextView
    lateinit var commentRecyclerView: RecyclerView
    lateinit var noDataLayout: TOYEmptyLayout

    /**
     * A successful fetch replaces this list with the server's list, while add and delete change it
     * in place; the count text always reads its size.
     */
    var commentList: ArrayList<CommentBean> = arrayListOf()

    var presenter: CommentUpdateListener? = null

    /**
     * Views collected here are hidden together by hideReportDeleteViews.
     */
    val reportDeleteViews: ArrayList<RelativeLayout> = ArrayList()

    lateinit var binding: DialogCommentBottomBinding

    /**
     * Must be set before onViewCreated for the hint to change; it also picks the count strings and
     * whether a targeted comment is moved to the top or scrolled to.
     */
    var isMessage: Boolean = false

    /**
     * onStart runs each time the fragment starts, so the previous callback is kept here and
     * removed before a new one is added; otherwise callbacks pile up and dismiss could run several
     * times per state change.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Hides the keyboard using the focused view's window token, or the content view's token when
     * nothing has focus, before the sheet closes.
     */
    override fun dismiss() {
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocus = activity.currentFocus
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        } else inputMethodManager.hideSoftInputFromWindow(
            activity.findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0
        )
        super.dismiss()
    }

    fun hideReportDeleteViews() {
        if (reportDeleteViews.isNotEmpty()) {
            for (view in reportDeleteViews) {
                view.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style applies before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return DialogCommentBottomBinding.inflate(inflater).run {
            // Kept for onViewCreated, which reads the child views from it.
            this@CommentBottomDialog.binding = this
            root
        }
    }

    override fun onStart() {
        super.onStart()
        // The !! throws if the dialog or the Material sheet container is missing.
        val bottomSheet =
            dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val layoutParams = bottomSheet.layoutParams
        // Integer math, e.g. a 2400 px tall screen gives a 1600 px sheet.
        layoutParams.height = (activity.resources.displayMetrics.heightPixels * 2) / 3
        BottomSheetBehavior.from(bottomSheet).run {
            state = BottomSheetBehavior.STATE_EXPANDED
            sheetCallback?.let { removeBottomSheetCallback(it) }
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging the sheet down to half-expanded closes it instead of letting it
                    // rest there.
                    if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            }.also { sheetCallback = it })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        noDataLayout = binding.emptyLayout
        commentRecyclerView = binding.recyclerView
        commentCountView = binding.countText
        commentCoverView = binding.titleText
        commentAdapter = CommentAdapter(R.layout.item_comment)
        commentRecyclerView.let {
            it.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.adapter = commentAdapter
        }

        presenter = CommentUpdateListener(this)
        // The title view works as the input prompt; only messages get a different hint.
        if (isMessage) commentCoverView.hint = getString(R.string.dialog_narrative_hint)
        // Runs before any data arrives, so it shows a count of zero.
        updateCommentCount(false)

        commentAdapter.run {
            addChildLongClickViewIds(R.id.rl_comment_item)
            addChildClickViewIds(R.id.rl_like, R.id.tv_report, R.id.tv_delete, R.id.rl_comment_item)
            setOnItemChildClickListener(CommentNarrativeCallbacks(this@CommentBottomDialog, 10))
            setOnItemChildLongClickListener(DispatchListener(this@CommentBottomDialog, 3))
        }
        commentCoverView.setOnClickListener(ClickDispatcher(this@CommentBottomDialog, 3))

        // The initial load; both flags false selects the fetch branch.
        updateComments(false, false, null)
    }

    /**
     * Flags are checked in order, so isAdd wins if both are true. isAdd needs a non-null bean,
     * which the !! enforces; isDelete with a null bean only resets the adapter; with neither flag
     * set the list is fetched by commentType and sourceId.
     */
    fun updateComments(isAdd: Boolean, isDelete: Boolean, commentBean: CommentBean?) {
        when {
            isAdd -> {
                hideNoData()
                // New comments go to index 0 so they appear first.
                commentList.add(0, commentBean!!)
                commentAdapter.setList(commentList)
                updateCommentCount(false)
            }

            isDelete -> {
                // remove drops only the first element equal to the bean.
                commentBean?.let { commentList.remove(it) }
                commentAdapter.setList(commentList)
                // An empty list after a delete shows the empty layout, which also sets the count
                // to zero.
                if (commentList.size == 0) showNoData()
                else updateCommentCount(false)
            }

            else -> {
                ExploreApi.instance
                    .getCommentList(
                        commentType,
                        object : ProgressCallback<CommentListBean?> {
                            override fun onSuccess(t: CommentListBean?) {
                                // A null response and an empty data list both end in showNoData.
                                val apageCount = t?.data
                                if (apageCount != null) {
                                    if (apageCount.isNotEmpty()) {
                                        hideNoData()
                                        commentList = apageCount
                                        commentAdapter.setList(commentList)
                                        updateCommentCount(false)
                                        if (!isAdd && !isDelete) {
                                            // Move the targeted comment to the top for messages, otherwise scroll to it
                                            targetCommentId?.let {
                                                if (it.isNotBlank()) {
                                                    var targetChild: CommentBean? = null
                                                    var targetPosition: Int = -1
                                                    // If several items share the id, the last match
                                                    // decides. Its position comes from
                                                    // commentAdapter.data, not commentList, and is -1
                                                    // when data is empty.
                                                    for (item in commentList) {
                                                        if (item.id == it) {
                                                            val dataList = commentAdapter.data
                                                            targetPosition =
                                                                if (dataList.isNotEmpty()) dataList.indexOf(
                                                                    item
                                                                ) else -1
                                                            targetChild =
                                                                commentAdapter.getItem(targetPosition)
                                                        }
                                                    }
                                                    // For messages the match is moved to index 0 and the
                                                    // adapter reset, e.g. target d in [a, b, c, d] gives
                                                    // [d, a, b, c].
                                                    if (isMessage) {
                                                        targetChild?.let {
                                                            commentList.remove(it)
                                                            commentList.add(0, it)
                                                            commentAdapter.setList(commentList)
                                                        }
                                                    } else if (targetPosition != -1) {
                                                        (commentRecyclerView.layoutManager as LinearLayoutManager).run {
                                                            // scrollToPositionWithOffset with offset 0 then
                                                            // lines the item's top up with the list's top.
                                                            commentRecyclerView.scrollToPosition(
                                                                targetPosition
                                                            )
                                                            scrollToPositionWithOffset(
                                                                targetPosition,
                                                                0
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                    } else showNoData()
                                } else showNoData()
                            }

                            override fun onError(t: CommentListBean?, code: Int, msg: String?) {
                                // Shows the server message, or an empty string when it is null.
                                ToastUtils.showToastSafely(activity, msg ?: "")
                            }
                        },
                        sourceId
                    )
            }
        }
    }

    fun hideNoData() {
        // Only changes visibility when the empty layout is showing.
        if (noDataLayout.visibility == View.VISIBLE) noDataLayout.visibility = View.GONE
    }

    fun updateCommentCount(isNoData: Boolean) {
        // isNoData forces a zero count whatever commentList holds. Otherwise sizes above 9999 use
        // a fixed string: 10000 items shows the over-9999 text, 9999 shows the number.
        if (isNoData) commentCountView.text =
            if (isMessage) getString(R.string.message_count, 0) else getString(
                R.string.comment_count, 0
            )
        else commentCountView.text =
            if (isMessage) {
                if (commentList.size > 9999) getString(R.string.message_over_9999) else getString(
                    R.string.message_count,
                    commentList.size
                )
            } else {
                if (commentList.size > 9999) getString(R.string.comment_over_9999) else getString(
                    R.string.comment_count,
                    commentList.size
                )
            }
    }

    fun showNoData() {
        // Clears only the adapter's items; commentList itself is left as it is.
        commentAdapter.setList(null)
        updateCommentCount(true)
        if (noDataLayout.visibility == View.GONE) noDataLayout.visibility = View.VISIBLE
    }

    /**
     * Held by the dialog through the dismissCallback constructor parameter.
     */
    interface OnDismissCallback {
        fun onDismiss()
    }

    /**
     * Reports a chosen comment; the bean may be null.
     */
    interface OnCommentActionListener {
        fun onCommentSelected(bean: CommentBean?)
    }

}
