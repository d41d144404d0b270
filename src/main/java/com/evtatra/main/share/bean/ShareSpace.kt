/*
 * Holds four nullable strings and makes them Parcelable so Android can pass them between
 * components. writeToParcel writes the fields in a fixed order, and SpaceCreator reads them back
 * in that same order.
 */
package com.evtatra.main.share.bean

import android.os.Parcel
import android.os.Parcelable

data class ShareSpace(
    val fansNum: String? = "0",
    val likeNum: String? = "0",
    val nodeNum: String? = "0",
    val spaceDes: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareSpace> = SpaceCreator()
    }

    class SpaceCreator : Parcelable.Creator<ShareSpace> {
        override fun createFromParcel(parcel: Parcel): ShareSpace {
            // Explicit arguments replace the constructor defaults, so a field written as null
            // comes back null rather than "0".
            return ShareSpace(
                fansNum = parcel.readString(),
                likeNum = parcel.readString(),
                nodeNum = parcel.readString(),
                spaceDes = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareSpace?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            with(it) {
                writeString(fansNum)
                writeString(likeNum)
                writeString(nodeNum)
                writeString(spaceDes)
            }
        }
    }
}
