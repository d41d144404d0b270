/*
 * Holds three nullable strings and makes them Parcelable. writeToParcel and
 * UserCreator.createFromParcel must keep the same field order, because a Parcel is read back by
 * position.
 */
package com.evtatra.main.share.bean

import android.os.Parcel
import android.os.Parcelable

data class ShareUser(
    val email: String? = "",
    val headSculpture: String? = "",
    val nickName: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareUser> = UserCreator()
    }

    class UserCreator : Parcelable.Creator<ShareUser> {
        override fun createFromParcel(parcel: Parcel): ShareUser {
            // A field written as null is read back as null, not as the empty-string default.
            return ShareUser(
                email = parcel.readString(),
                headSculpture = parcel.readString(),
                nickName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareUser?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            with(it) {
                writeString(email)
                writeString(headSculpture)
                writeString(nickName)
            }
        }
    }

}
