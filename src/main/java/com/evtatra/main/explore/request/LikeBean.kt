/*
 * Parcels alreadyLike, domainId, likeType and num in a fixed order; CREATOR hands the Parcel to
 * the secondary constructor, which reads an int, a string, an int and an int back by position.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

data class LikeBean(
    var alreadyLike:Int,
    var domainId: String? = "",
    var likeType:Int,
    var num:Int
    ) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Example: LikeBean(1, "d", 2, 5) writes 1, "d", 2, 5. Swapping the likeType and num writes
     * would put each value into the other field on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(alreadyLike)
        parcel.writeString(domainId)
        parcel.writeInt(likeType)
        parcel.writeInt(num)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LikeBean> {
        override fun createFromParcel(parcel: Parcel): LikeBean {
            return LikeBean(parcel)
        }

        override fun newArray(size: Int): Array<LikeBean?> {
            return arrayOfNulls(size)
        }
    }
}
