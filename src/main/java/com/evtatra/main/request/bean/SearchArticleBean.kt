/*
 * Flattens one search article record into a Parcel and rebuilds it, so it can be passed between
 * Android components. writeToParcel and ArticleCreator.createFromParcel must handle the same eight
 * fields in the same order, or every later value reads back shifted.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * The string fields default to an empty string but stay nullable, because readString can return
 * null and the creator passes that value through unchanged.
 */
data class SearchArticleBean(
    var id:String ?= "",
    var nodeId:String ?= "",
    var nodeName:String ?= "",
    var articleContent:String ?= "",
    var reduceResource:String ?= "",
    var refType:Int,
    var spaceId:String ?= "",
    var uid:String ?= "",
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchArticleBean> = ArticleCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(nodeId)
        out.writeString(nodeName)
        out.writeString(articleContent)
        out.writeString(reduceResource)
        // refType is the only non-null field and is written as a plain int, in sixth place.
        out.writeInt(refType)
        out.writeString(spaceId)
        out.writeString(uid)
    }

    class ArticleCreator : Parcelable.Creator<SearchArticleBean> {
        override fun createFromParcel(parcel: Parcel): SearchArticleBean {
            // Named arguments are evaluated in the order written, so the reads below follow the
            // same order as writeToParcel above.
            return SearchArticleBean(
                id = parcel.readString(),
                nodeId = parcel.readString(),
                nodeName = parcel.readString(),
                articleContent = parcel.readString(),
                reduceResource = parcel.readString(),
                refType = parcel.readInt(),
                spaceId = parcel.readString(),
                uid = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchArticleBean?> {
            return arrayOfNulls(size)
        }
    }

}
