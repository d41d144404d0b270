/*
 * Shows a bottom-sheet wheel picker for province, city and county, opens it on the area passed in,
 * and sends the picked area to the profile API. onCreateDialog builds an AddressPicker and tells
 * its JSON parser which keys hold the code, name and children at each level. It turns the wheels
 * to the current area when that area has exactly three dash-separated parts. When the user saves a
 * full pick, the names and the codes are each joined with dashes and passed to
 * ExploreApi.instance.updateUserProfile, whose answer goes to an EditAreaDialogCallback holding
 * this dialog. The rest of the method styles the picker for the stored day or night theme, shows
 * it and returns it.
 */
package com.evtatra.main.mine.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import app.callback.DispatchListener
import app.api2.ExploreApi
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.utils.MmkvStore
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser
import app.dialog.listener.EditAreaDialogCallback
import app.ui.style.ViewStyler

/**
 * area is the current value as names joined by dashes, in province, city, county order; the
 * constructor arguments are copied into the fields in init.
 */
class EditAreaDialog(activity: EditInformationActivity, val area: String, onUpdateCallback: DispatchListener) :
    BottomSheetDialogFragment() {
    private val activity: Activity
    val onUpdateCallback: EditInformationActivity.OnUpdateCallback
    /** activity and onUpdateCallback, as the save's answer (EditAreaDialogCallback) reads them. */
    val mActivity: Activity get() = activity
    val updateCallback: EditInformationActivity.OnUpdateCallback get() = onUpdateCallback

    init {
        this.activity = activity
        this.onUpdateCallback = onUpdateCallback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val addressPicker = AddressPicker(activity)
        // Each builder call names the JSON key the parser reads at one level: adCode for the code,
        // name for the label and children for the next level down. The county level gets no
        // children key.
        val builder = AddressJsonParser.Builder()
        //省级数据项adCode名称
        if (!TextUtils.isEmpty("adCode")) {
            builder.provinceCodeField("adCode")
        }
        //省级数据项name名称
        if (!TextUtils.isEmpty("name")) {
            builder.provinceNameField("name")
        }
        //省级数据项children名称
        if (!TextUtils.isEmpty("children")) {
            builder.provinceChildField("children")
        }
        //地市级数据项adCode名称
        if (!TextUtils.isEmpty("adCode")) {
            builder.cityCodeField("adCode")
        }
        //地市级数据项name名称
        if (!TextUtils.isEmpty("name")) {
            builder.cityNameField("name")
        }
        //市级数据项children名称
        if (!TextUtils.isEmpty("children")) {
            builder.cityChildField("children")
        }
        //县区级数据项adCode名称
        if (!TextUtils.isEmpty("adCode")) {
            builder.countyCodeField("adCode")
        }
        //县区级数据项name名称
        if (!TextUtils.isEmpty("name")) {
            builder.countyNameField("name")
        }

        // The address list is read from the app's assets; mode 0 shows province, city and county.
        addressPicker.setAddressMode("china_address.json", 0, builder.build())
        // Example: "P-C-D" splits into three parts and becomes the default. An empty area splits
        // into one empty part and leaves the wheels unset, as does any value with more or fewer
        // dashes.
        val strings = area.split("-")
        if (strings.size == 3) {
            // The wheels turn to these names once the address list is there.
            addressPicker.setDefaultValue(strings[0], strings[1], strings[2])
        }

        addressPicker.setOnAddressPickedListener(object : OnAddressPickedListener {
            override fun onAddressPicked(province: ProvinceEntity?, city: CityEntity?, county: CountyEntity?) {
                // A save with any level unpicked sends nothing to the API.
                if (province == null || city == null || county == null) {
                    return
                }
                // Names and codes are joined in the same order, so the nth part of one matches the
                // nth part of the other; names P, C, D with codes 1, 2, 3 give "P-C-D" and
                // "1-2-3".
                val resultArea = province.name + "-" + city.name + "-" + county.name
                val resultAreaAdCode = province.code + "-" + city.code + "-" + county.code
                // Only the area and its codes carry values in this call; the other arguments are
                // passed as empty strings or null.
                ExploreApi.instance.updateUserProfile(
                    "", null, null, "", resultArea, resultAreaAdCode,
                    EditAreaDialogCallback(this@EditAreaDialog)
                )
            }

        })
        // Title and save text take color_F3F3F3 through ViewStyler, while cancel is a fixed grey
        // in both themes.
        addressPicker.setTitle(getString(R.string.edit_area_title))
        ViewStyler.getInstance().applyTextColor(
            addressPicker.titleView,
            R.color.color_F3F3F3
        )
        addressPicker.cancelView.text = getString(R.string.edit_cancel)
        addressPicker.cancelView.setTextColor(Color.parseColor("#999999"))
        addressPicker.okView.text = getString(R.string.edit_save)
        ViewStyler.getInstance().applyTextColor(
            addressPicker.okView,
            R.color.color_F3F3F3
        )
        addressPicker.topLineView.visibility = View.GONE
        ViewStyler.getInstance().applyBackground(
            R.drawable.bg_edit_wheel,
            addressPicker.bodyView
        )
        // The cast needs the body to sit in a LinearLayout. The margins are in pixels: 20 left and
        // right, 30 above and 36 below.
        val params = addressPicker.bodyView.layoutParams as LinearLayout.LayoutParams
        params.setMargins(20,30,20,36)
        addressPicker.bodyView.layoutParams = params
        // Only a stored theme of exactly 1 gets the light colors; null or any other value falls
        // into the dark branch.
        val theme = MmkvStore.getInt("KEY_THEME")
        if (theme != null && theme == 1) {
            //白天
            addressPicker.setBackgroundColor(1, 12, Color.parseColor("#F8F9FC"))
            addressPicker.wheelLayout.firstWheelView.selectedTextColor = Color.parseColor("#333333")
            addressPicker.wheelLayout.secondWheelView.selectedTextColor = Color.parseColor("#333333")
            addressPicker.wheelLayout.thirdWheelView.selectedTextColor = Color.parseColor("#333333")
            addressPicker.wheelLayout.setCurtainColor(Color.parseColor("#EAECF5"))
        } else {
            //夜晚
            addressPicker.setBackgroundColor(1, 12, Color.parseColor("#181818"))
            addressPicker.wheelLayout.firstWheelView.selectedTextColor = Color.parseColor("#F3F3F3")
            addressPicker.wheelLayout.secondWheelView.selectedTextColor = Color.parseColor("#F3F3F3")
            addressPicker.wheelLayout.thirdWheelView.selectedTextColor = Color.parseColor("#F3F3F3")
            addressPicker.wheelLayout.setCurtainColor(Color.parseColor("#80454545"))
        }
        // The picker is shown here and then handed back as this fragment's dialog.
        addressPicker.show()
        return addressPicker
    }
}
