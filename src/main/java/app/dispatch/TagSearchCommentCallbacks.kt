package app.dispatch

import android.view.View
import app.api2.ExploreApi
import app.common.callback.ProgressCallback
import app.jump.JumpNavigator
import app.search2.SearchPopup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evtatra.main.R
import com.evtatra.main.explore.adapter.ArticleTagAdapter
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.explore.request.NodeContentBean
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.narrative.view.NarrativeDetailsActivity

/**
 * The app's callbacks that need the page they were made for: callers read that page back from
 * owner (the article tag list and the exhibits search popup work on it directly). kind picks what
 * each callback does.
 */
class TagSearchCommentCallbacks(@JvmField val owner: Any, @JvmField val kind: Int) :
    ArticleTagAdapter.TagSelectListener,
    SearchPopup.DismissCallback,
    OnItemChildClickListener,
    CommentBottomDialog.OnDismissCallback {

    /** Kind 13: a node's article row opens that article; its swipe delete deletes it, and the list reloads. */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = owner as NewNodeDetailsActivity
        val article = adapter.getItem(position) as NodeContentBean
        if (view.id == R.id.fl_right_delete) {
            ExploreApi.instance.deleteArticle(article.getId(), object : ProgressCallback<String> {
                override fun onSuccess(data: String?) = activity.loadArticles()
                override fun onError(data: String?, state: Int, msg: String?) = NewNodeDetailsActivity.showError(activity, msg)
            })
        }
        if (view.id != R.id.rl_node_article) return
        val jumpInfo = JumpInfoBean()
        jumpInfo.articleId = article.getId()
        jumpInfo.elementId = article.getId()
        jumpInfo.elementType = 4
        JumpNavigator(activity, jumpInfo).resolveAndJump()
    }

    /** Kind 18: the narrative's comment sheet closed; its comment and like counts reload. */
    override fun onDismiss() {
        (owner as NarrativeDetailsActivity).loadCounts()
    }
}
