package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One block of a moment: a node name with its labels, the link text to the next block, and the
 * text, image, video or audio items in artItem. hasRepeatName marks a node name used twice;
 * delete shows the block's delete button. Every field is written and read back in the same fixed
 * order.
 */
data class SpatialPatchListBean(
    var id: String? = null,
    var nodeName: String? = null,
    var nodeLabel: MutableList<String>? = null,
    var linkContent: String? = null,
    var artItem: MutableList<ArtItem>? = null,
    var hasRepeatName: Boolean = false,
    var delete: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nodeName)
        parcel.writeStringList(nodeLabel)
        parcel.writeString(linkContent)
        // A 0 marks a null list, otherwise 1, the size and the items.
        val items = artItem
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (hasRepeatName) 1 else 0)
        parcel.writeInt(if (delete) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpatialPatchListBean> {
        override fun createFromParcel(parcel: Parcel): SpatialPatchListBean {
            val id = parcel.readString()
            val nodeName = parcel.readString()
            val nodeLabel = parcel.createStringArrayList()
            val linkContent = parcel.readString()
            var artItem: ArrayList<ArtItem>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                artItem = ArrayList(size)
                repeat(size) { artItem.add(ArtItem.CREATOR.createFromParcel(parcel)) }
            }
            val hasRepeatName = parcel.readInt() != 0
            val delete = parcel.readInt() != 0
            return SpatialPatchListBean(id, nodeName, nodeLabel, linkContent, artItem, hasRepeatName, delete)
        }

        override fun newArray(size: Int): Array<SpatialPatchListBean?> {
            return arrayOfNulls(size)
        }
    }
}
