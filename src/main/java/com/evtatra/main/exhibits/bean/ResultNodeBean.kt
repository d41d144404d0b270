/*
 * Pairs an optional NodeBean with an optional LinkNode and parcels each behind its own 0/1
 * presence flag, nodeBean first. The reader checks each flag before calling the matching creator,
 * so a bean with both values null is written as just two zero ints.
 */
package com.evtatra.main.exhibits.bean

import android.os.Parcel
import android.os.Parcelable
import com.evtatra.main.message.bean.NodeBean

data class ResultNodeBean(
    val nodeBean: NodeBean? = null,
    val linkBean: LinkNode? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ResultNodeBean> {
        override fun createFromParcel(parcel: Parcel): ResultNodeBean {
            return ResultNodeBean(
                parcel.readInt().let {
                    when (it == 0) {
                        true -> null
                        else -> NodeBean.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let {
                    // LinkNode's companion then reads the id, linkType and its own list flag in
                    // turn.
                    when (it == 0) {
                        true -> null
                        else -> LinkNode.createFromParcel(parcel)
                    }
                }

            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ResultNodeBean>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nodeBean must be written before linkBean. Swapping them would make createFromParcel pass
        // LinkNode's bytes to NodeBean's creator.
        nodeBean.let { i ->
            when (i == null) {
                true -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags)
                }
            }
        }
        linkBean.let { j ->
            when (j == null) {
                true -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    j.writeToParcel(parcel, flags)
                }
            }
        }


    }
}
