/*
 * Handles keyboard editor actions by sending each to one of two handlers chosen by type. Type 0
 * starts a fresh search in SearchDialogFragment, and any other type hides the soft keyboard and
 * tries to log in from LoginActivity. Both handlers return true, so the action is always reported
 * as consumed.
 */
package app.ui.listener

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import com.evtatra.main.databinding.DialogSearchBottomBinding
import com.evtatra.main.exhibits.SearchDialogFragment
import com.evtatra.main.ui.login.LoginActivity

class DispatchEditorListener(val host: Any, val type: Int): TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when(type){
            0 -> dispatch0(v, actionId, event)
            else -> dispatch1(v, actionId, event)
        }
    }

    private fun dispatch0(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // SearchDialogFragment
        val searchDialog = host as SearchDialogFragment
        // Only the search action starts a query. Other actions do nothing here but are still
        // reported as handled by the return below.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Paging resets to page 1 and load-more is re-enabled before loading. A new query thus
            // starts from the first page even if load-more had been switched off.
            searchDialog.pageNum = 1
            val binding = searchDialog.binding!!
            (binding as DialogSearchBottomBinding).refreshLayout.setEnableLoadMore(true)
            val binding2 = searchDialog.binding!!
            val key =
                (binding2 as DialogSearchBottomBinding).searchEdit.text.toString().trim()
            searchDialog.loadNodes(key)
        }
        return true
    }

    private fun dispatch1(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // LoginActivity
        val loginActivity = host as LoginActivity
        val imm = loginActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden using the focused view's window token, or the content frame's
        // token when nothing has focus.
        if (loginActivity.currentFocus != null) {
            imm.hideSoftInputFromWindow(
                loginActivity.currentFocus!!.windowToken,
                0
            )
        } else {
            imm.hideSoftInputFromWindow(
                loginActivity.findViewById<FrameLayout>(android.R.id.content)!!.windowToken,
                0
            )
        }
        // A login attempt follows any editor action, whatever its actionId.
        loginActivity.attemptLogin()
        return true
    }
}
