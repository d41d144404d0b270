/*
 * Binds each LicenseBean to one row of the given layout through BaseQuickAdapter. convert copies
 * the key into tv_key and the value into tv_value. A null key or value sets null text, which
 * TextView shows as empty.
 */
package com.evtatra.main.ui.mine

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.R

class LicenseAdapter(layoutResId: Int, data: ArrayList<LicenseActivity.LicenseBean>?) :
    BaseQuickAdapter<LicenseActivity.LicenseBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: LicenseActivity.LicenseBean) {
        val tvKey: TextView = holder.getView(R.id.tv_key)
        tvKey.text = item.key
        val tvValue: TextView = holder.getView(R.id.tv_value)
        tvValue.text = item.value
    }
}
