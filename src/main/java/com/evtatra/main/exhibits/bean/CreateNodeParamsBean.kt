/*
 * Bundles an optional CreateArticle with an id, a node name and a space id for parceling. The
 * article goes first, behind a 0/1 presence flag, and is written with its own writeToParcel.
 * Reading calls CreateArticle.createFromParcel at the same point, so the nested fields are
 * consumed before the three strings.
 */
package com.evtatra.main.exhibits.bean

import android.os.Parcel
import android.os.Parcelable

data class CreateNodeParamsBean(
    var article: CreateArticle? = null,
    var id: String? = null,
    var nodeName: String? = null,
    var spaceId: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CreateNodeParamsBean> {
        override fun createFromParcel(parcel: Parcel): CreateNodeParamsBean {
            return CreateNodeParamsBean(
                parcel.readInt().let {
                    // A 0 flag means no article bytes follow, so reading moves straight on to id.
                    if (it == 0) null
                    else CreateArticle.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CreateNodeParamsBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        article.let { param ->
            if (param == null) run { parcel.writeInt(0) }
            else {
                parcel.writeInt(1)
                // The article is written inline with no length prefix, so any change to
                // CreateArticle's layout shifts every read after it.
                param.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(id)
        parcel.writeString(nodeName)
        parcel.writeString(spaceId)
    }

}
