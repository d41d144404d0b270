/*
 * Lists country dial codes in a RecyclerView with letter headers and reports the tapped row's area
 * code. onBindViewHolder fills a VH from the item at the position. It compares getSectionChar for
 * this position and the previous one to decide whether the row shows a header. It then installs a
 * click handler that hands areaCode to listener. Headers group correctly only when dataList is
 * ordered by initials, because only neighbouring rows are compared.
 */
package com.evtatra.main.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtatra.libray.adapter.BaseRecyclerViewAdapter
import com.evtatra.main.R
import com.evtatra.main.request.bean.CountryBean
import java.util.Locale

class CountryAdapter(context: Context) : BaseRecyclerViewAdapter<CountryBean, RecyclerView.ViewHolder>(context) {
    /**
     * Receives the tapped row's area code; while null, taps do nothing.
     */
    var listener: OnCountryClickListener? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VH
        val bean = getItem(position) as CountryBean?
        bean?.let {
            vh.nameView.text = it.name
            vh.codeView.text = it.areaCode
            // The letter header is shown only on the first item of each initial
            val showLetter = position == 0 || getSectionChar(position) != getSectionChar(position - 1)

            vh.letterView.run {
                if (showLetter) {
                    visibility = View.VISIBLE
                    text = it.initials
                } else {
                    visibility = View.GONE
                }
            }

            // Set again on every bind so a recycled row reports the dial code ("+852") of the item it now shows.
            vh.itemView.setOnClickListener { _ ->
                listener?.onCountryClick(it.areaCode!!)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(mLayoutInflater.inflate(R.layout.item_country, parent, false))
    }

    /**
     * Upper-cases initials with Locale.ROOT and returns the first character's code, so "b" and "B"
     * both give 66 and share one header. Every item's initials must be non-null and non-empty.
     */
    fun getSectionChar(position: Int): Int {
        return dataList[position].initials!!.uppercase(Locale.ROOT)[0].code
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById<TextView>(R.id.countryTv)!!
        val codeView: TextView = itemView.findViewById<TextView>(R.id.codeView)!!
        val letterView: TextView = itemView.findViewById<TextView>(R.id.tv_letter)!!
    }


    /**
     * The name parameter receives the row's areaCode, not the country name.
     */
    interface OnCountryClickListener {
        fun onCountryClick(name: String)
    }
}
