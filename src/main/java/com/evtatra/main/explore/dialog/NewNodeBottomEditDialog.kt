/*
 * Shows a bottom sheet with one text field for entering or renaming a node, then hands the typed
 * name back as an event. onCreateView binds the field and its confirm label out of TOYInputLayout.
 * onViewCreated prefills the name when the sheet's tag asks for it and raises the keyboard.
 * onResume applies the hint, length cap, colours and listeners. Confirming dispatches a click,
 * posts an EditBean on the default EventBus, and then dismiss hides the keyboard through the
 * owning activity before closing.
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
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.request.EditBean
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.widget.TOYInputLayout
import org.greenrobot.eventbus.EventBus

class NewNodeBottomEditDialog
    /**
     * nodeName is used only as prefill, hint only as the field's placeholder, and nodeDetailBean
     * only for the cover and content copied unchanged into the posted EditBean.
     */
    constructor(
        val context: NewNodeDetailsActivity,
        val nodeId: String,
        private val nodeName: String,
        val spaceId: String,
        val nodeDetailBean: NodeDetailsBean,
        private val hint: String,
    ) : BottomSheetDialogFragment() {
        // All of these are set in onCreateView, and every later lifecycle method reads them, so
        // none of those methods may run before it.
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
            // hideSoftInputFromWindow needs a window token. The activity's focused view supplies
            // one, and otherwise the activity's root content view does. The cast to FrameLayout
            // throws if that root is some other type.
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
            // setStyle takes effect only when it is called before the dialog is built, which is
            // why it sits in onCreate.
            setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNoBgStyle)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View {
            binding = DialogNewNodeBottomEditBinding.inflate(inflater)
            inputLayout = binding.tilEdit
            // The EditText and the confirm label are read through TOYInputLayout getters, so this
            // must come after inflation.
            inputEditText = inputLayout.getEditText()
            confirmTextView = inputLayout.getConfirmTextView()
            return binding.root
        }

        override fun onResume() {
            super.onResume()
            // All of this setup runs again on every resume.
            inputEditText.hint = hint
            // This replaces the field's whole filter array with a single 200-character cap, so
            // longer typed or pasted text is cut at 200.
            inputEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
            // Grey is the starting confirm colour, matching what the watcher below uses for blank
            // text.
            inputEditText.setHintTextColor(Color.parseColor("#999999"))
            confirmTextView.setTextColor(Color.parseColor("#666666"))
            // A theme value of 1 switches to dark text on a light background. A null or any other
            // value leaves the layout's own colours.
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
                    // The tag add / rename request itself (ClickDispatchListener kind 8 reads this sheet's tag).
                    app.ui.click.ClickDispatchListener(this, 8).onClick(it)
                    // The typed name travels with the node's existing cover and content, and
                    // nodeType is always node_text. Blank text is still posted, because only the
                    // label colour reflects blankness.
                    EventBus.getDefault().post(
                        EditBean(
                            isNodeDialog = true,
                            spaceId = spaceId,
                            nodeId = nodeId,
                            coverUrl = nodeDetailBean.coverUrl,
                            nodeName = inputEditText.text.toString(),
                            content = nodeDetailBean.content,
                            nodeType = "node_text",
                        ),
                    )
                    // This goes through the dismiss override above, so the keyboard is hidden as
                    // well.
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

                    // For example, typing "a" with theme 1 turns the label color_333333, or
                    // color_FFFFFF under any other theme. Clearing the field back to spaces
                    // returns the label to #666666.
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
            // The field is prefilled only under this tag and only when the name has text;
            // otherwise it starts empty and shows the hint. This runs before onResume attaches the
            // watcher, so a prefilled name leaves the label at onResume's grey until the text is
            // edited.
            if (tag == "DIALOG_EDIT_TAG_NODE_NAME") {
                if (nodeName.isNotBlank()) {
                    inputEditText.setText(nodeName)
                    // Puts the cursor after the last character so typing continues the name.
                    inputEditText.setSelection(nodeName.length)
                }
            }
            inputEditText.requestFocus()
            dialog?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE,
            )
            // This call replaces the mode set just above, so the final mode keeps the keyboard
            // visible and resizes the window above it.
            dialog?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
            )
        }
    }
