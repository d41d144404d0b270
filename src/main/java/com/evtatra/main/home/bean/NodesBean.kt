/*
 * Carries one node entry, with its optional Node, optional LinesBean and two flags, between
 * Android components by writing every field into a Parcel. writeToParcel writes the fields in
 * declaration order, and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package com.evtatra.main.home.bean

import android.os.Parcel
import android.os.Parcelable

data class NodesBean(
    val id: String? = null,
    val nodeId: String? = null,
    val nodeSpaceId: String? = null,
    val spaceId: String? = null,
    val node: Node? = null,
    var line: LinesBean? = null,
    var hasLine: Boolean = false,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nodeId)
        parcel.writeString(nodeSpaceId)
        parcel.writeString(spaceId)
        // Each nullable child is preceded by an int marker, 0 for null and 1 for present, and the
        // child's own fields follow inline only after a 1.
        if (node == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            node.writeToParcel(parcel, flags)
        }
        // The mutable property is copied to a local so the null check smart-casts.
        val line = this.line
        if (line == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            line.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (hasLine) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NodesBean> {
        override fun createFromParcel(parcel: Parcel): NodesBean {
            // Kotlin evaluates these arguments left to right, matching the write order; any
            // nonzero marker reads the child.
            return NodesBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Node.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) LinesBean.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NodesBean?> {
            return arrayOfNulls(size)
        }
    }

}
