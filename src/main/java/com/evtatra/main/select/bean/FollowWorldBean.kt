/*
 * Holds one followed space's user and space ids, display text, a selection flag and a note, and
 * makes it Parcelable so Android can pass it between components. writeToParcel writes the fields
 * in constructor order and the nested creator reads them back in that same order, so adding or
 * reordering a field means changing both.
 */
package com.evtatra.main.select.bean

import android.os.Parcel
import android.os.Parcelable

data class FollowWorldBean(
    var userId: String?,
    var spaceId: String?,
    var headSculpture: String? = "",
    var spaceName: String? = "",
    var spaceDes: String? = "",
    var selected: Boolean = true,
    var note: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(spaceId)
        parcel.writeString(headSculpture)
        parcel.writeString(spaceName)
        parcel.writeString(spaceDes)
        // The boolean goes into the parcel as 1 or 0, and the creator turns any nonzero int back
        // into true.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(note)
    }

    override fun describeContents(): Int {
        return 0
    }

    class FollowWorldBeanCreator : Parcelable.Creator<FollowWorldBean> {
        override fun createFromParcel(parcel: Parcel): FollowWorldBean {
            return FollowWorldBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FollowWorldBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowWorldBean> = FollowWorldBeanCreator()
    }
}
