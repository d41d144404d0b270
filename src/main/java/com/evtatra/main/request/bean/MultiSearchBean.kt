/*
 * Carries a combined search result across Android Parcels: seven integer counters, a session
 * string and six optional lists of search beans. writeToParcel flattens the fields in a fixed
 * sequence, and MultiSearchBeanCreator.createFromParcel reads them back in exactly that sequence,
 * so adding, removing or reordering a field means changing both methods together. Each list is
 * framed by a presence flag and a size, which keeps null and empty lists distinct after a round
 * trip. The platform rebuilds instances through the companion CREATOR.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MultiSearchBean(
    var rowNumber: Int = 12,
    var nodeTotal:Int=0,
    var artTotal:Int=0,
    var labelTotal:Int=0,
    var innerLinkTotal:Int=0,
    var outerLinkTotal:Int=0,
    var linkTotal:Int=0,
    var sessionId:String? ="",
    var node:List<SearchNodeBean>? = null,
    var arts:List<SearchArticleBean>? = null,
    var label:List<SearchLabelBean>? = null,
    var link:List<SearchLinkBean>? = null,
    var innerLink:List<SearchLinkBean>? = null,
    var outerLink:List<SearchLinkBean>? = null,
):Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor, the only special content this bitmask
     * reports.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Scalars go first in declaration order, and the creator reads the same seven ints and
        // then sessionId by position, since a Parcel carries no field names.
        parcel.writeInt(rowNumber)
        parcel.writeInt(nodeTotal)
        parcel.writeInt(artTotal)
        parcel.writeInt(labelTotal)
        parcel.writeInt(innerLinkTotal)
        parcel.writeInt(outerLinkTotal)
        parcel.writeInt(linkTotal)
        // writeString accepts null and readString returns it as null, so a null sessionId survives
        // the round trip.
        parcel.writeString(sessionId)
        // Each list: 0 for null, else 1 followed by its size and items
        if (node == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the items so the reader knows how many to pull; for example, a
            // two-element list yields 1, 2, then both items' fields back to back.
            parcel.writeInt(node!!.size)
            for (searchNodeBean in node!!) {
                // Items carry no length of their own, so each bean's writeToParcel must match what
                // its CREATOR reads, or every field after this list shifts.
                searchNodeBean.writeToParcel(
                    parcel,
                    flags
                )
            }
        }
        if (arts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(arts!!.size)
            for (searchArticleBean in arts!!) {
                searchArticleBean.writeToParcel(
                    parcel,
                    flags
                )
            }
        }
        if (label == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(label!!.size)
            for (searchLabelBean in label!!) {
                searchLabelBean.writeToParcel(
                    parcel,
                    flags
                )
            }
        }
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(link!!.size)
            for (searchLinkBean in link!!) {
                searchLinkBean.writeToParcel(
                    parcel,
                    flags
                )
            }
        }

        // innerLink and outerLink are written after link here and in createFromParcel, even though
        // their totals come before linkTotal among the ints.
        if (innerLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(innerLink!!.size)
            for (searchLinkBean in innerLink!!) {
                searchLinkBean.writeToParcel(
                    parcel,
                    flags
                )
            }
        }
        if (outerLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(outerLink!!.size)
            for (searchLinkBean in outerLink!!) {
                searchLinkBean.writeToParcel(
                    parcel,
                    flags
                )
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiSearchBean> = MultiSearchBeanCreator()
    }

}

class MultiSearchBeanCreator: Parcelable.Creator<MultiSearchBean> {
    override fun createFromParcel(parcel: Parcel): MultiSearchBean {
        var rowNumber = parcel.readInt()
        val nodeTotal = parcel.readInt()
        val artTotal = parcel.readInt()
        val labelTotal = parcel.readInt()
        val innerLinkTotal = parcel.readInt()
        val outerLinkTotal = parcel.readInt()
        val linkTotal = parcel.readInt()
        var sessionId = parcel.readString()
        var node: List<SearchNodeBean>?=null
        var arts: List<SearchArticleBean>?=null
        var label: List<SearchLabelBean>?=null
        var link: List<SearchLinkBean>?=null
        var innerLink: List<SearchLinkBean>?=null
        var outerLink: List<SearchLinkBean>?=null
        // A flag of 0 leaves the list null; any other value reads a size and that many items, so
        // an empty list written as 1, 0 comes back empty, not null.
        if (parcel.readInt()==0){

        }else{
            val size = parcel.readInt()
            node = mutableListOf<SearchNodeBean>().apply {
                repeat(size){
                    // Node items come from kotlinx.parcelize's parcelableCreator, which resolves
                    // SearchNodeBean's CREATOR, while the other lists call CREATOR directly;
                    // either way each call reads one item.
                    add(
                        parcelableCreator<SearchNodeBean>().createFromParcel(parcel)
                    )
                }
            }
        }
        if (parcel.readInt()==0){

        }else{
            val size = parcel.readInt()
            arts = mutableListOf<SearchArticleBean>().apply {
                repeat(size){
                    add(
                        SearchArticleBean.CREATOR.createFromParcel(parcel)
                    )
                }
            }
        }
        if (parcel.readInt()==0){

        }else{
            val size = parcel.readInt()
            label = mutableListOf<SearchLabelBean>().apply {
                repeat(size){
                    add(
                        SearchLabelBean.CREATOR.createFromParcel(parcel)
                    )
                }
            }
        }
        if (parcel.readInt()==0){

        }else{
            val size = parcel.readInt()
            link = mutableListOf<SearchLinkBean>().apply {
                repeat(size){
                    add(
                        SearchLinkBean.CREATOR.createFromParcel(parcel)
                    )
                }
            }
        }

        if (parcel.readInt()==0){

        }else{
            val size = parcel.readInt()
            innerLink = mutableListOf<SearchLinkBean>().apply {
                repeat(size){
                    add(
                        SearchLinkBean.CREATOR.createFromParcel(parcel)
                    )
                }
            }
        }
        if (parcel.readInt()==0){

        }else{
            val size = parcel.readInt()
            outerLink = mutableListOf<SearchLinkBean>().apply {
                repeat(size){
                    add(
                        SearchLinkBean.CREATOR.createFromParcel(parcel)
                    )
                }
            }
        }

        // Arguments are passed by position in the property order; swapping two values of the same
        // type would still compile but would mix up the fields.
        return MultiSearchBean(
            rowNumber,
            nodeTotal,
            artTotal,
            labelTotal,
            innerLinkTotal,
            outerLinkTotal,
            linkTotal,
            sessionId,
            node,
            arts,
            label,
            link,
            innerLink,
            outerLink
        )
    }

    /**
     * Parcelable.Creator requires this to build arrays of the type, with every slot starting as
     * null.
     */
    override fun newArray(size: Int): Array<MultiSearchBean?> {
        return arrayOfNulls(size)
    }
}
