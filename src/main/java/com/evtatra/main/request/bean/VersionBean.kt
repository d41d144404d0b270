/*
 * Carries release notes, a download link, a version name and number, and two Boolean flags through
 * a Parcel, encoding each Boolean as an int.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class VersionBean(
    var releaseNotes: String? = "",
    var releaseDownLink: String? = "",
    var versionForce: Boolean,
    var versionName: String? = "",
    var versionNumber: String? = "",
    var hasNewVersion: Boolean
) : Parcelable {

    class VersionBeanCreator : Parcelable.Creator<VersionBean> {
        override fun createFromParcel(parcel: Parcel): VersionBean {
            // readString can return null, which the nullable String properties accept. A read int
            // of 0 becomes false and any other value becomes true.
            return VersionBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() !=0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() !=0,
            )
        }

        override fun newArray(size: Int): Array<VersionBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest!!.writeString(releaseNotes);
        dest!!.writeString(releaseDownLink);
        // Booleans are stored as 1 or 0. For example, versionForce true writes 1, which is read
        // back as true because 1 != 0.
        dest!!.writeInt(if (versionForce) 1 else 0);
        dest.writeString(versionName);
        dest.writeString(versionNumber)
        dest.writeInt(if (hasNewVersion) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VersionBean> = VersionBeanCreator()
    }
}
