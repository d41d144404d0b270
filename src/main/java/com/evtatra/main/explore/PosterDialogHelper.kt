/*
 * Holds a set of poster dialogs and shows the one at the current index, plus a parcelable settings
 * record. showCurrentPoster clears pendingShow and shows the dialog at index unless index has run
 * past the poster list or that dialog is already visible. ConfigBean writes and reads its five
 * fields in one fixed order through its creator.
 */
package com.evtatra.main.explore

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.evtatra.main.explore.activity.PosterDialogFragment
import com.evtatra.main.explore.request.PosterBean

class PosterDialogHelper(@JvmField val activity: FragmentActivity, @JvmField val posters: List<PosterBean>) {

    @JvmField
    var callback: PosterCallback? = null
    @JvmField
    var dialogs: ArrayList<PosterDialogFragment>? = null
    @JvmField
    var index = 0
    @JvmField
    var pendingShow = false

    fun showCurrentPoster() {
        pendingShow = false
        // Stops when index is past the end (3 posters, index 3) or that dialog is already visible,
        // so one fragment is never shown twice; a null dialogs list passes this check, and the
        // show call below then does nothing.
        if (index >= posters.size || dialogs?.get(index)?.isVisible == true) {
            return
        }
        dialogs?.get(index)?.show(activity.supportFragmentManager, "posterDialog")
    }


    interface PosterCallback {

    }

    data class ConfigBean(var type: Int = 0, var spaceId: String? = "",
                          var spaceName: String? = "", var spaceType: Int = 0, var nodeId: String? = ""): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order is type, spaceId, spaceName, spaceType, nodeId; createFromParcel reads in the same
         * order, so both must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            parcel.writeString(spaceId)
            parcel.writeString(spaceName)
            parcel.writeInt(spaceType)
            parcel.writeString(nodeId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConfigBean> = ConfigBeanCreator()
        }

        class ConfigBeanCreator: Parcelable.Creator<ConfigBean> {
            override fun createFromParcel(parcel: Parcel): ConfigBean {
                return ConfigBean(parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<out ConfigBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
