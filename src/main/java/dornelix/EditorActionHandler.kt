/*
 * Handles the keyboard action key for two screens picked by type: 0 casts target to SetAliasDialog
 * and saves the note on Done, and any other value casts it to NewMultiSearchActivity and searches
 * on Search. A target of the wrong class makes the cast throw. Returning true marks the action as
 * consumed.
 */
package dornelix

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import com.evtatra.main.follow.view.SetAliasDialog
import com.evtatra.main.search.activity.NewMultiSearchActivity

/**
 * 统一处理输入框完成操作
 */
class EditorActionHandler(
    private val target: Any,
    private val type: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (type) {
            0 -> {
                // SetAliasDialog 备注输入
                val dialog = target as SetAliasDialog
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val newAlias = dialog.mBinding.aliasEdit.text.toString()
                    // With a null initialNote nothing is saved and the dialog stays open, yet true
                    // is still returned.
                    dialog.initialNote?.let {
                        dialog.updateAlias(newAlias, it)
                        dialog.dismiss()
                    }
                    true
                } else false
            }

            else -> {
                // NewMultiSearchActivity 搜索
                val activity = target as NewMultiSearchActivity
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val binding = activity.binding!!
                    val keyword = binding.l.text.toString().trim()
                    // 1. 检查输入框是否为空
                    if (TextUtils.isEmpty(keyword) && activity.accessType == 4) {
                        return false
                    }

                    binding.l.clearFocus()
                    // 显示搜索结果相关布局
                    binding.m.visibility = View.VISIBLE
                    binding.h.visibility = View.VISIBLE
                    // 隐藏历史记录和推荐布局
                    binding.i.visibility = View.GONE
                    binding.j.visibility = View.GONE
                    // 隐藏键盘
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // After clearFocus there may be no focused view, so the content view's window
                    // token is used to close the keyboard instead.
                    if (activity.currentFocus != null) {
                        imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
                    } else {
                        imm.hideSoftInputFromWindow(
                            activity.findViewById<FrameLayout>(android.R.id.content)!!.windowToken,
                            0
                        )
                    }
                    activity.saveRecentSearch() // 保存搜索记录
                    // With label search on but e's text blank, label mode is turned off and the
                    // tabs, fragments and pager are rebuilt first, so postSearch2 below receives
                    // false.
                    if (activity.labelSearch && binding.e.text.trim().toString().isEmpty()) {
                        activity.labelSearch = false
                        activity.setupTabs()
                        activity.setupFragmentsForLabel()
                        activity.setupViewPager()
                    }
                    activity.postSearch2(
                        binding.l.text.trim().toString(),
                        activity.labelSearch
                    )
                    true
                } else {
                    false
                }
            }
        }
    }
}
