package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a node was cloned to: the target node and the space holding it.
 */
data class CloneInfoBean(
    var nodeId: String? = null,
    var nodeName: String? = null,
    var spaceId: String? = null,
    var spaceName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nodeId)
        parcel.writeString(nodeName)
        parcel.writeString(spaceId)
        parcel.writeString(spaceName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CloneInfoBean> {
        override fun createFromParcel(parcel: Parcel): CloneInfoBean {
            return CloneInfoBean(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CloneInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
