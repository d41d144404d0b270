/*
 * Stores one page of SearchLinkBean items with hasNext, pages and total, and sends it through a
 * Parcel. writeToParcel writes the three scalars, then a 0/1 null marker, then the size and each
 * link. The Parcel constructor, reached through CREATOR, reads them back in the same order. Any
 * change to one side must be mirrored on the other.
 */
package com.evtatra.main.mine.bean

import android.os.Parcel
import android.os.Parcelable
import com.evtatra.main.request.bean.SearchLinkBean

data class LikedLinkBean(
    val hasNext: Boolean = false, val pages: Int = 0, val total: Int = 0, val data: MutableList<SearchLinkBean>? = null
) : Parcelable {
    /**
     * The first int becomes hasNext, since only 0 was written for false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // The size read here sets how many SearchLinkBean records follow. An empty but
            // non-null list reads back as marker 1 and size 0, and becomes an empty list rather
            // than null.
            val size = parcel.readInt()
            val list = ArrayList<SearchLinkBean>(size)
            for (i in 0 until size) {
                // SearchLinkBean.CREATOR must consume exactly the bytes that item.writeToParcel
                // produced.
                list.add(SearchLinkBean.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasNext) 1 else 0)
        parcel.writeInt(pages)
        parcel.writeInt(total)
        // A 0/1 marker for null, then the size and each item
        val list = data
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0 because none of the written values needs special parcel handling such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LikedLinkBean> {
        override fun createFromParcel(parcel: Parcel): LikedLinkBean {
            return LikedLinkBean(parcel)
        }

        override fun newArray(size: Int): Array<LikedLinkBean?> {
            return arrayOfNulls(size)
        }
    }
}
