/*
 * Carries two ints, type and bgColor, through a Parcel; CREATOR hands the Parcel to the secondary
 * constructor, which reads them in the order writeToParcel wrote them.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

data class ExploreEmptyBean(var type: Int = 0
                            , var bgColor: Int = 0) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()) {
    }

    /**
     * The reading constructor takes ints by position, so this order must stay type first, then
     * bgColor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(bgColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExploreEmptyBean> {
        override fun createFromParcel(parcel: Parcel): ExploreEmptyBean {
            return ExploreEmptyBean(parcel)
        }

        override fun newArray(size: Int): Array<ExploreEmptyBean?> {
            return arrayOfNulls(size)
        }
    }
}
