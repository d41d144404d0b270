/*
 * Holds a link record (an id, source and target node names, optional Art and Label lists and an
 * own value) and carries it through an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * must agree on the exact order: three strings, then each list, then own. Nested items are written
 * by their own writeToParcel and read back by their CREATOR, so those classes must round-trip in
 * step with this one.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

data class MessageLinkBean(
    var id: String? = "",
    var sourceNodeName: String? = "",
    var targetNodeName: String? = "",
    var art: List<Art>? = null,
    var label: List<Label>? = null,
    var own: Int = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(sourceNodeName)
        parcel.writeString(targetNodeName)

        // Each list is written as a presence flag, then its size, then its items
        art.also {
            // A null list writes only 0, so the reader skips both count and items; an empty list
            // writes 1 then size 0 and comes back as an empty list, not null.
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (i in it) {
                    i.writeToParcel(parcel, flags)
                }
            }
        }

        label.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (i in it) {
                    i.writeToParcel(parcel, flags)
                }
            }
        }

        // own goes last, so the reader reaches it only after both lists are fully consumed.
        parcel.writeInt(own)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageLinkBean> {
        override fun createFromParcel(parcel: Parcel): MessageLinkBean {
            // Arguments read in writeToParcel order; takeIf turns a 0 flag into null, otherwise
            // the next int sizes a MutableList filled by one createFromParcel per element, e.g.
            // flag 1, size 2 reads two Art entries.
            return MessageLinkBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { MutableList(parcel.readInt()) { Art.CREATOR.createFromParcel(parcel) }
                },
                parcel.readInt().takeIf { it != 0 }?.let { MutableList(parcel.readInt()) { Label.CREATOR.createFromParcel(parcel) }
                },
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<MessageLinkBean?> {
            return arrayOfNulls(size)
        }
    }
}
