/*
 * Shows the list of incoming friend requests and reloads it from the server each time the screen
 * comes back to the front. onInit builds the list with its swipe touch handling and wires row
 * clicks to the presenter's respond call. onResume shows the loading dialog, then sends a JSON
 * body with the current userId through ApiManager. The reply goes to FriendNoticeCallback, which
 * wraps a FriendNoticeLoadListener built on the presenter's view reference, and errors go to
 * DefaultErrorHandler. The view callbacks below update the adapter and the empty layout, and the
 * loading dialog is kept in the shared DialogHolder.
 */
package com.evtatra.main.friends

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.listener.UserInfo
import com.evtatra.main.utils.DialogHolder
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityFriendNoticeBinding
import com.evtatra.main.friends.bean.FriendInfoBean
import com.evtatra.main.friends.bean.FriendsBean
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.SwipeItemLayout
import h9.FriendNoticeCallback
import jb.FriendApplicationView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import r9.FriendApplicationPresenter
import r9.FriendNoticeLoadListener
import app.auth.WeakViewHolder
import u9.ApiManager
import u9.DefaultErrorHandler
import u9.FriendApi
import app.log.ToastUtils

@Deprecated(message = "连物v1.0.0 废弃")
class FriendNoticeActivity : BaseMVPActivity<ActivityFriendNoticeBinding, WeakViewHolder>(), FriendApplicationView {

    /**
     * Null until onInit creates it, so the view callbacks use safe calls and act only after setup.
     */
    var adapter: FriendsNoticeAdapter? = null

    override fun inflateBinding(): ActivityFriendNoticeBinding {
        return ActivityFriendNoticeBinding.inflate(layoutInflater)
    }

    /**
     * Casts the base binding to whatever type the caller names; the cast is unchecked, so a wrong
     * type argument fails only where the result is used as that type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <V> getBinding(): V = binding as V

    /**
     * Same unchecked cast for the presenter; it gives null when the base presenter is null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <V> getPresenter(): V? = presenter as V?

    override fun onInit() {
        super.onInit()
        setTitleView(resources.getString(R.string.friend_request_notice_title))
        // The adapter must exist before it is attached to the RecyclerView and before its listener
        // is assigned below.
        adapter = FriendsNoticeAdapter(this)
        getBinding<ActivityFriendNoticeBinding>().also {
            it.mRecyclerView.layoutManager = LinearLayoutManager(this)
            it.mRecyclerView.adapter = adapter
            // Touch events on the list go through SwipeItemLayout's item touch listener.
            it.mRecyclerView.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(this))
        }

        // A row click passes the request's applyId and friendUserId to respond, with null and 3 as
        // the fixed first and third arguments. Both ids are asserted non-null, so a bean missing
        // either one throws.
        adapter!!.listener = object : FriendsNoticeAdapter.OnFriendItemListener {
            override fun onFriendItemClick(bean: FriendsBean) {
                getPresenter<FriendApplicationPresenter>()!!
                    .respond(
                        null,
                        bean.applyId!!,
                        3,
                        bean.friendUserId!!,
                    )
            }

        }
    }

    /**
     * Runs on every return to the foreground, so the list is fetched again after leaving and
     * coming back.
     */
    override fun onResume() {
        super.onResume()
        // The presenter is asserted non-null here; a null view reference skips the load without
        // any message.
        val presenter = getPresenter<FriendApplicationPresenter>()!!
        val viewRef = presenter.viewRef
        if (viewRef != null) {
            viewRef.get()?.showLoadingView()
            val loadListener = FriendNoticeLoadListener(viewRef)
            val apiManager = ApiManager.getInstance()
            val callback = FriendNoticeCallback(loadListener)
            val api = apiManager.createService(FriendApi::class.java)
            val params = HashMap<String, Any?>()
            // Create the account singleton on first use
            if (UserInfo.instance == null) {
                val manager = UserInfo()
                UserInfo.instance = manager
                manager.updateFromBean(null)
            }
            // Gives a body such as {"userId": <id>} once fastjson serializes it.
            params["userId"] = UserInfo.instance!!.userId
            val json = JSON.toJSONString(params)
            apiManager.request(
                api.getFriendNotices(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                callback,
                DefaultErrorHandler()
            )
        }
    }

    /**
     * One dialog is shared through DialogHolder across screens: it is created only if none exists,
     * and nothing is shown while the activity is finishing.
     */
    override fun showLoadingView() {
        if (!isFinishing) {
            if (DialogHolder.dialog == null) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog!!.show()
        }
    }

    /**
     * The dialog is dismissed and released only while it is showing; a dialog that was created but
     * not shown stays in the holder and is reused.
     */
    override fun hideLoadingView() {
        if (!isFinishing) {
            if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    /**
     * These two are no-ops; this screen shows loading through showLoadingView and hideLoadingView.
     */
    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showMessage(msg: String) {
        ToastUtils.showToast(this, msg)
    }

    override fun createPresenter(): WeakViewHolder {
        return FriendApplicationPresenter()
    }

    /**
     * An empty list resets the adapter with a new list and shows the empty layout. A non-empty
     * list is cast to MutableList, so the list passed in must be mutable or the cast throws.
     */
    override fun showFriendList(beans: List<FriendsBean>) {
        if (beans?.isNullOrEmpty() == true) {
            adapter?.setData(ArrayList())
            getBinding<ActivityFriendNoticeBinding>().also { it -> it.emptyLayout.visibility = View.VISIBLE }
        } else {
            adapter?.setData(beans as MutableList<FriendsBean>)
            getBinding<ActivityFriendNoticeBinding>().also { it -> it.emptyLayout.visibility = View.GONE }
        }
    }

    /**
     * Only shows the empty layout when the adapter has no rows; it never hides it.
     */
    override fun refreshEmptyView() {
        if (adapter?.dataList?.isEmpty() == true) {
            getBinding<ActivityFriendNoticeBinding>().also { it -> it.emptyLayout.visibility = View.VISIBLE }
        }
    }

    override fun onFriendInfo(bean: FriendInfoBean) {}

    override fun onUsersLoaded(beans: List<UserBean>) {}

    /**
     * After a deletion the empty layout appears once the adapter's list is empty.
     */
    override fun onDeleteSuccess() {
        ToastUtils.showToast(this, resources.getString(R.string.moment_fragment_delete_successed))
        if (adapter?.dataList?.isEmpty() == true) {
            getBinding<ActivityFriendNoticeBinding>().also { it -> it.emptyLayout.visibility = View.VISIBLE }
        }
    }

    override fun onNoData() {}

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
