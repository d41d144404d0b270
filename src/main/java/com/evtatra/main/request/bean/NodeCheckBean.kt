/*
 * Carries the result of a node check, an exist flag plus the node's id and name, through Android
 * parcels; writeToParcel and createFromParcel must keep the same field order.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class NodeCheckBean(
    var exist: Int,//1 存在 0 不存在
    val nodeId: String? = "",
    val nodeName: String? = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(exist)
        parcel.writeString(nodeId)
        parcel.writeString(nodeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NodeCheckBean> {
        /**
         * Reads the int, then the two strings, in write order; a null id or name comes back as
         * null rather than the empty default.
         */
        override fun createFromParcel(parcel: Parcel): NodeCheckBean {
            return NodeCheckBean(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<NodeCheckBean?> {
            return arrayOfNulls(size)
        }
    }
}
