/*
 * Turns a search link record into an Android Parcel and builds it back, so it can be passed
 * wherever a Parcelable is accepted. writeToParcel writes each field in a fixed order, and the
 * CREATOR companion reads the fields back in that same order through the constructor arguments.
 * Any field added, removed or moved must change on both sides together, or every later read falls
 * out of step.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.home.bean.SpaceBean

/**
 * The strings default to empty strings only when the class is built directly; after a parcel round
 * trip, a string that was null comes back as null. refType has no default, so callers must always
 * supply it.
 */
data class SearchLinkBean(
    var aNid: String? = "",
    var aNodeName: String? = "",
    var aSpaceId: String? = "",
    var aSpaceName: String? = "",
    var bNid: String? = "",
    var bNodeName: String? = "",
    var nodeId: String? = "",
    var refType: Int,
    var spaceName: String? = "",
    var uid: String? = "",
    var arts: MutableList<SearchArticleBean>? = null,
    var statistics: NodeStatistics? = null,
    var id: String? = "",
    var spaceId: String? = "",
    var indexEnum: Int = 0,
    var linkType: Int = 0,
    var nodes: MutableList<SearchNodeBean>? = null,
    var space: SpaceBean? = null,
    var content: String? = null,
    var resources: List<ResourcesBean.Resources>? = null
) : Parcelable {

    /**
     * Strings and ints are written directly, while objects and lists use the presence flag, and
     * each list writes its size after the flag. For example, two articles write 1, then 2, then
     * each article's own fields; a null list writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aNid)
        parcel.writeString(aNodeName)
        parcel.writeString(aSpaceId)
        parcel.writeString(aSpaceName)
        parcel.writeString(bNid)
        parcel.writeString(bNodeName)
        parcel.writeString(nodeId)
        parcel.writeInt(refType)
        parcel.writeString(spaceName)
        parcel.writeString(uid)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val arts = arts
        if (arts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(arts.size)
            for (item in arts) {
                item.writeToParcel(parcel, flags)
            }
        }
        val statistics = statistics
        if (statistics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            statistics.writeToParcel(parcel, flags)
        }
        parcel.writeString(id)
        parcel.writeString(spaceId)
        parcel.writeInt(indexEnum)
        parcel.writeInt(linkType)
        val nodes = nodes
        if (nodes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nodes.size)
            for (item in nodes) {
                item.writeToParcel(parcel, flags)
            }
        }
        val space = space
        if (space == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            space.writeToParcel(parcel, flags)
        }
        parcel.writeString(content)
        val resources = resources
        if (resources == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resources.size)
            for (item in resources) {
                // Unlike the other lists, resources use writeParcelable, which also records each
                // element's class name, so the reader must call readParcelable.
                parcel.writeParcelable(item, flags)
            }
        }
    }

    /**
     * Returns 0, which means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchLinkBean> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SearchLinkBean {
            // Kotlin evaluates arguments left to right, so the reads run in parameter order. A
            // flag of 0 gives null without reading a size. MutableList(n) calls its builder once
            // per index in turn, and each call reads one element.
            return SearchLinkBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else MutableList(parcel.readInt()) { SearchArticleBean.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else NodeStatistics.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null
                else MutableList(parcel.readInt()) { parcelableCreator<SearchNodeBean>().createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else SpaceBean.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else MutableList<ResourcesBean.Resources?>(parcel.readInt()) {
                    // SearchLinkBean's class loader is used to find the resource class named in
                    // the parcel.
                    parcel.readParcelable<ResourcesBean.Resources>(SearchLinkBean::class.java.classLoader)
                } as List<ResourcesBean.Resources>
            )
        }

        /**
         * Lets the framework allocate an array of this type, filled with nulls.
         */
        override fun newArray(size: Int): Array<SearchLinkBean?> {
            return arrayOfNulls(size)
        }
    }
}
