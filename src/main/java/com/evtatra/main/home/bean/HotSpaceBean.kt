/*
 * Same layout idea as HotNodeBean but for SpaceBean items, with the list written first: marker,
 * size, elements, then hasNext, pages and total. SpaceParcelCreator reads in that order. Because
 * constructor arguments are evaluated left to right, the list block must stay the first argument
 * so its reads happen before the three scalar reads.
 */
package com.evtatra.main.home.bean

import android.os.Parcel
import android.os.Parcelable

data class HotSpaceBean(
    val data: MutableList<SpaceBean>? = null,
    val hasNext: Boolean = false,
    val pages: Int = 0,
    val total: Int = 0
) : Parcelable {

    class SpaceParcelCreator: Parcelable.Creator<HotSpaceBean>{
        override fun createFromParcel(parcel: Parcel): HotSpaceBean {
            return HotSpaceBean(
                parcel.let {
                    // a zero marker means the list was null
                    if (it.readInt() == 0) null
                    else{
                        val list = ArrayList<SpaceBean>()
                        // repeat reads the count once and calls SpaceBean.CREATOR that many times.
                        // A count of 0 yields an empty ArrayList, while marker 0 yields null.
                        repeat(it.readInt()){
                            list.add(SpaceBean.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
                )
        }

        override fun newArray(size: Int): Array<HotSpaceBean?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotSpaceBean> = SpaceParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A local copy lets data be smart-cast to non-null.
        val data = this.data
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(data.size)
            data.forEach {
                it.writeToParcel(out,flags)
            }
        }
        // hasNext is written as 1 or 0 so that readInt() != 0 restores it on the read side.
        out.writeInt(if(hasNext) 1 else 0)
        out.writeInt(pages)
        out.writeInt(total)
    }
}
