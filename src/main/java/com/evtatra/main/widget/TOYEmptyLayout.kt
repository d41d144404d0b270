/*
 * A placeholder view for empty or error states that shows an image, a message and, optionally, a
 * tappable prompt. showEmptyState picks one of three tap modes by number, while setEmptyContent
 * only replaces the image and text. The listener is looked up at tap time, so it can be set before
 * or after a state is shown.
 */
package com.evtatra.main.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evtatra.main.databinding.EmptyLayoutBinding
import app.ui.style.ViewStyler

class TOYEmptyLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private var _binding: EmptyLayoutBinding? = null
    private val binding get() = _binding!!
    lateinit var text: String

    interface EmptyClickListener {
        fun onEmptyClick()
    }

    internal var emptyClickListener: EmptyClickListener? = null

    init {
        _binding = EmptyLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setEmptyClickListener(listener: EmptyClickListener) {
        emptyClickListener = listener
    }

    fun showEmptyState(type: Int, emptyImage: Int, emptyText: String?) {
        // An image id of zero or below, or null or empty text, leaves the image and text already
        // shown in place.
        if (emptyImage > 0) {
            ViewStyler.getInstance().applyImage(binding.emptyImage, emptyImage)
        }
        if (!TextUtils.isEmpty(emptyText)) {
            binding.emptyView.text = emptyText
        }
        setEmptyView(type)
    }

    /**
     * Shows an image and a styled text, such as a network error with its hint.
     */
    fun setEmptyContent(emptyImage: Int, emptyText: CharSequence) {
        // Unlike showEmptyState, the image is applied without a positive-id check, and the
        // prompt's visibility and click handlers stay as they were.
        ViewStyler.getInstance().applyImage(binding.emptyImage, emptyImage)
        binding.emptyView.text = emptyText
    }

    private fun setEmptyView(type: Int) {
        // Type 0 hides the prompt and adds no handler, 1 makes the image clickable, and 2 shows
        // the prompt and makes it clickable; any other value changes nothing.
        when (type) {
            0 -> {
                binding.tvClick.visibility = GONE
            }
            1 -> {
                binding.tvClick.visibility = GONE

                binding.emptyImage.setOnClickListener {
                    emptyClickListener?.onEmptyClick()
                }
            }
            2 -> {
                binding.tvClick.visibility = VISIBLE
                binding.tvClick.setOnClickListener {
                    emptyClickListener?.onEmptyClick()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
