/*
 * Shows a row of ExploreEmptyBean cards, each drawn with a left or right placeholder layout
 * according to its type. Binding sets the card's background from the bean and sends taps on its
 * button to an OnButtonClickListener along with the position. A caller can rebind a card through
 * onItemSnapped once the card has snapped into place.
 */
package com.evtatra.main.explore.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.main.R
import com.evtatra.main.explore.request.ExploreEmptyBean

/**
 * listener may be null, in which case button taps do nothing.
 */
class RecyclerViewAdapter(val context: Context, var listener: OnButtonClickListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers replace or edit this list directly; a notify call is needed for the cards to change.
     */
    var list: ArrayList<ExploreEmptyBean> = ArrayList()

    interface OnButtonClickListener {
        fun onButtonClickListener(position: Int)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The bean's type is the view type: 0 chooses the left layout in onCreateViewHolder and any
     * other value the right one.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].type
    }

    /**
     * The snapped card is bound again, so its button and colour are current.
     */
    fun onItemSnapped(holder: RecyclerView.ViewHolder) {
        // Requests a rebind at the holder's current adapter position, which runs onBindViewHolder
        // again for that card.
        notifyItemChanged(holder.bindingAdapterPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_left_space_empty, parent, false)
            viewHolder = VH(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_right_space_empty, parent, false)
            viewHolder = VH2(view)
        }
        return viewHolder
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // bgColor is used as a drawable or colour resource id, not as a colour value.
        holder.itemView.setBackgroundResource(list[position].bgColor)
        // The button id has to match the layout chosen from the same type. For example, type 0
        // looks for bt_open_explore in item_left_space_empty. The `!!` throws if the id is
        // missing.
        val button: TextView = holder.itemView.findViewById(if (list[position].type == 0) R.id.bt_open_explore else R.id.bt_open_explore2)!!
        // Reports the position captured at this bind, so it stays correct only while changed items
        // are rebound.
        button.setOnClickListener { listener?.onButtonClickListener(position) }
    }

    /**
     * Left-layout holder; creation fails if explore_icon or bt_open_explore is absent.
     */
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            val exploreIcon: ImageView = itemView.findViewById<ImageView>(R.id.explore_icon)!!
            val btOpenExplore: TextView = itemView.findViewById<TextView>(R.id.bt_open_explore)!!
        }
    }

    /**
     * Right-layout holder; creation fails if explore_icon or bt_open_explore2 is absent.
     */
    inner class VH2(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            val exploreIcon: ImageView = itemView.findViewById<ImageView>(R.id.explore_icon)!!
            val btOpenExplore: TextView = itemView.findViewById<TextView>(R.id.bt_open_explore2)!!
        }
    }

}
