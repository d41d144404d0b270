/*
 * Lets an interaction message pass between Android components in a Parcel: writeToParcel flattens
 * its fourteen fields and CREATOR rebuilds a MessageData from them. No other state is kept, so the
 * only rule linking the two methods is that their writes and reads match in count and type.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One interaction message (a like, comment or reply). interactionType picks the text shown;
 * domainId/domainName name the space, node or article it concerns; readType 1 is read. Every
 * field is written and read back in the same fixed order.
 */
data class MessageData(
    var id: String? = null,
    var interactionType: Int = 0,
    var operatorUser: String? = null,
    var headSculpture: String? = null,
    var nodeId: String? = null,
    var nodeName: String? = null,
    var domainId: String? = null,
    var domainName: String? = null,
    var commentId: String? = null,
    var comment: String? = null,
    var commentStatus: Int = 0,
    var beLikeCommentUserId: String? = null,
    var notifyTime: String? = null,
    var readType: Int = 0
) : Parcelable {

    /**
     * A Parcel keeps no field names, so adding a field means appending a write here and a read at
     * the same position in createFromParcel; any mismatch shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(interactionType)
        parcel.writeString(operatorUser)
        parcel.writeString(headSculpture)
        parcel.writeString(nodeId)
        parcel.writeString(nodeName)
        parcel.writeString(domainId)
        parcel.writeString(domainName)
        parcel.writeString(commentId)
        parcel.writeString(comment)
        parcel.writeInt(commentStatus)
        parcel.writeString(beLikeCommentUserId)
        parcel.writeString(notifyTime)
        parcel.writeInt(readType)
    }

    /**
     * 0 says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageData> {
        override fun createFromParcel(parcel: Parcel): MessageData {
            // Arguments are positional: the three readInt calls must stay second, eleventh and
            // fourteenth, matching interactionType, commentStatus and readType in the constructor.
            return MessageData(
                parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(),
                parcel.readString(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MessageData?> {
            return arrayOfNulls(size)
        }
    }
}
