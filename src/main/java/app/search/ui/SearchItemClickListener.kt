/*
 * Forwards a tap on a search result row to SearchActivity.showBeanDialog for that result.
 */
package app.search.ui

import com.evtatra.main.adapter.SearchAdapter
import com.evtatra.main.request.bean.SearchBean
import com.evtatra.main.search.SearchActivity

class SearchItemClickListener(val activity:SearchActivity) : SearchAdapter.OnSearchItemClickListener {
    override fun onItemClick(bean: SearchBean) {
        SearchActivity.showBeanDialog(activity, bean)
    }
}
