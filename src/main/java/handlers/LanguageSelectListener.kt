package handlers

import com.evtatra.main.adapter.LanguageAdapter
import com.evtatra.main.ui.mine.LanguageSelectionActivity

/**
 * Keeps the tapped row as the selection: its index and its language code, which the save button
 * stores.
 */
class LanguageSelectListener(val activity: LanguageSelectionActivity) : LanguageAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        val bean = activity.adapter?.getItem(position) ?: return
        activity.selectedIndex = position
        activity.languageCode = bean.language ?: ""
    }
}
