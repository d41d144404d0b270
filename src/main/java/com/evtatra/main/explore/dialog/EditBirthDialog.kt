/*
 * Shows a bottom sheet with year, month and day wheels for editing a birth date. onCreateDialog
 * turns the wheels to the date in birth, or to today when birth holds no dash, and adds one change
 * listener to each wheel. The listeners share lastHapticTime, so scroll vibrations across all
 * three wheels come no more than once per 150 ms, while every settled selection calls
 * triggerVibration. Year and month selections recompute the day range through daysInMonth, and the
 * picked date goes to MomentBirthdayCallbacks. The sheet is styled by the stored theme value.
 */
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
import app.dispatch.MomentBirthdayCallbacks
import com.github.gzuliyujiang.wheelpicker.BirthdayPicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.explore.activity.EditInformationActivity
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.VibrationFeedback
import app.ui.style.ViewStyler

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
     * Marked as needing API 26 or higher, so callers must check the platform level before showing
     * this dialog.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val picker = BirthdayPicker(activity)
        // A birth value with no dash is replaced by today's date text before it is split.
        if (!birth.contains("-")) birth = DateEntity.today().toString()
        val split = birth.split("-")
        // Each part goes through toInt, so a non-numeric part throws NumberFormatException; with
        // any count other than three parts, no start date is set.
        if (split.size == 3) {
            val date = DateEntity.target(split[0].toInt(), split[1].toInt(), split[2].toInt())
            picker.setDefaultValue(date)
        }
        // Shared by all three scroll listeners: a scroll vibration fires only if more than 150 ms
        // have passed since the last one. For example, ticks at 0, 100 and 200 ms vibrate at 0 and
        // 200 only.
        var lastHapticTime  = 0L
        val haptics = VibrationFeedback(activity)
        picker.wheelLayout.getYearWheelView().setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(wheelView: WheelView?, i: Int) {
                // The pending flag is checked only while scrolling; onSelected vibrates without
                // checking it.
                if (!haptics.pending && System.currentTimeMillis() - lastHapticTime > 150) {
                    haptics.triggerVibration()
                    lastHapticTime = System.currentTimeMillis()
                }
            }

            override fun onWheelSelected(wheelView: WheelView?, i: Int) {
                haptics.triggerVibration()
                // Resets the month range to 1–12, then fits the day range to the selected year and
                // month. For example, changing 2024 to 2023 with February chosen shrinks the days
                // from 29 to 28.
                picker.wheelLayout.getMonthWheelView().setRange(1, 12, 1)
                picker.wheelLayout.getDayWheelView().setRange(1, daysInMonth(this@EditBirthDialog, picker.wheelLayout.getSelectedYear(), picker.wheelLayout.getSelectedMonth()), 1)
            }

            override fun onWheelScrollStateChanged(wheelView: WheelView?, state: Int) {}

            override fun onWheelLoopFinished(wheelView: WheelView?) {}
        })
        picker.wheelLayout.getMonthWheelView().setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(wheelView: WheelView?, i: Int) {
                if (!haptics.pending && System.currentTimeMillis() - lastHapticTime > 150) {
                    haptics.triggerVibration()
                    lastHapticTime = System.currentTimeMillis()
                }
            }

            override fun onWheelSelected(wheelView: WheelView?, i: Int) {
                haptics.triggerVibration()
                // Changing the month refits the day range, for example from 31 days for March to
                // 30 for April.
                picker.wheelLayout.getDayWheelView().setRange(1, daysInMonth(this@EditBirthDialog, picker.wheelLayout.getSelectedYear(), picker.wheelLayout.getSelectedMonth()), 1)
            }

            override fun onWheelScrollStateChanged(wheelView: WheelView?, state: Int) {}

            override fun onWheelLoopFinished(wheelView: WheelView?) {}
        })
        picker.wheelLayout.getDayWheelView().setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(wheelView: WheelView?, i: Int) {
                if (!haptics.pending && System.currentTimeMillis() - lastHapticTime > 150) {
                    haptics.triggerVibration()
                    lastHapticTime = System.currentTimeMillis()
                }
            }

            override fun onWheelSelected(wheelView: WheelView?, i: Int) {
                haptics.triggerVibration()
            }

            override fun onWheelScrollStateChanged(wheelView: WheelView?, state: Int) {}

            override fun onWheelLoopFinished(wheelView: WheelView?) {}
        })

        picker.setOnDatePickedListener(MomentBirthdayCallbacks(this, 12))

        picker.wheelLayout.setResetWhenLinkage(false)
        picker.setTitle(getString(R.string.edit_birth_title))
        ViewStyler.get().applyTextColor(picker.titleView, R.color.color_F3F3F3)
        picker.cancelView.setText(getString(R.string.edit_cancel))
        picker.cancelView.setTextColor(Color.parseColor("#999999"))
        picker.okView.setText(getString(R.string.edit_save))
        ViewStyler.get().applyTextColor(picker.okView, R.color.color_F3F3F3)
        picker.topLineView.visibility = View.GONE
        ViewStyler.get().applyBackground(picker.bodyView, R.drawable.bg_edit_wheel)
        val params: ViewGroup.MarginLayoutParams = picker.bodyView.getLayoutParams() as LinearLayout.LayoutParams
        params.setMargins(20, 30, 20, 36)
        picker.bodyView.setLayoutParams(params)
        // A stored value of 1 picks the first color set for the background, the selected text and
        // the curtain; any other value, or none, picks the second.
        val theme = MmkvStore.getInt("KEY_THEME")
        if (theme != null && theme == 1) {
            picker.setBackgroundColor(1, 12, Color.parseColor("#F8F9FC"))
            picker.wheelLayout.getYearWheelView().setSelectedTextColor(Color.parseColor("#333333"))
            picker.wheelLayout.getMonthWheelView().setSelectedTextColor(Color.parseColor("#333333"))
            picker.wheelLayout.getDayWheelView().setSelectedTextColor(Color.parseColor("#333333"))
            picker.wheelLayout.setCurtainColor(Color.parseColor("#EAECF5"))
        } else {
            picker.setBackgroundColor(1, 12, Color.parseColor("#181818"))
            picker.wheelLayout.getYearWheelView().setSelectedTextColor(Color.parseColor("#F3F3F3"))
            picker.wheelLayout.getMonthWheelView().setSelectedTextColor(Color.parseColor("#F3F3F3"))
            picker.wheelLayout.getDayWheelView().setSelectedTextColor(Color.parseColor("#F3F3F3"))
            picker.wheelLayout.setCurtainColor(Color.parseColor("#80454545"))
        }

        picker.show()
        return picker
    }
}
