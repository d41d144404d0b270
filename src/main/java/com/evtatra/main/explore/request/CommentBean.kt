/*
 * Holds one comment's fields and copies them into and out of an Android Parcel so a comment can be
 * passed in an Intent or Bundle. A Parcel stores no field names, so writeToParcel and
 * CREATOR.createFromParcel must use the same field order and types; changing one without the other
 * shifts every later value.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

data class CommentBean(
        var headSculpture: String? = "",//	头像
        var alreadyLike: Int,// 未点赞
        var commentStatus: Int,// 显示
        var commentTime: String,//	评论时间1小时前
        var content: String? = "",//	content
        var domainId: String? = "",//		需要跳转的 domain id
        var id: String? = "",//		评论id
        var likeNum: Int,//		点赞人数
        var ownSpace: Boolean,//	自己的空间
        var userId: String,//		用户id
        var userName: String? = ""//	用户名
) : Parcelable {

    /**
     * Writes all eleven fields in constructor order; ownSpace goes in as an int, 1 for true and 0
     * for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headSculpture)
        parcel.writeInt(alreadyLike)
        parcel.writeInt(commentStatus)
        parcel.writeString(commentTime)
        parcel.writeString(content)
        parcel.writeString(domainId)
        parcel.writeString(id)
        parcel.writeInt(likeNum)
        parcel.writeInt(if (ownSpace) 1 else 0)
        parcel.writeString(userId)
        parcel.writeString(userName)
    }

    /**
     * None of the fields is a file descriptor, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentBean> {
        /**
         * Reads in the same order as writeToParcel. readString returns a nullable String, so the
         * non-null commentTime and userId need !!, which throws if the parcel holds null there;
         * any nonzero int becomes ownSpace = true.
         */
        override fun createFromParcel(parcel: Parcel): CommentBean {
            return CommentBean(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString())
        }

        /**
         * Gives the framework an empty array of the requested size to fill.
         */
        override fun newArray(size: Int): Array<CommentBean?> {
            return arrayOfNulls(size)
        }
    }
}
