/*
 * Holds the share id, title name, cover and URL for a share, in a form that can be passed as a
 * Parcelable. Each field defaults to an empty string but may be null. writeToParcel and the
 * creator must use the same field order.
 */
package com.evtatra.main.share.bean

import android.os.Parcel
import android.os.Parcelable

data class NormalBean(
    val shareId: String? = "",
    val titleName: String? = "",
    val cover: String? = "",
    val url: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nulls are written as they are, so a field that was null comes back null, not as its empty
     * default.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shareId)
        out.writeString(titleName)
        out.writeString(cover)
        out.writeString(url)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NormalBean> = NormalBeanCreator()
    }

    class NormalBeanCreator : Parcelable.Creator<NormalBean> {
        /**
         * Reads the four strings in the same order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): NormalBean {
            return NormalBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NormalBean?> {
            return arrayOfNulls(size)
        }

    }
}
