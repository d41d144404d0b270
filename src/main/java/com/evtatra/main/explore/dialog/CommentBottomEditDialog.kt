/*
 * A bottom-sheet fragment for writing a comment of up to 200 characters on the item named by refId
 * and refType. onCreateView inflates the binding and caches the input and confirm views from
 * TOYInputLayout. onViewCreated focuses the input and asks for the keyboard. onResume then sets
 * the hint, length cap, theme colours and a watcher that recolours the confirm label, and routes
 * confirm clicks through ViewClickDispatcher. The nested PostCallback, on success, posts the typed
 * text as JSON through saveComment.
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
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogCommentBottomEditBinding
import com.evtatra.main.explore.request.CommentBean
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.widget.TOYInputLayout

import app.ui.click.ViewClickDispatcher
import app.api2.ExploreApi
import app.api.request.ApiService
import app.common.callback.ResultCallback
import app.log.ToastUtils

import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class CommentBottomEditDialog : BottomSheetDialogFragment {

    companion object {
        /**
         * Passed as the flags argument to hideSoftInputFromWindow, so no extra hide flags are set.
         */
        private const val DEFAULT_FLAGS = 0
    }

    private lateinit var binding: DialogCommentBottomEditBinding
    /**
     * Host activity from the constructor, used for the input method service, colours and the error
     * toast.
     */
    private val activity: Activity
    val refId: String?
    val refType: Int
    val postCallback: CommentBottomDialog.OnCommentActionListener
    private lateinit var localParentLayout: TOYInputLayout
    private lateinit var localEtInput: EditText
    private lateinit var localTvConfirm: TextView

    constructor(context: Activity, refId: String?, refType: Int, postCallback: CommentBottomDialog.OnCommentActionListener) {
        this.activity = context
        this.refId = refId
        this.refType = refType
        this.postCallback = postCallback
    }

    /**
     * Hides the keyboard before closing. It uses the focused view's window token, or else the
     * content frame's token, and the !! throws if that frame is missing.
     */
    override fun dismiss() {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        activity.currentFocus?.also {
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, DEFAULT_FLAGS)
        } ?: run {
            inputMethodManager.hideSoftInputFromWindow(activity.findViewById<FrameLayout>(android.R.id.content)!!.windowToken, DEFAULT_FLAGS)
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNoBgStyle)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and not attached; the fragment returns the root itself, which is
        // why the lint warning is suppressed.
        binding = DialogCommentBottomEditBinding.inflate(inflater, null, false)
        localParentLayout = binding.tilEdit
        localEtInput = localParentLayout.getEditText()
        localTvConfirm = localParentLayout.getConfirmTextView()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        localEtInput.hint = getString(R.string.comment_edit_hint)
        // Assigning the array replaces any filters set earlier, so this 200-character cap is the
        // only filter.
        localEtInput.filters = arrayOf(InputFilter.LengthFilter(200))

        localEtInput.setHintTextColor(Color.parseColor("#999999"))
        localTvConfirm.setTextColor(Color.parseColor("#666666"))

        // Only a stored theme value of 1 changes the text and background colours; any other value
        // or a missing key keeps the layout's own colours.
        val currentTheme = MmkvStore.getInt("KEY_THEME")
        if (currentTheme != null && currentTheme == 1) {
            localEtInput.setTextColor(activity.getColor(R.color.color_333333))
            binding.tilEdit.getConstraintView().setBackgroundColor(activity.getColor(R.color.color_E7E9EF))
        }

        localEtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Blank text, including whitespace only such as "  ", keeps the grey #666666 set
            // above. Otherwise the label turns color_333333 under theme 1 and color_FFFFFF under
            // any other theme.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isBlank()) {
                    localTvConfirm.setTextColor(Color.parseColor("#666666"))
                } else {
                    val currentTheme = MmkvStore.getInt("KEY_THEME")
                    if (currentTheme != null && currentTheme == 1) {
                        localTvConfirm.setTextColor(activity.getColor(R.color.color_333333))
                    } else {
                        localTvConfirm.setTextColor(activity.getColor(R.color.color_FFFFFF))
                    }
                }
            }
        })

        // Confirm taps go to a ViewClickDispatcher built from this dialog and the value 4.
        localTvConfirm.setOnClickListener(ViewClickDispatcher(this, 4))
    }

    /**
     * Runs after onCreateView, so localEtInput is already assigned. The second setSoftInputMode
     * call overwrites the first, leaving state-visible combined with adjust-resize.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 自动获取焦点
        localEtInput.requestFocus()

        // 确保软键盘弹出
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )

        // 让弹窗整体随键盘上移
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

    }

    /**
     * Nested so it can read the owner's private input layout and activity; the received data
     * string is not used.
     */
    class PostCallback(private val owner: CommentBottomEditDialog) : ResultCallback<String> {

        override fun onSuccess(data: String?) {
            val inputText = owner.localParentLayout.getInputString()
            // Sends nothing when the text is empty or whitespace, or when refId is null or empty.
            if (inputText.isBlank() || owner.refId.isNullOrEmpty()) {
                return
            }

            val client = ExploreApi.instance
            val service = client.create(ApiService::class.java)
            // fastjson turns this into one JSON object with three keys, for example content "hi",
            // refId "42" and refType 1.
            val params = HashMap<String, Any>().apply {
                put("content", inputText)
                put("refId", owner.refId)
                put("refType", owner.refType)
            }
            val json = JSON.toJSONString(params)
            // The body is sent as UTF-8 JSON. The reply is parsed as CommentBean and handed to
            // CommentEditCallback with the same owner.
            client.requestWithClassCallback(
                service.saveComment(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                CommentEditCallback(owner),
                CommentBean::class.java
            )
        }

        /**
         * The code and message are ignored; the user only sees the account_privacy_toast string.
         */
        override fun onError(code: Int, message: String?) {
            ToastUtils.showToast(owner.activity, owner.resources.getString(R.string.account_privacy_toast))
        }
    }

}
