/*
 * Carries a space's introduction text, group names, counts and type through a Parcel, writing
 * fields in the order SpaceIntroductionBeanCreator reads them.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

data class SpaceIntroductionBean(
        var spaceName: String? = "",
        var subName: String? = "",
        var spaceDescription: String? = "",
        var nodeGroupList: MutableList<String>? = null,
        var nodeCount: String? = "0",
        var linkCount: String? = "0",
        var type: Int = 0
) :Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(spaceName)
            writeString(subName)
            writeString(spaceDescription)
            // writeStringList writes -1 for a null list, which createStringArrayList turns back
            // into null, so no separate presence flag is needed here.
            writeStringList(nodeGroupList)
            writeString(nodeCount)
            writeString(linkCount)
            writeInt(type)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpaceIntroductionBean> = SpaceIntroductionBeanCreator()
    }
}
