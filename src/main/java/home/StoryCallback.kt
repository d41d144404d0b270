package home

import app.home.listener.HomeListener
import app.view.BaseView
import com.evtatra.main.home.bean.RecommendStoryBean

/**
 * Hands a loaded page of stories, or the error message, to the screen, which must be a
 * HomeListener; its loading state ends either way.
 */
class StoryCallback(private val view: BaseView) {

    fun onResult(bean: RecommendStoryBean) {
        view.hideLoading()
        (view as HomeListener).showRecommendStory(bean)
    }

    fun onFailure(msg: String) {
        view.hideLoading()
        (view as HomeListener).showMessage(msg)
    }
}
