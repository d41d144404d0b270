/*
 * Parcels two optional ConfigBean values, nodeDetail then modelView, each preceded by an int flag:
 * 1 followed by the bean's own fields, or 0 alone for null. The constructor checks each flag
 * before calling ConfigBean's creator, which keeps reads aligned with writes.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

data class ModelConfigBean(
    /**
     * 节点详情配置
     */
    val nodeDetail: ConfigBean? = null,
    val modelView: ConfigBean? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ConfigBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ConfigBean.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The elvis branch runs only when the field is null, because the first let yields
        // writeToParcel's Unit, which is never null. Example: a null nodeDetail with a set
        // modelView writes 0, 1, then modelView's fields.
        nodeDetail?.let {
            parcel.writeInt(1)
            nodeDetail.writeToParcel(parcel,flags)
        }?: let {
            parcel.writeInt(0)
        }

        modelView?.let {
            parcel.writeInt(1)
            modelView.writeToParcel(parcel,flags)
        } ?: let {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModelConfigBean> {
        override fun createFromParcel(parcel: Parcel): ModelConfigBean {
            return ModelConfigBean(parcel)
        }

        override fun newArray(size: Int): Array<ModelConfigBean?> {
            return arrayOfNulls(size)
        }
    }
}
