/*
 * Wraps link content text so the expandable-text library can store and query a StatusType on each
 * item through ExpandableStatusFix.
 */
package com.evtatra.main.home.bean

import android.os.Parcel
import android.os.Parcelable
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix

data class LinkContentWrapBean(
    var content: String?
) : ExpandableStatusFix, Parcelable {

    /**
     * The status is declared outside the constructor and never parcelled, so a recreated copy
     * starts with a null status. It is also left out of equals, hashCode and copy.
     */
    private var status: StatusType? = null

    override fun setStatus(status: StatusType?) {
        this.status = status
    }

    override fun getStatus(): StatusType? = status

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LinkContentWrapBean> {
        override fun createFromParcel(parcel: Parcel): LinkContentWrapBean = LinkContentWrapBean(
            parcel.readString()
        )

        override fun newArray(size: Int): Array<LinkContentWrapBean?> = arrayOfNulls(size)
    }
}
