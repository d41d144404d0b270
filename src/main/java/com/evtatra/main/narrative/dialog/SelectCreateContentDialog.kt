/*
 * Shows a bottom sheet with two creation buttons that fills the display height and is kept
 * expanded. onCreateView checks six required views and stores the root and both buttons in
 * binding, which onResume then uses to attach click listeners, so onResume relies on onCreateView
 * having run first. onStart sizes and expands the sheet and registers a state callback, keeping it
 * in sheetCallback so that the next onStart swaps the old one out instead of adding another.
 */
package com.evtatra.main.narrative.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.click.ClickDispatchListener
import app.ui.click2.ViewClickDispatcher
import app.ui.listener.DispatchClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogSelectCreateContentBinding

/**
 * 选择创作内容弹窗
 */
class SelectCreateContentDialog : BottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateView; reading it before that, as onResume would if no view were
     * created, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogSelectCreateContentBinding

    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.dialog_select_create_content, null, false)
        // Required views are checked in a fixed order, and the first missing one throws a
        // NullPointerException naming its resource; a layout missing both tv_tip1 and tv_title
        // fails at tv_tip1.
        val firstButton = ViewBindings.findChildViewById<Button>(rootView, R.id.btn_create_exhibit)
        if (firstButton != null) {
            val secondButton = ViewBindings.findChildViewById<Button>(rootView, R.id.btn_new_narrative)
            if (secondButton != null) {
                val tipListView = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_desc)
                if (tipListView != null) {
                    val tipTextView1 = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_tip1)
                    if (tipTextView1 != null) {
                        val tipTextView2 = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_tip2)
                        if (tipTextView2 != null) {
                            val titleTextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_title)
                            if (titleTextView != null) {
                                // Only the root and the two buttons go into the binding; the text
                                // views must exist but are not kept.
                                binding = DialogSelectCreateContentBinding((rootView as ConstraintLayout), (firstButton as Button), (secondButton as Button))
                                return binding.rootView
                            } else {
                                throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_title)}")
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_tip2)}")
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_tip1)}")
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_desc)}")
                }
            } else {
                throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btn_new_narrative)}")
            }
        } else {
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btn_create_exhibit)}")
        }
    }

    /**
     * Listeners are set again on every resume; each setOnClickListener call replaces the view's
     * previous listener, so repeated resumes do not pile up handlers.
     */
    override fun onResume() {
        super.onResume()
        binding.firstButton.setOnClickListener(ViewClickDispatcher(this, 18))
        binding.secondButton.setOnClickListener(DispatchClickListener(this, 12))
        binding.rootView.setOnClickListener(ClickDispatchListener(this, 16))
    }

    override fun onStart() {
        super.onStart()
        // The !! throws if the dialog is null or has no design_bottom_sheet container, so this
        // needs the fragment to be showing as a bottom sheet dialog when onStart runs.
        val container = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        // Overrides the container height with the display height from displayMetrics, in pixels,
        // before the behavior is fetched and expanded.
        container.layoutParams.height = requireContext().resources.displayMetrics.heightPixels
        val behavior = BottomSheetBehavior.from(container)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // 拖动时收起，其余状态一律展开
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }

                    else -> {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }.also { sheetCallback = it })
    }
}
