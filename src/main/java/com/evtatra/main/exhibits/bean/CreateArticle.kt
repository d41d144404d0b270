/*
 * Carries the fields for a new article and flattens them into an Android Parcel, field by field.
 * The write order and read order must match exactly: articleContent, creator, the label list,
 * nodeId, refType, spaceId, then the resource list. Each list is stored as a 0/1 presence flag,
 * then its size, then every element in that element's own parcel form. On reading, the elements
 * are rebuilt through Label.CREATOR and ResourceBean.CREATOR. CreateNodeParamsBean embeds this
 * class inline in its own parcel.
 */
package com.evtatra.main.exhibits.bean

import android.os.Parcel
import android.os.Parcelable
import com.evtatra.main.message.bean.Label
import com.evtatra.main.message.bean.ResourceBean

data class CreateArticle(
    var articleContent: String? = null,
    var creator: String? = null,
    var labelAddList: List<Label>? = null,
    var nodeId: String? = null,
    val refType: Int = 2,
    var spaceId: String? = null,
    var resourceAddList: List<ResourceBean>? = null
) : Parcelable {
    /**
     * The companion is named CREATOR so it is exposed as the static CREATOR field that Parcelable
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<CreateArticle> {
        override fun createFromParcel(parcel: Parcel): CreateArticle {
            // Arguments are read positionally and must follow the constructor's parameter order
            // and writeToParcel's write order. For example, refType is the fifth value read.
            return CreateArticle(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    if (it != 0) {
                        // a non-zero flag is followed by the element count
                        val size = parcel.readInt()
                        // A list written as flag 1 and size 0 comes back as an empty list, not
                        // null, so null and empty stay distinct after a round trip.
                        ArrayList<Label>(size).apply {
                            for (i in 0 until size) {
                                add(Label.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else {
                        null
                    }
                },
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt().let {
                    if (it != 0) {
                        // This mirrors the label list's read for resources and depends on
                        // ResourceBean reading back exactly what its writeToParcel wrote.
                        val size = parcel.readInt()
                        ArrayList<ResourceBean>(size).apply {
                            for (i in 0 until size) {
                                add(ResourceBean.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else {
                        null
                    }
                }

            )
        }

        override fun newArray(size: Int): Array<CreateArticle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.articleContent)
        parcel.writeString(this.creator)
        labelAddList.let { param ->
            if (param == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(param.size)
                for (element in param) element.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(nodeId)
        // refType is always written, so a read restores the stored value instead of the default 2.
        parcel.writeInt(refType)
        parcel.writeString(spaceId)
        resourceAddList.let { param ->
            if (param == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(param.size)
                for (element in param) element.writeToParcel(parcel, flags)
            }
        }
    }


}
