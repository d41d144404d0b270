/*
 * Holds one linked media resource record (identifiers, storage key and location, type codes, audit
 * status, duration, cover images, image size and resource size) as an immutable data class that
 * can be passed through Android Parcels. Writing goes through writeToParcel, which emits the
 * fourteen properties in declaration order. Reading goes through CREATOR, which calls the
 * secondary constructor to read them back in that same order. The two sequences must stay in step:
 * adding, removing or reordering a property in one but not the other shifts every later value.
 */
package com.evtatra.main.home.bean

import android.os.Parcel
import android.os.Parcelable

data class LinkResource(
    /**
     * ID
     */
    val id: String? = null,
    /**
     * 资源名称
     */
    val resourceName: String? = null,
    /**
     * 资源 key
     */
    val storageKey: String? = null,
    /**
     * 资源地址
     */
    val storageLocation: String? = null,
    /**
     * 资源类型
     */
    val resourceType: Int = 0,
    /**
     * 关联的实体 ID
     */
    val refId: String? = null,
    /**
     * 关联的实体类型
     */
    val refType: Int = 3,
    /**
     * 状态
     */
    val auditStatus: Int = 1,
    /**
     * 时长
     */
    val timeLength: Int = 0,
    /**
     * 封面
     */
    val cover: String? = null,
    /**
     * 完整封面
     */
    val wholeCover: String? = null,
    /**
     * 图片高度
     */
    val imageHeight: Int = 0,
    /**
     * 图片宽度
     */
    val imageWidth: Int = 0,
    /**
     * 资源大小
     */
    val resourceSize: Int = 0
) : Parcelable {
    /**
     * Reads the values in exactly the order writeToParcel wrote them. A null String written there
     * comes back as null here, which the nullable properties accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(resourceName)
        parcel.writeString(storageKey)
        parcel.writeString(storageLocation)
        parcel.writeInt(resourceType)
        parcel.writeString(refId)
        parcel.writeInt(refType)
        parcel.writeInt(auditStatus)
        parcel.writeInt(timeLength)
        parcel.writeString(cover)
        parcel.writeString(wholeCover)
        parcel.writeInt(imageHeight)
        parcel.writeInt(imageWidth)
        parcel.writeInt(resourceSize)
    }

    /**
     * Every property is a String or an Int, so there are no file descriptors to flag and zero is
     * returned.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists all fourteen properties in declaration order, with null values shown as "null".
     */
    override fun toString(): String {
        return "LinkResource(" +
                "id=$id, " +
                "resourceName=$resourceName, " +
                "storageKey=$storageKey, " +
                "storageLocation=$storageLocation, " +
                "resourceType=$resourceType, " +
                "refId=$refId, " +
                "refType=$refType, " +
                "auditStatus=$auditStatus, " +
                "timeLength=$timeLength, " +
                "cover=$cover, " +
                "wholeCover=$wholeCover, " +
                "imageHeight=$imageHeight, " +
                "imageWidth=$imageWidth, " +
                "resourceSize=$resourceSize)"
    }

    /**
     * Named CREATOR so the compiled class exposes the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<LinkResource> {
        override fun createFromParcel(parcel: Parcel): LinkResource {
            return LinkResource(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<LinkResource?> {
            return arrayOfNulls(size)
        }
    }
}
