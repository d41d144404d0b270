/*
 * Shows a bottom sheet with one text field whose entry becomes the name of both a link and its
 * space, and sends the result straight to the owning activity. Binding and view lookup happen in
 * onCreateView, focus and keyboard in onViewCreated, and hint, 200-character cap, theme colours
 * and listeners in onResume. Confirming builds a CreateLinkRequest and calls createLink on
 * NewLinkDetailsActivity. After that, dismiss hides the keyboard before closing. The field is
 * never prefilled.
 */
package com.evtatra.main.explore.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogNewNodeBottomEditBinding
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.request.CreateLinkRequest
import com.evtatra.main.explore.request.NewSpaceBean
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.widget.TOYInputLayout

/**
 * linkId, linkType and spaceId pass unchanged into the request; only the names come from the text
 * field.
 */
class NewNodeBottomEditDialog1(
    val context: NewLinkDetailsActivity,
    val linkId: String,
    val linkType: String,
    val spaceId: String,
    private val hint: String,
) : BottomSheetDialogFragment() {
    /**
     * All of these are set in onCreateView, and onResume and onViewCreated both read them
     * afterwards.
     */
    private lateinit var binding: DialogNewNodeBottomEditBinding
    lateinit var inputLayout: TOYInputLayout
    private lateinit var inputEditText: EditText
    private lateinit var confirmTextView: TextView

    companion object {
        /**
         * Passed to setStyle in onCreate together with the no-background bottom sheet theme.
         */
        const val STYLE_NORMAL: Int = 0x00000000
    }

    override fun dismiss() {
        // A window token comes from the activity's focused view, or from its root content view
        // when nothing has focus. The FrameLayout cast throws if that root is another type.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (context.currentFocus != null) {
            imm.hideSoftInputFromWindow(context.currentFocus!!.windowToken, 0)
        } else {
            val contentView = context.findViewById<View>(android.R.id.content) as FrameLayout
            imm.hideSoftInputFromWindow(contentView.windowToken, 0)
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must come before the dialog is built to take effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNoBgStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogNewNodeBottomEditBinding.inflate(inflater)
        inputLayout = binding.tilEdit
        // The field and label exist only after inflation, through TOYInputLayout's getters.
        inputEditText = inputLayout.getEditText()
        confirmTextView = inputLayout.getConfirmTextView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        inputEditText.hint = hint
        // This replaces any existing filters with a single 200-character cap.
        inputEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        inputEditText.setHintTextColor(Color.parseColor("#999999"))
        confirmTextView.setTextColor(Color.parseColor("#666666"))
        // A theme value of 1 gives dark text on a light background. A null or any other value
        // keeps the layout's colours.
        MmkvStore.getInt("KEY_THEME")?.let {
            if (it == 1) {
                inputEditText.setTextColor(context.getColor(R.color.color_333333))
                binding.tilEdit.getConstraintView().setBackgroundColor(
                    context.getColor(R.color.color_E7E9EF),
                )
            }
        }
        confirmTextView.setOnClickListener(
            View.OnClickListener {
                // The same untrimmed text names both the space and the link, and both descriptions
                // are always empty strings. Blank text is sent as it is.
                val spaceBean =
                    NewSpaceBean().apply {
                        this.spaceId = this@NewNodeBottomEditDialog1.spaceId
                        this.spaceName = inputEditText.text.toString()
                        this.spaceDesc = ""
                    }

                val linkRequest =
                    CreateLinkRequest().apply {
                        this.linkId = this@NewNodeBottomEditDialog1.linkId
                        this.linkName = inputEditText.text.toString()
                        this.linkType = this@NewNodeBottomEditDialog1.linkType
                        this.linkDesc = ""
                        this.space = spaceBean
                    }
                // The request goes directly to the activity's createLink; no event is posted here.
                context.createLink(linkRequest)
                dismiss()
            },
        )
        inputEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // For example, typing "x" turns the label color_333333 under theme 1 and
                // color_FFFFFF otherwise. Only whitespace turns it back to #666666.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isBlank()) {
                        confirmTextView.setTextColor(Color.parseColor("#666666"))
                    } else {
                        if (MmkvStore.getInt("KEY_THEME") == 1) {
                            confirmTextView.setTextColor(context.getColor(R.color.color_333333))
                        } else {
                            confirmTextView.setTextColor(context.getColor(R.color.color_FFFFFF))
                        }
                    }
                }
            },
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // With no prefill, the field starts empty and shows the hint.
        inputEditText.requestFocus()
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE,
        )
        // This call replaces the mode set just above, so the keyboard shows and the window resizes
        // to stay above it.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE,
        )
    }
}
