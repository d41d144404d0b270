/*
 * Carries the profile text and counters of a space and parcels them for passing between
 * components. The counts are strings that default to "0", and followStatus is the only var, so it
 * can change after construction. writeToParcel and the CREATOR companion handle the fifteen fields
 * in one fixed order.
 */
package com.evtatra.main.home.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 描述空间
 */
data class SpaceBean(
    val fansNum: String? = "0",
    val followNum: String? = "0",
    var followStatus: Int = 0,
    val likeNum: String? = "0", //0-4颗星星
    val friendNum: String? = "0",     //好友，0 为空
    val nodeNum: String? = "0",     //节点
    val linkNum: String? = "0",    //连线
    val headSculpture: String? = null,
    val spaceDes: String? = null,    //空间介绍
    val spaceId: String? = null,
    val spaceName: String? = null,    //空间名
    val note: String? = null,    //空间描述 用户名下面的那句话
    val userId: String? = null,
    val userAccount: String? = null,    //用户名
    val indexEnum: Int = 0,   //0:本人 1:粉丝 2:关注
):Parcelable{

    /**
     * Writes thirteen strings and two ints, with followStatus third and indexEnum last;
     * createFromParcel reads in exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fansNum)
        parcel.writeString(followNum)
        parcel.writeInt(followStatus)
        parcel.writeString(likeNum)
        parcel.writeString(friendNum)
        parcel.writeString(nodeNum)
        parcel.writeString(linkNum)
        parcel.writeString(headSculpture)
        parcel.writeString(spaceDes)
        parcel.writeString(spaceId)
        parcel.writeString(spaceName)
        parcel.writeString(note)
        parcel.writeString(userId)
        parcel.writeString(userAccount)
        parcel.writeInt(indexEnum)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field holding this object,
     * which Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<SpaceBean> {
        override fun createFromParcel(parcel: Parcel): SpaceBean {
            // Named arguments only match values to parameters; the reads still run top to bottom.
            // A string written as null comes back as null and is passed explicitly, so the "0"
            // defaults do not reapply after a round trip.
            return SpaceBean(
                fansNum = parcel.readString(),
                followNum = parcel.readString(),
                followStatus = parcel.readInt(),
                likeNum = parcel.readString(),
                friendNum = parcel.readString(),
                nodeNum = parcel.readString(),
                linkNum = parcel.readString(),
                headSculpture = parcel.readString(),
                spaceDes = parcel.readString(),
                spaceId = parcel.readString(),
                spaceName = parcel.readString(),
                note = parcel.readString(),
                userId = parcel.readString(),
                userAccount = parcel.readString(),
                indexEnum = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SpaceBean?> {
            return arrayOfNulls(size)
        }
    }

}
