/*
 * Sets the activity's saveMode to 2 on any focus change, whether focus is gained or lost.
 */
package app.ui.listener

import android.view.View
import com.evtatra.main.exhibits.CreateExhibitsActivity

/**
 * 编辑框焦点监听
 */
class ExhibitsFocusListener(val activity: CreateExhibitsActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        activity.saveMode = 2
    }
}
