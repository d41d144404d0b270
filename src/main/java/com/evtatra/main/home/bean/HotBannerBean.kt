/*
 * Carries one banner entry's six fields through an Android Parcel. writeToParcel writes them in
 * declaration order. BannerParcelCreator, exposed as the static CREATOR, reads them back in the
 * same order to rebuild the object.
 */
package com.evtatra.main.home.bean

import android.os.Parcel
import android.os.Parcelable

data class HotBannerBean(
    val `id`: String? = null,
    val `coverPicture`: String? = null,
    var `jumpType`: Int = 0,
    val `jumpData`: String? = null,
    val `spaceId`: String? = null,
    val `wholeCoverPicture`: String? = null,
) :  Parcelable {

    class BannerParcelCreator:Parcelable.Creator<HotBannerBean>{
        override fun createFromParcel(parcel: Parcel): HotBannerBean {
            // These reads must mirror writeToParcel exactly: five strings and one int, with the
            // int third; reordering either side shifts every later field.
            return HotBannerBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                )
        }

        override fun newArray(size: Int): Array<HotBannerBean?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotBannerBean> = BannerParcelCreator()
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors; only strings and an int are written.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(coverPicture)
        out.writeInt(jumpType)
        out.writeString(jumpData)
        out.writeString(spaceId)
        out.writeString(wholeCoverPicture)
    }
}
