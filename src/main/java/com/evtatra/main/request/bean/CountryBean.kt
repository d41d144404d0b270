package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Keeps the class from being removed or renamed by code shrinking.
 */
@Keep
data class CountryBean(
    var name: String? = "",
    var areaCode: String? = "",
    var initials: String? = ""
) : Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them. CountryBeanCreator delegates
     * here, so this constructor is the single place that decodes the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(areaCode)
        parcel.writeString(initials)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = CountryBeanCreator()
    }

    class CountryBeanCreator : Parcelable.Creator<CountryBean> {
        override fun createFromParcel(parcel: Parcel) = CountryBean(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CountryBean?>(size)
    }
}
