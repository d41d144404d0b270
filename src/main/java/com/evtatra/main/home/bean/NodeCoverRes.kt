/*
 * Holds a cover image's height, width and resource size as three ints, parcelled in that order.
 * Node embeds it inline after its own presence flag.
 */
package com.evtatra.main.home.bean

import android.os.Parcel
import android.os.Parcelable

data class NodeCoverRes(
        val imageHeight: Int = 0,
        val imageWidth: Int = 0,
        val resourceSize: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageHeight)
        parcel.writeInt(imageWidth)
        parcel.writeInt(resourceSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NodeCoverRes> {
        /**
         * Reads the values back in the exact write order. Since all three are ints, a mismatch
         * would silently swap values rather than fail.
         */
        override fun createFromParcel(parcel: Parcel): NodeCoverRes {
            return NodeCoverRes(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<NodeCoverRes?> {
            return arrayOfNulls(size)
        }
    }

}
