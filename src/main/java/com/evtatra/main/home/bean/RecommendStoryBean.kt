/*
 * Bundles one page of NarrativeBean results with paging counters and a publish state, and writes
 * it to a Parcel. The list is written as a presence marker, then its size, then each element
 * inline, and createFromParcel reads that sequence back into an ArrayList, so a null list and an
 * empty list stay distinct.
 */
package com.evtatra.main.home.bean

import android.os.Parcel
import android.os.Parcelable

//组装对象
data class RecommendStoryBean(
    val pages: Int = 0,
    val total: Int = 0,
    val hasNext: Boolean = false,
    val data: MutableList<NarrativeBean>? = null,
    var publishState: Int = 0,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pages)
        parcel.writeInt(total)
        parcel.writeInt((if (hasNext) 1 else 0))
        // For example, two items write 1, 2, then both beans, while null writes only 0 with no
        // size.
        data.let {
            if (it==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (bean in it){
                    bean.writeToParcel(parcel,flags)
                }
            }
        }
        parcel.writeInt(publishState)
    }

    companion object CREATOR : Parcelable.Creator<RecommendStoryBean> {
        override fun createFromParcel(parcel: Parcel): RecommendStoryBean {
            val pages = parcel.readInt()
            val total = parcel.readInt()
            val hasNext = parcel.readInt() != 0
            var bean: MutableList<NarrativeBean>? = null
            if (parcel.readInt() != 0) {
                val readInt = parcel.readInt()
                val newList = ArrayList<NarrativeBean>(readInt)
                for (i in 0 until readInt) {
                    newList.add(NarrativeBean.CREATOR.createFromParcel(parcel))
                }
                bean = newList
            }

            // publishState comes last on both sides, so it is read only after every list element
            // is consumed.
            val state = parcel.readInt()
            return RecommendStoryBean(pages, total, hasNext, bean, state)
        }

        override fun newArray(size: Int): Array<RecommendStoryBean?> {
            return arrayOfNulls(size)
        }

    }
}
