/*
 * Holds four integer mark values and parcels them as four plain ints in declaration order;
 * createFromParcel reads them back in that same order, so reordering either side silently swaps
 * the values.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

data class MessageMarkBean(
    var dashboardMark: Int = 0,
    var detailMark: Int = 0,
    var interactiveMark: Int = 0,
    var userFollowMark: Int = 0,
) : Parcelable {

    /**
     * The layout is fixed-size with no presence flags or counts, because none of these Int fields
     * can be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dashboardMark)
        parcel.writeInt(detailMark)
        parcel.writeInt(interactiveMark)
        parcel.writeInt(userFollowMark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageMarkBean> {
        override fun createFromParcel(parcel: Parcel): MessageMarkBean {
            return MessageMarkBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<MessageMarkBean?> {
            return arrayOfNulls(size)
        }
    }
}
