/*
 * Holds a space id, an integer type and a user id, and parcels them in that order.
 */
package com.evtatra.main.select.bean

import android.os.Parcel
import android.os.Parcelable

data class BatchBean(
    var spaceId: String? = "",
    var type: Int = 0,
    var userId: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(spaceId)
        parcel.writeInt(type)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BatchBean> {
        /**
         * The reads follow the writes: string, int, string. Changing the order on one side only
         * would misread every field after it.
         */
        override fun createFromParcel(parcel: Parcel): BatchBean = BatchBean(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<BatchBean?> = arrayOfNulls(size)
    }
}
