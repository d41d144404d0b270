/*
 * Builds an input row from an inflated layout holding an EditText, a text button, an underline and
 * an error message, and styles it from the ToyTimerCountdownEditText XML attributes. The view
 * registers itself as the focus listener and text watcher of its own EditText. Each edit is
 * reported to an optional BooleanCallback as empty or not empty. Gaining focus hides the error
 * message and recolours the underline from a stored int. The binding is created in init, and every
 * getter and setter reads it through the non-null accessor.
 */
package com.evtatra.main.widget.edit

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.callback3.BooleanCallback
import app.mine.listener.MineMoreClickListener
import com.evtatra.main.R
import com.evtatra.main.databinding.ToyTimeCountdownEdittextBinding
import com.evtatra.main.utils.MmkvStore

/**
 * Callers must pass a non-null AttributeSet. The secondary constructors generated by JvmOverloads
 * only fill in defStyleAttr.
 */
class ToyTimeCountEditText @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener, TextWatcher {
    /**
     * This is assigned once in init before any member reads it. nonNullBinding throws if it is
     * still null.
     */
    private var binding: ToyTimeCountdownEdittextBinding? = null
    private val nonNullBinding: ToyTimeCountdownEdittextBinding
        get() {
            return binding!!
        }

    private var textSize = 0f
    private var textColor = 0
    private var hint: String? = null
    private var hintColor = 0
    private var verificationCodeTextColor = 0
    private var verificationCodeText: String? = null
    private var maxLength = 0
    private var textChangedListener: BooleanCallback? = null

    init {
        // getDimension returns pixels, so the default is 14 scaled pixels converted to raw pixels.
        // For example, the default is 42 px when scaledDensity is 3.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToyTimerCountdownEditText)
        //字体大小
        textSize = typedArray.getDimension(
            R.styleable.ToyTimerCountdownEditText_toy_timerCount_textSize,
            14f * context.resources.displayMetrics.scaledDensity
        )
        // 字体颜色
        textColor = typedArray.getColor(R.styleable.ToyTimerCountdownEditText_toy_timerCount_textColor, Color.WHITE)
        // 提示语
        hint = typedArray.getString(R.styleable.ToyTimerCountdownEditText_toy_timerCount_hint)
        // 提示语字体颜色
        hintColor = typedArray.getColor(R.styleable.ToyTimerCountdownEditText_toy_timerCount_hintColor, Color.GRAY)
        //验证码文字颜色
        verificationCodeTextColor = typedArray.getColor(R.styleable.ToyTimerCountdownEditText_toy_verification_code_textColor, Color.WHITE)
        //验证码文字
        verificationCodeText = typedArray.getString(R.styleable.ToyTimerCountdownEditText_toy_verification_code_text)
        //输入框可输入字符长度
        maxLength = typedArray.getInt(R.styleable.ToyTimerCountdownEditText_toy_timerCount_input_length, Int.MAX_VALUE)
        // This runs only after every attribute has been read, because a recycled TypedArray must
        // not be read again.
        typedArray.recycle()

        // The layout is inflated with attachToRoot false and then added explicitly, so its root
        // becomes a single child of this LinearLayout.
        val view: View = LayoutInflater.from(context).inflate(R.layout.toy_time_countdown_edittext, this, false)
        binding = ToyTimeCountdownEdittextBinding.bind(view)
        addView(nonNullBinding.root)

        //输入框 ui
        nonNullBinding.editText.hint = hint
        nonNullBinding.editText.setHintTextColor(hintColor)
        // The TextView textSize setter takes sp, so the pixel value is divided by scaledDensity
        // and 0.5 is added. For example, 42 px at scaledDensity 3 gives 14 + 0.5 = 14.5 sp.
        nonNullBinding.editText.textSize = textSize / context.resources.displayMetrics.scaledDensity + 0.5f
        nonNullBinding.editText.setTextColor(textColor)
        // maxLength defaults to Int.MAX_VALUE when the attribute is absent, which leaves the input
        // length effectively unlimited.
        nonNullBinding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        nonNullBinding.editText.onFocusChangeListener = this
        nonNullBinding.editText.addTextChangedListener(this)
        nonNullBinding.editText.setOnClickListener(MineMoreClickListener(2))

        //验证码
        nonNullBinding.timerCountdownTv.text = verificationCodeText
        nonNullBinding.timerCountdownTv.setTextColor(verificationCodeTextColor)
    }

    fun setInputType(inputType: Int) {
        nonNullBinding.editText.inputType = inputType
    }

    //设置输入框可输入最大长度
    fun setMaxLength(maxLength: Int) {
        // Assigning filters replaces the whole array, so any other InputFilter set on the field
        // through getEditText is dropped.
        this.maxLength = maxLength
        nonNullBinding.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    fun getEdiTextString(): String {
        return nonNullBinding.editText.text.toString()
    }

    fun getEditText(): EditText {
        return nonNullBinding.editText
    }

    /**
     * 获取发送按钮控件
     */
    fun getSendButton(): TextView {
        return nonNullBinding.timerCountdownTv
    }

    fun setToyTextColor(toyTextColor: Int) {
        nonNullBinding.editText.setTextColor(toyTextColor)
    }

    //设置提示语文字
    fun setToyHintText(toyHintText: String) {
        nonNullBinding.editText.hint = toyHintText
    }

    //设置提示语颜色
    fun setToyHintColor(toyHintColor: Int) {
        nonNullBinding.editText.setHintTextColor(toyHintColor)
    }

    //设置输入框文字大小
    fun setToyTextSize(toyTextSize: Float) {
        // Unlike init, this passes the value straight to TextView.textSize, which reads it as sp,
        // with no conversion and no 0.5 offset.
        nonNullBinding.editText.textSize = toyTextSize
    }

    //设置输入框下划线颜色
    fun setToyLineColor(toyGreenColor: Int) {
        nonNullBinding.line.setBackgroundColor(toyGreenColor)
    }

    //设置验证码文字颜色
    fun setToyVerificationCodeTextColor(toyVerificationCodeTextColor: Int) {
        nonNullBinding.timerCountdownTv.setTextColor(toyVerificationCodeTextColor)
    }

    //设置验证码文字
    fun setToyVerificationCodeText(toyVerificationCode: String) {
        nonNullBinding.timerCountdownTv.text = toyVerificationCode
    }

    fun setTextChangedListener(listener: BooleanCallback) {
        // Only one listener is kept, and a later call replaces the earlier one.
        this.textChangedListener = listener
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        // Nothing is reported until setTextChangedListener has been called. The text is trimmed
        // first, so "  " reports true and " a " reports false. A null Editable also reports true.
        textChangedListener?.also {
            val input = editable?.toString()?.trim()?.toString()
            it.onToggled(TextUtils.isEmpty(input))
        }
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Only gaining focus has an effect. Losing focus leaves the error message and the
        // underline as they are.
        if (hasFocus) {
            // INVISIBLE keeps the error view's space in the layout, so the row does not change
            // height.
            nonNullBinding.errorMsg.visibility = INVISIBLE
            // A stored value of 1 selects color_cccccc. Any other value, including whatever getInt
            // returns for an absent key, selects color_333333.
            val value = MmkvStore.getInt("KEY_THEME")
            if (value == 1) {
                setToyLineColor(resources.getColor(R.color.color_cccccc, null))
            } else {
                setToyLineColor(resources.getColor(R.color.color_333333, null))
            }
        }
    }
}
