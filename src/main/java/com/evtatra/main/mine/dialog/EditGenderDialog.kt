/*
 * Shows a bottom-sheet picker with a single wheel for gender, opens it on the current gender, and
 * vibrates as the wheel moves. onCreateDialog fills the wheel with three localized labels, selects
 * gender as the default, and passes the save to a ProfilePickerTouchCallbacks built from this
 * dialog. The scroll listener uses a local timestamp to keep scroll vibrations more than 150 ms
 * apart, while each settled selection calls triggerVibration directly. The theme stored under
 * KEY_THEME then chooses light or dark colors, and the styled picker is returned as the fragment's
 * dialog.
 */
package com.evtatra.main.mine.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.dispatch.ClickRefreshCallbacks
import app.dispatch.ProfilePickerTouchCallbacks
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.VibrationFeedback
import app.ui.style.ViewStyler

/**
 * gender is passed to setDefaultValue as the item to select, and the wheel's items are the
 * localized label strings built in onCreateDialog.
 */
class EditGenderDialog(activity: EditInformationActivity, val gender: String, onUpdateCallback: ClickRefreshCallbacks) :
    BottomSheetDialogFragment() {
    private val activity: Activity
    val onUpdateCallback: EditInformationActivity.OnUpdateCallback
    /** activity and onUpdateCallback, as the save's answer (EditGenderDialogCallback) reads them. */
    val mActivity: Activity get() = activity
    val updateCallback: EditInformationActivity.OnUpdateCallback get() = onUpdateCallback

    init {
        this.activity = activity
        this.onUpdateCallback = onUpdateCallback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val genderPicker = OptionPicker(activity)
        // This order sets each label's place on the wheel: woman first, man second and unknown
        // third.
        val data = listOf(
            getString(R.string.gender_woman),
            getString(R.string.gender_man),
            getString(R.string.gender_unknown)
        )
        genderPicker.setData(data)

        // 添加震动反馈
        var lastVibrationTime: Long = 0
        genderPicker.setDefaultValue(gender)
        val vibrationFeedback = VibrationFeedback(activity)
        genderPicker.wheelView
            .setOnWheelChangedListener(object : OnWheelChangedListener {
                override fun onWheelScrollStateChanged(wheelView: WheelView?, state: Int) {
                }
                override fun onWheelScrolled(
                    wheelView: WheelView?,
                    offset: Int
                ) {
                    // Example: after a scroll vibration at time t, an event at t+100 is skipped
                    // and one at t+151 vibrates. No scroll vibration happens while pending is
                    // true.
                    if (!vibrationFeedback.pending) {
                        // 可以在这里触发轻微的震动反馈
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
                    // A settled selection vibrates without checking pending or the time gap, and
                    // it leaves lastVibrationTime unchanged.
                    vibrationFeedback.triggerVibration()
                }
            })

        genderPicker.setOnOptionPickedListener(ProfilePickerTouchCallbacks(this, 17))
        genderPicker.setTitle(getString(R.string.edit_gender))
        ViewStyler.getInstance().applyTextColor(
            genderPicker.titleView,
            R.color.color_F3F3F3
        )
        genderPicker.cancelView.text = getString(R.string.edit_cancel)
        genderPicker.cancelView.setTextColor(Color.parseColor("#999999"))
        genderPicker.okView.text = getString(R.string.edit_save)
        ViewStyler.getInstance().applyTextColor(
            genderPicker.okView,
            R.color.color_F3F3F3
        )
        genderPicker.topLineView.visibility = View.GONE
        ViewStyler.getInstance().applyBackground(
            R.drawable.bg_edit_wheel,
            genderPicker.bodyView
        )
        // The cast needs the body to sit in a LinearLayout. The margins are in pixels: 20 at the
        // sides, 30 above and 36 below.
        val params = genderPicker.bodyView.layoutParams as LinearLayout.LayoutParams
        params.setMargins(20,30,20,36)
        genderPicker.bodyView.layoutParams = params
        val theme = MmkvStore.getInt("KEY_THEME")
        // A stored theme of exactly 1 gets the light colors; null or any other value takes the
        // dark branch.
        if (theme != null && theme == 1) {
            //白天
            genderPicker.setBackgroundColor(1, 12, Color.parseColor("#F8F9FC"))
            genderPicker.wheelView.selectedTextColor = Color.parseColor("#333333")
            genderPicker.wheelView.setCurtainColor(Color.parseColor("#EAECF5"))
        } else {
            //夜晚
            genderPicker.setBackgroundColor(1, 12, Color.parseColor("#181818"))
            genderPicker.wheelView.selectedTextColor = Color.parseColor("#F3F3F3")
            genderPicker.wheelView.setCurtainColor(Color.parseColor("#80454545"))
        }
        return genderPicker
    }
}
