/*
 * Holds the data for a share poster: a share id, a reference type, two QR code URLs and four
 * optional nested objects. It flattens these into an Android Parcel so they can be passed between
 * components. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in exactly that order. Any change to one of the two must be mirrored in the other.
 */
package com.evtatra.main.share.bean

import android.os.Parcel
import android.os.Parcelable
import com.evtatra.main.home.bean.NarrativeBean

data class PosterBean(
    val shareId: String? = "",
    val refType: Int,
    val appQRCodeUrl: String? = "",
    val miniQRCodeUrl: String? = "",
    val node: ShareNode? = null,
    val user: ShareUser? = null,
    val space: ShareSpace? = null,
    val narrative: NarrativeBean? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shareId)
        parcel.writeInt(refType)
        parcel.writeString(appQRCodeUrl)
        parcel.writeString(miniQRCodeUrl)
        // Each nullable child is preceded by a presence flag (0 = null, 1 = present)
        parcel.writeInt(when (node) {
            null -> 0
            else -> 1
        })
        // The child writes its own fields straight after its flag, so createFromParcel calls the
        // matching CREATOR only when the flag it reads back is non-zero.
        node?.writeToParcel(parcel, flags)

        parcel.writeInt(when (user) {
            null -> 0
            else -> 1
        })
        user?.writeToParcel(parcel, flags)

        parcel.writeInt(when (space) {
            null -> 0
            else -> 1
        })
        space?.writeToParcel(parcel, flags)

        parcel.writeInt(when (narrative) {
            null -> 0
            else -> 1
        })
        narrative?.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PosterBean> {
        override fun createFromParcel(parcel: Parcel): PosterBean {
            // The arguments are positional and each read takes the next value from the parcel, so
            // they must stay in the order of writeToParcel. A null shareId or URL written earlier
            // comes back as null, not as the "" default.
            return PosterBean(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { ShareNode.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { ShareUser.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { ShareSpace.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { NarrativeBean.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<PosterBean?> {
            return arrayOfNulls(size)
        }
    }
}
