package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a tap leads: elementType names the kind of screen (1 space, 2 node, 3/31/331 link,
 * 4 article, 15 narrative; 5, 6 and 14 go by domainType) and elementId the thing to open. Notices
 * carry it from the server as "jumpInfo", with the ids of each kind kept in their own fields.
 * Every field is written and read back in the same fixed order.
 */
data class JumpInfoBean(
    var articleId: String? = null,
    var commentId: String? = null,
    var domainId: String? = null,
    var nodeId: String? = null,
    var linkId: String? = null,
    var userId: String? = null,
    var narrativeId: String? = null,
    var spaceId: String? = null,
    var elementId: String? = null,
    var elementType: Int = 0,
    var notifyId: String? = null,
    var domainType: Int = 0,
    var contentId: String? = null,
    var beLikeCommentUserId: String? = null,
    var commentStatus: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(articleId)
            writeString(commentId)
            writeString(domainId)
            writeString(nodeId)
            writeString(linkId)
            writeString(userId)
            writeString(narrativeId)
            writeString(spaceId)
            writeString(elementId)
            writeInt(elementType)
            writeString(notifyId)
            writeInt(domainType)
            writeString(contentId)
            writeString(beLikeCommentUserId)
            writeInt(commentStatus)
        }
    }

    companion object CREATOR : Parcelable.Creator<JumpInfoBean> {
        override fun createFromParcel(parcel: Parcel): JumpInfoBean {
            parcel.run {
                return JumpInfoBean(
                    readString(), readString(), readString(), readString(), readString(),
                    readString(), readString(), readString(), readString(), readInt(),
                    readString(), readInt(), readString(), readString(), readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<JumpInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
