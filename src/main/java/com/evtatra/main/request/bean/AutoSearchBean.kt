/*
 * Holds one auto-search result and flattens it into a Parcel so it can travel in Android bundles
 * and intents. writeToParcel and CREATOR must keep the same field order: three strings, the
 * indexEnum int, then two more strings.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class AutoSearchBean(
    val id: String? = null,
    val spaceId: String? = null,
    val userId: String? = null,
    val indexEnum: Int = 0,
    val name: String? = null,
    val highlightName : String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new field must be written here and read at the same position in createFromParcel, or every
     * later value is read shifted.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(id)
        parcel.writeString(spaceId)
        parcel.writeString(userId)
        parcel.writeInt(indexEnum)
        parcel.writeString(name)
        parcel.writeString(highlightName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoSearchBean> = object : Parcelable.Creator<AutoSearchBean> {
            override fun createFromParcel(parcel: Parcel): AutoSearchBean {
                // Arguments are read in constructor order, which matches the write order above.
                return AutoSearchBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(),parcel.readString())
            }

            override fun newArray(i: Int): Array<AutoSearchBean?> {
                return arrayOfNulls(i)
            }
        }
    }
}
