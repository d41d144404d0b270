/*
 * Parcels a nullable spaceId string and an int type; CREATOR rebuilds the bean through the Parcel
 * constructor, which reads the string and then the int.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

data class ExploreRecBean(var spaceId: String? = "",var type:Int = 0) : Parcelable {
    /**
     * readString can return null, so spaceId is nullable even though its default is an empty
     * string.
     */
    constructor(parcel: Parcel) : this(parcel.readString(),parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(spaceId)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExploreRecBean> {
        override fun createFromParcel(parcel: Parcel): ExploreRecBean {
            return ExploreRecBean(parcel)
        }

        override fun newArray(size: Int): Array<ExploreRecBean?> {
            return arrayOfNulls(size)
        }
    }
}
