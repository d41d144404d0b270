/*
 * Describes a link from a source node to a target node, with their names, a reference type code
 * and a reference id, in a form Android can pass in a Parcel. writeToParcel writes six strings and
 * one int in declaration order. The creator reads them back in that exact order into the
 * constructor, and the companion exposes it as CREATOR.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class QuickCreateNodeBean(var linkId:String? = "",
                               var sourceNodeId:String? = "",
                               var sourceNodeName:String? = "",
                               var targetNodeId:String? = "",
                               var targetNodeName:String? = "",
                               var refType:Int = 0,
                               var refId:String? = "") :Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(linkId)
        parcel.writeString(sourceNodeId)
        parcel.writeString(sourceNodeName)
        parcel.writeString(targetNodeId)
        parcel.writeString(targetNodeName)
        // refType is written as an int in sixth place, so the creator must call readInt at that
        // same position or every later field is read from the wrong data.
        parcel.writeInt(refType)
        parcel.writeString(refId)
    }

    class QuickCreateNodeBeanCreator:Parcelable.Creator<QuickCreateNodeBean>{
        override fun createFromParcel(parcel: Parcel): QuickCreateNodeBean {
            return QuickCreateNodeBean(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString())
        }

        override fun newArray(p0: Int): Array<QuickCreateNodeBean?> {
            return arrayOfNulls(p0)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickCreateNodeBean> = QuickCreateNodeBeanCreator()
    }
}
