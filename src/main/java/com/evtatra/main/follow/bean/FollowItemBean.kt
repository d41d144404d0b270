package com.evtatra.main.follow.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of a follow, fan or follow-request list. note is the alias the user gave, shown instead
 * of spaceName when set; eachFollow is 1 when both follow each other; followStatus 0 is a request
 * still waiting.
 */
data class FollowItemBean(
    var headSculpture: String? = null,
    var note: String? = null,
    var spaceName: String? = null,
    var userAccount: String? = null,
    var eachFollow: Int = 0,
    var followStatus: Int = 0,
    var createTime: String? = null,
    /** The followed user's space, which a tap on the row opens. */
    var spaceId: String? = null,
    /** The follow message's id, which its delete button sends. */
    var id: String? = null,
    /** The other user, whom the row's follow and alias actions name. */
    var userId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headSculpture)
        parcel.writeString(note)
        parcel.writeString(spaceName)
        parcel.writeString(userAccount)
        parcel.writeInt(eachFollow)
        parcel.writeInt(followStatus)
        parcel.writeString(createTime)
        parcel.writeString(spaceId)
        parcel.writeString(id)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FollowItemBean> {
        override fun createFromParcel(parcel: Parcel): FollowItemBean {
            return FollowItemBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FollowItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
