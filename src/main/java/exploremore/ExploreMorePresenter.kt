package exploremore

import android.text.TextUtils
import app.api.request.ApiService
import app.api2.ExploreApi
import app.auth.WeakViewHolder
import app.listener.UserInfo
import com.alibaba.fastjson.JSON
import com.evtatra.main.explore.request.HomeExploreMoreBean
import contract.ExploreMoreView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import themepresenter.ThemeModel

/**
 * Presenter of the explore-more screen: loads a space's nodes page by page with the screen's
 * filters, and its themes through repository.
 */
class ExploreMorePresenter : WeakViewHolder() {
    val repository = ThemeModel()

    /** The screen, held weakly; null when none is attached. */
    @Suppress("UNCHECKED_CAST")
    val viewRef: WeakReference<ExploreMoreView>?
        get() = view as WeakReference<ExploreMoreView>?

    /**
     * Loads the first page of the nodes of spaceId. Signed-out users get the shared listing. The
     * answer goes to onSpaceInfoLoaded with fromType (0 is the inner world) as its code, an error
     * answer with the server's code; a failure to reach the server to onRequestFailed.
     */
    fun requestData(
        accessType: Int,
        collId: String?,
        filerCloned: Int,
        filterModel: Any?,
        sessionId: String?,
        sortType: Int,
        spaceId: String,
        fromType: Int
    ) {
        val client = ExploreApi.instance
        val service = client.create(ApiService::class.java)
        val params = HashMap<String, Any?>()
        params["accessType"] = accessType
        params["collId"] = collId
        params["filerCloned"] = filerCloned
        params["filterModel"] = filterModel
        params["sortType"] = sortType
        params["spaceId"] = spaceId
        params["pageNum"] = 1
        params["size"] = 20
        if (!TextUtils.isEmpty(sessionId)) {
            params["sessionId"] = sessionId
        }
        val body = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        val call = if (TextUtils.isEmpty(UserInfo.SingletonHolder.getInstance().token)) {
            service.listShareExploreNodes(body)
        } else {
            service.listExploreNodes(body)
        }
        val disposable = call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                val screen = viewRef?.get()
                if (model.code == 200) {
                    val result = model.result
                    val bean = if (result.isNullOrEmpty()) null else JSON.parseObject(result, HomeExploreMoreBean::class.java)
                    screen?.onSpaceInfoLoaded(bean, fromType)
                } else if (!client.checkResponse(model.code, model.msg)) {
                    screen?.onSpaceInfoLoaded(null, model.code)
                    screen?.onShowError(model.msg ?: "")
                }
            }, { error ->
                viewRef?.get()?.onRequestFailed(error.localizedMessage ?: "")
            })
        client.addDisposable(disposable)
    }
}
