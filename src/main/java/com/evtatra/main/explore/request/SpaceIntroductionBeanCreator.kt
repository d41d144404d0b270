/*
 * Rebuilds a SpaceIntroductionBean by reading, left to right as Kotlin evaluates arguments, three
 * strings, a string list, two count strings and the type int, mirroring writeToParcel.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

class SpaceIntroductionBeanCreator : Parcelable.Creator<SpaceIntroductionBean> {
    override fun createFromParcel(parcel: Parcel) = SpaceIntroductionBean(parcel.readString()
            , parcel.readString()
            , parcel.readString()
            , parcel.createStringArrayList()
            , parcel.readString()
            , parcel.readString()
            , parcel.readInt()
    )

    override fun newArray(size: Int) = arrayOfNulls<SpaceIntroductionBean>(size)
}
