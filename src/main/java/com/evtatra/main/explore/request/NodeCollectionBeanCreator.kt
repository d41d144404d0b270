/*
 * Rebuilds a NodeCollectionBean from a Parcel, reading id, describe, name, then the optional group
 * list in the order writeToParcel wrote them.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

class NodeCollectionBeanCreator : Parcelable.Creator<NodeCollectionBean> {

    override fun createFromParcel(parcel: Parcel): NodeCollectionBean {
        var id = parcel.readLong()
        var describe = parcel.readString()
        var nodeCollectionName = parcel.readString()

        var nodeGroupList: MutableList<NodeGroupBean>? = null
        // Flag 0 leaves the list null; otherwise the next int gives the count, e.g. 2 reads two
        // NodeGroupBean records back to back.
        if (parcel.readInt() != 0) {
            val nodeGroupSize = parcel.readInt()
            nodeGroupList = arrayListOf()
            for (index in 0 until nodeGroupSize) {
                nodeGroupList.add(index, NodeGroupBean.CREATOR.createFromParcel(parcel))
            }
        }
        return NodeCollectionBean(id, describe, nodeCollectionName, nodeGroupList)
    }

    override fun newArray(size: Int) = arrayOfNulls<NodeCollectionBean>(size)
}
