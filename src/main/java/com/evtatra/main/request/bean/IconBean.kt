/*
 * Holds two optional string lists, black and white, as a Parcelable. writeToParcel and CREATOR
 * handle the fields in the same order.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class IconBean(val black: List<String>? = null, val white: List<String>? = null) :
    Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Order matters: black must be written before white, because CREATOR reads them back in that
     * sequence. A null list comes back as null, not as an empty list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeStringList(black)
            writeStringList(white)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<IconBean> = object : Parcelable.Creator<IconBean> {

            override fun createFromParcel(parcel: Parcel): IconBean = IconBean(
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )

            override fun newArray(size: Int): Array<IconBean?> = arrayOfNulls(size)

        }
    }
}
