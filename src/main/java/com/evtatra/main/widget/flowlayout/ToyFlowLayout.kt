/*
 * Hosts a flow of plain-string tags. setData builds a ToyFlowTagAdapter over the given list and
 * hands it, together with a ToyFlowTouchListener bound to this layout, to the inflated
 * flowScrollView. setLabel pushes new strings onto the front of the adapter items and refreshes.
 * Changing bgResourceType also refreshes so that existing tags are restyled. Per-tag styling lives
 * in the private setTagBackground, which outside code reaches through the static
 * applyTagBackground. The mode flags and listeners are only stored by this class.
 */
package com.evtatra.main.widget.flowlayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.flowlayout.tag.ToyFlowTagAdapter
import app.flowlayout.tag.ToyFlowTouchListener
import com.evtatra.main.R
import com.evtatra.main.databinding.ToyFlowlayoutBinding
import java.util.Timer

class ToyFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs initializers in textual order, so this is inflated before the init block adds
     * its root. Moving init above this line would make nonNullBinding throw.
     */
    private val binding: ToyFlowlayoutBinding? = ToyFlowlayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This stays null until setData runs, so before then labelData returns null and both setLabel
     * and the bgResourceType setter do nothing.
     */
    var flowLayoutAdapter: FlowLayoutAdapter<String>? = null

    //流式布局的标签值
    val labelData: List<String>?
        get() = flowLayoutAdapter?.getData()
    var deleteMode = false
    var canAdd = true

    // 默认空数据
    private var dataList: MutableList<String> = mutableListOf()
    var editable = false

    /** Set once a label typed for this layout was committed. */
    var editFinished = false

    fun setData(nodeList: MutableList<String>) {
        // The caller's list object itself is given to the adapter, and this class makes no copy of
        // it.
        dataList = nodeList
        flowLayoutAdapter = ToyFlowTagAdapter(this, dataList)

        nonNullBinding.flowScrollView.setAdapter(flowLayoutAdapter)
        // Both the adapter and the touch listener are replaced on every call.
        nonNullBinding.flowScrollView.setOnTouchListener(ToyFlowTouchListener(this))
    }

    private val nonNullBinding: ToyFlowlayoutBinding
        get() {
            return binding!!
        }

    init {
        this@ToyFlowLayout.addView(nonNullBinding.root)
    }

    fun setLabel(label: String?) {
        // Null and empty labels are ignored. A label made only of spaces is not empty, so it is
        // added.
        if (label == null || label.isEmpty()) return
        var adapter = flowLayoutAdapter
        // Index 0 puts the newest label first. For example, adding "b" to ["a"] gives ["b", "a"].
        adapter?.items?.add(0, label)
        adapter?.refresh()
    }

    /** 点击监听器 */
    internal var tagClickListener: TagItemClickListener? = null
    /**
     * Only one listener is held, and passing null clears it.
     */
    fun setOnTagItemClickListener(tagClickListener: TagItemClickListener?) {
        this.tagClickListener = tagClickListener
    }

    var bgResourceType = 0
        /**
         * Sets background resource type.
         *
         * @param type the type
         */
        set(type) {
            field = type
            // Refreshing lets the tags already shown be rebuilt under the new background rule.
            flowLayoutAdapter?.refresh()
        }

    /** 点击监听器 */
    interface TagItemClickListener {
        /**
         * On tag click.
         *
         * @param tag the tag
         */
        fun onTagClick(tag: String)

        /**
         * On tag added.
         */
        fun onTagAdded()

        /**
         * On tag removed.
         */
        fun onTagRemoved()
    }


    internal var timer: Timer? = null
    private var dirty = false
    var isLongPress = false
    var exitedDeleteMode = false
    var isNormalMode = true

    /** 点击布局空白处的监听器 */
    interface LayoutClickListener {
        fun onLayoutClick()
    }

    var layoutClickListener: LayoutClickListener? = null

    // 1：无背景，显示下划线；2：圆角背景
    private fun setTagBackground(holder: FlowLayoutAdapter.ViewHolder) {
        // Values other than 1 and 2, including the default 0, leave the holder's views as they
        // were inflated.
        when (bgResourceType) {
            1 -> {
                holder.findView<TextView>(R.id.et).setBackgroundResource(0)
                holder.findView<View>(R.id.line).visibility = VISIBLE
                holder.findView<TextView>(R.id.et).setPadding(0, 0, 0, 0)
            }

            2 -> {
                holder.findView<TextView>(R.id.et).setBackgroundResource(R.drawable.tag_bg_8_raduis)
                holder.findView<TextView>(R.id.et).setTextColor(Color.parseColor("#939CBA"))
            }

            else -> {}
        }
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers, and it is the only way
         * outside code reaches the private setTagBackground.
         */
        @JvmStatic
        fun applyTagBackground(instance: ToyFlowLayout, holder: FlowLayoutAdapter.ViewHolder) {
            instance.setTagBackground(holder)
        }
    }
}
