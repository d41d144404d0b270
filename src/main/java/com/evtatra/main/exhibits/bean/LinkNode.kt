/*
 * Holds an id, a link type that defaults to 3 and an optional list of NodeBean, and parcels them
 * in that order. The list uses the same encoding as the lists in CreateArticle: a presence flag, a
 * count, then each NodeBean's own parcel form, read back through NodeBean.CREATOR. ResultNodeBean
 * places a LinkNode behind its own presence flag.
 */
package com.evtatra.main.exhibits.bean

import android.os.Parcel
import android.os.Parcelable
import com.evtatra.main.message.bean.NodeBean

data class LinkNode(
    val id: String? = null,
    val linkType: Int = 3,
    val nodes: List<NodeBean>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LinkNode> {
        override fun createFromParcel(parcel: Parcel): LinkNode {
            return LinkNode(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt().let {
                    if (it == 0) null
                    else {
                        // a non-zero flag is followed by the element count
                        val size = parcel.readInt()
                        // With flag 1 and size 2, exactly two NodeBeans are read, leaving the
                        // parcel positioned right after them.
                        ArrayList<NodeBean>(size).apply {
                            for (i in 0 until size) {
                                add(NodeBean.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                }

            )
        }

        override fun newArray(size: Int): Array<LinkNode?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // linkType is written as stored, so the default 3 applies only to Kotlin construction, not
        // to values read from a parcel.
        parcel.writeInt(linkType)
        nodes.let { param ->
            if (param == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(param.size)
                for (element in param) element.writeToParcel(parcel, flags)
            }
        }
    }
}
