/*
 * Dispatches EditMenuView clicks for CreateExhibitsActivity after recording the menu id as
 * saveMode. Id 3 opens a SelectDialogFragment wired to ExhibitsMediaPicker. Id 2 appends a new
 * ScrollEditText to the container, focuses it, forces the soft keyboard open and registers it in
 * activity.textViews. Id 1 shows the label input and moves focus and the keyboard to it. Other ids
 * only change saveMode, and every path ends with applyDefaultBarTheme.
 */
package app.ui.listener

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import app.log.Logger
import com.evtatra.main.databinding.ActivityExhibitsLayoutBinding
import com.evtatra.main.exhibits.CreateExhibitsActivity
import com.evtatra.main.exhibits.EditMenuView
import com.evtatra.main.widget.ScrollEditText
import com.evtatra.main.widget.SelectDialogFragment

/**
 * 编辑菜单点击事件
 */
class EditMenuListener(val activity: CreateExhibitsActivity) : EditMenuView.MenuClickListener {
    override fun onMenuItemClick(menuId: Int) {
        activity.saveMode = menuId
        when (menuId) {
            3 -> {
                val listener = ExhibitsMediaPicker(activity)
                val dialog = SelectDialogFragment()
                dialog.listener = listener
                dialog.cancelable = true
                dialog.show(activity.supportFragmentManager, "selectDialog")
            }

            2 -> {
                val binding = activity.binding as ActivityExhibitsLayoutBinding
                binding.container.visibility = View.VISIBLE
                val scrollText = ScrollEditText(activity)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Converts 12 dp to pixels, rounding to the nearest whole pixel. At density 2.0
                // this is (24 + 0.5).toInt() = 24 px.
                val top =
                    (12 * activity.resources.displayMetrics.density + 0.5f).toInt()
                params.topMargin = top
                scrollText.layoutParams = params
                (activity.binding as ActivityExhibitsLayoutBinding).container.addView(scrollText)
                scrollText.editText.isFocusable = true
                val view = scrollText.editText;
                val inputManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The view has to accept focus, including in touch mode, before requestFocus, so
                // that showSoftInput has a focused view to open the keyboard for.
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)

                // textViews is created lazily, so the first editor added also initializes the
                // list.
                if (activity.textViews == null) {
                    activity.textViews = ArrayList()
                }
                activity.textViews?.add(scrollText)
                Logger.log("addContent mTextViewList.size:${activity.textViews?.size}")
                // Focusing this editor later resets saveMode to 2 through ExhibitsFocusListener.
                scrollText.editText.onFocusChangeListener =
                    ExhibitsFocusListener(activity)
            }

            1 -> {
                activity.setInputVisible(true);
                val binding = activity.binding as ActivityExhibitsLayoutBinding;
                binding.editText.clearFocus();
                // This targets the label input inside inputLayout, not the main editText that was
                // just cleared.
                val view = binding.inputLayout.getEditText();
                val inputManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
            }
        }
        activity.applyDefaultBarTheme()

    }
}
