/*
 * Holds a node's cover and name strings and parcels them as two strings, cover first.
 */
package com.evtatra.main.share.bean

import android.os.Parcel
import android.os.Parcelable

data class ShareNode(
    val nodeCover: String? = "",
    val nodeName: String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nodeCover)
        parcel.writeString(nodeName)
    }

    companion object CREATOR : Parcelable.Creator<ShareNode> {
        override fun createFromParcel(parcel: Parcel): ShareNode {
            // Reads in the order writeToParcel wrote, cover then name. A null written for either
            // comes back as null rather than the "" default.
            return ShareNode(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareNode?> {
            return arrayOfNulls(size)
        }
    }
}
