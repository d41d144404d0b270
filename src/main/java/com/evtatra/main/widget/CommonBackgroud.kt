/*
 * Container that inflates a shared background layout and adds its root as its only child.
 */
package com.evtatra.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evtatra.main.databinding.CommonBgLayoutBinding

class CommonBackgroud @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs,defStyleAttr) {

    private var binding : CommonBgLayoutBinding? = null

    private val requireBinding: CommonBgLayoutBinding
        get() = binding!!

    init {
        // `attachToRoot` is false, so the root is added explicitly by the next line.
        binding = CommonBgLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(requireBinding.root)
    }
}
