/*
 * Lets an article tag travel between Android components in a Parcel: writeToParcel stores the
 * single name string, and CREATOR rebuilds a Label from it.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A tag on an article.
 */
data class Label(
    var labelName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(labelName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Label> {
        override fun createFromParcel(parcel: Parcel): Label {
            // A null name survives the round trip, since readString gives back the null that
            // writeString stored.
            return Label(parcel.readString())
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls(size)
        }
    }
}
