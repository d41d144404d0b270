/*
 * Carries a share reference, made up of a ref id, ref type, space id and user id, in a form that
 * can be passed as a Parcelable. writeToParcel and the creator's createFromParcel must handle the
 * fields in the same order.
 */
package com.evtatra.main.share.bean

import android.os.Parcel
import android.os.Parcelable

data class NodeShareBean(
    val refId: String? = null,
    val refType: Int = 2,
    val spaceId: String? = null,
    val userId: String? = null
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order (String, Int, String, String) must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(refId)
        out.writeInt(refType)
        out.writeString(spaceId)
        out.writeString(userId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NodeShareBean> = NodeShareBeanCreator()
    }

    class NodeShareBeanCreator : Parcelable.Creator<NodeShareBean> {
        override fun createFromParcel(parcel: Parcel): NodeShareBean {
            return NodeShareBean(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<NodeShareBean?> {
            return arrayOfNulls(size)
        }

    }
}
