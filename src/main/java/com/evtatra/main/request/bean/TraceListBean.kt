/*
 * Moves a nullable list of DataBean entries, plus pages and total, through a Parcel. The layout is
 * a presence flag, an element count, the entries, then the two trailing ints.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class TraceListBean(
    var data: List<DataBean>? = null,
    var pages: Int,
    var total: Int
) : Parcelable {
    class TraceListBeanCreator : Parcelable.Creator<TraceListBean> {
        override fun createFromParcel(parcel: Parcel): TraceListBean {
            val list: List<DataBean>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                list = MutableList(parcel.readInt()) { DataBean.CREATOR.createFromParcel(parcel) }
            }
            return TraceListBean(
                list,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TraceListBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest!!.writeInt(0)
        } else {
            dest!!.writeInt(1);
            dest.writeInt(data!!.size);
            data!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // pages must come before total because the creator passes the two trailing ints to the
        // constructor in that order.
        dest.writeInt(pages)
        dest.writeInt(total)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TraceListBean> = TraceListBeanCreator()
    }
}
