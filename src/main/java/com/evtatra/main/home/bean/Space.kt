/*
 * Holds one space's id, name, owner and integer flags, and flattens them into an Android Parcel so
 * a Space can travel in an Intent or Bundle. writeToParcel writes the nine fields in constructor
 * order and SpaceCreator rebuilds them by reading in that same order, so the two lists must change
 * together.
 */
package com.evtatra.main.home.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 空间信息
 */
data class Space(
    val id: String? = null,
    val spaceName: String? = null,
    val spaceType: Int = 0,
    val userId: String? = null,
    //用户介绍
    val spaceDes: String? = null,
    //做开放操作的
    val openState: Int = 0,
    val friendDeleted: Int = 0,
    //判断宇宙空间
    val isThemeSpace: Int = 0,
    val isChinese: Int = 0     //0代表英文，1代表中文
) :
    Parcelable {
    override fun describeContents(): Int {

        return 0
    }

    /**
     * The order and type of each write must match the reads in createFromParcel; swapping two
     * writes shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(spaceName)
            writeInt(spaceType)
            writeString(userId)
            writeString(spaceDes)
            writeInt(openState)
            writeInt(friendDeleted)
            writeInt(isThemeSpace)
            writeInt(isChinese)
        }

    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Space> = SpaceCreator()
    }


    class SpaceCreator : Parcelable.Creator<Space> {
        override fun createFromParcel(parcel: Parcel): Space {
            return parcel.run {
                // Positional arguments: each read fills the next constructor parameter, so id
                // comes first and isChinese last.
                Space(
                    readString(),
                    readString(),
                    readInt(),
                    readString(),
                    readString(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt()
                )

            }
        }

        override fun newArray(size: Int): Array<Space?> {
            return arrayOfNulls(size)
        }

    }
}
