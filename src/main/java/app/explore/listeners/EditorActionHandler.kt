/*
 * Handles keyboard action keys for two screens, chosen by kind. When kind is 0, the activity is
 * used as the explore editor and only the Done action matters: an empty field hides the keyboard,
 * and a non-empty one adds a tag. Any other kind uses the activity as the search screen, where the
 * Search action locks the field and loads the first page of results for the trimmed query. For
 * kind 0 the method returns false, so default editor handling still runs. Every other kind
 * consumes every action.
 */
package app.explore.listeners

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.search.SearchActivity

class EditorActionHandler(
    private val activity: BaseMVPActivity<*, *>,
    private val kind: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // kind 0: tag input of the explore editor; otherwise the search box
        when (kind) {
            0 -> {
                // kind 0 needs the activity to be an ExploreEditActivity, or this cast throws.
                val exploreEditActivity = activity as ExploreEditActivity
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (v.text.toString().isEmpty()) {
                        val imm = exploreEditActivity.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager
                        // If nothing has focus, the content frame's window token is used instead,
                        // so the keyboard can still be hidden.
                        val lFocusView = exploreEditActivity.currentFocus
                        if (lFocusView != null) {
                            imm.hideSoftInputFromWindow(
                                lFocusView.windowToken,
                                0
                            )
                        } else {
                            imm.hideSoftInputFromWindow(
                                exploreEditActivity.findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0
                            )
                        }
                    } else {
                        // With text present the keyboard stays open and addTag runs instead.
                        exploreEditActivity.addTag()
                    }
                }
            }

            else -> {
                val searchActivity = activity as SearchActivity
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchActivity.binding!!.run {
                        // Removing the key listener stops keyboard editing of the submitted query,
                        // and END ellipsizing truncates a long query to fit.
                        searchView.keyListener = null
                        searchView.ellipsize = TextUtils.TruncateAt.END
                        val s = searchView.text
                        // Surrounding whitespace is dropped, and results start at page 1. For
                        // example, "  cats " is searched as "cats".
                        searchActivity.loadSearchResults(1, s.trim().toString())
                        return true
                    }
                }
                // Actions other than Search are consumed too, so they have no default effect on
                // this field.
                return true
            }
        }
        return false
    }
}
