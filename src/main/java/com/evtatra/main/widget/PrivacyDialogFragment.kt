/*
 * Shows a centred consent dialog that cannot be dismissed, whose message mixes plain text with two
 * tappable links, and passes the two button taps to a listener set by the caller. onStart dims and
 * sizes the window and turns off cancelling, while setupViews wires the buttons and builds the
 * styled message from string resources. The stored language setting picks between two message
 * layouts, and each layout uses its own pair of link click listeners. The fragment does not act on
 * agree or disagree itself, so the listener decides what happens next.
 */
package com.evtatra.main.widget

import android.graphics.Color
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogCenterLayoutBinding
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.SpanTextBuilder
import app.search2.PrivacyPolicyClickListener
import app.search2.PrivacyPolicyDialogClickListener
import app.search2.UserAgreementClickListener
import app.search2.UserAgreementDialogClickListener

class PrivacyDialogFragment : BaseDialogFragment<DialogCenterLayoutBinding>() {

    /**
     * Callbacks for the two buttons; if no listener is set, taps on them do nothing.
     */
    interface PrivacyDialogListener {
        /**
         * 同意并继续
         */
        fun onAgree()

        /**
         * 不同意
         */
        fun onDisagree()
    }

    var listener: PrivacyDialogListener? = null

    override fun createBinding(): DialogCenterLayoutBinding {
        return DialogCenterLayoutBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // The window is adjusted in onStart because the dialog window exists by then; wrap_content
        // in both directions lets the inflated layout decide the dialog size.
        dialog?.window?.apply {
            setDimAmount(0.5f)
            attributes = attributes?.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // With cancelling off, neither the back key nor a tap outside closes the dialog, so the
        // two buttons and the listener are the only way out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun setupViews(view: View) {
        binding!!.run {
            cancelView.setOnClickListener {
                listener?.onDisagree()
            }
            okView.setOnClickListener {
                listener?.onAgree()
            }
            // A stored language that is non-empty and not "zh" gives the first layout, with extra
            // spaces, bold links and the Dialog-suffixed click listeners. A missing, empty or "zh"
            // value gives the compact layout with no spaces or bold. For example, "en" takes the
            // first branch and "" takes the second.
            messageView.text =
                if (!TextUtils.isEmpty(MmkvStore.getString("KEY_LANGUAGE"))
                    && MmkvStore.getString(
                        "KEY_LANGUAGE"
                    ) != "zh"
                ) {
                    SpanTextBuilder().apply {
                        append(resources.getString(R.string.dialog_privacy_message1))
                        append(resources.getString(R.string.dialog_privacy_message2))
                        append(" ")
                        setForegroundColor(Color.parseColor("#666666"))
                        append(resources.getString(R.string.dialog_privacy1))
                        setBold(true)
                        setForegroundColor(Color.parseColor("#988DFC"))
                        setClickSpan(UserAgreementDialogClickListener(this@PrivacyDialogFragment))
                        append(" ")
                        append("& ")
                        append(resources.getString(R.string.sign_up_privacy))
                        setBold(true)
                        setForegroundColor(Color.parseColor("#988DFC"))
                        setClickSpan(PrivacyPolicyDialogClickListener(this@PrivacyDialogFragment))
                        append(" ")
                        append(resources.getString(R.string.dialog_privacy3))
                        append(" ")
                        append(" ")
                        append(resources.getString(R.string.dialog_privacy_message3))
                        setForegroundColor(Color.parseColor("#666666"))
                    }.create()
                } else {
                    SpanTextBuilder().apply {
                        append(resources.getString(R.string.dialog_privacy_message1))
                        append(resources.getString(R.string.dialog_privacy_message2))
                        setForegroundColor(Color.parseColor("#666666"))
                        append(resources.getString(R.string.dialog_privacy1))
                        setForegroundColor(Color.parseColor("#988DFC"))
                        setClickSpan(UserAgreementClickListener(this@PrivacyDialogFragment))
                        append(resources.getString(R.string.sign_up_privacy))
                        setForegroundColor(Color.parseColor("#988DFC"))
                        setClickSpan(PrivacyPolicyClickListener(this@PrivacyDialogFragment))
                        append(resources.getString(R.string.dialog_privacy_message3))
                        setForegroundColor(Color.parseColor("#666666"))
                    }.create()
                }
            // LinkMovementMethod is what makes the click spans respond to taps, and the
            // transparent highlight stops a tapped link from showing a coloured background.
            messageView.highlightColor = Color.TRANSPARENT //去掉背景色
            messageView.movementMethod = LinkMovementMethod.getInstance()
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
