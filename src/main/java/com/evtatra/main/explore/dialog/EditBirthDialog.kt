package com.evtatra.main.explore.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.camera.core.y0_2
import com.github.gzuliyujiang.wheelpicker.BirthdayPicker
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.explore.activity.EditInformationActivity
import com.evtatra.main.utils.MmkvStore
import common.WheelHaptics
import app.ui.style.ViewStyler
import pickerentity.BirthdayDate
import wheelcontract.WheelChangeListener

class EditBirthDialog(
    @JvmField val activity: Activity,
    @JvmField var birth: String,
    @JvmField val onUpdateCallback: EditInformationActivity.Callback
) : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun daysInMonth(dialog: EditBirthDialog, year: Int, month: Int): Int {
            return when (month) {
                1, 3, 5, 7, 8, 10, 12 -> 31
                4, 6, 9, 11 -> 30
                2 -> {
                    val leap = if (year <= 0 || (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)) 1 else 0
                    if (leap == 0) 28 else 29
                }
                else -> 30
            }
        }
    }

    /**
     * Callers must run on API 26 or higher.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val picker = BirthdayPicker(activity)
        // Input without a dash falls back to today's date, so the split below has something to
        // parse.
        if (!birth.contains("-")) birth = BirthdayDate.today().toString()
        val split = birth.split("-")
        if (split.size == 3) {
            // toInt throws NumberFormatException on non-numeric parts such as "a-b-c".
            val date = BirthdayDate.of(split[0].toInt(), split[1].toInt(), split[2].toInt())
            picker.o = date
            if (picker.p) {
                picker.m.setDefaultValue(date)
            }
        }
        // One timestamp is shared by all three wheels, so scrolling ticks are throttled together
        // to at most one per 150ms.
        var lastHapticTime  = 0L
        val haptics = WheelHaptics(activity)
        picker.m.getYearWheelView().setOnWheelChangedListener(object : WheelChangeListener {
            override fun onScrolling(wheelView: WheelView?, i: Int) {
                // The silent flag is checked only while scrolling; onSelected vibrates without
                // checking it.
                if (!haptics.silent && System.currentTimeMillis() - lastHapticTime > 150) {
                    haptics.vibrate()
                    lastHapticTime = System.currentTimeMillis()
                }
            }

            override fun onSelected(wheelView: WheelView?, i: Int) {
                haptics.vibrate()
                // After a year change the month range is restored to 1..12, then the day range is
                // recomputed: February 2023 gives 1..28.
                picker.m.getMonthWheelView().p(1, 12, 1)
                picker.m.getDayWheelView().p(1, daysInMonth(this@EditBirthDialog, picker.m.getSelectedYear(), picker.m.getSelectedMonth()), 1)
            }

            override fun onScrollStarted() {}

            override fun onScrollFinished() {}
        })
        picker.m.getMonthWheelView().setOnWheelChangedListener(object : WheelChangeListener {
            override fun onScrolling(wheelView: WheelView?, i: Int) {
                if (!haptics.silent && System.currentTimeMillis() - lastHapticTime > 150) {
                    haptics.vibrate()
                    lastHapticTime = System.currentTimeMillis()
                }
            }

            override fun onSelected(wheelView: WheelView?, i: Int) {
                haptics.vibrate()
                // The day range follows the month, e.g. April gives 1..30.
                picker.m.getDayWheelView().p(1, daysInMonth(this@EditBirthDialog, picker.m.getSelectedYear(), picker.m.getSelectedMonth()), 1)
            }

            override fun onScrollStarted() {}

            override fun onScrollFinished() {}
        })
        picker.m.getDayWheelView().setOnWheelChangedListener(object : WheelChangeListener {
            override fun onScrolling(wheelView: WheelView?, i: Int) {
                if (!haptics.silent && System.currentTimeMillis() - lastHapticTime > 150) {
                    haptics.vibrate()
                    lastHapticTime = System.currentTimeMillis()
                }
            }

            override fun onSelected(wheelView: WheelView?, i: Int) {
                haptics.vibrate()
            }

            override fun onScrollStarted() {}

            override fun onScrollFinished() {}
        })

        picker.n = y0_2(this, 12)

        // Set after the listeners, which adjust the month and day ranges themselves.
        picker.m.setResetWhenLinkage(false)
        picker.setTitle(getString(R.string.edit_birth_title))
        ViewStyler.get().applyTextColor(picker.h, R.color.color_F3F3F3)
        picker.g.setText(getString(R.string.edit_cancel))
        picker.g.setTextColor(Color.parseColor("#999999"))
        picker.i.setText(getString(R.string.edit_save))
        ViewStyler.get().applyTextColor(picker.i, R.color.color_F3F3F3)
        picker.j.visibility = View.GONE
        ViewStyler.get().applyBackground(picker.k, R.drawable.bg_edit_wheel)
        picker.l()
        // The same LinearLayout cast as in the area dialog applies. The margins are in pixels.
        val params: ViewGroup.MarginLayoutParams = picker.k.getLayoutParams() as LinearLayout.LayoutParams
        params.setMargins(20, 30, 20, 36)
        picker.k.setLayoutParams(params)
        // A theme of 1 selects the first palette; null or any other value selects the second.
        val theme = MmkvStore.getInt("KEY_THEME")
        if (theme != null && theme == 1) {
            picker.g(1, 12, Color.parseColor("#F8F9FC"))
            picker.m.getYearWheelView().setSelectedTextColor(Color.parseColor("#333333"))
            picker.m.getMonthWheelView().setSelectedTextColor(Color.parseColor("#333333"))
            picker.m.getDayWheelView().setSelectedTextColor(Color.parseColor("#333333"))
            picker.m.setCurtainColor(Color.parseColor("#EAECF5"))
        } else {
            picker.g(1, 12, Color.parseColor("#181818"))
            picker.m.getYearWheelView().setSelectedTextColor(Color.parseColor("#F3F3F3"))
            picker.m.getMonthWheelView().setSelectedTextColor(Color.parseColor("#F3F3F3"))
            picker.m.getDayWheelView().setSelectedTextColor(Color.parseColor("#F3F3F3"))
            picker.m.setCurtainColor(Color.parseColor("#80454545"))
        }

        picker.show()
        return picker
    }
}
