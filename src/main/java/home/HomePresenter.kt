/*
 * Each loader checks for a screen, builds a BannerApi call through the shared HomeManager client,
 * and passes it to requestWithClassCallback along with a typed callback that wraps an anonymous
 * result handler, and with the bean class. Answers reach the screen through the home getter, which
 * is read afresh when they arrive. The three paged loaders call hideLoading as the request starts
 * and showLoading on either answer. loadQueryStories touches neither, and it alone switches
 * endpoint on the login token. Paging values travel as strings, built by pageParams or inline.
 */
package home

import android.text.TextUtils
import app.auth.WeakViewHolder
import app.home.BannerApi
import app.home.HomeManager
import app.home.callback.HotNodeCallback
import app.home.callback.HotSpaceCallback
import app.home.callback.RecommendStoryGridCallback
import app.home.callback.RecommendStoryListCallback
import app.home.listener.HomeListener
import app.listener.UserInfo
import com.evtatra.main.home.bean.HotNodeBean
import com.evtatra.main.home.bean.HotSpaceBean
import com.evtatra.main.home.bean.Query
import com.evtatra.main.home.bean.RecommendStoryBean

/**
 * Presenter of the home lists (recommend page, hot spaces, hot stories, a space's stories): loads
 * each page and hands it to the screen, which must be a HomeListener. Nothing is requested while
 * no screen is attached, and an answer that arrives after the screen is gone is dropped.
 */
class HomePresenter : WeakViewHolder() {

    /**
     * A null view yields null, so the safe calls skip the screen; a non-null view that is not a
     * HomeListener makes this cast throw.
     */
    private val home: HomeListener?
        get() = getView() as HomeListener?

    fun loadHotSpaces(page: Int, pageSize: Int) {
        val view = getView() ?: return
        view.hideLoading()
        val client = HomeManager.instance
        val call = client.create(BannerApi::class.java).hotSpaces(pageParams(page, pageSize))
        client.requestWithClassCallback(call, HotSpaceCallback(object : HomeResultCallbacks.HotSpaceResultCallback {
            override fun onResult(bean: HotSpaceBean) {
                // home is read here rather than captured from view above, so a screen detached
                // while the request ran gets nothing.
                home?.apply {
                    showLoading()
                    showHotSpace(bean)
                }
            }

            override fun onFailure(msg: String) {
                home?.apply {
                    showLoading()
                    showMessage(msg)
                }
            }
        }), HotSpaceBean::class.java)
    }

    /**
     * Same steps as loadHotSpaces, with the hot-nodes endpoint, HotNodeCallback and HotNodeBean.
     */
    fun loadHotNodes(page: Int, pageSize: Int) {
        val view = getView() ?: return
        view.hideLoading()
        val client = HomeManager.instance
        val call = client.create(BannerApi::class.java).hotNodes(pageParams(page, pageSize))
        client.requestWithClassCallback(call, HotNodeCallback(object : HomeResultCallbacks.HotNodeResultCallback {
            override fun onResult(bean: HotNodeBean) {
                home?.apply {
                    showLoading()
                    showHotNode(bean)
                }
            }

            override fun onFailure(msg: String) {
                home?.apply {
                    showLoading()
                    showMessage(msg)
                }
            }
        }), HotNodeBean::class.java)
    }

    /**
     * Same steps again via pageAllNarrative; unlike loadQueryStories, it uses one endpoint
     * whatever the login state.
     */
    fun loadRecommendStories(page: Int, pageSize: Int) {
        val view = getView() ?: return
        view.hideLoading()
        val client = HomeManager.instance
        val call = client.create(BannerApi::class.java).pageAllNarrative(pageParams(page, pageSize))
        client.requestWithClassCallback(call, RecommendStoryListCallback(object : HomeResultCallbacks.RecommendStoryResultCallback {
            override fun onResult(bean: RecommendStoryBean) {
                home?.apply {
                    showLoading()
                    showRecommendStory(bean)
                }
            }

            override fun onFailure(msg: String) {
                home?.apply {
                    showLoading()
                    showMessage(msg)
                }
            }
        }), RecommendStoryBean::class.java)
    }

    /**
     * The stories of a space or user that match query; without a login token the share endpoint
     * is used.
     */
    fun loadQueryStories(pageNum: Int, pageSize: Int, query: Query) {
        // Only the presence of a screen matters here; the loading view is left as it is.
        getView() ?: return
        val client = HomeManager.instance
        val service = client.create(BannerApi::class.java)
        val params = HashMap<String, Any?>()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()
        params["query"] = query
        // TextUtils.isEmpty is true for both a null and an empty token, so either one picks the
        // share endpoint.
        val call = if (TextUtils.isEmpty(UserInfo.SingletonHolder.getInstance().token)) {
            service.sharePageNarrative(params)
        } else {
            service.pageNarrative(params)
        }
        client.requestWithClassCallback(call, RecommendStoryGridCallback(object : HomeResultCallbacks.QueryStoryCallback {
            override fun onResult(bean: RecommendStoryBean) {
                // The query results go to the same showRecommendStory as the recommend page.
                home?.showRecommendStory(bean)
            }

            override fun onFailure(msg: String) {
                home?.showMessage(msg)
            }
        }), RecommendStoryBean::class.java)
    }

    /**
     * For example, page 2 and pageSize 20 give pageNum "2" and pageSize "20".
     */
    private fun pageParams(page: Int, pageSize: Int): Map<String, String?> {
        val params = HashMap<String, String?>()
        params["pageNum"] = page.toString()
        params["pageSize"] = pageSize.toString()
        return params
    }
}
