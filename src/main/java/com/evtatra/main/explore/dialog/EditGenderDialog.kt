/*
 * Shows a bottom sheet whose dialog is an OptionPicker wheel of three localized gender labels,
 * starting on the gender passed in. Wheel scrolling and selection give haptic ticks through one
 * VibrationFeedback instance. Confirming sends the picked label to the activity under the sex key,
 * then calls updateCallback.onComplete and closes the sheet. The wheel's colors follow the theme
 * value read from MmkvStore.
 */
package com.evtatra.main.explore.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.explore.activity.EditInformationActivity
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.VibrationFeedback
import app.ui.style.ViewStyler
import java.util.Arrays

class EditGenderDialog(
    private val activity: Activity,
    val gender: String,
    private val updateCallback: EditInformationActivity.Callback
) : BottomSheetDialogFragment() {

    companion object {
        const val defaultCode = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val picker = OptionPicker(activity)
        // List order fixes the wheel positions: woman is 0, man is 1 and unknown is 2.
        val data: List<String> = Arrays.asList(
            getString(R.string.gender_woman),
            getString(R.string.gender_man),
            getString(R.string.gender_unknown)
        )
        picker.setData(data)

        // Captured by the wheel listener, so the throttle state lives only as long as this picker
        // and starts again at 0 each time onCreateDialog runs.
        var lastWheelTime = 0L
        // The default is given as a label rather than a position, so gender is expected in the
        // same localized form as the list items.
        picker.setDefaultValue(gender)
        val haptics = VibrationFeedback(activity)

        // Vibrate at most every 150 ms while scrolling, and once when an item is selected
        picker.getWheelView().setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrollStateChanged(wheelView: WheelView?, state: Int) {}

            override fun onWheelScrolled(view: WheelView?, position: Int) {
                // Starts at lastWheelTime 0, so the first scroll always ticks; after a tick at
                // 1000 ms, a scroll at 1120 is silent and one at 1151 ticks, unless a vibration
                // is pending.
                if (!haptics.pending && System.currentTimeMillis() - lastWheelTime > 150) {
                    haptics.triggerVibration()
                    lastWheelTime = System.currentTimeMillis()
                }
            }

            override fun onWheelLoopFinished(wheelView: WheelView?) {}

            override fun onWheelSelected(view: WheelView?, position: Int) {
                // Not throttled and does not check pending.
                haptics.triggerVibration()
            }
        })

        // Only the label string is forwarded and position is ignored, so the receiver gets text
        // such as the gender_man string, not an index.
        picker.setOnOptionPickedListener { position, item ->
            val listener = activity as EditInformationActivity.EditInformationListener?
            listener?.update(EditInformationActivity.sex, item)
            updateCallback.onComplete()
            dismiss()
        }
        picker.setTitle(getString(R.string.edit_gender))
        ViewStyler.getInstance().applyTextColor(picker.getTitleView(), R.color.color_F3F3F3)
        picker.getCancelView().text = getString(R.string.edit_cancel)
        picker.getCancelView().setTextColor(Color.parseColor("#999999"))
        picker.getOkView().text = getString(R.string.edit_save)
        ViewStyler.getInstance().applyTextColor(picker.getOkView(), R.color.color_F3F3F3)
        picker.topLineView.setVisibility(View.GONE)
        ViewStyler.getInstance().applyBackground(picker.bodyView, R.drawable.bg_edit_wheel)
        // The cast requires bodyView to sit in a LinearLayout; the margins are raw pixels, not dp.
        val layoutParams = picker.bodyView.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(20, 30, 20, 36)
        picker.bodyView.setLayoutParams(layoutParams)

        // Only theme value 1 gives the light palette; every other value gives the dark one.
        if(MmkvStore.getInt("KEY_THEME") == 1){
            picker.setBackgroundColor(1, 12, Color.parseColor("#F8F9FC"))
            picker.getWheelView().setSelectedTextColor(Color.parseColor("#333333"))
            picker.getWheelView().setCurtainColor(Color.parseColor("#EAECF5"))
        }else {
            picker.setBackgroundColor(1, 12, Color.parseColor("#181818"))
            picker.getWheelView().setSelectedTextColor(Color.parseColor("#F3F3F3"))
            picker.getWheelView().setCurtainColor(Color.parseColor("#80454545"))
        }
        // OptionPicker is itself the Dialog, so the fragment shows the picker directly.
        return picker
    }

}
