/*
 * Article data passed between Android components as a Parcel, written and read by hand.
 * writeToParcel and createFromParcel must keep the same field order, so a change to one has to be
 * mirrored in the other. Each nullable list is written as a flag, then its size and items, so null
 * and empty lists come back distinct.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable
import com.evtatra.main.explore.request.ArtItem

data class Art(
    var articleAuthor: String? = "",
    var articleContent: String? = "",
    var articleEditor: String? = "",
    var auditType: Int = 0,
    var id: String? = "",
    var nodeId: String? = "",
    var refType: Int = 0,
    var spaceId: String? = "",
    var artItems: List<ArtItem>? = null,
    var label: List<Label>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(articleAuthor)
        parcel.writeString(articleContent)
        parcel.writeString(articleEditor)
        parcel.writeInt(auditType)
        parcel.writeString(id)
        parcel.writeString(nodeId)
        parcel.writeInt(refType)
        parcel.writeString(spaceId)
        // 列表为空写入 0，否则写入 1 和长度后逐项写入
        val items = this.artItems
        // Only null writes the single 0; an empty list writes 1 then 0 and is read back as an
        // empty list.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                // writeParcelable also records the item's class, which readParcelable needs to
                // find its creator.
                parcel.writeParcelable(item, flags)
            }
        }
        val labels = this.label
        if (labels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(labels.size)
            for (item in labels) {
                // Labels are written without a class name, so the reader has to call Label.CREATOR
                // directly.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Art> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Art {
            val articleAuthor = parcel.readString()
            val articleContent = parcel.readString()
            val articleEditor = parcel.readString()
            val auditType = parcel.readInt()
            val id = parcel.readString()
            val nodeId = parcel.readString()
            val refType = parcel.readInt()
            val spaceId = parcel.readString()
            var artItems: ArrayList<ArtItem?>? = null
            // Reads mirror the writes: a nonzero flag is followed by the size, e.g. 1 then 2 means
            // two items follow.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val items = ArrayList<ArtItem?>(size)
                repeat(size) {
                    // readParcelable may return null, so items are collected as nullable and cast
                    // to List<ArtItem>? on return.
                    items.add(parcel.readParcelable<ArtItem>(Art::class.java.classLoader))
                }
                artItems = items
            }
            var label: ArrayList<Label>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val labels = ArrayList<Label>(size)
                repeat(size) {
                    labels.add(Label.CREATOR.createFromParcel(parcel))
                }
                label = labels
            }
            return Art(
                articleAuthor,
                articleContent,
                articleEditor,
                auditType,
                id,
                nodeId,
                refType,
                spaceId,
                artItems as List<ArtItem>?,
                label
            )
        }

        override fun newArray(size: Int): Array<Art?> {
            // Platform hook for arrays of Art; every slot starts null.
            return arrayOfNulls(size)
        }
    }
}
