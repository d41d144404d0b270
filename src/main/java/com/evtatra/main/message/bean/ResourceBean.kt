package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One media resource of an article or node cover: resourceType 0 image, 1 video, 2 audio;
 * storageKey is the stored object's name and storageLocation where it is served from; timeLength
 * is the play time of a video or audio. Every field is written and read back in the same fixed
 * order.
 */
data class ResourceBean(
    var id: String? = null,
    var auditStatus: Int = 0,
    var cover: String? = null,
    var wholeCover: String? = null,
    var refType: Int = 0,
    var resourceName: String? = null,
    var resourceSize: Int = 0,
    var resourceType: Int = 0,
    var storageLocation: String? = null,
    var storageKey: String? = null,
    var timeLength: Long = 0,
    var spaceId: String? = null,
    var imageWidth: Int = 0,
    var imageHeight: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(auditStatus)
        parcel.writeString(cover)
        parcel.writeString(wholeCover)
        parcel.writeInt(refType)
        parcel.writeString(resourceName)
        parcel.writeInt(resourceSize)
        parcel.writeInt(resourceType)
        parcel.writeString(storageLocation)
        parcel.writeString(storageKey)
        parcel.writeLong(timeLength)
        parcel.writeString(spaceId)
        parcel.writeInt(imageWidth)
        parcel.writeInt(imageHeight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourceBean> {
        override fun createFromParcel(parcel: Parcel): ResourceBean {
            return ResourceBean(
                parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(),
                parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(),
                parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(),
                parcel.readInt(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ResourceBean?> {
            return arrayOfNulls(size)
        }
    }
}
