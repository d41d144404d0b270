/*
 * Wraps one nullable token so it can travel in a Parcel. The creator reads back the single string
 * that writeToParcel wrote, and the companion publishes that creator as the static CREATOR field
 * the framework looks up.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class QiniuBean(var token:String? = ""): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    class QiniuBeanCreator:Parcelable.Creator<QiniuBean> {
        override fun createFromParcel(parcel: Parcel): QiniuBean {
            return QiniuBean(parcel.readString())
        }

        override fun newArray(p0: Int): Array<QiniuBean?> {
            return arrayOfNulls(p0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QiniuBean> = QiniuBeanCreator()
    }
}
