/*
 * Shows one contact's avatar and nickname in one of two modes, chosen by the "type" extra. Mode 0
 * lets the user type a message and send a friend request. Any other value shows a received request
 * read-only, with accept and refuse buttons. onInit reads the lateinit friendId and nickName, so
 * getIntentExtra must have filled them first. Taps go to FriendApplicationPresenter, which answers
 * through onAddFriendSuccess or onApplyResult, and each of these ends the screen.
 */
package com.evtatra.main.friends

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtatra.main.utils.DialogHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityFriendApplicationBinding
import com.evtatra.main.friends.bean.FriendInfoBean
import com.evtatra.main.friends.bean.FriendsBean
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.LoadingDialog
import h8.RemarkTextWatcher
import h8.SearchTextWatcher
import jb.FriendApplicationView
import r9.FriendApplicationPresenter
import app.auth.WeakViewHolder
import app.log.ToastUtils

/**
 * 连物v1.0.0 废弃
 *
 * 搜索到好友信息，并发送申请
 */
@Deprecated("连物v1.0.0 废弃")
class FriendApplicationActivity : BaseMVPActivity<ActivityFriendApplicationBinding, FriendApplicationPresenter>(), FriendApplicationView {
    /**
     * Both are filled with !!, so a launch missing "friendId" or "nickName" throws inside
     * getIntentExtra.
     */
    private lateinit var friendId: String
    private lateinit var nickName: String

    private var headSculpture: String? = ""

    private var remark: String? = ""

    private var applyId: String? = ""

    /**
     * Remembers the last tap, accept (1) or refuse (2), because onApplyResult gets no argument and
     * must branch on it.
     */
    private var applyResult = 1

    //申请来源
    private var subjectType =1

    //申请类型
    private var entryType = 0

    override fun inflateBinding() = ActivityFriendApplicationBinding.inflate(layoutInflater)

    private fun getBinding() = binding

    override fun getIntentExtra() {
        super.getIntentExtra()
        intent?.let {
            // A missing "type" gives 0, the send mode; Launcher.start always puts 1, so it opens
            // the request-detail mode.
            entryType = it.getIntExtra("type", 0)

            friendId = it.getStringExtra("friendId")!!
            nickName = it.getStringExtra("nickName")!!
            val email = it.getStringExtra("email")
            applyId = it.getStringExtra("applyId")
            remark = it.getStringExtra("remark")
            // A missing "subjectType" gives 1, which later picks the friend_application_source
            // label.
            subjectType = it.getIntExtra("subjectType",1)

            headSculpture = it.getStringExtra("headSculpture")
        }
    }

    override fun onInit() {
        super.onInit()
        setTitleView(resources.getString(R.string.friend_search_application))
        getBinding().infoView.addTextChangedListener(SearchTextWatcher(this))
        getBinding().remarksView.addTextChangedListener(RemarkTextWatcher(this))
        getBinding().nameView.text = nickName
        // The avatar is loaded only when headSculpture is non-null; an empty string is still
        // handed to Glide.
        headSculpture?.let { pic ->
            val imageView = getBinding().avatar
            val placeholder = R.drawable.user_avatar_default
            // 20 * 1000 is a 20000 ms (20 second) load timeout; error_img is shown if the load
            // fails.
            val options = RequestOptions.timeoutOf(20 * 1000).placeholder(R.drawable.bg_black_4_raduis).error(R.drawable.error_img)
            if (placeholder != 0) {
                options.placeholder(placeholder)
            }
            Glide.with(imageView).load(pic).apply(options).into(imageView)
        }

        if (entryType == 0) {
            //通过搜索进来的申请发送
            getBinding().friendApplicationLayer.visibility = View.GONE
            getBinding().countView.visibility = View.VISIBLE
            getBinding().infoView.isFocusable = true
            getBinding().infoView.isFocusableInTouchMode = true
            getBinding().sendBtn.setOnClickListener {
                //发送申请
                presenter?.doSendApplyRequest(friendId,getBinding().infoView.text.toString())
            }
        } else {
            //好友请求详情
            if (TextUtils.isEmpty(remark)) {
                // With no remark, the read-only field shows the hint string instead of staying
                // blank.
                getBinding().infoView.setText(resources.getText(R.string.friend_search_application_hint))
            } else {
                getBinding().infoView.setText(remark)
            }

            // subjectType 1 shows the friend_application_source label; any other value shows the
            // mobile source label.
            getBinding().sourceView.text = if (subjectType == 1) {
                resources.getString(R.string.friend_application_source)
            } else {
                resources.getString(R.string.friend_application_mobile_source)
            }

            getBinding().friendApplicationLayer.visibility = View.VISIBLE
            getBinding().sendBtn.visibility = View.GONE
            getBinding().countView.visibility = View.GONE
            // Focus is turned off so the received message can be read but not edited.
            getBinding().infoView.isFocusable = false
            getBinding().infoView.isFocusableInTouchMode = false
            getBinding().agreeView.setOnClickListener {
                //接受
                applyResult = 1
                // applyId!! throws if this request was opened without an applyId extra.
                presenter?.doApplyRequest(applyResult, applyId!!)
            }

            getBinding().refuseView.setOnClickListener {
                //拒绝
                applyResult = 2
                presenter?.doApplyRequest(applyResult, applyId!!)
            }
        }
    }

    override fun createPresenter() = FriendApplicationPresenter()

    override fun hideLoadingView() {
        // The loading dialog is shared through DialogHolder and tied to the Activity that
        // built it, so it is cleared after dismissal and the next show builds a new one.
        if (!isFinishing) {
            if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    override fun showMessage(msg: String) {
        ToastUtils.showToast(this, msg)
    }

    override fun showLoadingView() {
        if (!isFinishing) {
            // An existing dialog is reused; a new one is built only when none is held, such as
            // after hideLoadingView cleared it.
            if (DialogHolder.dialog == null) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog!!.show()
        }
    }

    /**
     * Called after a sent request succeeds: confirms with a toast and closes the screen.
     */
    override fun onAddFriendSuccess() {
        val msg = resources.getString(R.string.friend_application_addfriend_message)
        ToastUtils.showToast(this, msg)
        finish()
    }

    /**
     * After accept (applyResult 1), FriendInfoActivity opens with friendId under "FriendUserId";
     * after refuse (2), only a toast appears. Both paths finish this screen.
     */
    override fun onApplyResult() {
        if (applyResult == 1) {
            val intent = Intent(this, FriendInfoActivity::class.java)
            intent.putExtra("FriendUserId", friendId)
            startActivity(intent)
        } else {
            val msg = resources.getString(R.string.friend_application_refuse_toast)
            ToastUtils.showToast(this, msg)
        }
        finish()
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showFriendInfo(bean: FriendInfoBean) {
    }

    override fun showFriends(beans: List<FriendsBean>) {
    }

    override fun showUsers(beans: List<UserBean>) {
    }

    override fun onEmptyResult() {
    }

    companion object Launcher {
        /**
         * Always opens request-detail mode (type 1). Null email, applyId, remark or headSculpture
         * values come back as null in getIntentExtra, so a null applyId makes the accept and
         * refuse taps throw.
         */
        fun start(
            context: Context,
            friendId: String,
            nickName: String,
            email: String?,
            applyId: String?,
            remark: String?,
            subjectType: Int,
            headSculpture: String?
        ) {
            val intent = Intent(context, FriendApplicationActivity::class.java).apply {
                putExtra("type", 1)
                putExtra("friendId", friendId)
                putExtra("nickName", nickName)
                putExtra("email", email)
                putExtra("applyId", applyId)
                putExtra("remark", remark)
                putExtra("subjectType", subjectType)
                putExtra("headSculpture", headSculpture)
            }
            context.startActivity(intent)
        }
    }
}
