/*
 * Groups the lists for a selection screen (theme banners, recommendations, friends and follows)
 * with a select-all flag, and makes the whole group Parcelable. writeToParcel writes the four
 * lists in a fixed order, passing each item to its own type's writeToParcel, and then writes the
 * flag. createFromParcel reads them back in that same order through each item type's CREATOR.
 * Because the presence flag comes before the size, a null list and an empty list stay distinct
 * after the round trip.
 */
package com.evtatra.main.select.bean

import android.os.Parcel
import android.os.Parcelable

data class SelectBean(
    var theme: List<BannerBean>? = null,
    var rec: List<RecommendBean>? = null,
    var friend: List<FriendBean>? = null,
    var follows: List<FollowWorldBean>? = null,
    var selectedAll: Boolean = true
) : Parcelable {

    // Each list is written as a presence flag, then its size and its items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The let only gives the list a local name, and the null check inside picks the branch.
        // For example, two banners are written as 1, 2, banner, banner.
        theme.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // An empty list writes 1 and then 0, so it comes back as an empty list and not as
                // null.
                parcel.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        rec.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        friend.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        follows.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // The flag is written last, and the reader consumes it only after all four lists.
        parcel.writeInt(if (selectedAll) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectBean> {
        override fun createFromParcel(parcel: Parcel): SelectBean {
            // A 0 flag gives null without reading a size. Any other flag reads a size and then
            // exactly that many items, so the sequence 1, 2 leads to two item reads.
            val theme = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The capacity is set to the size that was read, so adding the items never needs
                // to grow the list.
                ArrayList<BannerBean>(size).apply {
                    repeat(size) {
                        add(BannerBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val rec = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<RecommendBean>(size).apply {
                    repeat(size) {
                        add(RecommendBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val friend = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<FriendBean>(size).apply {
                    repeat(size) {
                        add(FriendBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val follows = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<FollowWorldBean>(size).apply {
                    repeat(size) {
                        add(FollowWorldBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // The select-all flag is read last, matching the final write, and any nonzero value
            // becomes true.
            return SelectBean(theme, rec, friend, follows, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SelectBean?> {
            return arrayOfNulls(size)
        }
    }
}
