/*
 * Every page is built in code, with no layout file. onCreateViewHolder wraps a padded vertical
 * LinearLayout in a full-size NestedScrollView. onBindViewHolder clears that layout and fills it
 * with TextViews from the bean at the position. The view type is the bean's type, so overview
 * pages and collection pages recycle separately, though both use the same holder.
 */
package com.evtatra.main.explore.adapter

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R
import com.evtatra.main.explore.request.SpaceIntroductionBean

/**
 * The pages of a space's introduction: type 0 is the overview (name, description, node and link
 * counts), type 1 one node collection (its name, description and group names). Each page scrolls
 * on its own.
 */
class IntroductionAdapter(private val activity: Activity) :
    RecyclerView.Adapter<IntroductionAdapter.PageHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must call a notify method
     * after setting it.
     */
    var items: List<SpaceIntroductionBean> = ArrayList()

    class PageHolder(scrollView: NestedScrollView, val content: LinearLayout) :
        RecyclerView.ViewHolder(scrollView)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * onBindViewHolder draws any type other than 0 as a collection page.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val scrollView = NestedScrollView(activity)
        scrollView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        val content = LinearLayout(activity)
        content.orientation = LinearLayout.VERTICAL
        val padding = dp(20)
        content.setPadding(padding, padding, padding, padding)
        // WRAP_CONTENT height lets the content grow taller than the page, which is what lets the
        // scroll view scroll it.
        scrollView.addView(content, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        return PageHolder(scrollView, content)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val bean = items[position]
        val content = holder.content
        // A recycled holder still carries the previous page's TextViews, so they are removed
        // before new ones are added.
        content.removeAllViews()
        content.addView(text(bean.spaceName, 20f, Color.WHITE))
        if (bean.type == 0) {
            content.addView(text(bean.spaceDescription, 14f, Color.parseColor("#CCCCCC")))
            val res = activity.resources
            // The counts share one line, each after a full-width colon, with four spaces between
            // them. For example, nodeCount 12 and linkCount 5 give "label：12    label：5".
            content.addView(text(
                "${res.getString(R.string.statistics_fragments)}：${bean.nodeCount}    " +
                    "${res.getString(R.string.statistics_connections)}：${bean.linkCount}",
                14f, Color.parseColor("#999999")
            ))
        } else {
            content.addView(text(bean.subName, 17f, Color.parseColor("#988DFC")))
            content.addView(text(bean.spaceDescription, 14f, Color.parseColor("#CCCCCC")))
            // A null nodeGroupList adds no group rows.
            bean.nodeGroupList?.forEach { name ->
                content.addView(text(name, 14f, Color.parseColor("#999999")))
            }
        }
    }

    private fun text(value: String?, sizeSp: Float, color: Int): TextView {
        return TextView(activity).apply {
            // Null text is shown as empty. The 8dp top padding is the only spacing between rows.
            text = value ?: ""
            setTextColor(color)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
            setPadding(0, dp(8), 0, 0)
        }
    }

    private fun dp(value: Int): Int {
        // Rounds dp to the nearest pixel: 20dp at density 2.75 is 55 + 0.5, so 55px, and 3dp at
        // 1.5 is 4.5 + 0.5, so 5px.
        return (value * activity.resources.displayMetrics.density + 0.5f).toInt()
    }
}
