/*
 * Hosts a flow of ToyLabelBean tags, each carrying an id, a name and a close-view flag. setData
 * wires a ToyFlowLayout2LabelAdapter and a ToyFlowLayout2DismissTouchListener, both bound to this
 * layout, into the inflated flowScrollView. Changing bgResourceType refreshes the adapter so that
 * tags are restyled by the private setTagBackground, which is reached through the static
 * applyTagBackground. ToyLabelBean implements Parcelable by hand, so a bean can be written into
 * and read back from a Parcel.
 */
package com.evtatra.main.widget.flowlayout

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.flowlayout.tag.ToyFlowLayout2DismissTouchListener
import app.flowlayout.tag.ToyFlowLayout2LabelAdapter
import com.evtatra.main.R
import com.evtatra.main.databinding.ToyFlowlayoutBinding

class ToyFlowLayout2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This is declared before the init block, so it is already inflated when init adds its root.
     */
    private val binding: ToyFlowlayoutBinding? = ToyFlowlayoutBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This stays null until setData runs, so before then lableData returns null and the
     * bgResourceType setter only stores the value.
     */
    var flowLayoutAdapter: FlowLayoutAdapter<ToyLabelBean>? = null

    //流式布局的标签值
    val lableData: List<ToyLabelBean>?
        get() = flowLayoutAdapter?.getData()
    var deleteMode = false

    // 默认空数据
    private var dataList: MutableList<ToyLabelBean> = mutableListOf()
    var editable = false
    /**
     * This is a read-only mirror of editable and always returns its current value.
     */
    val isEditable: Boolean
        get() = editable

    fun setData(nodeList: MutableList<ToyLabelBean>) {
        dataList = nodeList
        // The caller's list is passed directly, and a new adapter and touch listener are installed
        // on each call.
        flowLayoutAdapter = ToyFlowLayout2LabelAdapter(this, dataList)

        nonNullBinding.flowScrollView.setAdapter(flowLayoutAdapter)
        nonNullBinding.flowScrollView.setOnTouchListener(ToyFlowLayout2DismissTouchListener(this))
    }

    private val nonNullBinding: ToyFlowlayoutBinding
        get() = binding!!

    init {
        this@ToyFlowLayout2.addView(nonNullBinding.root)
    }

    /** 点击监听器 */
    var tagClickListener: TagItemClickListener? = null
    fun setOnTagItemClickListener(tagClickListener: TagItemClickListener?) {
        // Only one listener is held, and passing null clears it.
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
        fun onTagClick(tag: String)
        /**
         * Unlike the string-only layout's listener, removal passes the tag text, which may be
         * null.
         */
        fun onTagRemoved(tag: String?)
    }

    // 1：无背景，显示下划线；2：圆角背景
    private fun setTagBackground(holder: FlowLayoutAdapter.ViewHolder) {
        // Values other than 1 and 2, including the default 0, leave the holder's views unchanged.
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

    /**
     * The defaults give empty strings for id and labelName and false for showCloseView.
     */
    data class ToyLabelBean(
        var id: String? = "",
        var labelName: String? = "",
        var showCloseView: Boolean = false
    ) : Parcelable {

        override fun describeContents(): Int {
            // Returning 0 declares that the bean holds no file descriptors.
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The fields are written in the order id, labelName, showCloseView, and
            // createFromParcel reads them in that same order. Changing one side without the other
            // would mix up the fields.
            parcel.writeString(id)
            parcel.writeString(labelName)
            // The Boolean travels as an int: true is written as 1, and on reading any non-zero
            // value becomes true.
            parcel.writeInt(if (showCloseView) 1 else 0)
        }

        class Creator : Parcelable.Creator<ToyLabelBean> {
            override fun createFromParcel(parcel: Parcel): ToyLabelBean {
                return ToyLabelBean(parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ToyLabelBean?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * Android unparceling looks up a static field named CREATOR, and JvmField exposes this
             * companion value as that field.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<ToyLabelBean> = Creator()
        }
    }

    companion object {
        @JvmStatic
        fun applyTagBackground(instance: ToyFlowLayout2, holder: FlowLayoutAdapter.ViewHolder) {
            instance.setTagBackground(holder)
        }
    }
}
