/*
 * Posts a tapped tag's name as a NamedItem on the default EventBus, so subscribers elsewhere can
 * react to it; the name must be non-null.
 */
package app.search.callback

import com.evtatra.main.request.bean.SearchLabelBean
import com.evtatra.main.search.widget.SearchFlowLayout
import model2.NamedItem

class SearchTagClickHandler2 : SearchFlowLayout.TagClickListener {

    override fun onTagItemClick(tag: SearchLabelBean) {
        val tagName = tag.name
        org.greenrobot.eventbus.EventBus.getDefault().post(NamedItem(tagName!!))
    }
}
