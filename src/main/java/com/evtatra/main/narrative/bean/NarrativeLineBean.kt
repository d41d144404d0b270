/*
 * Hand-written Parcelable wrapper around a nullable list of NarrativeLineItemBean. writeToParcel
 * writes a presence flag (0 for null, 1 otherwise), then the count, then each item's own fields in
 * order. NarrativeLineCreator reads the same sequence back, so the two must change together.
 */
package com.evtatra.main.narrative.bean

import android.os.Parcel
import android.os.Parcelable

data class NarrativeLineBean(
    val data : List<NarrativeLineItemBean>? =  null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if(data == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(data.size)
            for (bean in data) {
                bean.writeToParcel(out, flags)
            }
        }
    }

    class NarrativeLineCreator : Parcelable.Creator<NarrativeLineBean> {
        override fun createFromParcel(parcel: Parcel): NarrativeLineBean? {
            val data = if (parcel.readInt() != 0) {
                // List(n) calls the item creator n times, each call consuming the next item's
                // fields from the parcel in order.
                List(parcel.readInt()) {
                    NarrativeLineItemBean.CREATOR.createFromParcel(parcel)
                }
            } else {
                null
            }
            return NarrativeLineBean(data)
        }

        override fun newArray(size: Int): Array<NarrativeLineBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NarrativeLineBean> = NarrativeLineCreator()
    }
}
