/*
 * Parcels one page of node results: a hasNext flag, page and total counts and an optional list of
 * Node items. writeToParcel writes the three scalars, then a presence marker, the size and each
 * Node in turn. NodeParcelCreator reads the same sequence, handing each element to Node.CREATOR.
 * Kotlin evaluates constructor arguments left to right, so the argument order here fixes the read
 * order.
 */
package com.evtatra.main.home.bean

import android.os.Parcel
import android.os.Parcelable

data class HotNodeBean(
    val hasNext: Boolean = false,
    val pages: Int = 0,
    val total: Int = 0,
    var data: MutableList<Node>? = null
) : Parcelable {
    class NodeParcelCreator:Parcelable.Creator<HotNodeBean>{
        override fun createFromParcel(parcel: Parcel): HotNodeBean {
            return HotNodeBean(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.let {
                    // a zero marker means the list was null
                    if (it.readInt() == 0) null
                    else {
                        val size = it.readInt()
                        // The initializer runs size times in index order, so Nodes return in
                        // written order. An empty list (marker 1, size 0) comes back empty, not
                        // null.
                        MutableList(size) {
                            Node.CREATOR.createFromParcel(parcel)
                        }
                    }
                }

                )
        }

        override fun newArray(size: Int): Array<HotNodeBean?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotNodeBean> = NodeParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if(hasNext) 1 else 0)
        out.writeInt(pages)
        out.writeInt(total)
        // Copying the mutable var into a local lets the compiler smart-cast it to non-null for
        // size and forEach.
        val data = this.data
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(data.size)
            data.forEach {
                // Each Node writes itself inline with no separator, so Node.CREATOR must read
                // exactly what it wrote or the rest of the parcel misaligns.
                it.writeToParcel(out,flags)
            }
        }
    }
}
