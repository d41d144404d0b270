/*
 * Shows the user's friend list with a header row that leads to the friend request notices. onInit
 * sets the title and a right-side button that opens the friend search, picking its icon from the
 * stored theme. It also attaches FriendsAdapter with this activity as the click listener and adds
 * the header, whose red dot marks unread requests. onResume shows the loading dialog and posts an
 * empty JSON object through ApiManager. Results go to FriendsCallback wrapping
 * FriendsLoadListener, and errors go to FriendsErrorHandler. The red dot is hidden by a header
 * click, by checkUnreadView(false), or by a ClearReddotEvent delivered on the main thread.
 */
package com.evtatra.main.friends

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.DialogHolder
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.FriendsLayoutBinding
import com.evtatra.main.friends.bean.FriendInfoBean
import com.evtatra.main.friends.bean.FriendsBean
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.LoadingDialog
import h9.FriendsCallback
import i7.ClearReddotEvent
import jb.FriendApplicationView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.Subscribe
import r9.FriendApplicationPresenter
import r9.FriendsLoadListener
import app.auth.WeakViewHolder
import u9.ApiManager
import u9.FriendApi
import u9.FriendsErrorHandler
import app.log.ToastUtils

@Deprecated(message = "连物v1.0.0 废弃")
class FriendsActivity : BaseMVPActivity<FriendsLayoutBinding, WeakViewHolder>(), FriendApplicationView, FriendsAdapter.OnFriendClickListener {

    /**
     * Created in onInit; row clicks come back through onFriendClick.
     */
    var adapter: FriendsAdapter? = null

    /**
     * Set from the header in onInit, so calls that touch the dot before then do nothing.
     */
    var reddotView: ImageView? = null

    override fun inflateBinding(): FriendsLayoutBinding {
        return FriendsLayoutBinding.inflate(layoutInflater)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <V> getBinding(): V = binding as V

    @Suppress("UNCHECKED_CAST")
    private fun <V> getPresenter(): V? = presenter as V?

    override fun onInit() {
        super.onInit()

        setTitleView(resources.getString(R.string.mine_account_friends))

        // If getRightView returns null, no search button is set up.
        getRightView()?.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                startActivity(Intent(this@FriendsActivity, SearchFriendActivity::class.java))
            }
        }

        // A stored theme of 1 gets the black icon; any other value gets the default icon.
        if (MmkvStore.getInt("KEY_THEME") == 1) {
            setRightIcon(R.drawable.add_friend_icon_black)
        } else {
            setRightIcon(R.drawable.add_friend_icon)
        }

        adapter = FriendsAdapter(this)
        getBinding<FriendsLayoutBinding>().also {
            it.mRecyclerView.layoutManager = LinearLayoutManager(this)
            it.mRecyclerView.adapter = adapter
        }

        adapter!!.friendClickListener = this

        // The header is inflated against the header container so it gets that container's layout
        // params, but it is not attached there; addHeaderView adds it to the list.
        val headerView = layoutInflater.inflate(R.layout.friend_header,getBinding<FriendsLayoutBinding>().mRecyclerView.headerContainer,false)
        getBinding<FriendsLayoutBinding>().mRecyclerView.addHeaderView(headerView)
        reddotView = headerView.findViewById<ImageView>(R.id.reddot)
        // Opening the notices hides the red dot at once, before that screen loads anything.
        headerView.setOnClickListener {
            startActivity(Intent(this@FriendsActivity, FriendNoticeActivity::class.java))
            checkUnreadView(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Unlike the notice screen, a null presenter or view reference skips the load instead of
        // throwing.
        val presenter = getPresenter<FriendApplicationPresenter>()
        if (presenter != null) {
            val viewRef = presenter.viewRef
            if (viewRef != null) {
                viewRef.get()?.showLoadingView()
                val loadListener = FriendsLoadListener(viewRef)
                val apiManager = ApiManager.getInstance()
                val callback = FriendsCallback(loadListener)
                val api = apiManager.createService(FriendApi::class.java)
                // An empty map serializes to "{}", so the request sends no filter fields.
                val params = HashMap<String, Any?>()
                val json = JSON.toJSONString(params)
                apiManager.request(
                    api.getFriends(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                    callback,
                    FriendsErrorHandler()
                )
            }
        }
    }

    /**
     * Shares the one DialogHolder dialog; it is created on first use and reused until
     * hideLoadingView releases it.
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
     * The dialog is released only while it is showing, so a later show builds a new one with this
     * activity.
     */
    override fun hideLoadingView() {
        if (!isFinishing) {
            if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showMessage(msg: String) {
        ToastUtils.showToast(this, msg)
    }

    override fun createPresenter(): WeakViewHolder {
        return FriendApplicationPresenter()
    }

    /**
     * An empty or null list clears the adapter and shows the empty layout with the no-friends
     * message. Otherwise the empty layout is hidden before the rows are set.
     */
    override fun showFriendList(beans: List<FriendsBean>) {
        if (beans.isNullOrEmpty()) {
            adapter?.setData(ArrayList())
            getBinding<FriendsLayoutBinding>().also { it -> it.emptyLayout.visibility = View.VISIBLE }
            getBinding<FriendsLayoutBinding>().also { it ->
                it.emptyLayout.showEmptyState(
                    0,
                    0,
                    resources.getString(R.string.no_friends_yet_message)
                )
            }
        } else {
            getBinding<FriendsLayoutBinding>().also { it -> it.emptyLayout.visibility = View.GONE }
            adapter?.setData(beans)
        }
    }

    override fun refreshEmptyView() {
    }

    override fun onFriendInfo(bean: FriendInfoBean) {}

    override fun onUsersLoaded(beans: List<UserBean>) {}

    /**
     * A friend without a friendUserId is ignored; otherwise the id goes to FriendInfoActivity
     * under the extra key "FriendUserId".
     */
    override fun onFriendClick(bean: FriendsBean) {
        bean.friendUserId?.also {
            val intent = Intent(this, FriendInfoActivity::class.java)
            intent.putExtra("FriendUserId", it)
            startActivity(intent)
        }
    }

    override fun onDeleteSuccess() {}

    override fun onNoData() {}

    /**
     * Runs the base handling first, then shows or hides the header's red dot to match show.
     */
    override fun checkUnreadView(show: Boolean) {
        super.checkUnreadView(show)
        if (show) {
            reddotView?.visibility = View.VISIBLE
        } else {
            reddotView?.visibility = View.GONE
        }
    }

    /**
     * Delivered on the main thread, so the view can be changed directly.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onClearReddotEvent(event: ClearReddotEvent) {
        reddotView?.visibility = View.GONE
    }

    companion object
}
