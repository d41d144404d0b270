/*
 * Holds one notice record, with its appeal, audit, content and violation details, and turns it
 * into an Android Parcel and back. writeToParcel writes the fields in a fixed order, and
 * createFromParcel in CREATOR reads them back in exactly that order, so any field that is added,
 * removed or moved must change on both sides together. The nested JumpInfoBean and the
 * NoticeDialogBean list are each preceded by an int flag, 0 for null and 1 for present.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Nullable strings default to an empty string, while the two string lists, jumpInfo and
 * contentDataList default to null, which the parcel code records as a missing value.
 */
data class NoticeData(
    var appealId: String? = "",
    var appealContent: String? = "",
    var appealUser: String? = "",
    var auditId: String? = "",
    var auditType: Int = 0,
    var auditTypeDesc: String? = "",
    var content: String? = "",
    var contentId: String? = "",
    var createTimeFormat: String? = "",
    var createTime: String? = "",
    var currentStatus: String? = "",
    var isAppeal: Int = 0,
    var isHighlight: Int = 0,
    var notifyId: String? = "",
    var readType: Int = 0,
    var subjectType: Int = 0,
    var violationDesc: List<String>? = null,
    var violation: List<String>? = null,
    var jumpInfo: JumpInfoBean? = null,
    var currentStatusType: Int = 0,
    var contentDataList: List<NoticeDialogBean>? = null,
    var subjectParentType: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(appealId)
            writeString(appealContent)
            writeString(appealUser)
            writeString(auditId)
            writeInt(auditType)
            writeString(auditTypeDesc)
            writeString(content)
            writeString(contentId)
            writeString(createTimeFormat)
            writeString(createTime)
            writeString(currentStatus)
            writeInt(isAppeal)
            writeInt(isHighlight)
            writeString(notifyId)
            writeInt(readType)
            writeInt(subjectType)
            // A null string list is written as a missing list, and createStringArrayList on the
            // reading side turns it back into null rather than an empty list.
            writeStringList(violationDesc)
            writeStringList(violation)
            if (jumpInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested bean is written inline, with no class name in front of it, so the
                // reader must call JumpInfoBean.CREATOR directly at this same position.
                jumpInfo!!.writeToParcel(parcel, flags)
            }
            writeInt(currentStatusType)
            if (contentDataList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size goes before the items so the reader knows how many beans to read; for
                // example, a list of three is written as 1, then 3, then the three beans.
                writeInt(contentDataList!!.size)
                contentDataList?.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            writeInt(subjectParentType)
        }
    }

    companion object CREATOR : Parcelable.Creator<NoticeData> {
        override fun createFromParcel(parcel: Parcel): NoticeData {
            parcel.run {
                val appealId = readString()
                val appealContent = readString()
                val appealUser = readString()
                val auditId = readString()
                val auditType = readInt()
                val auditTypeDesc = readString()
                val content = readString()
                val contentId = readString()
                val createTimeFormat = readString()
                val createTime = readString()
                val currentStatus = readString()
                val isAppeal = readInt()
                val isHighlight = readInt()
                val notifyId = readString()
                val readType = readInt()
                val subjectType = readInt()
                val violationDesc = createStringArrayList()
                val violation = createStringArrayList()
                var jumpInfoBean: JumpInfoBean? = null
                // Any nonzero flag counts as present, matching the 1 written for a non-null
                // jumpInfo.
                var isJumpInfoNull = readInt()
                if (isJumpInfoNull != 0) {
                    jumpInfoBean = JumpInfoBean.CREATOR.createFromParcel(parcel)
                }
                val readCurrentStatusType = readInt()
                var noticeDialogList: MutableList<NoticeDialogBean>? = null
                // The same variable is reused here and now holds the presence flag for
                // contentDataList, not for jumpInfo.
                isJumpInfoNull = readInt()
                if (isJumpInfoNull != 0) {
                    val listCount = readInt()
                    // A flag of 1 with a count of 0 produces an empty list, so an empty list and a
                    // null list come back as different values.
                    val list = ArrayList<NoticeDialogBean>(listCount)
                    repeat(listCount) {
                        list.add(NoticeDialogBean.CREATOR.createFromParcel(parcel))
                    }
                    noticeDialogList = list
                }
                val subjectParentType = readInt()

                // Arguments are passed by position and must follow the constructor's parameter
                // order exactly.
                return NoticeData(
                    appealId, appealContent, appealUser, auditId,
                    auditType, auditTypeDesc, content, contentId, createTimeFormat,
                    createTime, currentStatus, isAppeal, isHighlight,
                    notifyId, readType, subjectType, violationDesc, violation,
                    jumpInfoBean,readCurrentStatusType,noticeDialogList,
                    subjectParentType
                )
            }
        }

        /**
         * The array starts with every slot null, sized for the framework to fill when it reads
         * arrays of NoticeData.
         */
        override fun newArray(size: Int): Array<NoticeData?> {
            return arrayOfNulls(size)
        }
    }
}
