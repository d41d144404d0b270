/*
 * Holds a friend's space name, remark, description, ids, open state and avatar, plus a selection
 * flag, and makes it Parcelable. Fields are written in constructor order and FriendBeanCreator
 * reads them back in the same order, with the two ints in fourth place (the flag) and seventh
 * place (openState).
 */
package com.evtatra.main.select.bean

import android.os.Parcel
import android.os.Parcelable

data class FriendBean(
    var spaceName: String? = "",
    var friendRemark: String? = "",
    var spaceDes: String? = "",
    var isSelected: Boolean = true,
    var id: String? = "",
    var userId: String? = "",
    var openState: Int = 1,
    var headSculpture: String? = "",
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(spaceName)
        parcel.writeString(friendRemark)
        parcel.writeString(spaceDes)
        // Stored as 1 or 0 and read back as readInt() != 0.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeInt(openState)
        parcel.writeString(headSculpture)
    }

    override fun describeContents(): Int {
        return 0
    }

    class FriendBeanCreator : Parcelable.Creator<FriendBean> {
        override fun createFromParcel(parcel: Parcel): FriendBean {
            // Every argument is passed by position, so a null string read from the parcel stays
            // null instead of taking the empty-string default.
            return FriendBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FriendBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This is the static field Android looks up when rebuilding a FriendBean.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FriendBean> = FriendBeanCreator()
    }
}
