/*
 * Holds one user account's profile, binding flags and session fields, and flattens it into an
 * Android Parcel so it can be passed between components. writeToParcel writes every field in
 * declaration order, and the nested creator reads them back in that same order, passing them to
 * the constructor by position. The two sequences therefore have to be edited together.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * String fields are nullable because Parcel.readString can return null when null was written.
 * Defaults are empty strings and zero, except subjectType and privacyType, which start at 1.
 */
data class UserBean(
    var email: String? = "",
    var id: String? = "",
    var nickName: String? = "",
    var password: String? = "",
    var token: String? = "",
    var userNum: Int = 0,
    var mobile: String? = "",
    var facebook: String? = "",
    var bindMobile: Int = 0,
    var countryCode: String? = "",
    var wxId: String? = "",
    var spaceId: String? = "",
    var bindWeiXin: Int = 0,
    var bindFacebook: Int = 0,
    var bindEmail: Int = 0,
    var subjectType: Int = 1,//账号主体类型
    var register: Int = 0,//是否注册
    var isTerminateCancel: Int = 0,//是否注销
    var userAccount: String? = "",//用户名
    var wxNickname: String? = "",//微信昵称
    var registerFrom: Int = 0,//注册来源
    var isForbidden: String? = "",//是否已被禁用
    var isFriend: Boolean = false,//是否是好友
    var headSculpture: String? = "",//头像
    var unionId: String? = "",
    var isFirstLoginIn: Int = 0,//是否第一次登录
    var inOrOut: Int = 0,
    var privacyType: Int = 1,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserBean> = UserBeanParcelCreator()
    }

    override fun describeContents(): Int {
        // Zero signals that the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here is the wire format: strings and ints are interleaved exactly as the
        // creator reads them back.
        parcel.writeString(this.email)
        parcel.writeString(this.id)
        parcel.writeString(this.nickName)
        parcel.writeString(this.password)
        parcel.writeString(this.token)
        parcel.writeInt(this.userNum)
        parcel.writeString(this.mobile)
        parcel.writeString(this.facebook)
        parcel.writeInt(this.bindMobile)
        parcel.writeString(this.countryCode)
        parcel.writeString(this.wxId)
        parcel.writeString(this.spaceId)
        parcel.writeInt(this.bindWeiXin)
        parcel.writeInt(this.bindFacebook)
        parcel.writeInt(this.bindEmail)
        parcel.writeInt(this.subjectType)
        parcel.writeInt(this.register)
        parcel.writeInt(this.isTerminateCancel)
        parcel.writeString(this.userAccount)
        parcel.writeString(this.wxNickname)
        parcel.writeInt(this.registerFrom)
        parcel.writeString(this.isForbidden)
        // Parcel has no plain boolean write used here, so isFriend is stored as 1 or 0. The
        // creator treats any nonzero value as true.
        parcel.writeInt(if (isFriend) 1 else 0)
        parcel.writeString(this.headSculpture)
        parcel.writeString(this.unionId)
        parcel.writeInt(this.isFirstLoginIn)
        parcel.writeInt(this.inOrOut)
        parcel.writeInt(this.privacyType)
    }

    class UserBeanParcelCreator : Parcelable.Creator<UserBean> {
        override fun createFromParcel(parcel: Parcel): UserBean {
            // Arguments are matched by position, not name. For example, the sixth read is an Int
            // feeding userNum, matching the sixth write. Inserting or reordering a single read
            // shifts every later field and can misread types.
            return UserBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls that the framework then fills with created instances.
         */
        override fun newArray(size: Int): Array<UserBean?> {
            return arrayOfNulls(size)
        }
    }
}
