/*
 * Rebuilds a PosterBean from three strings; Kotlin evaluates the arguments left to right, matching
 * the write order.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

class PosterBeanCreator : Parcelable.Creator<PosterBean> {
    override fun createFromParcel(parcel: Parcel) = PosterBean(parcel.readString(), parcel.readString(), parcel.readString())
    override fun newArray(size: Int) = arrayOfNulls<PosterBean>(size)
}
