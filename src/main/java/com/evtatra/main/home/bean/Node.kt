/*
 * Carries one node's identifiers, name, URL, type codes, ordering, cover and dimensions between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order, because a Parcel stores values by position, not by name. The optional
 * NodeCoverRes is written inline after an int flag, so a null cover comes back as null.
 */
package com.evtatra.main.home.bean

import android.os.Parcel
import android.os.Parcelable

data class Node(
        var id: String? = null,
        var spaceId: String? = null,
        var nodeName: String? = null,
        val nodeUrl: String? = null,
        var clientType: Int = 0,
        var privacyType: Int = 0,
        var nodeCover: String? = null,
        val internalOrder: Long = 0,
        val narrativeId: String? = null,
        var nodeId: String? = null,
        val own: Int = 0,
        var height: Int = 0,
        var width: Int = 0,
        var nodeCoverRes: NodeCoverRes? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(spaceId)
        parcel.writeString(nodeName)
        parcel.writeString(nodeUrl)
        parcel.writeInt(clientType)
        parcel.writeInt(privacyType)
        parcel.writeString(nodeCover)
        parcel.writeLong(internalOrder)
        parcel.writeString(narrativeId)
        parcel.writeString(nodeId)
        parcel.writeInt(own)
        parcel.writeInt(height)
        parcel.writeInt(width)
        // Presence flag precedes the optional cover resource
        if (nodeCoverRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the cover's three ints straight into this parcel with no class name, so the
            // reader must call NodeCoverRes.CREATOR directly.
            nodeCoverRes?.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Node> {
        override fun createFromParcel(parcel: Parcel): Node {
            // Arguments are positional and follow the write order. The last readInt reads the
            // presence flag, and 0 yields null without reading further.
            return Node(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else NodeCoverRes.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Node?> {
            return arrayOfNulls(size)
        }
    }

}
