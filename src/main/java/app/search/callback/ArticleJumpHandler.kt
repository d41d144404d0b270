/*
 * Opens an article from the search results through JumpNavigator, passing its id as both article
 * id and element id with element type 4; the view id is ignored.
 */
package app.search.callback

import app.jump.JumpNavigator
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.request.bean.NewSearchArticleBean
import com.evtatra.main.search.activity.ArticleFragment

class ArticleJumpHandler(private val fragment: ArticleFragment) : (Int, NewSearchArticleBean) -> Unit {
    override fun invoke(viewId: Int, bean: NewSearchArticleBean) {
        JumpNavigator(fragment.requireContext(), JumpInfoBean(articleId = bean.id, elementId = bean.id, elementType = 4)).resolveAndJump()
    }
}
