/*
 * Holds one recommended space entry, with its name, description, background, selection state,
 * flags and id, and turns it into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: three strings, two booleans,
 * two ints, then the id string.
 */
package com.evtatra.main.select.bean

import android.os.Parcel
import android.os.Parcelable

data class RecommendBean(
    var spaceName: String? = "",
    var spaceDes: String? = "",
    var spaceBackground: String? = "",
    var isSelected: Boolean = true,

    var isNewRec: Boolean = false,

    var isThemeSpace: Int = 0,

    var isChinese: Int = 0,

    var id: String? = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(spaceName)
        parcel.writeString(spaceDes)
        parcel.writeString(spaceBackground)
        // Booleans travel as ints, with 1 for true and 0 for false. On reading, any nonzero value
        // becomes true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isNewRec) 1 else 0)
        parcel.writeInt(isThemeSpace)
        parcel.writeInt(isChinese)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendBean> {
        override fun createFromParcel(parcel: Parcel): RecommendBean {
            // The arguments are positional, so the reads must follow the write order exactly.
            // Swapping two reads of the same type would quietly put values into the wrong fields.
            return RecommendBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RecommendBean?> {
            return arrayOfNulls(size)
        }
    }
}
