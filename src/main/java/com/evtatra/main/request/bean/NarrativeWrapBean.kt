/*
 * Wraps a list of NarrativeBean records with a total count and moves both through a Parcel.
 * writeToParcel writes the record list, framed by a presence flag and a size, and then the total;
 * NarrativeWrapBeanCreator, reached through the companion CREATOR, reads them back in that same
 * order.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable
import com.evtatra.main.home.bean.NarrativeBean

data class NarrativeWrapBean(
    val records:List<NarrativeBean>? = null,
    val total:Int = 0

):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 for a null list, else 1 followed by its size and items
        if (records == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(records.size)
            for(records in records){
                // Each record writes itself right after the size with no separator, so
                // NarrativeBean's reader must consume exactly these bytes for total to be read
                // correctly.
                records.writeToParcel(
                    parcel,
                    flags
                )
            }
        }
        parcel.writeInt(total)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NarrativeWrapBean> = NarrativeWrapBeanCreator()
    }
}

class NarrativeWrapBeanCreator: Parcelable.Creator<NarrativeWrapBean> {
    override fun createFromParcel(parcel: Parcel): NarrativeWrapBean {
        var records:MutableList<NarrativeBean>? = null
        // A flag of 0 leaves records null, as for a null list when writing; otherwise an empty
        // list comes back as an empty list.
        if (parcel.readInt()==0){

        }else{
            val size = parcel.readInt()
            records = mutableListOf<NarrativeBean>().apply {
                repeat(size){
                    add(
                        NarrativeBean.CREATOR.createFromParcel(parcel)
                    )
                }
            }
        }
        val total = parcel.readInt()
        return NarrativeWrapBean(
            records,
            total
        )
    }

    override fun newArray(size: Int): Array<NarrativeWrapBean?> {
        return arrayOfNulls(size)
    }
}
