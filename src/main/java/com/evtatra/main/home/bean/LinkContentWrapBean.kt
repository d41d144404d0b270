package com.evtatra.main.home.bean

import android.os.Parcel
import android.os.Parcelable
import expand.IExpandable
import status.ExpandStatus

data class LinkContentWrapBean(
    var content: String?
) : IExpandable, Parcelable {

    /**
     * status is never parceled, so an unparceled instance always starts with status null.
     */
    override var status: ExpandStatus? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes it the creator Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<LinkContentWrapBean> {
        override fun createFromParcel(parcel: Parcel): LinkContentWrapBean = LinkContentWrapBean(
            parcel.readString()
        )

        override fun newArray(size: Int): Array<LinkContentWrapBean?> = arrayOfNulls(size)
    }
}
