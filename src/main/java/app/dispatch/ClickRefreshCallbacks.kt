package app.dispatch

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.explore.request.CommentBean
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.mine.SpaceActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * The app's callbacks for several pages, one per kind; target is the page the kind expects.
 */
class ClickRefreshCallbacks(@JvmField val target: Any, @JvmField val kind: Int) :
    OnItemChildClickListener,
    EditInformationActivity.OnUpdateCallback,
    OnRefreshListener {

    /** Kind 6: like, report or delete one of the article's comments, then reload the comments. */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = target as ExploreEditActivity
        val bean = adapter.getItem(position) as CommentBean
        CommentNarrativeCallbacks.onCommentChildClick(activity, bean, view.id) { activity.loadComments() }
    }

    /** Kind 8: the gender was saved; the profile page reloads. */
    override fun run() {
        (target as EditInformationActivity).loadUserInfo()
    }

    /** Kind 10: pull to refresh on a space reloads its info and lists. */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val activity = target as SpaceActivity
        activity.requestSpaceInfo()
        activity.onReloadData()
        refreshLayout.finishRefresh()
    }
}
