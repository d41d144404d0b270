/*
 * Holds one paged result: a hasNext flag, a page count, a total and an optional list of
 * NewSearchArticleBean. It can pass through an Android Parcel. writeToParcel flattens it to ints
 * followed by nested items, and CREATOR rebuilds it with the secondary constructor. Both sides
 * must keep the same order: hasNext as 0/1, pages, total, a null marker, then the size and the
 * items.
 */
package com.evtatra.main.mine.bean

import android.os.Parcel
import android.os.Parcelable
import com.evtatra.main.request.bean.NewSearchArticleBean

data class LikedArticleBean(
    val hasNext: Boolean = false, val pages: Int = 0, val total: Int = 0, val data: MutableList<NewSearchArticleBean>? = null
) : Parcelable {
    /**
     * Reads happen in the exact order writeToParcel wrote them, because a Parcel has no field
     * names.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // For a two-item list the parcel holds marker 1, size 2 and then two item records. A
            // null list holds only marker 0.
            val size = parcel.readInt()
            val list = ArrayList<NewSearchArticleBean>(size)
            for (i in 0 until size) {
                // Each item's CREATOR must read exactly what its writeToParcel wrote, or every
                // later item is misread.
                list.add(NewSearchArticleBean.CREATOR.createFromParcel(parcel))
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
     * Android looks the creator up through the static CREATOR field, which this named companion
     * provides. newArray returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<LikedArticleBean> {
        override fun createFromParcel(parcel: Parcel): LikedArticleBean {
            return LikedArticleBean(parcel)
        }

        override fun newArray(size: Int): Array<LikedArticleBean?> {
            return arrayOfNulls(size)
        }
    }
}
