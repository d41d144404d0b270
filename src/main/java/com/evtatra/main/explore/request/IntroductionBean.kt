/*
 * Moves id, spaceDes, spaceName, spaceType, an optional nodeCollection list, a statisticsInfo list
 * and a display flag through a Parcel. writeToParcel lays the fields out in constructor order, and
 * the Parcel constructor, reached through CREATOR, consumes them in the same sequence, so a new
 * field needs the same slot on both sides. The two lists are encoded differently: node items are
 * written inline with a presence flag, and statistics items go through writeParcelable behind a
 * bare count.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

data class IntroductionBean(var id: String? = "",
                            var spaceDes: String? = "",
                            var spaceName: String? = "",
                            var spaceType: Int = 1,
                            /**
                             * 关联流程列表
                             */
                            var nodeCollection: List<NodeCollectionBean>? = null,
                            var statisticsInfo:List<Statistics>,
                            var display: Boolean = false) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        // a leading 0 marks a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) null else {
            // Items are rebuilt with NodeCollectionBean's own creator and no class name in the
            // stream, matching the inline writeToParcel calls on the write side.
            val size = parcel.readInt()
            ArrayList<NodeCollectionBean>(size).apply {
                for (i in 0 until size) {
                    add(NodeCollectionBean.CREATOR.createFromParcel(parcel))
                }
            }
        },
        mutableListOf<Statistics?>().apply {
            // The statistics list has no null marker, only a count, so an empty list writes 0 and
            // reads back as an empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                // writeParcelable stored each item's class name ahead of its data, and this
                // class's loader is used to resolve that name.
                add(parcel.readParcelable(IntroductionBean::class.java.classLoader))
            }
        } as List<Statistics>,
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(spaceDes)
        parcel.writeString(spaceName)
        parcel.writeInt(spaceType)
        // The local copy lets the compiler smart-cast the mutable property to non-null. Example: a
        // two-item list writes 1, 2, then each item's fields.
        val nodeCollection = nodeCollection
        if (nodeCollection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nodeCollection.size)
            nodeCollection.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(statisticsInfo.size)
        statisticsInfo.forEach {
            parcel.writeParcelable(it,flags)
        }
        // The flag is stored as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (display) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntroductionBean> {
        override fun createFromParcel(parcel: Parcel): IntroductionBean {
            return IntroductionBean(parcel)
        }

        override fun newArray(size: Int): Array<IntroductionBean?> {
            return arrayOfNulls(size)
        }
    }
}
