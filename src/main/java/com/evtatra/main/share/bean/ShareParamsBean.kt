/*
 * Holds the parameters of a share request: a reference id and type, the share source, target and
 * type codes, and optional space and user ids. It parcels them as a flat sequence of strings and
 * ints.
 */
package com.evtatra.main.share.bean

import android.os.Parcel
import android.os.Parcelable

data class ShareParamsBean(
    val refId: String? = null,
    val refType: Int = 2,
    val shareFrom: Int = 22,
    val shareTo: Int = 0,
    val shareType: Int = 0,
    val spaceId: String? = null,
    val userId: String? = null
) : Parcelable {

    /**
     * The write order sets the parcel layout: one string, four ints, then two strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refId)
        parcel.writeInt(refType)
        parcel.writeInt(shareFrom)
        parcel.writeInt(shareTo)
        parcel.writeInt(shareType)
        parcel.writeString(spaceId)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareParamsBean> {
        override fun createFromParcel(parcel: Parcel): ShareParamsBean {
            // The four readInt calls map by position to refType, shareFrom, shareTo and shareType.
            // Reordering the writes would mix up these codes without any error. The constructor
            // defaults never apply here, because every argument is passed.
            return ShareParamsBean(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareParamsBean?> {
            return arrayOfNulls(size)
        }
    }
}
