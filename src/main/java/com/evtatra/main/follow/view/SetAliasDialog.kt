/*
 * Bottom-sheet dialog for editing an alias, prefilled from initialAlias and limited to 50
 * characters with a live counter. onViewCreated sets up the text field, its filters and the button
 * and editor listeners. onStart stretches the sheet to the screen height, expands it and installs
 * an ExpandLockCallback, first removing the one from any earlier start so callbacks don't pile up.
 * updateAlias sends the note and user id through FollowApi and, only on success, notifies the
 * listener and shows a toast. dismiss hides the keyboard before the dialog closes.
 */
package com.evtatra.main.follow.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogSetAliasBinding
import com.evtatra.main.utils.AllowedCharsInputFilter
import com.evtatra.main.utils.InvalidCharInputFilter
import app.common.callback.HttpApiClient
import app.common.callback.ProgressCallback
import app.follow.FollowApi
import app.follow.FollowManager
import app.log.ToastUtils
import app.ui.click.ClickDispatchListener
import app.ui.listener.DispatchClickListener
import dornelix.EditorActionHandler

class SetAliasDialog(
    private val activity: Activity,
    val initialAlias : String?,
    val initialNote : String?,
    val listener : AliasListener?
) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; the view setup and the text watcher read it afterwards.
     */
    lateinit var mBinding : DialogSetAliasBinding
    /**
     * Kept so that onStart can remove the callback added on a previous start before it adds a new
     * one.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Both methods have empty default bodies, so an implementer overrides only what it needs.
     */
    interface AliasListener {
        fun onAliasChanged(alias : String) {}
        fun onCancel() {}
    }

    /**
     * Shows the dialog in fm under its class name.
     */
    fun show(fm: FragmentManager) {
        show(fm, SetAliasDialog::class.simpleName)
    }

    // Hides the soft keyboard before closing the dialog.
    override fun dismiss() {
        // The keyboard is closed through the focused view's window token, or through the activity
        // content view's token when nothing has focus.
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v = activity.currentFocus
        if (v != null) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        } else {
            imm.hideSoftInputFromWindow(activity.findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
        }
        super.dismiss()
    }

    /**
     * The listener receives the same note string that was sent, not a value read from the
     * response; errors produce neither a callback nor a toast.
     */
    fun updateAlias(note : String, userId : String) {
        val client: HttpApiClient = FollowManager.instance
        val callback = object : ProgressCallback<String> {
            override fun onSuccess(result: String?) {
                listener?.onAliasChanged(note)
                ToastUtils.showToastSafely(activity, activity.getString(R.string.toast_set_success))
            }

            override fun onError(result: String?, statusCode: Int, message: String?) {
                // Failures are ignored.
            }

        }
        val api = client.create(FollowApi::class.java)
        val params = HashMap<String, String>()
        params["note"] = note
        // Both values go to api.fetchNote under the keys "note" and "userId".
        params["userId"] = userId
        client.requestWithClassCallback(api.fetchNote(params), callback, String::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogSetAliasBinding.inflate(inflater)
        return mBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.apply {
            cancelText.setOnClickListener(DispatchClickListener(this@SetAliasDialog, 6))
            confirmText.setOnClickListener(ClickDispatchListener(this@SetAliasDialog, 11))
            // isNullOrBlank smart-casts initialAlias to non-null here, which is why length can be
            // read directly; for "abc" the cursor lands after the third character and the counter
            // shows 3/50.
            if (!initialAlias.isNullOrBlank()) {
                aliasEdit.setText(initialAlias)
                aliasEdit.setSelection(initialAlias.length)
                tvCount.text = initialAlias.length.toString() + "/50"
            }

            // Input filters act only on later edits, not on the text already placed in the field
            // above; LengthFilter(50) matches the "/50" counter.
            aliasEdit.filters = arrayOf(InputFilter.LengthFilter(50), AllowedCharsInputFilter(), InvalidCharInputFilter())
            aliasEdit.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Recounted after every edit, so typing one more character into "abc" shows
                    // 4/50.
                    mBinding.tvCount.text = s.toString().length.toString() + "/50"
                }

            })

            aliasEdit.setOnEditorActionListener(EditorActionHandler(this@SetAliasDialog, 0))
        }
    }

    override fun onStart() {
        super.onStart()
        // The !! throws if the dialog is null or has no Material bottom-sheet container with this
        // id.
        val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val sheetParams = bottomSheet.layoutParams
        // The params object is changed in place, giving the sheet the full display height in
        // pixels, for example 2340 on a display 2340 pixels tall.
        sheetParams.height = requireContext().resources.displayMetrics.heightPixels
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // onStart can run more than once in the dialog's life, so the old callback is removed
        // before a new one is registered.
        sheetCallback?.let { behavior.removeBottomSheetCallback(it) }
        behavior.addBottomSheetCallback(ExpandLockCallback(behavior).also { sheetCallback = it })

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            dialog?.window?.setWindowAnimations(-1)
        }
    }

    // Collapses the sheet once it is dragged, otherwise keeps it expanded.
    class ExpandLockCallback(private val behavior: BottomSheetBehavior<FrameLayout>) : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * A drag asks for COLLAPSED, and any other state, including the SETTLING or COLLAPSED that
         * this request leads to, is answered with EXPANDED, so the sheet is driven back to
         * expanded after a drag.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }
}
