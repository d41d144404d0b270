/*
 * Parcelable wrapper for a nullable list of NarrativeNodeItemBean with the same layout as
 * NarrativeLineBean. It writes a presence flag, the count, then each item's own fields.
 * NarrativeNodeCreator reads them back in that order into an ArrayList pre-sized to the count, so
 * writer and reader must stay in step.
 */
package com.evtatra.main.narrative.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class NarrativeNodeBean(
    val data : List<NarrativeNodeItemBean>? =  null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if(data == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // Items are written with their own writeToParcel instead of writeParcelable, so no
            // class name is stored and the reader must call NarrativeNodeItemBean.CREATOR
            // directly.
            out.writeInt(data.size)
            for (bean in data) {
                bean.writeToParcel(out, flags)
            }
        }
    }

    class NarrativeNodeCreator : Parcelable.Creator<NarrativeNodeBean> {
        override fun createFromParcel(parcel: Parcel): NarrativeNodeBean? {
            val data = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // Pre-sizing uses the count just read; a count of 0 gives an empty list rather
                // than null.
                ArrayList<NarrativeNodeItemBean>(size).apply {
                    for (i in 0 until size) add(
                        NarrativeNodeItemBean.CREATOR.createFromParcel(parcel)
                    )
                }
            } else {
                null
            }
            return NarrativeNodeBean(data)
        }

        override fun newArray(size: Int): Array<NarrativeNodeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NarrativeNodeBean> = NarrativeNodeCreator()
    }
}
