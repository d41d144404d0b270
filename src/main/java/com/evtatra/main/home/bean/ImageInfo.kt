/*
 * Parcels a pair of item dimensions as two ints, height first and then width.
 * ImageInfoParcelCreator reads them in the same order, so swapping either side would silently swap
 * the two values.
 */
package com.evtatra.main.home.bean

import android.os.Parcel
import android.os.Parcelable

data class ImageInfo(
    var itemHeight: Int = 0,
    var itemWidth: Int = 0
):  Parcelable {

    class ImageInfoParcelCreator:Parcelable.Creator<ImageInfo>{
        override fun createFromParcel(parcel: Parcel): ImageInfo {
            // The first readInt fills itemHeight and the second fills itemWidth, matching
            // writeToParcel.
            return ImageInfo(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ImageInfo?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageInfo> = ImageInfoParcelCreator()
    }

    override fun describeContents(): Int {
        // No file descriptors are written, only two ints.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(itemHeight)
        out.writeInt(itemWidth)
    }
}
