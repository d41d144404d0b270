/*
 * Shows a poster image in a centered, wrap-content dialog that dims what lies behind it by half
 * and closes on an outside tap. setupViews wires the close view and the poster to click helpers
 * with codes 4 and 2. It also loads poster through Glide after turning its key into a full URL,
 * and onDismiss passes the dismissal on to dismissListener.
 */
package com.evtatra.main.explore.activity

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.evtatra.main.databinding.PosterDialogBinding
import com.evtatra.main.widget.BaseDialogFragment
import app.camera.callbacks.ViewClickListener
import app.ui.click.ClickDispatcher
import com.bumptech.glide.Glide
import poster.PosterClickListener
import upload.ImageUrlUtils

/**
 * desc: 海报弹窗
 */
class PosterDialogFragment : BaseDialogFragment<ViewBinding>() {

    companion object {
        const val defaultFlag = 0
    }

    /** The poster image's stored key or link. */
    var poster: String? = null
    /** Where a tap on the poster leads, as JSON. */
    var skipTargetConfig: String? = null
    var clickListener: PosterClickListener? = null
    var dismissListener: DialogInterface.OnDismissListener? = null

    override fun setupViews(rootView: View) {
        (binding!! as PosterDialogBinding).closeView.setOnClickListener(
            ViewClickListener(this, 4)
        )
        (binding!! as PosterDialogBinding).ivPoster.setOnClickListener(
            ClickDispatcher(this, 2)
        )
        // poster must be set before setupViews runs; a null poster leaves the image view empty.
        if (poster != null) {
            Glide.with(this).load(ImageUrlUtils.toFullUrl(poster)).into((binding!! as PosterDialogBinding).ivPoster)
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window: Window? = dialog?.window
        window?.setDimAmount(0.5f)
        // The window's attributes are changed and then set back, which applies the size and
        // gravity.
        val lp: WindowManager.LayoutParams? = window?.getAttributes()
        if (lp != null) {
            lp.gravity = Gravity.CENTER
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.setAttributes(lp)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true) //点击外部是否可取消 true 可取消
    }

    /**
     * The base dismissal runs first, and only then is the optional listener told.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    /**
     * setupViews casts binding to PosterDialogBinding, so this must inflate that type.
     */
    override fun createBinding(): ViewBinding {
        return PosterDialogBinding.inflate(layoutInflater)
    }
}
