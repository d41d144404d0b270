/*
 * Runs a follow search on every edit of the fragment's search field, and shows the search icon
 * only while the field holds text.
 */
package dornelix

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.evtatra.main.follow.view.TabFollowFragment

/**
 * 搜索框文本监听器
 */
class SearchTextWatcher(private val fragment: TabFollowFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // 输入为空时隐藏图标
        fragment.binding!!.searchIcon.visibility =
            if (TextUtils.isEmpty(fragment.binding!!.searchEditText.text.toString())) View.GONE else View.VISIBLE
        // 实时触发搜索
        fragment.loadFollows(fragment.binding!!.searchEditText.text.toString(), false)
    }
}
