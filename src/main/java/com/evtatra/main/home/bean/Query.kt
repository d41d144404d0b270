/*
 * Holds a space id, user id and publish state, parcelled as two strings then an int;
 * createFromParcel reads the same three values in that order, and a null string written comes back
 * null.
 */
package com.evtatra.main.home.bean

import android.os.Parcel
import android.os.Parcelable

data class Query(
    val spaceId: String? = null,
    val userId: String?= null,
    val publishState: Int
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(spaceId)
        parcel.writeString(userId)
        parcel.writeInt(publishState)
    }

    companion object CREATOR : Parcelable.Creator<Query> {
        override fun createFromParcel(parcel: Parcel): Query {
            return Query(parcel.readString(), parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Query?> {
            return arrayOfNulls(size)
        }
    }

}
