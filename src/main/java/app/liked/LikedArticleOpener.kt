/*
 * Opens a tapped liked article by building a jump descriptor and handing it to JumpNavigator with
 * the hosting activity.
 */
package app.liked

import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.mine.like.LikedArticleFragment
import com.evtatra.main.request.bean.NewSearchArticleBean
import app.jump.JumpNavigator

/**
 * File: LikedArticleOpener
 * Description: 文章列表页点击文章的监听实现
 */

class LikedArticleOpener(private val fragment: LikedArticleFragment): Function2<Int, NewSearchArticleBean, Unit> {
    override fun invoke(pos: Int, bean: NewSearchArticleBean) {

        // The article id serves as both articleId and elementId, and elementType is always 4 on
        // this path.
        val data = JumpInfoBean(
            articleId = bean.id,
            elementId = bean.id,
            elementType = 4
        )

        with(JumpNavigator(fragment.requireActivity(), data)) {
            resolveAndJump()
        }
    }
}
