/*
 * Carries a node group's id, owning collection id and name through a Parcel as two longs then one
 * string; NodeGroupBeanCreator must read them in that same order.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

data class NodeGroupBean(
        var id: Long = 0,
        var nodeCollectionId: Long = 0,
        var nodeGroupName: String? = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            writeLong(nodeCollectionId)
            writeString(nodeGroupName)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NodeGroupBean> = NodeGroupBeanCreator()
    }
}
