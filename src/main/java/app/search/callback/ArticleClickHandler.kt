/*
 * Turns a tapped search article into a jump: invoke puts the article id into a JumpInfoBean and
 * resolves it through JumpNavigator with the layout's context. The position argument is not used.
 */
package app.search.callback

import app.jump.JumpNavigator
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.request.bean.NewSearchArticleBean
import com.evtatra.main.search.activity.NewContentAbstractLayout

class ArticleClickHandler(private val layout: NewContentAbstractLayout) :
    Function2<Int, NewSearchArticleBean, Unit> {

    override fun invoke(position: Int, articleBean: NewSearchArticleBean) {
        // The article id fills both the first and the ninth slot; the type value is fixed at 4.
        val jumpInfoBean = JumpInfoBean(
            articleBean.id,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            articleBean.id,
            4,
            null,
            0
        )
        JumpNavigator(layout.getContext(), jumpInfoBean).resolveAndJump()
    }
}
