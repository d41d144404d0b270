/*
 * Holds the metadata for one stored resource (ids, name, type, storage location, duration, size,
 * image dimensions) and implements Parcelable by hand. writeToParcel and createFromParcel must
 * handle all twelve fields in the same order and with the same types. Adding or reordering a field
 * in only one of them shifts every later read.
 */
package com.evtatra.main.acfeedback.api.bean

import android.os.Parcel
import android.os.Parcelable

data class Resource(
    var refId: String = "",
    var spaceId: String = "",
    var userId: String = "",
    var resourceName : String = "",
    var resourceType : Int = 0,
    var storageKey : String = "",
    var storageLocation : String = "",
    var storageLocationType : Int = 2,
    var timeLength : Int = 0,
    var resourceSize : Int = 0,
    var imageWidth : Int = 0,
    var imageHeight : Int = 0,
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refId)
        parcel.writeString(spaceId)
        parcel.writeString(userId)
        parcel.writeString(resourceName)
        parcel.writeInt(resourceType)
        parcel.writeString(storageKey)
        parcel.writeString(storageLocation)
        parcel.writeInt(storageLocationType)
        parcel.writeInt(timeLength)
        parcel.writeInt(resourceSize)
        parcel.writeInt(imageWidth)
        parcel.writeInt(imageHeight)
    }

    companion object CREATOR : Parcelable.Creator<Resource> {
        override fun createFromParcel(parcel: Parcel): Resource {
            // Each readString uses !!, which throws if the parcel holds a null there.
            // writeToParcel writes only non-null String fields, so parcels it wrote avoid this.
            return Resource(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Resource?> {
            return arrayOfNulls(size)
        }
    }
}
