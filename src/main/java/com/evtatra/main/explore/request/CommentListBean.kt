/*
 * Holds one page of comments together with hasNext, pages and total, and moves it through a
 * Parcel. Each nested CommentBean is written by its own writeToParcel and read back through
 * CommentBean.CREATOR. That puts the items' bytes inline in this parcel, so this format stays
 * correct only while CommentBean reads and writes in matching order.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

data class CommentListBean(
        var data: ArrayList<CommentBean>? = null,
        var hasNext: Boolean,
        var pages: Int,
        var total: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 marks a missing list; otherwise 1, the size and then each item
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (bean in data) {
                bean.writeToParcel(parcel, flags)
            }
        }
        // hasNext is stored as an int, 1 for true and 0 for false, and is read back as true for
        // any nonzero value.
        parcel.writeInt(if (hasNext) 1 else 0)
        parcel.writeInt(pages)
        parcel.writeString(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentListBean> {
        override fun createFromParcel(parcel: Parcel): CommentListBean {
            val list: ArrayList<CommentBean>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // The initial capacity is set to the item count, so the list never regrows while
                // items are added.
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(CommentBean.CREATOR.createFromParcel(parcel))
                }
            }
            // The remaining values follow the list in write order; total is non-null, so !! throws
            // if a null string was read.
            return CommentListBean(
                    list,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!)
        }

        /**
         * Gives the framework an empty array of the requested size to fill.
         */
        override fun newArray(size: Int): Array<CommentListBean?> {
            return arrayOfNulls(size)
        }
    }
}
