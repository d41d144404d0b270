/*
 * Holds a language display name, a language tag and an integer code as a Parcelable. They are
 * written as two strings and then an int, and read back in that order.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The English and en defaults apply only when a caller leaves those arguments out. Unparcelling
 * passes the values it read, so a null that was written stays null.
 */
data class LanguageBean(
    var languageName: String? = "English",
    var language: String? = "en",
    var code: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(languageName)
            writeString(language)
            writeInt(code)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LanguageBean> = object : Parcelable.Creator<LanguageBean> {

            override fun createFromParcel(parcel: Parcel): LanguageBean = LanguageBean(
                parcel.readString(), parcel.readString(), parcel.readInt()
            )

            override fun newArray(size: Int): Array<out LanguageBean?> = arrayOfNulls(size)

        }
    }
}
