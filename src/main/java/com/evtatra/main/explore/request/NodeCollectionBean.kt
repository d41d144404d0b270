/*
 * Carries a node collection across Android Parcels; writeToParcel lays fields out in the exact
 * order NodeCollectionBeanCreator reads them back, so both files must change together.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

data class NodeCollectionBean(
        var id: Long = 0,
        var describe: String? = "",
        var nodeCollectionName: String? = "",
        var nodeGroupList: MutableList<NodeGroupBean>? = null
) :Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            writeString(describe)
            writeString(nodeCollectionName)
            // Null writes only flag 0, while an empty list writes 1 then size 0, so the reader
            // rebuilds null and empty distinctly.
            if (nodeGroupList == null) {
                writeInt(0)
            } else {
                // 1 marks a present list, followed by its size
                writeInt(1)
                writeInt(nodeGroupList!!.size)
                for (node in nodeGroupList!!) {
                    node.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NodeCollectionBean> = NodeCollectionBeanCreator()
    }

}
