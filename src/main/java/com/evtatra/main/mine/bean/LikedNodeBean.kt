/*
 * Carries a paged list of Node objects, with hasNext, pages and total, across a Parcel.
 * writeToParcel lays out hasNext as 0/1, pages, total, a null marker and then the size and nodes.
 * CREATOR rebuilds the object through the Parcel constructor, reading in that same order, so the
 * two methods must stay aligned.
 */
package com.evtatra.main.mine.bean

import android.os.Parcel
import android.os.Parcelable
import com.evtatra.main.home.bean.Node

data class LikedNodeBean(
    val hasNext: Boolean = false, val pages: Int = 0, val total: Int = 0, val data: MutableList<Node>? = null
) : Parcelable {
    /**
     * The three scalars come first, in the order pages then total, matching the three writes in
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0, parcel.readInt(), parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // With marker 1 and size 3, three Node records are read in sequence. A marker of 0
            // skips both the size and the records.
            val size = parcel.readInt()
            val list = ArrayList<Node>(size)
            for (i in 0 until size) {
                // Node.CREATOR must read back exactly what Node.writeToParcel wrote.
                list.add(Node.CREATOR.createFromParcel(parcel))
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

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The static CREATOR companion lets Android rebuild LikedNodeBean from a parcel. newArray
     * gives a typed array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<LikedNodeBean> {
        override fun createFromParcel(parcel: Parcel): LikedNodeBean {
            return LikedNodeBean(parcel)
        }

        override fun newArray(size: Int): Array<LikedNodeBean?> {
            return arrayOfNulls(size)
        }
    }
}
