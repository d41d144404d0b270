/*
 * Wraps an inflated input row, a text field plus a confirm text view, inside this LinearLayout and
 * hands the field's text to one registered listener when the confirm view is clicked. The binding
 * is built during field initialization and added in init, so every accessor and setter can reach
 * the inner views right after construction. Text can also be read on demand through
 * getInputString.
 */
package com.evtatra.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtatra.main.R
import com.evtatra.main.databinding.LayoutInputBinding
import util.StringUtil

class TOYInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    View.OnClickListener {

    private var listener: OnGetInputListener? = null
    /**
     * Inflated with attachToRoot false, so the root is added only once, by addView in init.
     */
    private var binding: LayoutInputBinding =
        LayoutInputBinding.bind((LayoutInflater.from(context).inflate(R.layout.layout_input, this, false)))

    init {
        addView(binding.root)
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v?.id == binding.tvConfirm.id) {
            // Sends the raw text, unlike getInputString, which passes it through
            // StringUtil.replaceBlank.
            listener?.onInput(binding.etInput.text.toString())
        }
    }

    /**
     * 设置提示文本
     */
    fun setHintText(resId: Int) {
        binding.etInput.hint = binding.etInput.context.getString(resId)
    }

    /**
     * 获取文本框输入的字符串
     */
    fun getInputString(): String {
        return StringUtil.replaceBlank(binding.etInput.text.toString())
    }

    fun setOnGetInputListener(listener: OnGetInputListener) {
        this.listener = listener
    }

    fun getConstraintView(): ConstraintLayout {
        return binding.root
    }

    fun getEditText(): EditText {
        return binding.etInput
    }

    fun getConfirmTextView(): TextView {
        return binding.tvConfirm
    }

    fun interface OnGetInputListener {
        /**
         * when input ok
         *
         * @param input 输入的文本
         */
        fun onInput(input: String)
    }
}
