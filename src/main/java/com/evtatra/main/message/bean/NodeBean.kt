/*
 * Holds a node's settings and flattens them into an Android Parcel and back, so a node can be
 * passed wherever a Parcelable is required. writeToParcel and CREATOR.createFromParcel must walk
 * the same sequence: eleven scalar fields, then the clone list, then the cover resource, with each
 * nullable part guarded by an int presence flag. Adding, removing or reordering a field on only
 * one side shifts every later read.
 */
package com.evtatra.main.message.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class NodeBean(
    var clientType: Int = 0,
    var clone: Boolean = false,
    var deleted: Int = 0,
    var id: String? = "",
    var imageName: String? = "",
    var nodeName: String? = "",
    var nodeUrl: String? = "",
    var nodeCover: String? = null,
    var privacyType: Int = 0,
    var spaceId: String? = "",
    var userId: String? = "",
    var cloneInfo: List<CloneInfoBean>? = null,
    var nodeCoverRet: ResourceBean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out?.writeInt(clientType)
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        out?.writeInt(if (clone) 1 else 0)
        out?.writeInt(deleted)
        out?.writeString(id)
        out?.writeString(imageName)
        out?.writeString(nodeName)
        out?.writeString(nodeUrl)
        out?.writeString(nodeCover)
        out?.writeInt(privacyType)
        out?.writeString(spaceId)
        out?.writeString(userId)
        // presence flag, then the list size, then the items
        cloneInfo?.also {
            out?.writeInt(1)
            out?.writeInt(it.size)
            it.forEach { item ->
                item?.writeToParcel(out, flags)
        } } ?: run {
            out?.writeInt(0)
        }
        // The cover resource uses the same flag scheme without a size: 1 followed by its own
        // payload, or just 0.
        nodeCoverRet?.also {
            out?.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run {
            out?.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NodeBean> {
            override fun createFromParcel(parcel: Parcel): NodeBean {
                // Starts from a default instance and overwrites every field in the exact order
                // writeToParcel emitted them.
                return NodeBean().apply {
                    clientType = parcel.readInt()
                    clone = parcel.readInt() != 0
                    deleted = parcel.readInt()
                    id = parcel.readString()
                    imageName = parcel.readString()
                    nodeName = parcel.readString()
                    nodeUrl = parcel.readString()
                    nodeCover = parcel.readString()
                    privacyType = parcel.readInt()
                    spaceId = parcel.readString()
                    userId = parcel.readString()
                    // Only a nonzero presence flag leads to reading the size and then that many
                    // CloneInfoBean payloads; a zero flag leaves the list null.
                    cloneInfo = parcel.readInt().takeIf { it != 0 }?.let {
                        (0..<parcel.readInt()).map {
                            CloneInfoBean.CREATOR.createFromParcel(parcel)
                        }
                    }
                    nodeCoverRet = parcel.readInt().takeIf { it != 0 }?.let {
                        ResourceBean.CREATOR.createFromParcel(parcel)
                    }
                }
            }

            override fun newArray(size: Int): Array<NodeBean?> {
                // Returns an array of the requested size with every slot null.
                return Array(size){
                    null
                }
            }

        }
    }
}
