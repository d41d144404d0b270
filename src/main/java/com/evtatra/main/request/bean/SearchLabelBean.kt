/*
 * Holds one search label and flattens it into an Android Parcel field by field, while the
 * companion CREATOR rebuilds it by reading the same fields back. The parcel carries no field
 * names, so writeToParcel and createFromParcel must keep the same order and types.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchLabelBean(
    var labelName: String? = "",
    var labelOwner: Int,
    var id: String? = "",
    var spaceId: String? = "",
    var uid: String? = "",
    var name: String? = null,
    var indexEnum: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(labelName)
        parcel.writeInt(labelOwner)
        parcel.writeString(id)
        parcel.writeString(spaceId)
        parcel.writeString(uid)
        parcel.writeString(name)
        parcel.writeInt(indexEnum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchLabelBean> {
        override fun createFromParcel(parcel: Parcel): SearchLabelBean {
            // Reads in exactly the order written (string, int, four strings, int); moving one
            // field shifts every later value.
            return SearchLabelBean(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SearchLabelBean?> {
            return arrayOfNulls(size)
        }
    }
}
