/*
 * Compound input field: inflates toy_edittext, applies text size, colors, hint, length limit,
 * error text and an optional password eye read from XML attributes, and keeps those values in
 * fields that each setter updates together with the inner EditText. The view is its EditText's
 * focus and text listener: gaining focus hides the error row and recolors the underline, and every
 * edit tells an optional BooleanCallback whether the trimmed text is empty. showError and the eye
 * toggle are the other paths that change the error row and password masking.
 */
package com.evtatra.main.widget.edit

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.callback3.BooleanCallback
import app.log.Logger
import com.evtatra.main.R
import com.evtatra.main.databinding.ToyEdittextBinding
import com.evtatra.main.utils.MmkvStore

class ToyEditText : LinearLayout, View.OnFocusChangeListener, TextWatcher {
    private var textSize = 0f
    private var textColor = 0
    private var hint: String? = null
    private var checkErrorMsg: String? = null
    private var hintColor = 0
    private var showHidden = false
    private var maxLength = 0
    private var textChangedListener: BooleanCallback? = null
    private lateinit var binding: ToyEdittextBinding

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typed = context.obtainStyledAttributes(attrs, R.styleable.ToyEditText)
        // Fallback is 14 sp in pixels plus 0.5 for rounding; with scaledDensity 2 that is 28.5 px.
        textSize = typed.getDimension(R.styleable.ToyEditText_toy_textSize, 14f * context.resources.displayMetrics.scaledDensity + 0.5f)
        textColor = typed.getColor(R.styleable.ToyEditText_toy_textColor, Color.WHITE)
        hint = typed.getString(R.styleable.ToyEditText_toy_hint)
        checkErrorMsg = typed.getString(R.styleable.ToyEditText_toy_check_error_msg)
        hintColor = typed.getColor(R.styleable.ToyEditText_toy_hintColor, Color.GRAY)
        showHidden = typed.getBoolean(R.styleable.ToyEditText_toy_show_hidden, false)
        // Int.MAX_VALUE when unset, so the length filter below imposes no practical limit.
        maxLength = typed.getInteger(R.styleable.ToyEditText_toy_input_length, Int.MAX_VALUE)
        typed.recycle()
        val view =
            LayoutInflater.from(context).inflate(R.layout.toy_edittext, this, false)
        binding = ToyEdittextBinding.bind(view)
        addView(binding.root)
        binding.editText.hint = hint
        binding.editText.setHintTextColor(hintColor)
        // Converts the pixel size back to sp for the textSize setter; the 28.5 px default at
        // scaledDensity 2 becomes 28.5 / 2 + 0.5 = 14.75 sp.
        binding.editText.textSize = textSize / context.resources.displayMetrics.scaledDensity + 0.5f
        binding.editText.setTextColor(textColor)
        // Assigning filters replaces any filters set in the layout XML, here with a single length
        // filter; setMaxLength does the same.
        binding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        binding.editText.onFocusChangeListener = this
        binding.editText.addTextChangedListener(this)
        binding.editText.setOnClickListener { }
        binding.eyesView.visibility = if (showHidden) View.VISIBLE else View.GONE
        if (showHidden) {
            //默认是选中的
            binding.eyesView.isChecked = true
            binding.eyesView.setBackgroundResource(R.drawable.eye_toggle_selector)
            // The box is checked before the listener is attached, so togglePasswordVisibility does
            // not run at construction.
            binding.eyesView.setOnCheckedChangeListener { _, isChecked -> togglePasswordVisibility(this, isChecked) }
        }
        binding.errorMsg.text = checkErrorMsg
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        Logger.log("editText hasFoucus->$hasFocus")
        // Only focus gain is handled; losing focus leaves the error row and underline color as
        // they are.
        if (hasFocus) {
            binding.errorMsg.visibility = INVISIBLE
            val theme: Int? = MmkvStore.getInt("KEY_THEME")
            // A stored theme of 1 gives color_cccccc; any other value, including null, gives
            // color_333333.
            if (theme != 1) setmLineColor(
                resources.getColor(
                    R.color.color_333333, null
                )
            ) else setmLineColor(resources.getColor(R.color.color_cccccc, null))
        }
    }

    /**
     * 设置输入行的颜色
     */
    fun setmLineColor(color: Int) {
        binding.line.setBackgroundColor(color)
    }

    val editText: EditText
        get() = binding.editText
    val ediTextString: String
        get() = binding.editText.text.toString()

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val changedListener: BooleanCallback? = textChangedListener
        changedListener?.let {
            // Null or whitespace-only text trims to empty, so "  " reports true and " a " reports
            // false.
            val str = s?.toString()?.trim()
            it.onToggled(TextUtils.isEmpty(str))
        }
    }

    /**
     * 设置输入文本回调
     */
    fun setTextChangedListener(listener: BooleanCallback) {
        textChangedListener = listener
    }

    /**
     * Unlike the constructor, the value goes straight to the textSize setter, which reads it as
     * sp, and the field now holds sp rather than pixels.
     */
    fun setmTextSize(textSize: Float) {
        this.textSize = textSize
        binding.editText.textSize = textSize
    }

    fun setmTextColor(textColor: Int) {
        this.textColor = textColor
        binding.editText.setTextColor(textColor)
    }

    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        binding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Only shows or hides the eye; its checked state, background and listener are set up in the
     * constructor, and only when the attribute enabled it.
     */
    fun setmHiddenEye(showHidden: Boolean) {
        this.showHidden = showHidden
        binding.eyesView.visibility = if (showHidden) View.VISIBLE else View.GONE
    }

    fun setmHintText(hint: String) {
        this.hint = hint
        binding.editText.hint = hint
    }

    fun setmHintColor(hintColor: Int) {
        this.hintColor = hintColor
        binding.editText.setHintTextColor(hintColor)
    }

    fun setInputType(inputType: Int) {
        binding.editText.inputType = inputType
    }

    /**
     * Shows the message in the error row, or hides the row keeping its space, as on focus.
     * A null message keeps the one from the layout.
     */
    fun showError(show: Boolean, message: String?) {
        if (message != null) binding.errorMsg.text = message
        binding.errorMsg.visibility = if (show) VISIBLE else INVISIBLE
    }

    companion object {
        const val INITIAL_STATE = 0
        fun togglePasswordVisibility(editText: ToyEditText, isChecked: Boolean) {
            Logger.log("isChecked-->$isChecked")
            editText.binding.editText.transformationMethod =
                if (isChecked) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
            // Puts the cursor after the last character after the switch; skipped when there is no
            // text.
            if (!TextUtils.isEmpty(editText.binding.editText.text)) {
                editText.binding.editText.setSelection(editText.binding.editText.text!!.length)
            }
        }
    }
}
