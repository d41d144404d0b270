/*
 * Carries a link's id, content, privacyType, linkType and an optional list of LinkResource items,
 * and copies them to and from an Android Parcel. The creator reads them back in write order: two
 * strings, two ints, then a 0/1 marker that guards the list.
 */
package com.evtatra.main.home.bean

import android.os.Parcel
import android.os.Parcelable

data class LinkBean(
    val id: String? = null,
    val content: String? = null,
    val privacyType: Int = 1,
    val linkType: Int = 3,
    val resources: MutableList<LinkResource>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(content)
        parcel.writeInt(privacyType)
        parcel.writeInt(linkType)
        if (resources == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // size first, then each resource in order
            parcel.writeInt(resources.size)
            for (resource in resources) {
                resource.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        class LinkBeanCreator : Parcelable.Creator<LinkBean> {
            override fun createFromParcel(parcel: Parcel): LinkBean {
                val id = parcel.readString()
                val content = parcel.readString()
                val privacyType = parcel.readInt()
                val linkType = parcel.readInt()
                // A 0 marker gives a null list, which differs from an empty one. An empty list
                // writes 1 and then a size of 0, and reads back as an empty ArrayList.
                val resources: MutableList<LinkResource>? = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // repeat reads exactly size resources. With a size of 2 it consumes two
                    // LinkResource entries, and each one delegates to that class's own creator.
                    ArrayList<LinkResource>(size).apply {
                        repeat(size) { add(LinkResource.CREATOR.createFromParcel(parcel)) }
                    }
                }
                return LinkBean(id, content, privacyType, linkType, resources)
            }
            override fun newArray(size: Int) = arrayOfNulls<LinkBean>(size)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<LinkBean> = LinkBeanCreator()
    }
}
