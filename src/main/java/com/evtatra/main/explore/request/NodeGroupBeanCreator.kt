/*
 * Reads a NodeGroupBean back as two longs then a string, matching NodeGroupBean.writeToParcel;
 * NodeCollectionBeanCreator also calls it once per group inside a collection parcel.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

class NodeGroupBeanCreator : Parcelable.Creator<NodeGroupBean> {
    override fun createFromParcel(parcel: Parcel): NodeGroupBean {
        var id = parcel.readLong()
        var nodeCollectionId = parcel.readLong()
        var nodeGroupName = parcel.readString()
        return NodeGroupBean(id, nodeCollectionId, nodeGroupName)
    }

    override fun newArray(size: Int): Array<NodeGroupBean?> = arrayOfNulls(size)
}
