/*
 * Shows a small undimmed popup with two choices for a narrative node, placed near the top-left
 * using a "y" value from its arguments. newInstance packs the node, narrative and position data
 * into the arguments Bundle, while the FragmentManager and callback go through the constructor.
 * The first choice replaces this popup with an AddLineDialog that gets the same arguments. The
 * second closes it and runs the callback. Positioning happens in onStart, once the dialog window
 * exists.
 */
package com.evtatra.main.narrative.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.evtatra.main.R
import com.evtatra.main.databinding.LayoutAddContentBinding
import com.evtatra.main.widget.BaseDialogFragment

class AddContentDialog(val fm: FragmentManager, val action: () -> Unit) :
    BaseDialogFragment<LayoutAddContentBinding>() {
    override fun createBinding(): LayoutAddContentBinding {
        return LayoutAddContentBinding.inflate(layoutInflater, null, false)
    }

    override fun onStart() {
        super.onStart()
        // Get the Window object
        val window = dialog?.window
        // A dim amount of zero leaves the screen behind the popup undarkened.
        window?.setDimAmount(0F)

        // Position and size the dialog
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.let {
            // 设置对话框的重力属性，使其靠左上显示
            it.gravity = Gravity.START or Gravity.TOP
            // 设置对话框的 x 坐标值，设置为 50dp
            it.x = (50 * requireContext().resources.displayMetrics.density + 0.5f).toInt()
            // 设置对话框的 y 坐标值，为传入的 y 上移 24dp
            val y = arguments?.getInt("y")!!
            // Example: y = 500 at density 3.0 gives 72.5, so 72 px, and the window y becomes 428.
            it.y = y - (24 * requireContext().resources.displayMetrics.density + 0.5f).toInt()
            // 设置对话框的宽度和高度
            it.width = WindowManager.LayoutParams.WRAP_CONTENT
            it.height = (40 * requireContext().resources.displayMetrics.density + 0.5f).toInt()
            // 设置对话框的动画效果
            it.windowAnimations = R.style.noAnimationStyle
        }

        dialog?.setCanceledOnTouchOutside(true)
        // Assigning the edited params back to the window is what applies the gravity, offsets,
        // size and animation.
        window?.attributes = layoutParams
    }

    override fun setupViews(view: View) {
        // 获取 isEndPoint 的值
        val isEndPoint = arguments?.getBoolean("isEndPoint")

        if (isEndPoint == true) {
            binding!!.layer.visibility = View.GONE
        }
        binding!!.firstTextView.setOnClickListener {
            // Allowing state loss avoids an exception when the click lands after the host has
            // saved its state.
            dismissAllowingStateLoss()
            // A second AddLineDialog opens only when none is registered under its simple class
            // name. It reads the node and narrative ids from this dialog's arguments.
            if (fm.findFragmentByTag(AddLineDialog::class.java.simpleName) == null) {
                AddLineDialog(action).also {
                    it.arguments = arguments
                    it.show(this.fm, AddLineDialog::class.java.simpleName)
                }
            }
        }
        binding!!.secondTextView.setOnClickListener {
            dismissAllowingStateLoss()
            // The popup is dismissed before the callback runs, so the callback never sees it still
            // showing.
            action.invoke()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Only isEndPoint and y are read back by this dialog; the remaining values travel on to
         * AddLineDialog through the shared arguments.
         */
        fun newInstance(
            fm: FragmentManager,
            isEndPoint: Boolean,
            x: Int,
            y: Int,
            aid: String,
            bid: String,
            hid: String,
            nid: String,
            currentId: String,
            narrativeId: String,
            position: String,
            action: () -> Unit
        ): AddContentDialog {
            return AddContentDialog(fm, action).apply {
                arguments = Bundle().apply {
                    putBoolean("isEndPoint", isEndPoint)
                    putInt("x", x)
                    putInt("y", y)
                    putString("aid", aid)
                    putString("bid", bid)
                    putString("hid", hid)
                    putString("nid", nid)
                    putString("currentId", currentId)
                    putString("narrativeId", narrativeId)
                    putString("position", position)
                }
            }
        }
    }
}
