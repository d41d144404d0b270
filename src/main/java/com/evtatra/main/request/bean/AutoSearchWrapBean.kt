/*
 * Carries a page of AutoSearchBean results, plus a total, through a Parcel. The list is written as
 * a presence flag, a size and then each bean through its own writeToParcel, with total last.
 * CREATOR reads the same sequence back, so a null list stays null and an empty list comes back as
 * an empty ArrayList.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class AutoSearchWrapBean(
    val records: MutableList<AutoSearchBean>? = null,
    val total: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The flag 0 marks a null list. For example, two records write 1, then 2, then both beans,
        // then total.
        if (records == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(records.size)
            var it = records.iterator()
            while (it.hasNext()) {
                val i1 = it.next() as AutoSearchBean
                i1.writeToParcel(parcel, i)
            }
        }
        parcel.writeInt(total)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoSearchWrapBean?> = object : Parcelable.Creator<AutoSearchWrapBean?> {
            override fun createFromParcel(parcel: Parcel): AutoSearchWrapBean? {
                // A flag of 0 returns null without reading a size, so total is the next value in
                // the stream.
                val list: MutableList<AutoSearchBean>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val arrayList: ArrayList<AutoSearchBean> = ArrayList<AutoSearchBean>()
                    var i = 0
                    val readInt = parcel.readInt()
                    // The do-while loop always runs at least once, so a size of 0 must skip it
                    // here; otherwise exactly readInt beans are read.
                    if (readInt != 0) {
                        i = 0
                        do {
                            arrayList.add(i, AutoSearchBean.CREATOR.createFromParcel(parcel))
                            i++
                        } while (i != readInt)
                    }
                    arrayList
                }
                // total is read only after the list, matching where writeToParcel put it.
                return AutoSearchWrapBean(list, parcel.readInt())
            }

            override fun newArray(i: Int): Array<AutoSearchWrapBean?> {
                return arrayOfNulls(i)
            }
        }
    }
}
