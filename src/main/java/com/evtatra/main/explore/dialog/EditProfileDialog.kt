/*
 * A full-height bottom sheet for editing profile text of up to 300 characters, with a live
 * counter. onCreateView clears textInitialized, so the next onResume fills the field and adds the
 * counter watcher once per view; the click and editor listeners are set again on every resume.
 * Confirm or the keyboard Done action submits the text and closes at once, and the result arrives
 * later through onUpdateCallback or a toast.
 */
package com.evtatra.main.explore.dialog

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
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogEditProfileBinding
import com.evtatra.main.explore.activity.EditInformationActivity
import app.api2.ExploreApi
import app.common.callback.ProgressCallback
import app.log.ToastUtils

/**
 * activity, not the fragment's context, is used for the toast and for hiding the keyboard, so
 * neither needs the fragment to be attached when it runs.
 */
class EditProfileDialog(
  val activity: Activity,
  var profileText: String?,
  private val onUpdateCallback: EditInformationActivity.Callback
) : BottomSheetDialogFragment() {

  private lateinit var binding: DialogEditProfileBinding

  /**
   * Guards the one-time text fill and TextWatcher; without it each resume would add another
   * watcher.
   */
  private var textInitialized = false

  /**
   * Kept so onStart can remove the callback it added last time, so callbacks do not pile up on the
   * same behavior.
   */
  private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.dialog_edit_profile, null)
    binding = DialogEditProfileBinding.bind(view)
    // A newly inflated view has an empty field and no watcher, so the next onResume must set both
    // up.
    textInitialized = false
    return view
  }

  @SuppressLint("SetTextI18n")
  override fun onResume() {
    super.onResume()
    binding.cancelText.setOnClickListener { dismiss() }
    binding.confirmText.setOnClickListener {
      submitProfile(binding.nameEdit.text.toString())
      dismiss()
    }

    val firstResume = !textInitialized
    textInitialized = true
    if (firstResume) {
      // The placeholder string means no profile yet, so the field starts empty; a null profileText
      // skips the cursor and counter setup.
      if (profileText.equals(getString(R.string.edit_select_profile))) {
        profileText = ""
      }
      binding.nameEdit.setText(profileText)

      profileText?.apply {
        // For example, a 12-character profile puts the cursor at 12 and shows 12/300.
        binding.nameEdit.setSelection(this.length)
        binding.tvCount.text = "${this.length}/300"
      }
    }

    // Matches the counter's limit of 300; assigning the array replaces any earlier filters instead
    // of adding to them.
    binding.nameEdit.filters = arrayOf(InputFilter.LengthFilter(300))

    if (firstResume) binding.nameEdit.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      @SuppressLint("SetTextI18n")
      override fun afterTextChanged(s: Editable?) {
        binding.tvCount.text = "${s.toString().length}/300"
      }
    })

    binding.nameEdit.setOnEditorActionListener { v, actionId, _ ->
      if (EditorInfo.IME_ACTION_DONE == actionId) {
        //执行对应操作
        submitProfile(v.text.toString())
        dismiss()
      }
      // Returning false leaves the Done action unconsumed.
      false
    }
  }

  /**
   * Only the profile text is sent; the other arguments are empty or null. The dialog has already
   * been dismissed when either callback runs.
   */
  private fun submitProfile(profile: String) {
    val json = ""
    ExploreApi.instance.updateUserProfile(json, profile, null, "", "", "", object :
      ProgressCallback<String> {

      override fun onSuccess(data: String?) {
        onUpdateCallback.onComplete()
      }

      override fun onError(data: String?, errorCode: Int, message: String?) {
        ToastUtils.showToast(activity, message!!)
      }
    })
  }

  override fun onStart() {
    super.onStart()
    val view = dialog!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
    val params: ViewGroup.LayoutParams = view.layoutParams
    // Sets the sheet to the full display height and opens it expanded instead of at its peek
    // height.
    params.height = requireContext().resources.displayMetrics.heightPixels
    val behavior = BottomSheetBehavior.from(view)
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
    sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
    behavior.addBottomSheetCallback(BottomSheetStateCallback(behavior).also { sheetCallback = it })
  }

  override fun dismiss() {
    // Uses the focused view's window token, or the content root's token when nothing in the
    // activity has focus.
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (activity.currentFocus != null) {
      imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
    } else {
      imm.hideSoftInputFromWindow(
        activity.findViewById<FrameLayout>(android.R.id.content)!!
          .windowToken, 0
      )
    }
    super.dismiss()
  }

  /**
   * When a drag starts, the state is set to collapsed; every other reported state, including that
   * collapsed one, is set back to expanded.
   */
  class BottomSheetStateCallback(private val behavior: BottomSheetBehavior<FrameLayout>) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
      if (newState == BottomSheetBehavior.STATE_DRAGGING) {
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
      } else {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
      }
    }
  }

  companion object {
    const val EMPTY_CODE = 0
  }
}
