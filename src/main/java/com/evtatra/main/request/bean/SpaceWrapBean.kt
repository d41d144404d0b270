/*
 * Carries a list of SpaceBean records and a total through an Android Parcel. writeToParcel and the
 * nested creator must agree on field order: a presence flag, the element count, each element, then
 * total.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable
import com.evtatra.main.home.bean.SpaceBean

data class SpaceWrapBean(
    val records: List<SpaceBean>? = null,
    val total: Int = 0
) : Parcelable {
    class SpaceWrapBeanCreator : Parcelable.Creator<SpaceWrapBean> {
        override fun createFromParcel(parcel: Parcel): SpaceWrapBean {
            val listBean: List<SpaceBean>?
            if (parcel.readInt() == 0) {
                listBean = null
            } else {
                listBean = MutableList(parcel.readInt()) { SpaceBean.CREATOR.createFromParcel(parcel) }
            }
            return SpaceWrapBean(
                listBean,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SpaceWrapBean?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (records == null) {
            dest!!.writeInt(0)
        } else {
            dest!!.writeInt(1);
            dest.writeInt(records.size);
            records.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // total is written after the list, so createFromParcel reads it only after consuming every
        // element.
        dest.writeInt(total)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpaceWrapBean> = SpaceWrapBeanCreator()
    }
}
