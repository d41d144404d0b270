/*
 * Holds the pages and total counts plus an optional list of NoticeData, and writes them to a
 * Parcel and reads them back. Both directions share one order: pages, total, then a presence flag
 * guarding the list size and items, so writer and reader must change together.
 */
package com.evtatra.main.message.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class NoticeBean(
    var pages: Int = 0,
    var total: Int = 0,
    var data: List<NoticeData>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out?.writeInt(pages)
        out?.writeInt(total)
        // presence flag, then the list size, then the items
        data?.apply {
            out?.writeInt(1)
            out?.writeInt(size)
            forEach {
                it.writeToParcel(out, flags)
            }
        } ?: run {
            out?.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NoticeBean> {
            override fun createFromParcel(parcel: Parcel): NoticeBean {
                // Named arguments here are evaluated in written order, so the reads match the
                // order of the writes.
                return NoticeBean(
                    pages = parcel.readInt(),
                    total = parcel.readInt(),
                    data = parcel.readInt().takeIf { it != 0 }?.let {
                        (0..<parcel.readInt()).map {
                            NoticeData.CREATOR.createFromParcel(parcel)
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<NoticeBean?> {
                // Returns size slots, all null.
                return Array(size){
                    null
                }
            }
        }
    }
}
