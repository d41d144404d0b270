/*
 * Carries an instance id, a creation time, two flags and an optional list of nodes across Parcels.
 * Booleans travel as ints, and the list travels as a presence flag, a count and then each node's
 * own record. DataBeanCreator reads the values back in the same order.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class DataBean(
    var instanceId: String? = "",
    var createTime: Long,
    var draft: Boolean,
    var delete: Boolean,
    var nodeList: List<NodeBean>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataBean> = DataBeanCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(instanceId)
        parcel.writeLong(createTime)
        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt((if (draft) 1 else 0))
        parcel.writeInt((if (delete) 1 else 0))
        // For example, a list of two nodes writes 1, 2 and then two node records, while null
        // writes only 0. An empty list writes 1, 0 and reads back as an empty list, not null.
        if (nodeList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(nodeList!!.size)
            for (item in nodeList!!) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    class DataBeanCreator : Parcelable.Creator<DataBean> {
        override fun createFromParcel(parcel: Parcel) = DataBean(
            instanceId = parcel.readString(),
            createTime = parcel.readLong(),
            draft = parcel.readInt() != 0,
            delete = parcel.readInt() != 0,
            nodeList = if (parcel.readInt() == 0) {
                null
            } else {
                // The count sets the list's capacity and the exact number of reads. Each
                // NodeBean.CREATOR call must consume exactly what NodeBean.writeToParcel wrote, or
                // every later value is misread.
                val size = parcel.readInt()
                val list = ArrayList<NodeBean>(size)
                for (index in 0 until size) {
                    list.add(NodeBean.CREATOR.createFromParcel(parcel))
                }
                list
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<DataBean>(size)
    }
}
