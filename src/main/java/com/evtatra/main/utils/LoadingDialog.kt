/*
 * Builds a loading dialog from a Builder. Style 0 gives loading_layout, sized to wrap its content,
 * under R.style.Dialog. Any other style gives loading_gif_layout, filling the window, under
 * R.style.Dialog_Full. Fields are set directly or through the chaining setters, and each build()
 * or create() call makes a new dialog. build() applies only message and cancelable; create() also
 * applies outside-touch cancelling and cancelListener.
 */
package com.evtatra.main.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.evtatra.main.R

class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    class Builder(val context: Context) {
        var message: String? = null
        var style = 0
        var cancelListener: DialogInterface.OnCancelListener? = null
        var cancelable = true
        fun build(): LoadingDialog {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val themeResId = if (style == 0) {
                R.style.Dialog
            } else {
                R.style.Dialog_Full
            }
            val loadingDialog = LoadingDialog(context, themeResId)
            val layout: View = inflater.inflate(
                if (style == 0) {
                    R.layout.loading_layout
                } else {
                    R.layout.loading_gif_layout
                }, null
            )
            // Both layouts must contain messageView, and the GIF layout must contain loadingView,
            // or the !! throws.
            val tvLoadingMessage = layout.findViewById<TextView>(R.id.messageView)!!
            // The GIF is loaded only when style is exactly 1. A style of 2 or more gets the GIF
            // layout with no Glide load.
            if (style == 1) {
                val imgView = layout.findViewById<ImageView>(R.id.loadingView)!!
                Glide.with(context).asGif()
                    .load(R.drawable.clear_gif)
                    .placeholder(R.drawable.clear_gif)
                    .into(imgView)
            }
            // A null or empty message keeps whatever text the layout already defines.
            if (!TextUtils.isEmpty(message)) {
                tvLoadingMessage.text = message
            }
            loadingDialog.addContentView(
                layout,
                if (style == 0) {
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                }
            )
            // addContentView stored the chosen params on layout, so layout.layoutParams is
            // non-null here when the same view is set again as the content.
            loadingDialog.setContentView(layout, layout.layoutParams)
            loadingDialog.setCancelable(cancelable)
            return loadingDialog
        }

        /**
         * The explicit arguments override the builder's cancelable and cancelOutside fields.
         * cancelListener is attached only here, never in build().
         */
        fun create(cancelable: Boolean, cancelOutside: Boolean): LoadingDialog {
            val loadingDialog = build()
            loadingDialog.setCancelable(cancelable)
            loadingDialog.setCanceledOnTouchOutside(cancelOutside)
            loadingDialog.setOnCancelListener(cancelListener)
            return loadingDialog
        }

        private var cancelOutside = true

        /** The message build() shows. */
        @JvmName("setMessageChained")
        fun setMessage(message: String?): Builder {
            // The property message already compiles to a JVM setMessage(String), so this method
            // carries another JVM name. Java callers use setMessageChained.
            this.message = message
            return this
        }

        /** Sets the message build() shows and returns this builder. */
        fun message(message: String?): Builder = setMessage(message)

        /** Whether Back closes the dialog; read by build() and create(). */
        @JvmName("setCancelableAndReturn")
        fun setCancelable(cancelable: Boolean): Builder {
            // Java sees this as setCancelableAndReturn, which avoids the clash with the setter
            // generated for the cancelable property.
            this.cancelable = cancelable
            return this
        }

        fun cancelable(cancelable: Boolean): Builder = setCancelable(cancelable)

        /** Whether a tap outside closes the dialog; read by create(). */
        fun setCancelOutside(cancelOutside: Boolean): Builder {
            this.cancelOutside = cancelOutside
            return this
        }

        fun cancelTouchOut(cancelOutside: Boolean): Builder = setCancelOutside(cancelOutside)

        /**
         * Uses the builder's current cancelable and cancelOutside values, which are both true
         * unless changed.
         */
        fun create(): LoadingDialog = create(cancelable, cancelOutside)
    }
}
