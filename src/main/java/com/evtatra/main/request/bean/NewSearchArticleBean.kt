/*
 * Holds one article search hit and parcels it field by field. The constructor reads in exactly the
 * order writeToParcel writes: three strings, indexEnum, a flagged Node, a flagged resource list,
 * then content.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.home.bean.Node

import java.util.ArrayList

data class NewSearchArticleBean(
    val id: String? = null,
    val spaceId: String? = null,
    val uid:  String?= null,
    val indexEnum: Int = 0,
    val node:  Node?= null,
    val resources:  List<ResourcesBean.Resources>? = null,
    val content: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.run {
            if (parcel.readInt() == 0) {
                null
            } else {
                // Node is decoded through its companion createFromParcel, which reads the payload
                // that Node's writeToParcel produced after the 1 flag.
                Node.createFromParcel(parcel)
            }
        },
        parcel.run {
            if (parcel.readInt() == 0) {
                null
            } else {
                // Reads the element count that was written before the items. Each item is read
                // with this class's class loader, which resolves the class name that
                // writeParcelable stored ahead of each element.
                ArrayList<ResourcesBean.Resources?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            parcel.readParcelable(NewSearchArticleBean::class.java.classLoader)
                        )
                    }
                } as List<ResourcesBean.Resources>
            }
        },
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(spaceId)
        parcel.writeString(uid)
        parcel.writeInt(indexEnum)
        node?.let {
            parcel.writeInt(1)
            it.writeToParcel(
                parcel,
                flags
            )
        } ?: let {
            parcel.writeInt(0)
        }
        // A null list writes only 0. An empty list writes 1 and then a size of 0, so it reads back
        // as an empty list, not null.
        resources?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeParcelable(
                    it,
                    flags
                )
            }
        } ?: let {
            parcel.writeInt(0)
        }
        parcel.writeString(content)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NewSearchArticleBean> {
        override fun createFromParcel(parcel: Parcel): NewSearchArticleBean =
            NewSearchArticleBean(parcel)

        override fun newArray(size: Int): Array<NewSearchArticleBean?> = arrayOfNulls(size)
    }
}
