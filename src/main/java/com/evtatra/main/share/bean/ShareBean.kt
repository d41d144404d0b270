/*
 * Pairs an optional title with an optional poster. It makes the pair parcelable by handing each
 * part to that part's own writeToParcel and CREATOR.
 */
package com.evtatra.main.share.bean

import android.os.Parcel
import android.os.Parcelable

data class ShareBean(
    val title: NormalBean? = null,
    val poster: PosterBean? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable child is preceded by a presence flag (0 = null, 1 = present)
        parcel.writeInt(when (title) {
            null -> 0
            else -> 1
        })
        // The title's data must come before the poster's flag, because createFromParcel reads the
        // title completely before it reads the poster.
        title?.writeToParcel(parcel, flags)
        parcel.writeInt(when (poster) {
            null -> 0
            else -> 1
        })
        poster?.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ShareBean> {
        override fun createFromParcel(parcel: Parcel): ShareBean {
            // A flag of 0 gives null and reads nothing more for that child. Any non-zero flag
            // makes the nested CREATOR read that child's data. For example, flags 0 then 1 give a
            // ShareBean with only a poster.
            return ShareBean(
                parcel.readInt().takeIf { it != 0 }?.let { NormalBean.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { PosterBean.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<ShareBean?> {
            return arrayOfNulls(size)
        }
    }
}
