/*
 * Bottom sheet where the user types a name for a new narrative. The complete button stays grey and
 * inert while the text is blank. Once the text is non-blank, a click shows the shared loading
 * dialog and sends a CreateParam request. CreateNarrativeCallback later closes the loading dialog
 * and this sheet. Each onStart sizes the sheet and swaps in a single state listener, and every
 * dismissal hides the keyboard first.
 */
package com.evtatra.main.narrative.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import app.ui.style.ViewStyler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogCreateNarrativeBinding
import com.evtatra.main.utils.AllowedCharsInputFilter
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.InvalidCharInputFilter
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.Utils

class CreateNarrativeDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; any read before that throws.
     */
    lateinit var binding: DialogCreateNarrativeBinding

    /**
     * Kept so that onStart can remove the listener it added last time; without it, each onStart
     * would stack another listener on the same behavior.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    companion object {
        /**
         * Passed to setStyle, where 0 is DialogFragment's normal style.
         */
        const val styleDefault = 0
    }

    override fun dismiss() {
        // Hide the soft input method before dismissing the dialog
        val activity = requireActivity()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (activity.currentFocus != null) {
            imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        } else {
            imm.hideSoftInputFromWindow(activity.findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
        }
        super.dismiss()
    }

    /**
     * Shows the shared loading dialog, built for activity unless it holds one of activity's
     * already; nothing is shown on a finishing activity.
     */
    private fun showProgressDialog(activity: Activity) {
        if (activity.isFinishing) return
        if (!DialogHolder.isBuiltWith(activity)) {
            DialogHolder.dialog = LoadingDialog.Builder(activity).create(false, false)
        }
        DialogHolder.dialog!!.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(styleDefault, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCreateNarrativeBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The sheet's container view must exist at this point; a null dialog or a missing view
        // throws.
        val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val params = bottomSheet.layoutParams
        val screenHeight = requireContext().resources.displayMetrics.heightPixels
        // the sheet takes 7/25 of the screen height
        params.height = screenHeight * 7 / 25

        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet down to the half-expanded state closes it outright instead of
                // leaving it resting there.
                if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    dismiss()
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        sheetCallback = callback
        bottomSheetBehavior.addBottomSheetCallback(callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // show the soft input panel and adjust the window size when it is visible
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        binding.cancelText.setOnClickListener {
            dismiss()
        }

        // Assigning filters replaces any set in the layout. Input passes through them in array
        // order, and the length is capped at 20 characters.
        binding.nameEdit.filters = arrayOf(
            InputFilter.LengthFilter(20),
            AllowedCharsInputFilter(),
            InvalidCharInputFilter()
        )

        binding.nameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Whitespace-only text also counts as blank. Removing the listener makes the
                // button do nothing until real text appears again.
                if (text.isBlank()) {
                    binding.btnComplete.setOnClickListener(null)
                    ViewStyler.getInstance().setBackground(R.drawable.bg_create_narrative_grey, binding.btnComplete)
                    ViewStyler.getInstance().setTextColor(binding.btnComplete, R.color.color_80666666)
                } else {
                    Utils.updateButtonStatus(binding.btnComplete, true)
                    // A new listener replaces the old one on every edit. It reads s when clicked,
                    // and since s is the field's live Editable, the current text is sent
                    // untrimmed.
                    binding.btnComplete.setOnClickListener {
                        // The loading dialog must be shown before the request, because the
                        // callback is what closes it on both outcomes.
                        showProgressDialog(requireActivity())
                        CreateParam(s.toString()).request(CreateNarrativeCallback(this@CreateNarrativeDialog))
                    }
                }
            }
        })
    }
}
