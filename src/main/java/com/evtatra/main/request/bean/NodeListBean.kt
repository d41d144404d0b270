/*
 * Parcels an instance id together with an optional list of NodeBean items, handing each item to
 * NodeBean's own writeToParcel and CREATOR. The reader mirrors the writer's layout (id string,
 * presence flag, count, then the items in order), so both sides must change together.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class NodeListBean(
    var instanceId: String,
    var nodeList: List<NodeBean>? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(instanceId)
        // Copying the property to a local lets the null check smart-cast it, which a var property
        // does not allow.
        val list = nodeList
        // 0 marks a null list, otherwise 1 followed by the size and the items
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (node in list) {
                node.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NodeListBean> {
        override fun createFromParcel(parcel: Parcel): NodeListBean {
            // The non-null assertion throws if the parcel holds a null string at this position.
            val instanceId = parcel.readString()!!
            val list: ArrayList<NodeBean>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(NodeBean.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return NodeListBean(instanceId, list)
        }

        override fun newArray(size: Int): Array<NodeListBean?> {
            return arrayOfNulls(size)
        }
    }
}
