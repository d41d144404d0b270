/*
 * Holds a node's id, background and name, parcelled as three strings in declaration order, which
 * the Parcel constructor reads back in that same order.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class NodeBean(
    var id: String? = "",
    var background: String? = "",
    var nodeName: String? = ""
) : Parcelable {
    /**
     * readString can return null, so a field written as null comes back as null rather than the
     * empty-string default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(background)
        parcel.writeString(nodeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NodeBean> {
        override fun createFromParcel(parcel: Parcel): NodeBean {
            return NodeBean(parcel)
        }

        override fun newArray(size: Int): Array<NodeBean?> {
            return arrayOfNulls(size)
        }
    }
}
