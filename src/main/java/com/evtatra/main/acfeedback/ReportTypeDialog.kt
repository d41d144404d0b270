/*
 * Shows a bottom-sheet wheel picker of six report types and passes the chosen position and text
 * back through the OnSubmitListener given by the host. The fragment builds the library's
 * OptionPicker and returns it as its dialog, so all styling happens in onCreateDialog before the
 * dialog is shown. Text colours and backgrounds come from one of two palettes, picked by the
 * stored theme value.
 */
package com.evtatra.main.acfeedback

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

import app.ui.style.ViewStyler

import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.utils.MmkvStore

class ReportTypeDialog(private val hostActivity: Activity,private val selectedValue: String?,private val updateCallback: AcFeedBackActivity.OnSubmitListener): BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val optionPicker = OptionPicker(hostActivity).apply {
            // The list order sets the position reported back: index 0 is report_select_five, 1 is
            // report_select_three, 2 is report_select_one, and so on. Code that maps positions to
            // types must follow this list, not the resource names. getString here is the
            // fragment's, so the fragment must be attached.
            val list= listOf<String>(getString(R.string.report_select_five),getString(R.string.report_select_three),getString(R.string.report_select_one)
                ,getString(R.string.report_select_two),getString(R.string.report_select_four),getString(R.string.report_select_six))

            setData(list)
            // This runs after setData, so the previous choice is matched against the six strings
            // above.
            setDefaultValue(selectedValue)
            // The cast of item to String? holds because the data list contains only strings.
            setOnOptionPickedListener(OnOptionPickedListener { position: Int, item: Any? ->
                updateCallback.onSubmit(position, item as String?)
            })

            setTitle(getString(R.string.report_type_selected))
            wheelView.visibleItemCount=5
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15.0f)
            ViewStyler.getInstance().setTextColor(titleView, R.color.color_F3F3F3)
            cancelView.text=getString(R.string.dialog_cancel_text)
            cancelView.setTextColor(Color.parseColor("#999999"))
            okView.text=getString(R.string.dialog_confirm_text)
            ViewStyler.getInstance().setTextColor(okView, R.color.color_F3F3F3)
            topLineView.visibility= View.GONE
            ViewStyler.getInstance().setBackground(R.drawable.bg_edit_wheel, bodyView)

            bodyView.run {
                val layoutParams= getLayoutParams() as LinearLayout.LayoutParams
                // setMargins takes raw pixels, so these gaps are not scaled by screen density.
                layoutParams.setMargins(20, 30, 20, 36)
                setLayoutParams(layoutParams)
            }
            // A stored theme value of 1 picks the first palette, and any other value picks the
            // second.
            val light= MmkvStore.getInt("KEY_THEME")==1
            if (light==true){
                val itemWidth = 1
                val dividerType = 12
                val color = Color.parseColor("#F8F9FC")
                setBackgroundColor(itemWidth, dividerType, color)
                wheelView.setSelectedTextColor(Color.parseColor("#333333"))
                wheelView.setCurtainColor(Color.parseColor("#EAECF5"))
            }else{
                val itemWidth = 1
                val dividerType = 12
                val color = Color.parseColor("#181818")
                setBackgroundColor(itemWidth, dividerType, color)
                wheelView.setSelectedTextColor(Color.parseColor("#F3F3F3"))
                wheelView.setCurtainColor(Color.parseColor("#80454545"))
            }

        }
        return optionPicker

    }
}
