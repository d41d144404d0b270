/*
 * Tints the search bar container by keyboard visibility: one color while the keyboard is up, and
 * the normal input color once it hides.
 */
package app.search.ui

import com.evtatra.main.R
import com.evtatra.main.search.SearchActivity
import com.evtatra.main.utils.KeyboardVisibilityWatcher

class SearchBarColorCallback(val activity: SearchActivity): KeyboardVisibilityWatcher.KeyboardVisibilityCallback {

    override fun onKeyboardShown() {
        SearchActivity.requireBinding(activity).searchBarContainer.setBackgroundColor(
            activity.resources.getColor(
                R.color.color_tag_bg,
                null
            )
        )
    }

    override fun onKeyboardHidden() {
        SearchActivity.requireBinding(activity).searchBarContainer.setBackgroundColor(
            activity.resources.getColor(
                R.color.color_input_normal,
                null
            )
        )
        // The search field also loses focus when the keyboard hides.
        activity.binding!!.searchEditText.clearFocus()
    }

}
