/*
 * Holds per-node content counters for media, links, articles, references, labels, comments and
 * clones, and moves them through Android parcels as eleven plain ints. Writing and reading depend
 * only on position: the reader passes values to the constructor in the same order the writer emits
 * them. Inserting or reordering a field in one place without the other shifts every later counter
 * into the wrong property.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 节点的内容统计
 */
data class NodeStatistics(
    var audioCount: Int = 0,
    var imageCount: Int= 0,
    var videoCount: Int= 0,
    var linkCount: Int= 0,
    var artCount: Int= 0,//文章数量
    var linkedCount: Int= 0,//被引用数量
    var labelCount: Int= 0,//艺签数量
    var commentCount: Int= 0,//跟帖数量
    var clonedCount: Int= 0,//克隆次数
    var innerLinkCount: Int= 0,
    var outerLinkCount: Int= 0
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(audioCount)
        parcel.writeInt(imageCount)
        parcel.writeInt(videoCount)
        parcel.writeInt(linkCount)
        parcel.writeInt(artCount)
        parcel.writeInt(linkedCount)
        parcel.writeInt(labelCount)
        parcel.writeInt(commentCount)
        parcel.writeInt(clonedCount)
        parcel.writeInt(innerLinkCount)
        parcel.writeInt(outerLinkCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NodeStatistics> {
        /**
         * Values map by position onto the eleven constructor parameters; for example, the fifth
         * int read becomes artCount, matching the fifth int written.
         */
        override fun createFromParcel(parcel: Parcel): NodeStatistics {
            return NodeStatistics(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<NodeStatistics?> {
            return arrayOfNulls(size)
        }
    }
}
