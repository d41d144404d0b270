/*
 * A bottom sheet for editing multi-line profile text, returned through EditInformationActivity's
 * Callback on confirm. Most wiring lives in onResume rather than onViewCreated. The initialTextSet
 * flag limits prefilling and watcher registration to the first resume after each onCreateView,
 * while click and key listeners are set on every resume. A placeholder string resource standing in
 * for the name becomes empty text. The counter shows the length of the trimmed text after
 * toCountableText, and a toast appears while the field exceeds maxLines lines.
 */
package com.evtatra.main.mine.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogEditProfileBinding
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.mine.EditInformationActivity.Callback
import app.dialog.listener.EditProfileKeyListener
import text.toCountableText
import app.log.ToastUtils

class EditProfileDialog(private val activity: EditInformationActivity,
                        private var name: String?,
                        private val onUpdateCallback: Callback
) : BottomSheetDialogFragment() {
    lateinit var mBinding : DialogEditProfileBinding
    val mActivity: EditInformationActivity get() = activity
    /** onUpdateCallback, as the save's answer (EditProfileCallback) reads it. */
    val updateCallback: Callback get() = onUpdateCallback

    companion object{
        //隐藏输入法时传入的 flags
        const val DEFAULT_FLAG = 0
    }

    /**
     * Only read by the watcher to decide when to toast. No filter or line limit is set on the
     * field itself.
     */
    val maxLines = 13

    /**
     * Reset in onCreateView so a fresh view gets prefilled and watched again. Set true at the end
     * of onResume, so later resumes do not overwrite the user's edits.
     */
    private var initialTextSet = false

    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Hides the keyboard via the focused view, or the content root when nothing has focus, before
     * dismissing.
     */
    override fun dismiss() {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE ) as InputMethodManager
        if (activity.currentFocus != null) {
            imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken,DEFAULT_FLAG)
        } else {
            //如果Activity中当前没有任何控件获得焦点, 即可通过view对象获取, 比如 dialog/popupwindow
            val view = activity.findViewById<FrameLayout>(android.R.id.content)
            imm.hideSoftInputFromWindow(view!!.windowToken,DEFAULT_FLAG)
        }
        super.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root: View = inflater.inflate(R.layout.dialog_edit_profile, null, false)
        return DialogEditProfileBinding.bind(root).apply {
            mBinding = this
            initialTextSet = false
        }.root
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        mBinding.cancelText.setOnClickListener { dismiss() }

        // Sends the field text untrimmed, even though the prefill and the counter use trimmed
        // text.
        mBinding.confirmText.setOnClickListener {
            onUpdateCallback.onUpdate(mBinding.nameEdit.text.toString())
            dismiss()
        }

        // name is a var so the placeholder can be cleared; afterwards it stays "" for later
        // resumes too.
        if (name?.contentEquals(getString(R.string.edit_select_profile)) == true) name = ""

        if (!initialTextSet) mBinding.nameEdit.setText(name?.trim())

        // takeUnless yields null once initialTextSet is true. For "  ab " the cursor goes to 2,
        // the trimmed length. An empty name still runs this, setting the selection to 0.
        name?.takeUnless { initialTextSet }?.let{
            // 光标放在去掉首尾空白后的文本末尾
            mBinding.nameEdit.setSelection(it.trim().length)
            mBinding.tvCount.text = String.format(getString(R.string.edit_profile_count),it.trim().toCountableText().length)
        }

        // Added only on the first resume per view; otherwise every resume would stack another
        // watcher firing on each edit.
        if (!initialTextSet) mBinding.nameEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {

                // The text is not cut back. The toast repeats on every change while lineCount
                // stays above 13.
                if (mBinding.nameEdit.lineCount > maxLines) {
                    ToastUtils.showToastSafely(context as Activity, getString(R.string.toast_profile_tip))
                }

                // Recomputed from the trimmed text, so leading and trailing spaces do not change
                // the count.
                mBinding.tvCount.text = String.format(getString(R.string.edit_profile_count),s.toString().trim().toCountableText().length)
            }
        })
        initialTextSet = true

        // setOnKeyListener replaces the previous listener, so repeating this on each resume leaves
        // one.
        mBinding.nameEdit.setOnKeyListener(EditProfileKeyListener(this))
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getDialog()
        val sysBottomSheet: FrameLayout? = dialog?.findViewById(R.id.design_bottom_sheet)
        // The sheet is stretched to the display height and expanded. A previous callback is
        // removed first, then drags collapse it and any other state re-expands it.
        sysBottomSheet!!.layoutParams.height = requireContext().resources.displayMetrics.heightPixels
        val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(sysBottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // 在滑动过程中可以处理一些其它的事情
            }
        }.also { sheetCallback = it })
    }
}
