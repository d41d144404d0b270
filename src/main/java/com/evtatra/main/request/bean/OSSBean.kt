/*
 * Holds nine nullable string settings and lets Android carry them between components inside a
 * Parcel. writeToParcel writes the fields in declaration order, and the nested creator reads them
 * back by position into the constructor, so all three orders must stay aligned whenever a field is
 * added or moved.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class OSSBean(var accessKeyId:String? = "",
                var accessKeySecret:String? = "",
                var securityToken:String? = "",
                var bucket:String? = "",
                var endpoint:String? = "",
                var userFolder:String? = "",
                var region:String? = "",
                var scheme:String? = "",
                var host:String? = "") : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessKeyId)
        parcel.writeString(accessKeySecret)
        parcel.writeString(securityToken)
        parcel.writeString(bucket)
        parcel.writeString(endpoint)
        parcel.writeString(userFolder)
        parcel.writeString(region)
        parcel.writeString(scheme)
        parcel.writeString(host)
    }

    class OSSBeanCreator:Parcelable.Creator<OSSBean> {
        override fun createFromParcel(parcel: Parcel): OSSBean {
            // Arguments are evaluated left to right, so the ninth readString fills host. A null
            // written for any field comes back as null, not as the "" default.
            return OSSBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString())
        }

        override fun newArray(p0: Int): Array<OSSBean?> {
            return arrayOfNulls(p0)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<OSSBean> = OSSBeanCreator()
    }
}
