/*
 * Parcels one search result entry with its selection state and an optional NodeCoverRes. Primitive
 * fields are written directly, the Boolean as an int, and the nested object after a presence flag.
 * SearchCreator must read them in the same order.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable
import com.evtatra.main.home.bean.NodeCoverRes
import kotlin.jvm.JvmField

data class SearchBean(
    var id:String ?= "",
    var nodeName:String ?= "",
    var nodeCover:String ?= null,
    var isSelected:Boolean = false,
    var selectedOrder:Int = 0,
    var nodeCoverRes: NodeCoverRes ?= null,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchBean> = SearchCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is id, nodeName, nodeCover, isSelected, selectedOrder, then a flag and the
     * nested object.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(nodeName)
        out.writeString(nodeCover)
        // Parcel has no boolean call used here, so true is written as 1 and false as 0. On
        // reading, any non-zero value becomes true.
        out.writeInt(if (isSelected) 1 else 0)
        out.writeInt(selectedOrder)
        // Copying the var into a local val lets Kotlin smart-cast it to non-null for the call
        // inside the else branch.
        val nodeCoverRes = this.nodeCoverRes
        if (nodeCoverRes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            nodeCoverRes.writeToParcel(out, flags)
        }
    }

    class SearchCreator : Parcelable.Creator<SearchBean> {
        override fun createFromParcel(parcel: Parcel): SearchBean {
            return SearchBean(
                id = parcel.readString(),
                nodeName = parcel.readString(),
                nodeCover = parcel.readString(),
                isSelected = parcel.readInt() != 0,
                selectedOrder = parcel.readInt(),
                nodeCoverRes = if (parcel.readInt() == 0) null else NodeCoverRes.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SearchBean?> {
            return arrayOfNulls(size)
        }
    }

}
