package moment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.search2.SearchController
import com.evtatra.main.request.bean.SearchBean
import com.evtatra.main.ui.moment.MomentActivity
import io.reactivex.functions.Consumer

/**
 * The first-input layer's title field: a node picked from the search results becomes the first
 * entry; after a restart the keyboard opens on the field again.
 */
class FirstInputListener(private val activity: MomentActivity) : SearchController.SearchSelectListener, Consumer<Long> {
    override fun onSelected(bean: SearchBean) {
        activity.submitMoment()
    }

    override fun accept(t: Long) {
        val editText = activity.binding.firstEditText
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        editText.requestFocus()
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
