package com.evtatra.main.mine.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import app.api2.ExploreApi
import app.callback.DispatchListener
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.utils.MmkvStore
import contract.AddressSelectListener
import entity.CityItem
import entity.CountyItem
import entity.ProvinceItem
import app.dialog.listener.EditAreaDialogCallback
import loader.AddressLabelFormatter
import parser.AddressConfig
import app.ui.style.ViewStyler

class EditAreaDialog(activity: EditInformationActivity, val area: String, onUpdateCallback: DispatchListener) :
    BottomSheetDialogFragment() {
    private val activity: Activity
    val onUpdateCallback: EditInformationActivity.OnUpdateCallback

    init {
        this.activity = activity
        this.onUpdateCallback = onUpdateCallback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val addressPicker = AddressPicker(activity)
        val builder = AddressConfig.AddressConfigBuilder()
        //省级数据项adCode名称
        if (!TextUtils.isEmpty("adCode")) {
            builder.provinceCodeField = "adCode"
        }
        //省级数据项name名称
        if (!TextUtils.isEmpty("name")) {
            builder.provinceNameField = "name"
        }
        //省级数据项children名称
        if (!TextUtils.isEmpty("children")) {
            builder.provinceChildrenField = "children"
        }
        //地市级数据项adCode名称
        if (!TextUtils.isEmpty("adCode")) {
            builder.cityCodeField = "adCode"
        }
        //地市级数据项name名称
        if (!TextUtils.isEmpty("name")) {
            builder.cityNameField = "name"
        }
        //市级数据项children名称
        if (!TextUtils.isEmpty("children")) {
            builder.cityChildrenField = "children"
        }
        //县区级数据项adCode名称
        if (!TextUtils.isEmpty("adCode")) {
            builder.countyCodeField = "adCode"
        }
        //县区级数据项name名称
        if (!TextUtils.isEmpty("name")) {
            builder.countyNameField = "name"
        }

        addressPicker.p = 0
        addressPicker.n = AddressLabelFormatter(addressPicker.context)
        addressPicker.o = AddressConfig(builder)
        // The stored area is expected as province-city-county joined by "-". Only an exact
        // three-part value preselects the wheels; empty text, two parts or extra dashes leave the
        // picker on its default. Example: "A-B-C" gives strings = [A, B, C].
        val strings = area.split("-")
        if (strings.size == 3) {
            val wheelLayout = addressPicker.m
            val provider = wheelLayout.o
            // With the provider present the wheels are positioned at once; otherwise the three
            // names are kept to be applied later.
            if (provider != null) {
                wheelLayout.l = provider.a(strings[0])
                wheelLayout.m = wheelLayout.o.c(wheelLayout.l, strings[1])
                wheelLayout.n = wheelLayout.o.d(wheelLayout.l, wheelLayout.m, strings[2])
                wheelLayout.b.setData(wheelLayout.o.e())
                wheelLayout.b.setDefaultPosition(wheelLayout.l)
                wheelLayout.k()
                wheelLayout.l()
            } else {
                // Data not loaded yet: remember the values to apply later
                wheelLayout.i = strings[0]
                wheelLayout.j = strings[1]
                wheelLayout.k = strings[2]
            }
        }

        addressPicker.q = object : AddressSelectListener {
            override fun onAddressSelected(province: ProvinceItem?, city: CityItem?, county: CountyItem?) {
                // If any level is missing, no profile update is sent.
                if (province == null || city == null || county == null) {
                    return
                }
                // Names and ad codes are joined in the same province-city-county order with "-",
                // so a saved area matches the three-part format parsed above. Example: codes 11,
                // 1101 and 110101 give "11-1101-110101".
                val resultArea = province.name + "-" + city.name + "-" + county.name
                val resultAreaAdCode = province.adCode + "-" + city.adCode + "-" + county.adCode
                ExploreApi.getInstance().updateUserProfile(
                    "", null, null, "", resultArea, resultAreaAdCode,
                    EditAreaDialogCallback(this@EditAreaDialog)
                )
            }

        }
        addressPicker.setTitle(getString(R.string.edit_area_title))
        ViewStyler.getInstance().applyTextColor(
            addressPicker.h,
            R.color.color_F3F3F3
        )
        addressPicker.g.text = getString(R.string.edit_cancel)
        addressPicker.g.setTextColor(Color.parseColor("#999999"))
        addressPicker.i.text = getString(R.string.edit_save)
        ViewStyler.getInstance().applyTextColor(
            addressPicker.i,
            R.color.color_F3F3F3
        )
        addressPicker.j.visibility = View.GONE
        ViewStyler.getInstance().applyBackground(
            R.drawable.bg_edit_wheel,
            addressPicker.k
        )
        addressPicker.j()
        val params = addressPicker.k.layoutParams as LinearLayout.LayoutParams
        // These margins are in pixels, not dp, so the spacing around the wheel changes with screen
        // density.
        params.setMargins(20,30,20,36)
        addressPicker.k.layoutParams = params
        val theme = MmkvStore.getInt("KEY_THEME")
        // Only a stored theme of 1 selects the day palette. A missing value or any other number
        // uses the night colors.
        if (theme != null && theme == 1) {
            //白天
            addressPicker.e(1, 12, Color.parseColor("#F8F9FC"))
            addressPicker.m.firstWheelView.selectedTextColor = Color.parseColor("#333333")
            addressPicker.m.secondWheelView.selectedTextColor = Color.parseColor("#333333")
            addressPicker.m.thirdWheelView.selectedTextColor = Color.parseColor("#333333")
            addressPicker.m.setCurtainColor(Color.parseColor("#EAECF5"))
        } else {
            //夜晚
            addressPicker.e(1, 12, Color.parseColor("#181818"))
            addressPicker.m.firstWheelView.selectedTextColor = Color.parseColor("#F3F3F3")
            addressPicker.m.secondWheelView.selectedTextColor = Color.parseColor("#F3F3F3")
            addressPicker.m.thirdWheelView.selectedTextColor = Color.parseColor("#F3F3F3")
            addressPicker.m.setCurtainColor(Color.parseColor("#80454545"))
        }
        addressPicker.show()
        return addressPicker
    }
}
