/*
 * Each method builds a small param map, sends it through ApiManager's FriendApi service, and
 * reports the outcome to the screen, which is read from the holder's weak reference at callback
 * time. doSendApplyRequest, doApplyRequest and removeFriend wrap their request in showLoadingView
 * and hideLoadingView. respond and friendUpdateRemark show no loading state. Three methods share
 * the handleApply endpoint and differ only in the params they send. friendUpdateRemark chains a
 * getFriendInfo request after the remark is saved.
 */
package r9

import app.auth.WeakViewHolder
import callback.LinkDetailCallback
import com.evtatra.main.friends.bean.FriendInfoBean
import jb.FriendApplicationView
import java.lang.ref.WeakReference
import u9.ApiManager
import u9.FriendApi

/**
 * Sends the friend requests and answers of the friend screens and reports back to the screen.
 */
class FriendApplicationPresenter : WeakViewHolder() {

    /** The screen, held weakly; null when none is attached. */
    @Suppress("UNCHECKED_CAST")
    val viewRef: WeakReference<FriendApplicationView>?
        get() = view as WeakReference<FriendApplicationView>?

    val viewReference: WeakReference<FriendApplicationView>?
        get() = viewRef

    /**
     * Looked up again on every call, so a callback that arrives after the screen is gone calls
     * nothing.
     */
    private fun friendView(): FriendApplicationView? = viewRef?.get()

    /**
     * createService is called for every request; the presenter keeps no service of its own.
     */
    private fun api(): FriendApi = ApiManager.instance.createService(FriendApi::class.java)

    /** Asks the user friendId to be friends, with remark as the message. */
    fun doSendApplyRequest(friendId: String?, remark: String?) {
        // Shown before sending; the success and failure callbacks both hide it.
        friendView()?.showLoadingView()
        val params = hashMapOf("friendUserId" to friendId, "remark" to remark)
        ApiManager.instance.request(api().sendApply(params), object : LinkDetailCallback<String> {
            override fun succeed(data: String) {
                friendView()?.hideLoadingView()
                friendView()?.onAddFriendSuccess()
            }

            override fun failed(message: String?) {
                friendView()?.hideLoadingView()
                // A null message is shown as an empty string.
                friendView()?.showMessage(message ?: "")
            }
        }, String::class.java)
    }

    /** Answers the request applyId: applyResult 1 accepts, 2 refuses. */
    fun doApplyRequest(applyResult: Int, applyId: String) {
        friendView()?.showLoadingView()
        // The map is typed Any? so that the Int result and the String id fit in it together.
        val params = hashMapOf<String, Any?>("applyId" to applyId, "applyResult" to applyResult)
        ApiManager.instance.request(api().handleApply(params), object : LinkDetailCallback<String> {
            override fun succeed(data: String) {
                friendView()?.hideLoadingView()
                friendView()?.onApplyResult()
            }

            override fun failed(message: String?) {
                friendView()?.hideLoadingView()
                friendView()?.showMessage(message ?: "")
            }
        }, String::class.java)
    }

    /**
     * Answers the request applyId of the user friendUserId with applyResult (3 deletes the
     * notice); remark goes with it.
     */
    fun respond(remark: String?, applyId: String, applyResult: Int, friendUserId: String) {
        // Unlike doApplyRequest, this also sends friendUserId and remark, and it shows no loading
        // view.
        val params = hashMapOf<String, Any?>(
            "applyId" to applyId,
            "applyResult" to applyResult,
            "friendUserId" to friendUserId,
            "remark" to remark
        )
        ApiManager.instance.request(api().handleApply(params), object : LinkDetailCallback<String> {
            override fun succeed(data: String) {
                // Success is reported as onDeleteSuccess whatever applyResult was; for example, 1
                // still calls onDeleteSuccess.
                friendView()?.onDeleteSuccess()
            }

            override fun failed(message: String?) {
                friendView()?.showMessage(message ?: "")
            }
        }, String::class.java)
    }

    /** Ends the friendship with the friend friendId (a handleApply delete without a request). */
    fun removeFriend(friendId: String?) {
        friendView()?.showLoadingView()
        // The map holds only friendUserId and applyResult 3. It uses the same handleApply endpoint
        // as respond, but without applyId or remark.
        val params = hashMapOf<String, Any?>("friendUserId" to friendId, "applyResult" to 3)
        ApiManager.instance.request(api().handleApply(params), object : LinkDetailCallback<String> {
            override fun succeed(data: String) {
                friendView()?.hideLoadingView()
                friendView()?.onFriendRemoved()
            }

            override fun failed(message: String?) {
                friendView()?.hideLoadingView()
                friendView()?.showMessage(message ?: "")
            }
        }, String::class.java)
    }

    /** Sets the name the user gives the friend friendId, then shows the friend's info again. */
    fun friendUpdateRemark(friendId: String?, remark: String?) {
        val params = hashMapOf("friendUserId" to friendId, "friendRemark" to remark)
        ApiManager.instance.request(api().updateRemark(params), object : LinkDetailCallback<String> {
            override fun succeed(data: String) {
                // This runs only after the remark update succeeded. A null friendId is sent as ""
                // here, while the first request sent it as null.
                val query = hashMapOf("friendUserId" to (friendId ?: ""))
                ApiManager.instance.request(api().getFriendInfo(query), object : LinkDetailCallback<FriendInfoBean> {
                    override fun succeed(data: FriendInfoBean) {
                        friendView()?.showFriendInfo(data)
                    }

                    override fun failed(message: String?) {
                        // A failure of either request shows its message; neither path touches the
                        // loading view.
                        friendView()?.showMessage(message ?: "")
                    }
                }, FriendInfoBean::class.java)
            }

            override fun failed(message: String?) {
                friendView()?.showMessage(message ?: "")
            }
        }, String::class.java)
    }
}
