/*
 * Carries a list of content strings, a resource type and an optional time length, and can be
 * written to and rebuilt from a Parcel through ArtItemCreator, which reads the fields in the order
 * writeToParcel writes them.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class ArtItem(var content: MutableList<String>? = null,
                   var resourceType: String? = "-1",
                   var timeLength: Long? = 0L,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(content)
        out.writeString(resourceType)
        // A leading int marks whether timeLength is present: 0 means null, 1 means a long follows;
        // createFromParcel reads the same flag before deciding to read the long.
        if (timeLength == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(timeLength!!)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArtItem> = ArtItemCreator()
    }

    class ArtItemCreator : Parcelable.Creator<ArtItem> {
        override fun createFromParcel(parcel: Parcel): ArtItem {
            return with(parcel) {
                ArtItem(
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }
        }

        override fun newArray(size: Int): Array<ArtItem?> {
            return arrayOfNulls(size)
        }
    }
}
