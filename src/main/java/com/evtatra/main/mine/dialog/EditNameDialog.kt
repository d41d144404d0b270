/*
 * A bottom sheet where the user edits a name and sends the result back to EditInformationActivity
 * through its Callback. onCreateView inflates the layout and stores the binding. onViewCreated
 * then wires the cancel and confirm buttons, prefills the current name, and installs input filters
 * and a watcher that keeps the counter and the confirm colour up to date. onStart stretches the
 * sheet to full screen height and holds it expanded. Confirm passes the field text to onUpdate,
 * then dismisses, and dismiss hides the soft keyboard first.
 */
package com.evtatra.main.mine.dialog

import android.annotation.SuppressLint
import android.app.Dialog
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
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.mine.EditInformationActivity.Callback
import com.evtatra.main.utils.AllowedCharsInputFilter
import com.evtatra.main.utils.InvalidCharInputFilter
import app.dialog.listener.EditNameEditorListener

class EditNameDialog(
    private val activity: EditInformationActivity,
    private val name: String?,
    private val onUpdateCallback: Callback
) : BottomSheetDialogFragment(){
    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding : DialogEditNameBinding
    /**
     * Keeps the callback added in onStart, so a later onStart can remove it before adding a new
     * one and only one stays registered.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    val mActivity: EditInformationActivity get() = activity
    /** onUpdateCallback, as the save's answer (EditNameCallback) reads it. */
    val updateCallback: Callback get() = onUpdateCallback

    companion object{
        //隐藏输入法时传入的 flags
        const val DEFAULT_FLAG = 0
    }

    /**
     * The keyboard is hidden with the focused view's window token, or with the content root's
     * token when nothing has focus, and only then is the sheet dismissed.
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
        // Inflated without attaching to a parent; the fragment attaches the returned root itself.
        val root: View = inflater.inflate(R.layout.dialog_edit_name, null, false)
        return DialogEditNameBinding.bind(root).apply {
            mBinding = this
        }.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.cancelText.setOnClickListener { dismiss() }

        // The raw text is sent untrimmed, blank included; the watcher below only recolours this
        // button and does not disable it.
        mBinding.confirmText.setOnClickListener {
            onUpdateCallback.onUpdate(mBinding.nameEdit.text.toString())
            dismiss()
        }

        // Whitespace-only names are not prefilled. For "Tom" the cursor goes to index 3 and the
        // counter reads "3/50". The filters and the watcher are added after this, so they are not
        // applied to the prefilled text.
        if (!name.isNullOrBlank()){
            mBinding.nameEdit.setText(name)
            mBinding.nameEdit.setSelection(name.length)
            mBinding.tvCount.text = "${name.length}/50"
        }

        // LengthFilter(50) caps the field at 50 UTF-16 chars, matching the "/50" in the counter.
        mBinding.nameEdit.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(50),
            AllowedCharsInputFilter(),
            InvalidCharInputFilter(),
        )

        mBinding.nameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text counts as blank for the colour. The counter still counts
                // every char, so "  a" shows "3/50".
                if (s.toString().isBlank()){
                    mBinding.confirmText.setTextColor(Color.parseColor("#999999"))
                }else{
                    mBinding.confirmText.setTextColor(Color.parseColor("#F3F3F3"))
                }
                mBinding.tvCount.text = "${s.toString().length}/50"
            }

        })

        mBinding.nameEdit.setOnEditorActionListener(EditNameEditorListener(this))
    }

    /**
     * Runs once the dialog exists. The Material container design_bottom_sheet must be present, or
     * the !! throws. Its height is set to the display height in pixels before the sheet is
     * expanded.
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getDialog()
        val sysBottomSheet: FrameLayout? = dialog?.findViewById(R.id.design_bottom_sheet)
        sysBottomSheet!!.layoutParams.height = requireContext().resources.displayMetrics.heightPixels
        val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(sysBottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // onStart can run again after onStop, so the old callback is removed to avoid stacking
        // handlers.
        sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A drag start is turned straight into a collapse, and every other reported state
                // is forced back to expanded.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }else{
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // 在滑动过程中可以处理一些其它的事情
            }
        }.also { sheetCallback = it })
    }
}
