/*
 * Holds account, code, countryCode and two Int fields for Parcel transport, written and read as
 * three strings followed by two ints.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class CodeInfo(
    var account: String? = "",
    var code: String? = "",
    var countryCode: String? = "",
    var func: Int = 0,
    var way: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CodeInfo> = CodeInfoCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.account)
        parcel.writeString(this.code)
        parcel.writeString(this.countryCode)
        parcel.writeInt(this.func)
        parcel.writeInt(this.way)
    }

    class CodeInfoCreator : Parcelable.Creator<CodeInfo> {
        /**
         * Arguments are positional, so the read order must match both the constructor order and
         * the write order. The "" defaults apply only to the no-argument constructor, and a null
         * string written to the parcel reads back as null.
         */
        override fun createFromParcel(parcel: Parcel) = CodeInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<CodeInfo?>(size)
    }
}
