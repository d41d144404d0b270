/*
 * Shows a bottom-sheet birthday picker seeded from the birth string, keeps the day wheel's range
 * matched to the chosen year and month, and vibrates as the wheels move. onCreateDialog falls back
 * to today's date when birth has no dash, then parses year, month and day from the dash-separated
 * string into the picker's default. One local timestamp, lastVibrationTime, is shared by all three
 * wheel listeners, so scroll vibrations from any wheel are kept more than 150 ms apart, while each
 * settled selection calls triggerVibration directly. The save goes to a DateTabProfileCallbacks
 * built from this dialog. The stored day or night theme sets the colors before the picker is
 * shown.
 */
package com.evtatra.main.mine.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import app.dispatch.DateTabProfileCallbacks
import com.github.gzuliyujiang.wheelpicker.BirthdayPicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.VibrationFeedback
import java.util.Calendar
import app.ui.style.ViewStyler

/**
 * birth is a var because onCreateDialog overwrites it with today's date when it holds no dash.
 */
class EditBirthDialog(activity: EditInformationActivity, var birth: String, onUpdateCallback: DateTabProfileCallbacks) :
    BottomSheetDialogFragment() {
    private val activity: Activity
    val onUpdateCallback: EditInformationActivity.OnUpdateCallback
    /** activity and onUpdateCallback, as the save's answer (EditBirthDialogCallback) reads them. */
    val mActivity: Activity get() = activity
    val updateCallback: EditInformationActivity.OnUpdateCallback get() = onUpdateCallback

    init {
        this.activity = activity
        this.onUpdateCallback = onUpdateCallback
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val datePicker = BirthdayPicker(activity)
        // A birth with no dash, such as an empty string, is replaced by today's date built with
        // DateEntity.target. Calendar months count from zero, so one is added: MONTH 0 becomes
        // month 1, January.
        if (!birth.contains("-")) {
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            val birthDate = DateEntity.target(year, month, day)
            birth = birthDate.toString()
        }
        // Only a value with exactly three parts is used as the default. Each part must be a whole
        // number, or toInt throws NumberFormatException; "1990-05-07" gives 1990, 5 and 7.
        val strings = birth.split("-")
        if (strings.size == 3) {
            val year = strings[0].toInt()
            val month = strings[1].toInt()
            val day = strings[2].toInt()
            val birthDate = DateEntity.target(year, month, day)
            datePicker.setDefaultValue(birthDate)
        }

        // 添加震动反馈
        var lastVibrationTime: Long = 0
        val vibrationFeedback = VibrationFeedback(activity)

        // 年份滚动监听 - 只在需要时触发
        datePicker.wheelLayout.yearWheelView
            .setOnWheelChangedListener(object : OnWheelChangedListener {
                override fun onWheelScrollStateChanged(wheelView: WheelView?, state: Int) {
                }

                override fun onWheelScrolled(
                    wheelView: WheelView?,
                    offset: Int
                ) {
                    // Scrolling vibrates only when pending is false and more than 150 ms have
                    // passed since the last scroll vibration. After one at time t, an event at
                    // t+100 is skipped and one at t+151 vibrates. Because the variable starts at
                    // 0, the first eligible scroll vibrates at once.
                    if (!vibrationFeedback.pending) {
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - lastVibrationTime > 150) {
                            vibrationFeedback.triggerVibration()
                            lastVibrationTime = System.currentTimeMillis()
                        }
                    }
                }

                override fun onWheelLoopFinished(wheelView: WheelView?) {
                }

                override fun onWheelSelected(
                    wheelView: WheelView?,
                    position: Int
                ) {
                    // 年份选择时触发震动
                    vibrationFeedback.triggerVibration()
                    // A new year resets months to 1 through 12 in steps of 1, then sizes the day
                    // wheel for the selected year and month, so February offers 29 days in a leap
                    // year and 28 otherwise.
                    datePicker.wheelLayout.monthWheelView.setRange(
                        1,
                        12,
                        1
                    )
                    val day = datePicker.wheelLayout.dayWheelView
                    day.setRange(
                        1,
                        getDaysInMonth(
                            this@EditBirthDialog,
                            datePicker.wheelLayout.selectedYear, datePicker.wheelLayout.selectedMonth
                        ),
                        1
                    )
                }
            })

        // 月份滚动监听 - 只在需要时触发
        datePicker.wheelLayout.monthWheelView
            .setOnWheelChangedListener(object : OnWheelChangedListener {
                override fun onWheelScrollStateChanged(wheelView: WheelView?, state: Int) {
                }

                override fun onWheelScrolled(
                    wheelView: WheelView?,
                    offset: Int
                ) {
                    if (!vibrationFeedback.pending) {
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - lastVibrationTime > 150) {
                            vibrationFeedback.triggerVibration()
                            lastVibrationTime = System.currentTimeMillis()
                        }
                    }
                }

                override fun onWheelLoopFinished(wheelView: WheelView?) {
                }

                override fun onWheelSelected(
                    wheelView: WheelView?,
                    position: Int
                ) {
                    // 月份选择时触发震动
                    vibrationFeedback.triggerVibration()
                    // A new month resizes the day wheel; moving to April, for example, limits the
                    // days to 30.
                    val day = datePicker.wheelLayout.dayWheelView
                    day.setRange(
                        1,
                        getDaysInMonth(
                            this@EditBirthDialog,
                            datePicker.wheelLayout.selectedYear, datePicker.wheelLayout.selectedMonth
                        ),
                        1
                    )
                }
            })

        // 日期滚动监听 - 只在需要时触发震动
        datePicker.wheelLayout.dayWheelView
            .setOnWheelChangedListener(object : OnWheelChangedListener {
                override fun onWheelScrollStateChanged(wheelView: WheelView?, state: Int) {
                }

                override fun onWheelScrolled(
                    wheelView: WheelView?,
                    offset: Int
                ) {
                    if (!vibrationFeedback.pending) {
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - lastVibrationTime > 150) {
                            vibrationFeedback.triggerVibration()
                            lastVibrationTime = System.currentTimeMillis()
                        }
                    }
                }

                override fun onWheelLoopFinished(wheelView: WheelView?) {
                }

                // A settled day selection vibrates without checking pending or the 150 ms gap, and
                // it does not move lastVibrationTime.
                override fun onWheelSelected(
                    wheelView: WheelView?,
                    position: Int
                ) {
                    // 日期选择时触发震动
                    vibrationFeedback.triggerVibration()
                }
            })

        datePicker.setOnDatePickedListener(DateTabProfileCallbacks(this, 17))
        datePicker.wheelLayout.setResetWhenLinkage(false)
        datePicker.setTitle(getString(R.string.edit_birth_title))
        ViewStyler.getInstance().applyTextColor(
            datePicker.titleView,
            R.color.color_F3F3F3
        )
        datePicker.cancelView.text = getString(R.string.edit_cancel)
        datePicker.cancelView.setTextColor(Color.parseColor("#999999"))
        datePicker.okView.text = getString(R.string.edit_save)
        ViewStyler.getInstance().applyTextColor(
            datePicker.okView,
            R.color.color_F3F3F3
        )
        datePicker.topLineView.visibility = View.GONE
        ViewStyler.getInstance().applyBackground(
            R.drawable.bg_edit_wheel,
            datePicker.bodyView
        )
        val params = datePicker.bodyView.layoutParams as LinearLayout.LayoutParams
        params.setMargins(20,30,20,36)
        datePicker.bodyView.layoutParams = params
        // Only a stored theme of exactly 1 gets the light colors; null or any other value uses the
        // dark ones.
        val theme = MmkvStore.getInt("KEY_THEME")
        if (theme != null && theme == 1) {
            //白天
            datePicker.setBackgroundColor(1, 12, Color.parseColor("#F8F9FC"))
            datePicker.wheelLayout.yearWheelView.selectedTextColor = Color.parseColor("#333333")
            datePicker.wheelLayout.monthWheelView.selectedTextColor = Color.parseColor("#333333")
            datePicker.wheelLayout.dayWheelView.selectedTextColor = Color.parseColor("#333333")
            datePicker.wheelLayout.setCurtainColor(Color.parseColor("#EAECF5"))
        } else {
            //夜晚
            datePicker.setBackgroundColor(1, 12, Color.parseColor("#181818"))
            datePicker.wheelLayout.yearWheelView.selectedTextColor = Color.parseColor("#F3F3F3")
            datePicker.wheelLayout.monthWheelView.selectedTextColor = Color.parseColor("#F3F3F3")
            datePicker.wheelLayout.dayWheelView.selectedTextColor = Color.parseColor("#F3F3F3")
            datePicker.wheelLayout.setCurtainColor(Color.parseColor("#80454545"))
        }
        datePicker.show()
        return datePicker
    }

    companion object {
        /**
         * Gives the number of days in a month with the Gregorian leap rule: February of 2024 has
         * 29 days, 1900 has 28 because it divides by 100 but not by 400, and 2000 has 29. For a
         * year of zero or less, February has 29 days, and a month outside 1 to 12 gets 30.
         */
        private fun getDaysInMonth(dialog: EditBirthDialog, year: Int, month: Int): Int {
            return when (month) {
                1, 3, 5, 7, 8, 10, 12 -> 31
                4, 6, 9, 11 -> 30
                2 -> if (year > 0) {
                    if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
                } else {
                    29
                }

                else -> 30
            }
        }
    }
}
