package app.search.callback

import android.view.View
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.narrative.view.NarrativeDetailsActivity
import com.evtatra.main.request.bean.AutoSearchBean
import com.evtatra.main.search.activity.NewMultiSearchActivity
import jump.JumpHelper

class AutoSearchItemClickHandler(
    private val activity: NewMultiSearchActivity
) : Function1<AutoSearchBean, Unit> {

    override fun invoke(bean: AutoSearchBean) {
        // Only index types 1, 2 and 15 open a page. Other types open nothing, but the suggestion
        // list is still hidden.
        when (bean.getIndexEnum()) {
            1 -> JumpHelper.openJump(activity, bean.getSpaceId(), bean.getUserId())
            2 -> NewNodeDetailsActivity.launch(activity, bean.getId())
            15 -> NarrativeDetailsActivity.launch(activity, bean.getId(), null)
        }

        NewMultiSearchActivity.bindingOf(activity).autoSearchLayout.setVisibility(View.GONE)
    }
}
