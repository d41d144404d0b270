/*
 * Posts the tapped label's name as a NamedItem on the default EventBus; the name must be non-null.
 */
package app.search.callback

import com.evtatra.main.request.bean.SearchLabelBean
import com.evtatra.main.search.widget.SearchFlowLayout
import model2.NamedItem

class SearchTagClickHandler: SearchFlowLayout.TagClickListener{
    override fun onTagItemClick(tag: SearchLabelBean) {
        //对标签进行搜索
        org.greenrobot.eventbus.EventBus.getDefault().post(NamedItem(tag.name!!))
    }
}
