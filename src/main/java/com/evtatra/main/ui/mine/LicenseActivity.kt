/*
 * Shows a fixed list of label/number pairs in a vertical RecyclerView. initData fills an ArrayMap,
 * copies each pair into a LicenseBean and hands the list to LicenseAdapter with item_text_layout.
 * The presenter is a plain WeakViewHolder, and the loading callbacks do nothing. LicenseBean is
 * Parcelable and writes and reads its key and then its value, in that order.
 */
package com.evtatra.main.ui.mine

import android.os.Parcel
import android.os.Parcelable
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.auth.WeakViewHolder
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityLicenseBinding

class LicenseActivity : BaseMVPActivity<ViewBinding, WeakViewHolder>() {
    override fun createPresenter(): WeakViewHolder {
        return WeakViewHolder()
    }

    override fun inflateBinding(): ViewBinding {
        return ActivityLicenseBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setTitle(resources.getString(R.string.mine_license))
        val layoutId = R.layout.item_text_layout
        val licenseList = ArrayList<LicenseBean>()
        // ArrayMap iterates in its keys' hash order, not insertion order, so rows may appear in a
        // different sequence from the lines below.
        val auditInfo: MutableMap<String, String> = ArrayMap()
        auditInfo["行政许可决定书："] = "京广行许字[2021]00312021102700032号"
        auditInfo["广播电视节目制作经营许可证："] = "京21451"
        auditInfo["增值电信许可证："] = "京B2-20214509"
        auditInfo["京ICP备："] = "2021017728号-2"
        auditInfo["京公网安备："] = "11010102006741号"
        auditInfo["小程序："] = "京ICP备2021017728号-5X"
        auditInfo["APP："] = "京ICP备2021017728号-4A"
        for ((key, value) in auditInfo) {
            licenseList.add(LicenseBean(key, value))
        }

        val adapter = LicenseAdapter(layoutId, licenseList)
        (binding!! as ActivityLicenseBinding).recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        (binding!! as ActivityLicenseBinding).recyclerView.adapter = adapter
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    data class LicenseBean(
        val key: String? = null,
        val value: String? = null,
    ) : Parcelable {
        /**
         * Returns 0 because the bean holds only two strings and no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match the two readString calls in createFromParcel, or key and
         * value swap.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(value)
        }

        /**
         * Naming the companion CREATOR makes it the static CREATOR field that Parcelable
         * unmarshalling looks up.
         */
        companion object CREATOR : Parcelable.Creator<LicenseBean> {
            override fun createFromParcel(parcel: Parcel): LicenseBean {
                return LicenseBean(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * Returns an array of nulls of the requested size, for the framework to fill.
             */
            override fun newArray(size: Int): Array<LicenseBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
