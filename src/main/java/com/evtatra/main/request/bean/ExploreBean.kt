/*
 * Holds a name, description and URL and passes them through a Parcel as three strings; the Parcel
 * constructor reads them in the same order writeToParcel writes them, and ExploreBeanCreator uses
 * that constructor.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep//定义的bean需要预留到混淆规则里
data class ExploreBean(var name: String? = "", var description: String? = "", var url: String? = "") : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun toString(): String {
        return "ExploreBean(name=$name, description=$description, url=$url)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = ExploreBeanCreator()
    }

    class ExploreBeanCreator : Parcelable.Creator<ExploreBean> {
        override fun createFromParcel(parcel: Parcel): ExploreBean {
            return ExploreBean(parcel)
        }

        override fun newArray(size: Int): Array<ExploreBean?> {
            return arrayOfNulls(size)
        }

    }
}
