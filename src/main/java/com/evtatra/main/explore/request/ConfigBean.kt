/*
 * Carries fovInDegrees, an optional info string and six integer values, each with a default so
 * callers can leave any of them out. The values are flattened into a Parcel in a fixed order, and
 * createFromParcel reads that same order back. Changing the order or types on one side only would
 * put values into the wrong fields.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

data class ConfigBean(
        val fovInDegrees: Double = 45.0,
        val info: String? = null,
        val px: Int = 0,
        val py: Int = 0,
        val pz: Int = 0,
        val sx: Int = 0,
        val sy: Int = 0,
        val sz: Int = 0
) : Parcelable {

    /**
     * The double comes first, then info, which may be null, then the six ints in declaration
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(fovInDegrees)
        parcel.writeString(info)
        parcel.writeInt(px)
        parcel.writeInt(py)
        parcel.writeInt(pz)
        parcel.writeInt(sx)
        parcel.writeInt(sy)
        parcel.writeInt(sz)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigBean> {
        override fun createFromParcel(parcel: Parcel): ConfigBean {
            // The arguments are positional, so they must match both the write order and the
            // constructor order; info stays nullable, so no !! is needed.
            return ConfigBean(
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt())
        }

        /**
         * Gives the framework an empty array of the requested size to fill.
         */
        override fun newArray(size: Int): Array<ConfigBean?> {
            return arrayOfNulls(size)
        }
    }
}
