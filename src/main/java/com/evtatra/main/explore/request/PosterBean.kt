/*
 * Carries a poster's id, skipTargetConfig and poster strings through a Parcel, written in that
 * order; PosterBeanCreator reads them back positionally, so reordering either side swaps fields.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

data class PosterBean(
        var id: String? = "",
        var skipTargetConfig: String? = "",
        var poster: String? = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(skipTargetConfig)
            writeString(poster)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PosterBean> = PosterBeanCreator()
    }
}
