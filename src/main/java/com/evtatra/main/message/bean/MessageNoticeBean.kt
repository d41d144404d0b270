/*
 * Bundles three optional nested records (a notice, an interaction message and a follow item) into
 * one Parcelable. Each field is written as a 1 or 0 presence int, followed by the nested object's
 * own writeToParcel output only when it is present. createFromParcel reads each flag in that same
 * order and calls the matching CREATOR only when the flag is nonzero.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable
import com.evtatra.main.follow.bean.FollowItemBean

data class MessageNoticeBean(
    var systemMessageInfo: NoticeData? = null,
    var interactionNotifyRecord: MessageData? = null,
    var userFollowData: FollowItemBean? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        systemMessageInfo.also {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        interactionNotifyRecord.also {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        userFollowData.also {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageNoticeBean> {
        override fun createFromParcel(parcel: Parcel): MessageNoticeBean {
            // A zero flag yields null without reading anything further, so the next readInt lands
            // directly on the following field's flag.
            return MessageNoticeBean(
                parcel.readInt().takeIf { it != 0 }?.let { NoticeData.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { MessageData.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { FollowItemBean.CREATOR.createFromParcel(parcel) },
            )
        }

        override fun newArray(size: Int): Array<MessageNoticeBean?> {
            return arrayOfNulls(size)
        }
    }
}
