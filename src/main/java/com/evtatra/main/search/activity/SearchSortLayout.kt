/*
 * A row of three sort options (default, newest, hottest) shown inside this LinearLayout. Tapping
 * an option recolors all three texts so that only the tapped one has the selected color, then
 * passes its sort code to the one registered listener. The click handlers are wired in init.
 * Outside code can also select an option: onNewSortClick is public, and the static onSortClicked
 * selects the default. The texts are recolored even when no listener is set.
 */
package com.evtatra.main.search.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.evtatra.main.R
import com.evtatra.main.databinding.SearchSortLayoutBinding
import app.ui.style.ViewStyler

class SearchSortLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once in init before anything reads it, so requiredBinding only throws if it is used
     * before that assignment.
     */
    private var binding: SearchSortLayoutBinding? = null
    private val requiredBinding get() = binding!!
    
    init {
        // Inflated without attaching, so the addView below is the single place the root joins this
        // layout.
        binding = SearchSortLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(requiredBinding.root)
        requiredBinding.tvSortDefault.setOnClickListener { onDefaultSortClick() }
        requiredBinding.tvSortHot.setOnClickListener { onHotSortClick() }
        requiredBinding.tvSortNew.setOnClickListener { onNewSortClick() }
    }
    
    /** Receives the selected sort type: 1 default, 2 newest, 3 hottest. */
    interface SortChangeListener {
        fun onSortChanged(sort: Int)
    }

    /**
     * Holds only one listener; a later setSortItemClickListener call replaces the earlier one, and
     * until one is set the taps only recolor.
     */
    private var sortItemClickListener: SortChangeListener? = null

    fun setSortItemClickListener(listener: SortChangeListener) {
        sortItemClickListener = listener
    }

    private fun onDefaultSortClick() {
        setSortTextSelected(requiredBinding.tvSortDefault, true)
        setSortTextSelected(requiredBinding.tvSortNew, false)
        setSortTextSelected(requiredBinding.tvSortHot, false)
        sortItemClickListener?.onSortChanged(1)
    }

    /**
     * Public, unlike the other two handlers, so callers can switch to newest directly; it still
     * reports code 2 to the listener.
     */
    fun onNewSortClick() {
        setSortTextSelected(requiredBinding.tvSortDefault, false)
        setSortTextSelected(requiredBinding.tvSortNew, true)
        setSortTextSelected(requiredBinding.tvSortHot, false)
        sortItemClickListener?.onSortChanged(2)
    }

    private fun onHotSortClick() {
        setSortTextSelected(requiredBinding.tvSortDefault, false)
        setSortTextSelected(requiredBinding.tvSortNew, false)
        setSortTextSelected(requiredBinding.tvSortHot, true)
        sortItemClickListener?.onSortChanged(3)
    }

    companion object {
        /** The default-sort tap, for click listeners outside this layout. */
        @JvmStatic
        fun onSortClicked(layout: SearchSortLayout) {
            layout.onDefaultSortClick()
        }
    }

    /**
     * The selected text gets color_F3F3F3 and the others get color_999999, both applied through
     * the shared ViewStyler instance.
     */
    private fun setSortTextSelected(view: TextView, selected: Boolean) {
        if (selected) ViewStyler.getInstance().setTextColor(view, R.color.color_F3F3F3) else ViewStyler.getInstance().setTextColor(view, R.color.color_999999)
    }
}
