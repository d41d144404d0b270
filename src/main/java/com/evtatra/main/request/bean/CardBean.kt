/*
 * Carries profile-card data (an optional statistics object plus five strings) across Android
 * Parcels. writeToParcel writes a presence flag and the nested statistics, then the five strings
 * in a fixed order, and CardBeanCreator reads them back in that same order, so both sides must
 * change together.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class CardBean(
    val statistics: StatisticsBean? = null,
    val email: String? = null,
    val nickName: String? = null,
    val spaceId: String? = null,
    val spaceName: String? = null,
    val headSculpture: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardBean> = CardBeanCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int marks presence: 0 for null, 1 when a statistics record follows.
        if (statistics == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            statistics.writeToParcel(parcel, flags)
        }
        parcel.writeString(email)
        parcel.writeString(nickName)
        parcel.writeString(spaceId)
        parcel.writeString(spaceName)
        parcel.writeString(headSculpture)
    }

    class CardBeanCreator : Parcelable.Creator<CardBean> {
        /**
         * The flag is read first, and any nonzero value makes StatisticsBean.CREATOR read the
         * nested record before the strings.
         */
        override fun createFromParcel(parcel: Parcel) = CardBean(
            statistics = if (parcel.readInt() == 0) null else StatisticsBean.CREATOR.createFromParcel(parcel),
            email = parcel.readString(),
            nickName = parcel.readString(),
            spaceId = parcel.readString(),
            spaceName = parcel.readString(),
            headSculpture = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<CardBean>(size)
    }
}
