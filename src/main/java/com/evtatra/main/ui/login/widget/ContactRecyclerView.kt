/*
 * Stacks a RecyclerView, a letter bar on its right edge and a hidden letter bubble in one
 * FrameLayout. Touching the bar sets the bubble's text and visibility through the LetterListener
 * and scrolls to the first entry of countries with that initial. refresh gives the bar the
 * initials that exist. The host fills the RecyclerView and keeps countries in the same order as
 * its rows, because indexes found in countries are used as adapter positions.
 */
package com.evtatra.main.ui.login.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.request.bean.CountryBean
import java.util.Locale

/**
 * The country list with an A-Z bar at its right edge: touching a letter jumps the list to the
 * first country with that initial and shows the letter large in the middle. countries mirrors the
 * list's data; call refresh after changing it.
 */
class ContactRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Public so the host can set its adapter; the init block sets no layout manager.
     */
    val contactRecyclerView: RecyclerView = RecyclerView(context)
    val countries: MutableList<CountryBean> = ArrayList()

    private val sideBar = SideBarView(context)
    private val letterView = TextView(context)

    init {
        addView(contactRecyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(sideBar, LayoutParams(dp(24), LayoutParams.MATCH_PARENT, Gravity.END))
        letterView.apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#99000000"))
                cornerRadius = dp(12).toFloat()
            }
            visibility = View.GONE
        }
        addView(letterView, LayoutParams(dp(72), dp(72), Gravity.CENTER))
        sideBar.setLetterTouchListener(object : SideBarView.LetterListener {
            override fun setLetter(letter: String) {
                letterView.text = letter
                scrollToLetter(letter)
            }

            override fun setLetterVisibility(visibility: Int) {
                letterView.visibility = visibility
            }
        })
    }

    /**
     * Marks on the bar the letters that have countries.
     */
    fun refresh() {
        // Initials in first-appearance order without repeats; countries with empty initials are
        // skipped.
        val letters = countries.mapNotNull { initialOf(it) }.distinct()
        sideBar.setHighlightText(letters)
    }

    private fun scrollToLetter(letter: String) {
        // Matches only an uppercase single letter, since initialOf uppercases; when nothing
        // matches, the list stays where it is.
        val index = countries.indexOfFirst { initialOf(it) == letter }
        if (index < 0) {
            return
        }
        val layoutManager = contactRecyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // Offset 0 puts the country's row at the top, not merely into view.
            layoutManager.scrollToPositionWithOffset(index, 0)
        } else {
            contactRecyclerView.scrollToPosition(index)
        }
    }

    private fun initialOf(bean: CountryBean): String? {
        val initials = bean.initials
        if (initials.isNullOrEmpty()) {
            return null
        }
        // E.g. initials "zg" give "Z"; Locale.ROOT keeps the case mapping independent of the
        // device language.
        return initials.substring(0, 1).uppercase(Locale.ROOT)
    }

    private fun dp(value: Int): Int {
        // Adding 0.5 rounds to the nearest pixel, e.g. 24dp at density 1.33 is 31.92 + 0.5, which
        // gives 32.
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }
}
