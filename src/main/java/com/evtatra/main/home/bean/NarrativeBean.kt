/*
 * Holds one narrative record (ids, text, timestamps, integer states and counts, an optional space
 * and optional node and line lists) and carries it across Android Parcels. writeToParcel writes
 * the fields in a fixed order, and the nested NarrativeBeanCreator reads them back in exactly that
 * order, so any change to one side must be mirrored in the other. Each nullable nested object or
 * list is preceded by an int flag: 0 means null, 1 means present. Lists also write their size
 * before their elements. equals, hashCode and toString are written out by hand over all nineteen
 * properties.
 */
package com.evtatra.main.home.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * privacyType defaults to 1 while every other Int defaults to 0, so a bean built with no arguments
 * reports privacyType 1.
 */
data class NarrativeBean(
    val id: String? = null,
    val name:String? = null,
    val desc: String? = null,
    val createTime: String? = null,
    val publishTime: String? = null,
    val updateTime: String? = null,
    // 可见状态
    val visibleState: Int = 0,
    // 发布状态
    val publishState: Int = 0,
    // 节点数量
    val nodeCount: Int = 0,
    // 引用类型
    val refType: Int = 0,
    // 关联ID
    val refId: String? = null,
    val spaceId: String? = null,
    val userId: String? = null,
    val privacyType: Int = 1,
    val space: Space? = null,
    val nodes: List<NodesBean>? = null,
    val lines: List<LinesBean>? = null,
    // 索引类型
    val indexEnum: Int = 0,
    val likeNum: Int = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NarrativeBean> = NarrativeBeanCreator()
    }

    /**
     * Returning 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every property, and the two lists element by element through their own equals. Two
     * beans differing only in likeNum are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NarrativeBean) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (desc != other.desc) return false
        if (createTime != other.createTime) return false
        if (publishTime != other.publishTime) return false
        if (updateTime != other.updateTime) return false
        if (visibleState != other.visibleState) return false
        if (publishState != other.publishState) return false
        if (nodeCount != other.nodeCount) return false
        if (refType != other.refType) return false
        if (refId != other.refId) return false
        if (spaceId != other.spaceId) return false
        if (userId != other.userId) return false
        if (privacyType != other.privacyType) return false
        if (space != other.space) return false
        if (nodes != other.nodes) return false
        if (lines != other.lines) return false
        if (indexEnum != other.indexEnum) return false
        if (likeNum != other.likeNum) return false
        return true
    }

    /**
     * Folds each property in declaration order with multiplier 31, counting null as 0 and adding
     * Int fields directly. A default bean gets 1 from privacyType, then five more multiplications
     * by 31 give 28629151. Larger values wrap on Int overflow.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0

        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (publishTime?.hashCode() ?: 0)
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        result = 31 * result + visibleState
        result = 31 * result + publishState
        result = 31 * result + nodeCount
        result = 31 * result + refType
        result = 31 * result + (refId?.hashCode() ?: 0)
        result = 31 * result + (spaceId?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + privacyType
        result = 31 * result + (space?.hashCode() ?: 0)
        result = 31 * result + (nodes?.hashCode() ?: 0)
        result = 31 * result + (lines?.hashCode() ?: 0)
        result = 31 * result + indexEnum
        result = 31 * result + likeNum
        return result
    }

    /**
     * Nested space, nodes and lines are printed through their own toString.
     */
    override fun toString(): String {
        return "NarrativeBean(" +
                "id=$id, " +
                "name=$name, " +
                "desc=$desc, " +
                "createTime=$createTime, " +
                "publishTime=$publishTime, " +
                "updateTime=$updateTime, " +
                "visibleState=$visibleState, " +
                "publishState=$publishState, " +
                "nodeCount=$nodeCount, " +
                "refType=$refType, " +
                "refId=$refId, " +
                "spaceId=$spaceId, " +
                "userId=$userId, " +
                "privacyType=$privacyType, " +
                "space=$space, " +
                "nodes=$nodes, " +
                "lines=$lines, " +
                "indexEnum=$indexEnum, " +
                "likeNum=$likeNum)"
    }

    /**
     * Arguments are read positionally in the same order writeToParcel wrote them, so the
     * constructor call must keep that order.
     */
    class NarrativeBeanCreator : Parcelable.Creator<NarrativeBean> {
        override fun createFromParcel(parcel: Parcel): NarrativeBean {
            return NarrativeBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // A flag of 1 means the Space fields come next, and Space's creator consumes
                    // them before the nodes flag is read.
                    Space.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // element count followed by each element
                    val size = parcel.readInt()
                    // A flag of 1 with size 0 yields an empty list rather than null, so empty and
                    // absent lists survive the round trip as different values.
                    val resultList = ArrayList<NodesBean>(size)
                    for (i in 0 until size) {
                        resultList.add(NodesBean.CREATOR.createFromParcel(parcel))
                    }
                    resultList
                }, if (parcel.readInt() == 0) {
                    null
                } else {
                    // Same framing as nodes. For example, the stream 1, 2 is followed by exactly
                    // two LinesBean records.
                    val size = parcel.readInt()
                    val resultList = ArrayList<LinesBean>(size)
                    for (i in 0 until size) {
                        resultList.add(LinesBean.CREATOR.createFromParcel(parcel))
                    }
                    resultList
                },
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Supplies the typed array the Parcelable contract requires for arrays of this bean.
         */
        override fun newArray(size: Int): Array<NarrativeBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The order of these writes is the wire format that createFromParcel depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeString(createTime)
        parcel.writeString(publishTime)
        parcel.writeString(updateTime)
        parcel.writeInt(visibleState)
        parcel.writeInt(publishState)
        parcel.writeInt(nodeCount)
        parcel.writeInt(refType)
        parcel.writeString(refId)
        parcel.writeString(spaceId)
        parcel.writeString(userId)
        parcel.writeInt(privacyType)
        // run makes the parcel the receiver, so writeInt targets it; space is a val, so the null
        // check smart-casts it for the call.
        parcel.run {
            if (space == null) {
                writeInt(0)
            } else {
                writeInt(1)
                space.writeToParcel(this, flags)
            }
        }

        parcel.run {
            // A list of three nodes is written as 1, 3, then three node records; a null list is
            // written as a single 0.
            if (nodes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(nodes.size)
                nodes.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }

        parcel.run {
            if (lines == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(lines.size)
                lines.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
        // These two ints come after the lines block, matching the last two reads in
        // createFromParcel.
        parcel.writeInt(indexEnum)
        parcel.writeInt(likeNum)
    }

}
