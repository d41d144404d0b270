/*
 * Holds a cover image's height and width, both defaulting to zero, and carries them through a
 * Parcel as two ints.
 */
package com.evtatra.main.home.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 封面图尺寸 bean
 */
data class NodeCoverRect(val imageHeight: Int = 0, val imageWidth: Int = 0) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(imageHeight)
        dest.writeInt(imageWidth)
    }

    companion object CREATOR : Parcelable.Creator<NodeCoverRect> {
        /**
         * Reads height before width, matching the order in writeToParcel; reading them the other
         * way round would swap the two values.
         */
        override fun createFromParcel(source: Parcel) = NodeCoverRect(source.readInt(), source.readInt())

        override fun newArray(size: Int) = arrayOfNulls<NodeCoverRect>(size)
    }
}
