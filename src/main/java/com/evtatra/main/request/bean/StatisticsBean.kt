/*
 * Holds eight Int counters and copies them to and from a Parcel as a flat sequence of eight ints.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class StatisticsBean(
    var audioCount: Int = 0,
    var imageCount: Int = 0,
    var innerLinkCount: Int = 0,
    var linkCount: Int = 0,
    var nodeCount: Int = 0,
    var outerLinkCount: Int = 0,
    var videoCount: Int = 0,
    var clonedCount: Int = 0
) : Parcelable {
    class StatisticsBeanCreator : Parcelable.Creator<StatisticsBean> {
        override fun createFromParcel(parcel: Parcel): StatisticsBean {
            // Arguments are matched by position, so the read order here must equal the write order
            // in writeToParcel; swapping two lines would silently assign one count to another
            // field.
            return StatisticsBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<StatisticsBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes audioCount first and clonedCount last, matching the order of the constructor
     * parameters.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(audioCount);
        parcel.writeInt(imageCount);
        parcel.writeInt(innerLinkCount);
        parcel.writeInt(linkCount);
        parcel.writeInt(nodeCount);
        parcel.writeInt(outerLinkCount);
        parcel.writeInt(videoCount);
        parcel.writeInt(clonedCount);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatisticsBean> = StatisticsBeanCreator()
    }
}
