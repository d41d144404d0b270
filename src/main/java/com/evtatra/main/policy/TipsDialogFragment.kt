/*
 * Shows a single message in a popup pinned to the top of the screen, with no dimming behind it.
 * setupViews takes the text from the fragment arguments under KEY_MESSAGE. onStart reshapes the
 * dialog window each time the fragment starts, applying the TopInAndOutStyle window animation.
 */
package com.evtatra.main.policy

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.evtatra.main.R
import com.evtatra.main.databinding.LayoutTipsPopBinding
import com.evtatra.main.widget.BaseDialogFragment

class TipsDialogFragment : BaseDialogFragment<LayoutTipsPopBinding>() {
    private var mTipsMessage: String? = null
    override fun createBinding(): LayoutTipsPopBinding {
        return LayoutTipsPopBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        // A dim amount of 0 leaves the screen behind the popup fully visible.
        window?.setDimAmount(0f)
        val params = window?.attributes
        params?.run {
            gravity = Gravity.TOP
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            windowAnimations = R.style.TopInAndOutStyle
        }
        dialog?.setCanceledOnTouchOutside(true)
        // Writing the edited params back is what makes the window apply the new gravity, size and
        // animation.
        window?.attributes = params
    }


    override fun setupViews(view: View) {
        // With no arguments or no stored message, the text is set to null and the popup shows
        // empty text.
        mTipsMessage = arguments?.getString(KEY_MESSAGE)
        binding!!.tipTextView.text = mTipsMessage
    }

    companion object {
        private const val KEY_MESSAGE = "tips_message"
        const val defaultType = 0
    }
}
