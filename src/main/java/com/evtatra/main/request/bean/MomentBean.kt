/*
 * Wraps a list of SpatialPatchListBean items for passing through a Parcel: writeToParcel writes
 * the count followed by each item, and MomentBeanCreator reads the count back and rebuilds that
 * many items with SpatialPatchListBean.CREATOR.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class MomentBean(
    var spatialPatchList: MutableList<SpatialPatchListBean>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        val list = spatialPatchList
        out.writeInt(list.size)
        for (bean in list) {
            bean.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MomentBean> = MomentBeanCreator()
    }

    class MomentBeanCreator : Parcelable.Creator<MomentBean> {
        override fun createFromParcel(parcel: Parcel): MomentBean {
            val size = parcel.readInt()
            val list = ArrayList<SpatialPatchListBean>(size)
            var i = 0
            // Loops exactly size times; e.g. a count of 3 reads three items, and a count of 0
            // yields an empty list.
            while (i != size) {
                list.add(SpatialPatchListBean.CREATOR.createFromParcel(parcel))
                i++
            }
            return MomentBean(list)
        }

        override fun newArray(size: Int): Array<MomentBean?> {
            return arrayOfNulls(size)
        }

    }
}
