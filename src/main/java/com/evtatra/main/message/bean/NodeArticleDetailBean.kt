/*
 * Flattens an article record, six scalar fields plus four optional lists, into an Android Parcel
 * and rebuilds it from one. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order. Label, NodeBean and ResourceBean items use their own writeToParcel and CREATOR.
 * cloneInfo items instead go through writeParcelable and readParcelable, which store and resolve
 * the item's class name.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable
import com.evtatra.main.explore.request.NodeDetailsBean
import java.util.ArrayList

data class NodeArticleDetailBean(
    var id: String? = "",
    var articleContent: String? = "",
    var own: Boolean = false,
    var refId: String? = "",
    var refType: Int = 0,
    var spaceId: String? = "",
    var label: List<Label>? = null,
    var node: List<NodeBean>? = null,
    var resources: List<ResourceBean>? = null,
    var cloneInfo: List<NodeDetailsBean.CloneInfo>? = null
) : Parcelable {

    // Each list is written as a presence flag, then its size, then the items without per-item markers.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(articleContent)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (own) 1 else 0)
        parcel.writeString(refId)
        parcel.writeInt(refType)
        parcel.writeString(spaceId)
        // Copying the mutable property to a local lets Kotlin smart-cast it to non-null for the
        // size and loop.
        val label = label
        if (label == null) {
            // A lone 0 flag marks null. An empty list writes flag 1 and size 0, so null and empty
            // stay distinct after a round trip.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(label.size)
            for (item in label) {
                item.writeToParcel(parcel, flags)
            }
        }

        val node = node
        if (node == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(node.size)
            for (item in node) {
                item.writeToParcel(parcel, flags)
            }
        }

        val resources = resources
        if (resources == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resources.size)
            for (item in resources) {
                item.writeToParcel(parcel, flags)
            }
        }

        val cloneInfo = cloneInfo
        if (cloneInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cloneInfo.size)
            for (item in cloneInfo) {
                // Each item here carries the class header that writeParcelable adds, so the reader
                // must use readParcelable rather than a CREATOR.
                parcel.writeParcelable(item, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NodeArticleDetailBean> {
            // Constructor arguments are evaluated left to right, so the reads follow the write
            // order. Moving one read shifts every later value.
            override fun createFromParcel(parcel: Parcel) = NodeArticleDetailBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    val list = ArrayList<Label>(size)
                    repeat(size) { list.add(Label.CREATOR.createFromParcel(parcel)) }
                    list
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    val list = ArrayList<NodeBean>(size)
                    repeat(size) { list.add(NodeBean.CREATOR.createFromParcel(parcel)) }
                    list
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    val list = ArrayList<ResourceBean>(size)
                    repeat(size) { list.add(ResourceBean.CREATOR.createFromParcel(parcel)) }
                    list
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    val list = ArrayList<NodeDetailsBean.CloneInfo>(size)
                    repeat(size) {
                        // This class's class loader is used to resolve the stored class name, and
                        // !! throws if a null item comes back.
                        list.add(parcel.readParcelable<NodeDetailsBean.CloneInfo>(NodeArticleDetailBean::class.java.classLoader)!!)
                    }
                    list
                }
            )

            override fun newArray(size: Int): Array<NodeArticleDetailBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
