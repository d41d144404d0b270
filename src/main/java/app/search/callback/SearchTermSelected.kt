/*
 * Runs when a search term is picked. It puts the term into the search box and switches the screen
 * from history and suggestions to the result tabs and pager. It then saves the term as recent,
 * rebuilds tabs and pages if a label search was active, starts the search and hides the keyboard,
 * all through the activity's members.
 */
package app.search.callback

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.evtatra.main.databinding.NewActivityMultiSearchBinding
import com.evtatra.main.search.activity.NewMultiSearchActivity

class SearchTermSelected(
    private val activity: NewMultiSearchActivity
) : (Int, String) -> Unit {
    override fun invoke(i: Int, name: String) {
        // Set before setText so that SearchTextObserver, if it observes this input, clears the
        // flag on the next non-empty text and skips that one suggestion lookup.
        activity.pendingFlag = true
        binding.searchInput.clearFocus()
        binding.searchInput.setText(name)
        binding.searchInput.setSelection(name.length)
        binding.resultTabs.visibility = View.VISIBLE
        binding.resultPager.visibility = View.VISIBLE
        binding.historyLayout.visibility = View.GONE
        binding.suggestionList.visibility = View.GONE
        binding.noResultLayout.visibility = View.GONE
        activity.saveRecentSearch()
        if (activity.labelSearch) {
            activity.labelSearch = false
            activity.setupTabs()
            activity.setupFragmentsForLabel()
            activity.setupViewPager()
        }
        // labelSearch is always false here, because the branch above clears it whenever it was
        // set.
        activity.postSearch2(name, activity.labelSearch)
        // Hide the soft keyboard; without a focused view, use the content view's window
        val imm2 = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (activity.currentFocus != null) {
            imm2.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        } else {
            imm2.hideSoftInputFromWindow(activity.findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
        }
    }

    private val binding: NewActivityMultiSearchBinding
        private get() = activity.binding as NewActivityMultiSearchBinding

}
