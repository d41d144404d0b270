/*
 * Shows a bottom sheet where the user picks a province, city and county and saves them to the
 * profile. onCreateDialog builds an AddressPicker from an address list in the app's assets. It
 * turns the wheels to the names in area when that string has three dash-separated parts, and it
 * styles the sheet by the stored theme value. Picking a full address sends the joined names and
 * the joined codes to ExploreApi.updateUserProfile, with an AreaUpdateCallback bound to this
 * dialog. The picker itself is returned as the fragment's dialog.
 */
package com.evtatra.main.explore.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.explore.activity.EditInformationActivity
import app.api2.ExploreApi
import com.evtatra.main.utils.MmkvStore
import app.ui.style.ViewStyler
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser
import callbacks.AreaUpdateCallback

class EditAreaDialog(
    @JvmField val activity: Activity,
    @JvmField val area: String,
    @JvmField val onUpdateCallback: EditInformationActivity.Callback
) : BottomSheetDialogFragment() {

    companion object{
        /**
         * Passed to setAddressMode together with the address file and the field config.
         */
        const val DEFAULT_POSITION = 0

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 初始化选择器
        val picker = AddressPicker(activity)
        // 新建配置构造器
        val builder = AddressJsonParser.Builder()
        // 配置回调返回省字段
        if (!TextUtils.isEmpty("adCode")) builder.provinceCodeField("adCode")
        // 配置回调返回省名字段
        if (!TextUtils.isEmpty("name")) builder.provinceNameField("name")
        // 配置回调返回省列表字段
        if (!TextUtils.isEmpty("children")) builder.provinceChildField("children")
        // 配置回调返回市字段
        if (!TextUtils.isEmpty("adCode")) builder.cityCodeField("adCode")
        // 配置回调返回市名字段
        if (!TextUtils.isEmpty("name")) builder.cityNameField("name")
        // 配置回调返回市列表字段
        if (!TextUtils.isEmpty("children")) builder.cityChildField("children")
        // 配置回调返回县或区字段
        if (!TextUtils.isEmpty("adCode")) builder.countyCodeField("adCode")
        // 配置回调返回县或区名字段
        if (!TextUtils.isEmpty("name")) builder.countyNameField("name")
        val config = builder.build()
        // The address list is read from the app's assets; the mode shows province, city and county.
        picker.setAddressMode("china_address.json", DEFAULT_POSITION, config)
        val title = area
        val split = title.split("-")
        // Only an area with exactly three parts, such as "A-B-C", sets a start value. A string
        // with no dash, one with two parts, or a name that itself holds a dash leaves the wheels
        // at their defaults.
        if (split.size == 3) {
            val province = split[0]
            val city = split[1]
            val county = split[2]
            // The wheels turn to these names once the address list is there.
            picker.setDefaultValue(province, city, county)
        }
        picker.setOnAddressPickedListener(object : OnAddressPickedListener {
            override fun onAddressPicked(
                province: ProvinceEntity?,
                city: CityEntity?,
                county: CountyEntity?
            ) {
                // If any level is null, nothing is sent.
                if (province != null && city != null && county != null) {
                    // Names and codes are joined in the same order, so the nth part of each string
                    // belongs to the same level, for example names "A-B-C" with codes "1-2-3".
                    val province_city_county =
                        "${province.name}-${city.name}-${county.name}"
                    val province_city_countyIds =
                        "${province.code}-${city.code}-${county.code}"
                    // Only the area arguments carry values; the other arguments passed are empty
                    // strings or null.
                    ExploreApi.instance
                        .updateUserProfile(
                            "", null, null, "", province_city_county,
                            province_city_countyIds, AreaUpdateCallback(this@EditAreaDialog))

                }
            }

        })
        // 顶部标题
        picker.setTitle(getString(R.string.edit_area_title))
        ViewStyler.get().applyTextColor(picker.titleView, R.color.color_F3F3F3)
        // 取消按钮
        picker.cancelView.setText(getString(R.string.edit_cancel))
        picker.cancelView.setTextColor(Color.parseColor("#999999"))
        // 确定按钮
        picker.okView.setText(getString(R.string.edit_save))
        ViewStyler.get().applyTextColor(picker.okView, R.color.color_F3F3F3)
        picker.topLineView.visibility = View.GONE
        ViewStyler.get().applyBackground(picker.bodyView, R.drawable.bg_edit_wheel)
        // The cast assumes picker.bodyView sits in a LinearLayout, otherwise it throws
        // ClassCastException. The margins are raw pixels, not dp.
        val params: ViewGroup.MarginLayoutParams = picker.bodyView.getLayoutParams() as LinearLayout.LayoutParams
        params.setMargins(20, 30, 20, 36)
        picker.bodyView.setLayoutParams(params)
        // A stored value of 1 under KEY_THEME picks the first color set; a missing value or any
        // other value picks the second.
        val theme = MmkvStore.getInt("KEY_THEME")
        if (theme != null && theme == 1) {
            picker.setBackgroundColor(1, 12, Color.parseColor("#F8F9FC"))
            picker.wheelLayout.getFirstWheelView().setSelectedTextColor(Color.parseColor("#333333"))
            picker.wheelLayout.getSecondWheelView().setSelectedTextColor(Color.parseColor("#333333"))
            picker.wheelLayout.getThirdWheelView().setSelectedTextColor(Color.parseColor("#333333"))
            picker.wheelLayout.setCurtainColor(Color.parseColor("#EAECF5"))
        } else {
            picker.setBackgroundColor(1, 12, Color.parseColor("#181818"))
            picker.wheelLayout.getFirstWheelView().setSelectedTextColor(Color.parseColor("#F3F3F3"))
            picker.wheelLayout.getSecondWheelView().setSelectedTextColor(Color.parseColor("#F3F3F3"))
            picker.wheelLayout.getThirdWheelView().setSelectedTextColor(Color.parseColor("#F3F3F3"))
            picker.wheelLayout.setCurtainColor(Color.parseColor("#80454545"))
        }
        picker.show()
        // Returning the picker makes it the dialog that this fragment manages.
        return picker
    }
}
