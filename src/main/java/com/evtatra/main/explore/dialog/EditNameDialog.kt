/*
 * Runs a name editor in a full-height bottom sheet. onCreateView must run first, because
 * onViewCreated and the listeners use the lateinit binding. onViewCreated fills in the current
 * name, limits input and keeps the counter and confirm color up to date. Confirming starts
 * submitName and then closes the sheet at once. The request's callbacks use the activity, so they
 * do not depend on the fragment still being shown. onStart sizes the sheet and replaces its state
 * callback each time the dialog starts.
 */
package com.evtatra.main.explore.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogEditNameBinding
import com.evtatra.main.explore.activity.EditInformationActivity
import app.api2.ExploreApi
import com.evtatra.main.utils.AllowedCharsInputFilter
import com.evtatra.main.utils.InvalidCharInputFilter
import app.common.callback.ProgressCallback
import app.log.ToastUtils

/**
 * Full-height sheet for editing the name; saves through ExploreApi and reports success through
 * updateCallback.
 */
class EditNameDialog(
    private val activity: Activity,
    val name: String?,
    private val updateCallback: EditInformationActivity.Callback
) : BottomSheetDialogFragment() {
    companion object {
        const val defaultCode = 0
    }

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: DialogEditNameBinding

    /**
     * Kept so a later onStart removes the previous callback before adding a new one, leaving one
     * attached.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a null parent and attachToRoot false, layout params on the XML root are not applied
        // to a container.
        binding = DialogEditNameBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun dismiss() {
        // Hide the soft keyboard before closing
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Any focused view carries the activity window token; the content frame is the fallback
        // when nothing has focus.
        if (activity.currentFocus != null) {
            imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        } else {
            imm.hideSoftInputFromWindow(activity.findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
        }
        super.dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelText.setOnClickListener { dismiss() }
        binding.confirmText.setOnClickListener {
            // Blankness is checked on the raw text and the text is trimmed only for sending, so "
            // Ann " submits "Ann". Whitespace-only input does nothing and the sheet stays open.
            if(binding.nameEdit.getText().toString().isNotBlank()){
                submitName(binding.nameEdit.getText().toString().trim())
                dismiss()
            }
        }
        // This runs before the filters and the watcher are attached, so the prefilled name is not
        // cut to 50 characters and does not recolor the confirm text. A stored "Ann" shows "3/50"
        // with the cursor after the last letter.
        if(name != null && name.isNotBlank()){
            binding.nameEdit.setText(name)
            binding.nameEdit.setSelection(name.length)
            binding.tvCount.setText("${name.length}/50")
        }

        // The 50 in LengthFilter matches the denominator shown in tvCount.
        binding.nameEdit.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(50),InvalidCharInputFilter(),
            AllowedCharsInputFilter()))
        binding.nameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // This only changes the color; the confirm click runs its own blank check.
                if (s.toString().isBlank()) {
                    binding.confirmText.setTextColor(Color.parseColor("#999999"))
                }else{
                    binding.confirmText.setTextColor(Color.parseColor("#F3F3F3"))
                }
                // Counts every character, spaces included, so " Ann" shows "4/50".
                binding.tvCount.setText("${s.toString().length}/50")
            }

        })
        // Returning true consumes every IME action, so the keyboard's action key does nothing
        // here.
        binding.nameEdit.setOnEditorActionListener { _, _, _ -> true }
    }

    fun submitName(name: String?) {
        // Only the name is sent; the other profile fields are passed as null or empty strings.
        ExploreApi.instance.updateUserProfile(name,null,null,"","","",object:
            ProgressCallback<String> {
            override fun onSuccess(data: String?) {
                // The success toast is shown only after the completion callback runs.
                updateCallback.onComplete()
                ToastUtils.showToast(activity, activity.getString(R.string.toast_edit_success))
            }

            override fun onError(data: String?, code: Int, msg: String?) {
                ToastUtils.showToast(activity, msg!!)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Looks up the Material dialog's sheet container; the !! throws if it is absent.
        val sheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!

        // Stretch the sheet to the full screen height
        val layoutParams = sheet.layoutParams
        val displayMetrics = requireContext().resources.displayMetrics
        // Changes the existing params object so the sheet is as tall as the full display.
        layoutParams.height = displayMetrics.heightPixels

        val behavior = BottomSheetBehavior.from(sheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Collapse while the user drags the sheet, otherwise keep it expanded
        sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }else{
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }.also { sheetCallback = it })
    }
}
