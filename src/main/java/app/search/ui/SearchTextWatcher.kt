/*
 * Keeps the search screen in step with the search field after each edit. A blank field hides the
 * clear button, the results and the empty state, and shows the search history. Any other text only
 * makes the clear button visible.
 */
package app.search.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.evtatra.main.search.SearchActivity

class SearchTextWatcher(val activity: SearchActivity): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val text = SearchActivity.requireBinding(activity).searchEditText.text.toString()
        // isBlank treats input made only of whitespace as an empty field.
        if (text.isBlank()) {
            SearchActivity.requireBinding(activity).clearView.visibility = View.GONE
            SearchActivity.requireBinding(activity).resultRecyclerView.visibility = View.GONE
            SearchActivity.requireBinding(activity).emptyLayout.visibility = View.GONE
            SearchActivity.requireBinding(activity).historyLayout.visibility = View.VISIBLE
        } else {
            SearchActivity.requireBinding(activity).clearView.visibility = View.VISIBLE
        }
    }

}
