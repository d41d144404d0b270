package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of a system notice's contentDataList: its title and text in one language (languageType
 * 0 is "zh", 1 any other language).
 */
data class NoticeDialogBean(
    var languageType: Int = 0,
    var themeText: String? = null,
    var contentText: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(languageType)
        parcel.writeString(themeText)
        parcel.writeString(contentText)
    }

    companion object CREATOR : Parcelable.Creator<NoticeDialogBean> {
        override fun createFromParcel(parcel: Parcel): NoticeDialogBean {
            return NoticeDialogBean(parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<NoticeDialogBean?> {
            return arrayOfNulls(size)
        }
    }
}
