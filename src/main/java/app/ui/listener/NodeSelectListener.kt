/*
 * When a search result is selected, copies its id into the activity's params; nothing happens if
 * params is null.
 */
package app.ui.listener

import app.search2.SearchController
import com.evtatra.main.exhibits.CreateExhibitsActivity
import com.evtatra.main.request.bean.SearchBean

/**
 * 点击线索点回调事件
 */
class NodeSelectListener(val activity: CreateExhibitsActivity) :
    SearchController.SearchSelectListener {
    override fun onSelected(bean: SearchBean) {
        activity.params?.id = bean.id
    }
}
