package com.evtatra.main.widget.flowlayout

import android.util.SparseArray
import android.view.View

/**
 * Supplies the tags of a FlowLayoutScrollView: one item layout per entry of the list it was given
 * (the same list object, so changes to getData() show after refresh). In edit mode every tag is
 * bound with deleteMode true.
 */
abstract class FlowLayoutAdapter<T>(private val data: MutableList<T>) {

    private var onChanged: (() -> Unit)? = null

    var deleteMode = false
        private set

    fun getData(): MutableList<T> {
        return data
    }

    /** The list the tags are drawn from, the same object as getData(). */
    val items: MutableList<T>
        get() = data

    fun getCount(): Int {
        return data.size
    }

    fun getItem(position: Int): T {
        return data[position]
    }

    abstract fun getLayoutId(model: T): Int

    abstract fun bindView(holder: ViewHolder, position: Int, model: T, deleteMode: Boolean)

    /**
     * Lays the tags out again from the current list.
     */
    fun refresh() {
        onChanged?.invoke()
    }

    /**
     * Switches every tag's delete state and redraws.
     */
    fun setEditMode(editMode: Boolean) {
        deleteMode = editMode
        refresh()
    }

    internal fun setOnChangedListener(listener: (() -> Unit)?) {
        onChanged = listener
    }

    /**
     * One inflated tag; getView finds its child views by id and keeps them.
     */
    class ViewHolder(val itemView: View) {
        private val views = SparseArray<View>()

        fun getView(id: Int): View {
            var view = views.get(id)
            if (view == null) {
                view = itemView.findViewById(id)
                views.put(id, view)
            }
            return view
        }

        /** getView, typed as the caller expects. */
        @Suppress("UNCHECKED_CAST")
        fun <V : View> findView(id: Int): V {
            return getView(id) as V
        }
    }
}
