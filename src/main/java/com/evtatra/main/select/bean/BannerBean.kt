/*
 * Holds one banner entry, and CREATOR turns it into a Parcel and back in the same field order.
 */
package com.evtatra.main.select.bean

import android.os.Parcel
import android.os.Parcelable

data class BannerBean(
    var spaceName: String? = "",
    var spaceDes: String? = "",
    var spaceBackground: String? = "",
    var isThemeSpace: Int = 0,
    var isChinese: Int = 0,
    var id: String? = "",
    var userId: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is three strings, two ints, then two strings; moving one write without
        // the matching read shifts every later field.
        parcel.writeString(spaceName)
        parcel.writeString(spaceDes)
        parcel.writeString(spaceBackground)
        parcel.writeInt(isThemeSpace)
        parcel.writeInt(isChinese)
        parcel.writeString(id)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BannerBean> {
        /**
         * Arguments are read in constructor order. A null string read back stays null instead of
         * becoming the "" default.
         */
        override fun createFromParcel(parcel: Parcel): BannerBean = BannerBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
        )
        override fun newArray(size: Int): Array<BannerBean?> = arrayOfNulls(size)
    }
}
