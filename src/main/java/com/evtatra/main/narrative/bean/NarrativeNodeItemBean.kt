/*
 * Holds the ids linking a narrative node to its spaces and narrative, plus its internal order, and
 * implements Parcelable by hand so instances can pass through a Parcel.
 */
package com.evtatra.main.narrative.bean

import android.os.Parcel
import android.os.Parcelable

data class NarrativeNodeItemBean(
    var id: String?,
    var nodeId: String?,
    var spaceId: String?,
    var nodeSpaceId: String?,
    var narrativeId: String?,
    var internalOrder: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(nodeId)
        out.writeString(spaceId)
        out.writeString(nodeSpaceId)
        out.writeString(narrativeId)
        out.writeInt(internalOrder)
    }

    companion object CREATOR : Parcelable.Creator<NarrativeNodeItemBean> {
        /**
         * Reads fields in the same order writeToParcel wrote them; changing either order alone
         * would shift values into the wrong properties.
         */
        override fun createFromParcel(parcel: Parcel) = NarrativeNodeItemBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<NarrativeNodeItemBean?>(size)
    }


}
