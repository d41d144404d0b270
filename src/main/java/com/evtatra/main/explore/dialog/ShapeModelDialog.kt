/*
 * Shows a node's 3D model in a bottom sheet as tall as the screen. onViewCreated builds a
 * ModelBean from the NodeDetailsBean, loads it into the shape3dBig view and starts its GL view,
 * while onStart sizes the sheet and keeps it expanded. Teardown frees the GL view in both dismiss
 * and onDestroyView, and then tells the listener the dialog has closed.
 */
package com.evtatra.main.explore.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.databinding.FragmentShapeModelBinding
import com.evtatra.main.explore.activity.ShapeModelDialogCallback
import com.evtatra.main.explore.request.ModelBean
import com.evtatra.main.explore.request.NodeDetailsBean

class ShapeModelDialog(private val nodeDetails: NodeDetailsBean, dismissListener: ShapeModelDialogCallback) : BottomSheetDialogFragment() {
    /**
     * Stored as the nested ModelDismissListener type, so the ShapeModelDialogCallback passed in
     * must implement it; its onDismiss runs only after the view is torn down.
     */
    private val dismissListener: ModelDismissListener = dismissListener
    private lateinit var mBinding: FragmentShapeModelBinding
    /**
     * onStart runs each time the dialog becomes visible, so the last callback is kept here and
     * removed before a new one is added; otherwise callbacks would pile up.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun dismiss() {
        mBinding.shape3dBig.binding.glView.onDestroy()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_STYLE, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentShapeModelBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onDestroyView() {
        // The back key and an outside touch close the sheet without dismiss(), so the renderer is
        // freed here as well.
        mBinding.shape3dBig.binding.glView.onDestroy()
        super.onDestroyView()
        dismissListener.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        // The !! requires the dialog to exist and to contain the Material sheet container; if
        // either is missing, this throws.
        val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val layoutParams = bottomSheet.layoutParams
        val displayMetrics = requireContext().resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // The layout params are changed in place, so the sheet takes the full screen height in
        // pixels, for example 2340 when heightPixels is 2340.
        layoutParams.height = screenHeight
        // 获取 BottomSheetBehavior
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // 设置为展开状态
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isHideable = false    // 设置为false，不能向下滑动隐藏
        // 设置状态监听
        sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // A drag forces COLLAPSED, and each other reported state, including the settling and
            // collapsed states that follow, sets EXPANDED again, so the sheet springs back to full
            // height after a drag.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // 拖拽状态时收起，其他状态时展开
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }.also { sheetCallback = it })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The model is described only by fields copied from the node details; the file length is
        // narrowed with toInt and the update time is passed as a string.
        val modelBean = ModelBean()
        modelBean.modelName = nodeDetails.nodeUrl
        modelBean.shapeURL = nodeDetails.nodeCover
        modelBean.storageKey = nodeDetails.modelStorageKey
        modelBean.modelFileLength = nodeDetails.modelFileLength.toInt()
        modelBean.modelUpdateTime = nodeDetails.modelUpdateTime.toString()
        mBinding.shape3dBig.apply {
            progress = 7.5f
            state = 1
        }
        mBinding.shape3dBig.loadModel(modelBean, requireActivity(), false)
        mBinding.shape3dBig.setIsOnClick(false)
        mBinding.shape3dBig.binding.glView.loadEnvironment("venetian_crossroads_2k") // 加入我们导入的HDRI初始化参数
        // The GL view is resumed only after the model and environment are set, and onDestroy in
        // dismiss and onDestroyView is what stops it.
        mBinding.shape3dBig.binding.glView.onResume()
        // The placeholder fades at twice the animation value, so a value of 0.3 gives alpha 0.6.
        mBinding.shape3dBig.binding.glView.startAnimationCent { mBinding.placeholderView.alpha = it * 2.0f }

        // The back button goes through the overridden dismiss, so the renderer is freed before the
        // sheet closes.
        mBinding.ivBack.setOnClickListener { dismiss()}
    }

    interface ModelDismissListener {
        fun onDismiss()
    }

    companion object {
        /**
         * Passed to setStyle together with the bottom sheet theme in onCreate.
         */
        const val DEFAULT_STYLE = androidx.fragment.`app`.DialogFragment.STYLE_NORMAL
    }
}
