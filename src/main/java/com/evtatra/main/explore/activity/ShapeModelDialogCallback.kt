/*
 * On dismissal of the shape model dialog, resumes the GL view inside TabShapeFragment's loading
 * view and restarts its animation, but only while that loading view is still visible; a hidden
 * loading view is left untouched.
 */
package com.evtatra.main.explore.activity

import android.view.View
import com.evtatra.main.databinding.FragmentTabShapeBinding
import com.evtatra.main.explore.dialog.ShapeModelDialog

class ShapeModelDialogCallback(val fragment: TabShapeFragment) :
    ShapeModelDialog.ModelDismissListener {

    override fun onDismiss() {
        with(fragment) {
            val binding = this.binding
            if (binding.loadingView.visibility == View.VISIBLE) {
                (this.binding as FragmentTabShapeBinding).loadingView.binding.glView.onResume()
                (this.binding as FragmentTabShapeBinding).loadingView.binding.glView.startAnimation()
            }
        }
    }
}
