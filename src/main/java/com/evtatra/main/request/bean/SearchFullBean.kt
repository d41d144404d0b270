/*
 * Parcels a paged list of SearchBean results together with pages and total. Items are written one
 * after another through SearchBean.writeToParcel, after a null flag and a size, and FullCreator
 * reads them back with SearchBean.CREATOR before reading the two counts.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class SearchFullBean(
    var data: List<SearchBean> ?= null,
    var pages:Int,
    var total:Int
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFullBean> = FullCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The local copy allows a smart cast, because data is a mutable property.
        val data = this.data
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(data.size)
            for (i in data) {
                i.writeToParcel(out, flags)
            }
        }
        // pages comes before total here, and the creator below must read them in that order.
        out.writeInt(pages)
        out.writeInt(total)
    }

    class FullCreator : Parcelable.Creator<SearchFullBean> {
        override fun createFromParcel(parcel: Parcel): SearchFullBean {
            return SearchFullBean(
                data = if (parcel.readInt() == 0) null else {
                    // The size read here sets the initial capacity and the loop count, so it must
                    // equal the number of items written.
                    val size = parcel.readInt()
                    val datas = ArrayList<SearchBean>(size)
                    for (i in 0 until size) {
                        datas.add(SearchBean.CREATOR.createFromParcel(parcel))
                    }
                    datas
                },
                pages = parcel.readInt(),
                total = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SearchFullBean?> {
            return arrayOfNulls(size)
        }
    }

}
