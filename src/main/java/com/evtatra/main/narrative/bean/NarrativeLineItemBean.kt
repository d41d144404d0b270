/*
 * Parcelable line entry holding an id, link content and an optional list of
 * ResourcesBean.Resources, plus a mutable used flag. writeToParcel writes id, content, then a
 * presence flag, count and each resource via writeParcelable. NarrativeLineItemCreator reads them
 * back in that order using this class's class loader. used is declared outside the constructor, so
 * it is not parcelled, not part of the data class equals, hashCode or copy, and comes back as 0
 * after unparcelling.
 */
package com.evtatra.main.narrative.bean

import android.os.Parcel
import android.os.Parcelable
import com.evtatra.main.explore.request.ResourcesBean
import java.util.ArrayList

data class NarrativeLineItemBean(
    /**
     * 线条id
     */
    var id: String?,
    /**
     * 链接内容
     */
    var content: String?,
    var resources: ArrayList<ResourcesBean.Resources>?
) : Parcelable{
    /**
     * 1 when the line is already used in the narrative
     */
    var used: Int = 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(content)
        // let returns the result of forEach (Unit) when resources is non-null, so a null result
        // means the list was null and the absent flag must be written.
        val result = resources?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            resources?.forEach { subExpedition ->
                out.writeParcelable(
                    subExpedition,
                    flags
                )
            }
        }
        if (result == null) out.writeInt(0)
    }

    override fun toString(): String {
        return "NarrativeLineItemBean(id=${id}, content=$content, resources=$resources)"
    }

    class NarrativeLineItemCreator : Parcelable.Creator<NarrativeLineItemBean> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): NarrativeLineItemBean? {
            val id = parcel.readString()
            val content = parcel.readString()
            // A flag of 0 means no list was written, which restores resources as null.
            var data = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<ResourcesBean.Resources?>(size)
                for (i in 0 until size) list.add(
                    parcel.readParcelable(
                        NarrativeLineItemBean::class.java.classLoader
                    )
                )
                // The cast from a list of nullable readParcelable results to non-null elements is
                // unchecked at runtime.
                list as ArrayList<ResourcesBean.Resources>
            } else {
                null
            }

            return NarrativeLineItemBean(id,content,data)
        }

        override fun newArray(size: Int): Array<NarrativeLineItemBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NarrativeLineItemBean> = NarrativeLineItemCreator()
    }
}
