package moment

import android.text.Editable
import android.text.TextWatcher
import com.evtatra.main.ui.moment.MomentActivity

/**
 * An existing text of an item being edited: each change is written to its place (textIndex) in
 * the item's text list.
 */
class ArticleTextWatcher(private val activity: MomentActivity, private val textIndex: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val list = activity.articleList ?: return
        if (textIndex < list.size) {
            list[textIndex] = s.toString()
        }
    }
}
