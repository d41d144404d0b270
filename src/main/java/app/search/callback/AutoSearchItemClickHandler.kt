/*
 * Handles a tap on an autocomplete suggestion by opening a screen chosen from the bean's
 * indexEnum, then setting j on the activity's binding to GONE.
 */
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
        // Only 1, 2 and 15 open a screen; any other value falls through with no navigation.
        when (bean.indexEnum) {
            1 -> JumpHelper.openJump(activity, bean.spaceId, bean.userId)
            2 -> NewNodeDetailsActivity.start(activity, bean.id)
            15 -> NarrativeDetailsActivity.launch(activity, bean.id, null)
        }

        // This runs for every indexEnum, so j is hidden even when no screen opened.
        NewMultiSearchActivity.bindingOf(activity).j.setVisibility(View.GONE)
    }
}
