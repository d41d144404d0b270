/*
 * Parcels a page of search article results: an optional list of NewSearchArticleBean plus a total
 * count. Each element writes its own fields inside this parcel, and WrapCreator reads them back
 * with NewSearchArticleBean.CREATOR.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class SearchArticleWrapBean(
    val records: List<NewSearchArticleBean> ?= null,
    val total: Int = 0
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchArticleWrapBean> = WrapCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 flag keeps null apart from an empty list. Two records give 1, 2, record,
        // record, total; an empty list gives 1, 0, total and comes back as an empty ArrayList, not
        // null.
        if (records == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(records.size)
            for (i in records) {
                i.writeToParcel(out, flags)
            }
        }
        out.writeInt(total)
    }

    class WrapCreator : Parcelable.Creator<SearchArticleWrapBean> {
        override fun createFromParcel(parcel: Parcel): SearchArticleWrapBean {
            val records = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<NewSearchArticleBean>(size)
                for (i in 0 until size) {
                    list.add(NewSearchArticleBean.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // total is read only after every record, matching the write order.
            val total = parcel.readInt()
            return SearchArticleWrapBean(records, total)
        }

        override fun newArray(size: Int): Array<SearchArticleWrapBean?> {
            return arrayOfNulls(size)
        }
    }

}
