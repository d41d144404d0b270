/*
 * Shows, in a bottom sheet, the connection lines available between two nodes whose ids come from
 * the "aid" and "bid" arguments. onCreate sets the sheet style and onCreateView inflates the
 * binding. onViewCreated sets up the list and click handlers, then calls loadLines, which fills
 * the adapter from the server. Each onStart resizes and expands the sheet. The constructor lambda
 * `action` runs when the bottom button is tapped or when an unused line is tapped. Closing always
 * hides the soft keyboard first.
 */
package com.evtatra.main.narrative.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import app.common.callback.ProgressCallback
import app.log.ToastUtils
import app.narrative.NarrativeApi
import app.narrative.NarrativeService
import app.ui.style.ViewStyler

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogAddLineBinding
import com.evtatra.main.narrative.adapter.AddLineAdapter
import com.evtatra.main.narrative.bean.NarrativeLineBean
import com.evtatra.main.narrative.bean.NarrativeLineItemBean

class AddLineDialog(val action: () -> Unit) : BottomSheetDialogFragment() {

    companion object {
        const val defaultStyle = STYLE_NORMAL

        /**
         * A null message is shown as an empty toast; requireActivity throws if the dialog is no
         * longer attached.
         */
        fun showMessage(dialog: AddLineDialog, string: String?) {
            ToastUtils.showToastSafely(dialog.requireActivity(), string ?: "")
        }
    }

    lateinit var mBinding: DialogAddLineBinding
    lateinit var mAddLineAdapter: AddLineAdapter
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Hides the keyboard before closing, both for the arrow icon and for a drag to half-expanded.
     */
    override fun dismiss() {
        val mActivity = requireActivity()
        val inputMethodManager = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus is null when no view has focus, so the content frame's window token is used
        // instead.
        if (mActivity.currentFocus != null)
            inputMethodManager.hideSoftInputFromWindow(
                mActivity.currentFocus!!.windowToken,
                0
            )
        else inputMethodManager.hideSoftInputFromWindow(
            mActivity.findViewById<FrameLayout>(android.R.id.content)!!
                .windowToken, 0
        )
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // rather than in onStart.
        setStyle(defaultStyle, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogAddLineBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        val mBottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The sheet container exists once the dialog is shown, so the non-null assertion relies on
        // onStart running after creation.
        val layoutParams = mBottomSheet!!.layoutParams
        val showHeight = requireContext().resources.displayMetrics.heightPixels
        // Multiplying before dividing keeps integer precision, e.g. a 2000 px screen gives
        // 2000*23/25 = 1840 px.
        layoutParams.height = showHeight * 23 / 25

        //初始化BottomSheetBehavior
        val behavior = BottomSheetBehavior.from(mBottomSheet)
        //展开BottomSheetBehavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        //下滑到半展开状态时关闭弹窗
        sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        // The previous callback was removed just above, so repeated onStart calls keep a single
        // callback, stored through also.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging down to half-expanded closes the dialog instead of leaving it partly
                // open.
                if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    this@AddLineDialog.dismiss()
                }
            }
        }.also { sheetCallback = it })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mAddLineAdapter and mBinding are lateinit, so loadLines must not run before this point.
        mAddLineAdapter = AddLineAdapter(R.layout.item_add_line)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )

        mBinding.recyclerView.adapter = mAddLineAdapter

        ViewStyler.getInstance().setIcon(mBinding.imageView, R.drawable.icon_arrow_down)
        ViewStyler.getInstance().setBackground(R.drawable.bg_add_line_bottom, mBinding.clBottomPanel)

        mBinding.imageView.setOnClickListener{
            dismiss()
        }
        //单击事件
        mAddLineAdapter.addChildClickViewIds(R.id.rl_content, R.id.btn_use)
        //子项中按钮点击
        mAddLineAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAddLineAdapter.getItem(position) as NarrativeLineItemBean?
            if (item != null) {
                // A value of 1 marks a line that already exists. Any other value runs action,
                // which receives neither the item nor its position.
                if (item.used==1) {
                    ToastUtils.showToastSafely(requireActivity(), "连接线已存在")
                } else {
                    action()
                }

            }
        }

        mBinding.button.setOnClickListener{
            action()
        }
        loadLines()
    }

    //获取两个节点之间可用的连接线
    fun loadLines(){
        // Sends aid, bid and linkType 3 to listLinkInfoBetweenNodes. A missing argument is sent as
        // a null value.
        val service = NarrativeService.lazyInstance
        val aid = arguments?.getString("aid")
        val bid = arguments?.getString("bid")
        val params = HashMap<String, Any?>()
        params["aid"] = aid
        params["bid"] = bid
        params["linkType"] = 3
        service.requestWithClassCallback(
            service.create(NarrativeApi::class.java).listLinkInfoBetweenNodes(params),
            object : ProgressCallback<NarrativeLineBean>{
                        override fun onSuccess(result: NarrativeLineBean?) {
                            // On null or empty data, only the no-data panel is shown, and the
                            // previous list and title stay as they were.
                            if (!result?.data.isNullOrEmpty()) {
                                mBinding.clNoData.visibility = View.GONE
                                mAddLineAdapter.setList(result!!.data)
                                // The title shows the count, e.g. four lines give "(4)".
                                mBinding.titleText.text="选择你要使用的连接线(${result.data?.size})"
                            }else
                            {
                                mBinding.clNoData.visibility = View.VISIBLE
                            }
                }

                override fun onError(result: NarrativeLineBean?, errorCode: Int, errMsg: String?) {
                    // On failure the server's message is toasted, and the list and no-data panel
                    // stay as they were.
                    showMessage(this@AddLineDialog, errMsg)
                }
            },
            NarrativeLineBean::class.java)
    }

}
