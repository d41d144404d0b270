/*
 * Wraps a mutable list of NodeBean so it can be passed as a Parcelable. The list is written as a
 * count followed by each node inline.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class InnerNodeBean(var nodeList: MutableList<NodeBean>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count has to come first, because createFromParcel reads it to size the list. For
        // example, 3 means three CREATOR calls.
        dest.writeInt(nodeList.size)
        nodeList.map { it.writeToParcel(dest, flags) }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InnerNodeBean> = object : Parcelable.Creator<InnerNodeBean> {

            override fun createFromParcel(parcel: Parcel): InnerNodeBean = InnerNodeBean(
                MutableList(parcel.readInt()) {
                    // Each call reads one node in sequence, so NodeBean's CREATOR must read
                    // exactly what its writeToParcel wrote.
                    NodeBean.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<InnerNodeBean?> = arrayOfNulls(size)

        }
    }
}
