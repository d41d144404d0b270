/*
 * The strip is built in code. A horizontal root holds iconsLayout, which holds mediaIcon and then
 * hashIconLayout with the four hash icons. Every icon is a 12dp square with a 4dp end margin,
 * drawn as a coloured GradientDrawable: a rounded rectangle for the media icon, circles for the
 * hash icons. All views are public vals created once in init, so a card toggles them directly, and
 * hiding hashIconLayout hides all four hash icons at once.
 */
package com.evtatra.main.explore.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * The small icon strip on an explore card: mediaIcon marks a node with a 3D model, and the four
 * hash icons (in hashIconLayout) mark the kinds of content the node holds. The card decides which
 * are visible; iconsLayout holds the whole strip.
 */
class ExplorIconsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val iconsLayout: LinearLayout = LinearLayout(context)
    val mediaIcon: ImageView
    val hashIconLayout: LinearLayout = LinearLayout(context)
    val hashIconOne: ImageView
    val hashIconTwo: ImageView
    val hashIconThree: ImageView
    val hashIconFour: ImageView

    init {
        orientation = HORIZONTAL
        // iconsLayout and hashIconLayout already exist here, because their property initializers
        // run before this block.
        iconsLayout.orientation = HORIZONTAL
        iconsLayout.gravity = Gravity.CENTER_VERTICAL
        hashIconLayout.orientation = HORIZONTAL
        hashIconLayout.gravity = Gravity.CENTER_VERTICAL

        mediaIcon = icon("#988DFC", false)
        hashIconOne = icon("#4FC3F7", true)
        hashIconTwo = icon("#81C784", true)
        hashIconThree = icon("#FFB74D", true)
        hashIconFour = icon("#E57373", true)

        iconsLayout.addView(mediaIcon, iconParams())
        hashIconLayout.addView(hashIconOne, iconParams())
        hashIconLayout.addView(hashIconTwo, iconParams())
        hashIconLayout.addView(hashIconThree, iconParams())
        hashIconLayout.addView(hashIconFour, iconParams())
        // hashIconLayout gets default params, so it wraps its four icons and sits after mediaIcon.
        iconsLayout.addView(hashIconLayout)
        addView(iconsLayout)
    }

    private fun icon(color: String, round: Boolean): ImageView {
        return ImageView(context).apply {
            setImageDrawable(GradientDrawable().apply {
                shape = if (round) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
                // Ovals ignore the corner radius, so only the media rectangle shows its 3dp
                // corners.
                cornerRadius = if (round) 0f else dp(3).toFloat()
                setColor(Color.parseColor(color))
            })
        }
    }

    private fun iconParams(): LayoutParams {
        // Each call returns a new params object, so no two icons share one.
        val size = dp(12)
        return LayoutParams(size, size).apply { marginEnd = dp(4) }
    }

    private fun dp(value: Int): Int {
        // 12dp at density 2 is 24.5, which truncates to 24px. 4dp gives 8.5, which truncates to
        // 8px.
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }
}
