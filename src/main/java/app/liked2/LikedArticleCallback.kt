/*
 * Forwards liked-article results from a ProgressCallback to the listener; the field's type
 * requires the listener to also be a ResultCallback.
 */
package app.liked2

import app.common.callback.ProgressCallback
import app.mine.presenter.ArticleLoadListener
import app.mine.view.ResultCallback
import com.evtatra.main.mine.bean.LikedArticleBean

class LikedArticleCallback(listener: ArticleLoadListener) :
    ProgressCallback<LikedArticleBean> {

    val listener: ResultCallback = listener

    override fun onSuccess(data: LikedArticleBean?) {
        data?.apply { listener.onSuccess(this) }
    }

    override fun onError(fail: LikedArticleBean?, code: Int, message: String?) {
        // A null message is dropped, and the code and fail bean are ignored.
        message?.apply { listener.onError(this) }
    }
}
