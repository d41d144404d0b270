/*
 * Wraps a list of SearchLabelBean records with a total count and moves both through a Parcel. Each
 * record is written inline through SearchLabelBean's own writer and read back with its CREATOR, so
 * this layout depends on that class's field order.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchLabelWrapBean(
    val records: List<SearchLabelBean>? = null,
    val total: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the list is present, followed by its size and items
        if (records == null) {
            parcel.writeInt(0)
        } else {
            // An empty list still takes this branch: flag 1, size 0, no items, and it is read back
            // as an empty list rather than null.
            parcel.writeInt(1)
            parcel.writeInt(records.size)
            for (record in records) {
                record.writeToParcel(parcel, flags)
            }
        }
        // Written after the list in both branches, so the reader takes it only once the list is
        // fully consumed.
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchLabelWrapBean> {
        override fun createFromParcel(parcel: Parcel): SearchLabelWrapBean {
            val list: ArrayList<SearchLabelBean>?
            if (parcel.readInt() == 0) {
                // Flag 0 restores a null list, not an empty one.
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    // Each call consumes exactly the seven values one record wrote, leaving the
                    // parcel positioned at the next record or at total.
                    list.add(SearchLabelBean.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val total = parcel.readInt()
            return SearchLabelWrapBean(list, total)
        }

        override fun newArray(size: Int): Array<SearchLabelWrapBean?> {
            return arrayOfNulls(size)
        }
    }
}
