/*
 * Holds one line record: ids for its two ends, their spaces and narrative nodes, an optional
 * nested LinkBean and a mutable selection flag. It is flattened into an Android Parcel.
 * writeToParcel and LinesBeanCreator must walk the fields in the same order, because a Parcel is
 * read back by position.
 */
package com.evtatra.main.home.bean

import android.os.Parcel
import android.os.Parcelable

data class LinesBean(
    val id: String? = null,
    val aNid: String? = null,
    val bNid: String? = null,
    val aSpaceId: String? = null,
    val bSpaceId: String? = null,
    val headNarrativeNodeId: String? = null,
    val nextNarrativeNodeId: String? = null,
    val narrativeId: String? = null,
    val linkId: String? = null,
    val linkType: Int = 3,
    val link: LinkBean? = null,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(aNid)
        parcel.writeString(bNid)
        parcel.writeString(aSpaceId)
        parcel.writeString(bSpaceId)
        parcel.writeString(headNarrativeNodeId)
        parcel.writeString(nextNarrativeNodeId)
        parcel.writeString(narrativeId)
        parcel.writeString(linkId)
        parcel.writeInt(linkType)
        // A lone 0 stands for a null link. The reader checks this marker before calling
        // LinkBean.CREATOR, so dropping it would shift every later read, including isSelected.
        if (link == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            link!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        class LinesBeanCreator : Parcelable.Creator<LinesBean> {
            /**
             * Values are read in the constructor's parameter order, which matches the write order:
             * nine strings, then linkType, then the link marker.
             */
            override fun createFromParcel(parcel: Parcel) = LinesBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else LinkBean.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
            override fun newArray(size: Int) = arrayOfNulls<LinesBean>(size)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<LinesBean> = LinesBeanCreator()
    }
}
