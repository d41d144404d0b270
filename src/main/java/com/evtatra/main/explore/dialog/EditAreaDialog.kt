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
import pickercontract.AddressPickedListener
import pickerentity.PickedCity
import pickerentity.PickedCounty
import pickerentity.PickedProvince
import pickerdata.AddressPickerFormatter
import pickerconfig.AddressPickerConfig
import callbacks.AreaUpdateCallback

/**
 * Bottom sheet that edits the area. area is expected as "province-city-county" and is used to
 * preselect the wheels.
 */
class EditAreaDialog(
    @JvmField val activity: Activity,
    @JvmField val area: String,
    @JvmField val onUpdateCallback: EditInformationActivity.Callback
) : BottomSheetDialogFragment() {

    companion object{
        const val DEFAULT_POSITION = 0

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 初始化选择器
        val picker = AddressPicker(activity)
        // 新建配置构造器
        val builder = AddressPickerConfig.Builder()
        // 配置回调返回省字段
        if (!TextUtils.isEmpty("adCode")) builder.provinceKey = "adCode"
        // 配置回调返回省名字段
        if (!TextUtils.isEmpty("name")) builder.provinceNameKey = "name"
        // 配置回调返回省列表字段
        if (!TextUtils.isEmpty("children")) builder.provinceListKey = "children"
        // 配置回调返回市字段
        if (!TextUtils.isEmpty("adCode")) builder.cityKey = "adCode"
        // 配置回调返回市名字段
        if (!TextUtils.isEmpty("name")) builder.cityNameKey = "name"
        // 配置回调返回市列表字段
        if (!TextUtils.isEmpty("children")) builder.cityListKey = "children"
        // 配置回调返回县或区字段
        if (!TextUtils.isEmpty("adCode")) builder.countyKey = "adCode"
        // 配置回调返回县或区名字段
        if (!TextUtils.isEmpty("name")) builder.countyNameKey = "name"
        val config = AddressPickerConfig(builder)
        picker.p = DEFAULT_POSITION
        picker.n = AddressPickerFormatter(picker.context)
        picker.o = config
        val title = area
        // Only exactly three parts preselect the wheels; an empty area or a name containing '-'
        // leaves the defaults.
        val split = title.split("-")
        if (split.size == 3) {
            val province = split[0]
            val city = split[1]
            val county = split[2]
            val wheelLayout = picker.m
            val provider = wheelLayout.o
            // 数据已加载时直接定位，否则先记下默认值
            if (provider != null) {
                // Order matters: the city index needs the province index, and the county index
                // needs both.
                wheelLayout.l = provider.findFirstIndex(province)
                wheelLayout.m = wheelLayout.o.findSecondIndex(wheelLayout.l, city)
                wheelLayout.n = wheelLayout.o.findThirdIndex(wheelLayout.l, wheelLayout.m, county)
                wheelLayout.b.setData(wheelLayout.o.provideFirstData())
                wheelLayout.b.setDefaultPosition(wheelLayout.l)
                wheelLayout.k()
                wheelLayout.l()
            } else {
                // Stored for later use because the provider is not available yet.
                wheelLayout.i = province
                wheelLayout.j = city
                wheelLayout.k = county
            }
        }
        picker.q = object : AddressPickedListener {
            override fun onAddressPicked(
                province: PickedProvince?,
                city: PickedCity?,
                county: PickedCounty?
            ) {
                // Nothing is saved unless all three levels are picked.
                if (province != null && city != null && county != null) {
                    // Names and codes are joined in the same order, so "X", "Y", "Z" give "X-Y-Z",
                    // matching the format parsed above.
                    val province_city_county =
                        "${province.name}-${city.name}-${county.name}"
                    val province_city_countyIds =
                        "${province.adCode}-${city.adCode}-${county.adCode}"
                    // Only the two area strings carry values; the result goes to
                    // AreaUpdateCallback with this dialog.
                    ExploreApi.instance
                        .updateArea(
                            "", null, null, "", province_city_county,
                            province_city_countyIds, AreaUpdateCallback(this@EditAreaDialog))

                }
            }

        }
        // 顶部标题
        picker.setTitle(getString(R.string.edit_area_title))
        ViewStyler.get().applyTextColor(picker.h, R.color.color_F3F3F3)
        // 取消按钮
        picker.g.setText(getString(R.string.edit_cancel))
        picker.g.setTextColor(Color.parseColor("#999999"))
        // 确定按钮
        picker.i.setText(getString(R.string.edit_save))
        ViewStyler.get().applyTextColor(picker.i, R.color.color_F3F3F3)
        picker.j.visibility = View.GONE
        ViewStyler.get().applyBackground(picker.k, R.drawable.bg_edit_wheel)
        picker.l()
        // The cast assumes picker.k sits in a LinearLayout, otherwise it throws
        // ClassCastException. The margins are raw pixels, not dp.
        val params: ViewGroup.MarginLayoutParams = picker.k.getLayoutParams() as LinearLayout.LayoutParams
        params.setMargins(20, 30, 20, 36)
        picker.k.setLayoutParams(params)
        // A theme of 1 selects the first palette; null or any other value selects the second.
        val theme = MmkvStore.getInt("KEY_THEME")
        if (theme != null && theme == 1) {
            picker.g(1, 12, Color.parseColor("#F8F9FC"))
            picker.m.getFirstWheelView().setSelectedTextColor(Color.parseColor("#333333"))
            picker.m.getSecondWheelView().setSelectedTextColor(Color.parseColor("#333333"))
            picker.m.getThirdWheelView().setSelectedTextColor(Color.parseColor("#333333"))
            picker.m.setCurtainColor(Color.parseColor("#EAECF5"))
        } else {
            picker.g(1, 12, Color.parseColor("#181818"))
            picker.m.getFirstWheelView().setSelectedTextColor(Color.parseColor("#F3F3F3"))
            picker.m.getSecondWheelView().setSelectedTextColor(Color.parseColor("#F3F3F3"))
            picker.m.getThirdWheelView().setSelectedTextColor(Color.parseColor("#F3F3F3"))
            picker.m.setCurtainColor(Color.parseColor("#80454545"))
        }
        // The picker is both shown and returned as the fragment's dialog.
        picker.show()
        return picker
    }
}
