/*
 * Shows one friend's profile and the actions on it. The friend's user id comes from the launch
 * intent, and `onInit` requests that friend's info through `ApiManager`, handing the response to a
 * `FriendInfoLoadListener` built on the presenter's view reference. `showFriendInfo` fills the
 * views and stores `friendId` and `spaceId`, which the remark editor, the remove dialog and the
 * space entry then pass on. A "more" panel is opened from `tvMore` and closed by touches
 * elsewhere. A loading dialog is kept in `DialogHolder` and reused between show and hide.
 */
package com.evtatra.main.friends

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.evtatra.main.utils.DialogHolder
import cb.ViewStateWatcher
import com.bumptech.glide.request.RequestOptions
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.FriendInformationLayoutBinding
import com.evtatra.main.explore.request.HomeExploreMoreBean
import com.evtatra.main.friends.bean.FriendInfoBean
import com.evtatra.main.friends.bean.FriendsBean
import com.evtatra.main.mine.SpaceActivity
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.CommonDialogFragment
import h9.ApiCallback
import jb.FriendApplicationView
import r9.FriendApplicationPresenter
import r9.FriendInfoLoadListener
import app.auth.WeakViewHolder
import u9.ApiManager
import u9.FriendApi
import app.image.ImageLoader
import app.log.ToastUtils

/**
 * Activity that serves as the view for a `FriendApplicationPresenter`, so `presenter` is cast to
 * that type wherever a friend action is sent.
 */
@Deprecated("连物v1.0.0 废弃")
class FriendInfoActivity : BaseMVPActivity<FriendInformationLayoutBinding, WeakViewHolder>(), FriendApplicationView {
    /**
     * Set in `getIntentExtra`; the `!!` there throws if the intent has no "FriendUserId" extra,
     * which `start` always puts in.
     */
    lateinit var mFriendUserId: String
    /**
     * Records that the user opened the more panel, so `toToggleFriendPanel` can bring it back
     * after the remark or remove actions hide the layout without clearing this flag.
     */
    private var panelVisible = false
    /**
     * Stays null until `showFriendInfo` runs, so a remark update or removal sent before the info
     * loads passes null to the presenter.
     */
    private var friendId: String? = null
    private var nickName = ""
    /**
     * Empty until the info loads; tapping `enterView` before then opens `SpaceActivity` with an
     * empty space id.
     */
    private var spaceId = ""
    private var remark = ""

    override fun getIntentExtra() {
        super.getIntentExtra()
        mFriendUserId = intent?.getStringExtra("FriendUserId")!!
    }

    override fun inflateBinding(): FriendInformationLayoutBinding =
        FriendInformationLayoutBinding.inflate(layoutInflater)


    /**
     * Dismisses the shared dialog and clears the holder only while it is showing; a created but
     * hidden dialog stays in `DialogHolder` for `showLoadingView` to reuse.
     */
    override fun hideLoadingView() {
        if (!isFinishing && null != DialogHolder.dialog) {
            if (DialogHolder.dialog!!.isShowing) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    override fun onInit() {
        super.onInit()
        binding.backBtn.setOnClickListener {
            finish()
        }
        binding.enterView.setOnClickListener {
            SpaceActivity.startActivity(spaceId, mFriendUserId)
        }
        binding.tvMore.setOnClickListener {
            panelVisible = true
            binding.moreLayout.visibility = View.VISIBLE
        }
        binding.removePop.setOnClickListener {
            toRemoveTipsDialog()
        }
        binding.remarks.setOnClickListener {
            binding.moreLayout.visibility = View.GONE
            binding.remarkEdit.visibility = View.VISIBLE
        }
        // The typed remark is sent with the stored `friendId`, not with the intent's user id.
        binding.remarkEdit.setOnGetInputListener { inputContent: String? ->
            (presenter as FriendApplicationPresenter).friendUpdateRemark(friendId, inputContent)
        }
        binding.remarkEdit.setHintText(R.string.friend_edit_hint_message)
        // Taps on the root and touch-downs on the scroll view both go through
        // `toToggleFriendPanel`, so touching outside the panel closes it.
        binding.root.setOnClickListener {
            toToggleFriendPanel()
        }
        binding.scrollview.setOnTouchListener { v: View?, event: MotionEvent? ->
            if (event!!.action == MotionEvent.ACTION_DOWN) {
                toToggleFriendPanel()
            }
            // Returning false leaves the event unconsumed, so the scroll view still scrolls.
            false
        }
        binding.statisticsView.setPageType(1)

        // Load the friend's information through the presenter's view reference
        val friendPresenter = presenter!! as FriendApplicationPresenter
        val friendUserId = mFriendUserId
        val viewReference = friendPresenter.viewReference
        // With no view reference, no request is made and no loading dialog appears.
        if (viewReference != null) {
            viewReference.get()?.showLoadingView()
            val loadListener = FriendInfoLoadListener(viewReference)
            val client = ApiManager.instance.client()
            val callback = ApiCallback(loadListener)
            val api = client.create(FriendApi::class.java)
            val params = HashMap<String, String>()
            // The server is queried by the user id from the intent; `friendId` is only learned
            // from the response.
            params["friendUserId"] = friendUserId
            client.request(api.getFriendInfo(params), callback, FriendInfoBean::class.java)
        }
        // `onContent` shows `enterView` and hides `layerView`; `onEmpty` does the reverse.
        ViewStateWatcher(this@FriendInfoActivity).listener = object : ViewStateWatcher.Listener {
            override fun onContent() {
                binding.layerView.visibility = View.GONE
                binding.enterView.visibility = View.VISIBLE
            }

            override fun onEmpty() {
                binding.layerView.visibility = View.VISIBLE
                binding.enterView.visibility = View.GONE
            }
        }
    }

    override fun createPresenter(): WeakViewHolder =
        FriendApplicationPresenter()

    override fun showFriendInfo(bean: FriendInfoBean) {
        friendId = bean.friendId
        nickName = bean.nickName.toString()
        spaceId = bean.spaceId
        remark = bean.friendRemark.toString()
        // The avatar is loaded only when the bean has one; otherwise the view keeps whatever image
        // it already had.
        val headSculpture = bean.headSculpture
        if (headSculpture != null) {
            val avatar = binding.avatar
            val defaultAvatar = R.drawable.user_avatar_default
            val options = RequestOptions.timeoutOf(20 * 1000)
                .placeholder(R.drawable.bg_black_4_raduis)
                .error(R.drawable.error_img)
            if (defaultAvatar != 0) {
                options.placeholder(defaultAvatar)
            }
            ImageLoader.load(avatar, headSculpture, options, avatar)
        }
        // The email written here is then hidden or overwritten with the nickname by
        // `bindNameAndRemark` below.
        binding.accountView.text = bean.email
        binding.fragmentsCountView.text = bean.friendLinkTotal.toString()
        binding.worldsCountView.text = bean.spaceTotal.toString()
        // The bottom actions are shown only when the bean says this user is already a friend.
        binding.bottomView.visibility = if (bean.isFriend) View.VISIBLE else View.GONE
        binding.fromView.text =
            if (bean.subjectType == 1) resources.getString(R.string.friend_application_source) else resources.getString(
                R.string.friend_application_mobile_source
            )
        bindNameAndRemark(nickName, remark)
        val exploreBean = HomeExploreMoreBean()
        exploreBean.statistics = bean.statistics
        binding.statisticsView.setData(exploreBean)
    }

    override fun onLoadFinished() {

    }

    override fun onUsersLoaded(beans: List<UserBean>) {
    }

    override fun onFriendsLoaded(beans: List<FriendsBean>) {
    }

    override fun onLoadEmpty() {
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showMessage(msg: String) {
        ToastUtils.showToast(this, msg)
    }

    /**
     * Leaves the screen after a removal, since the shown friend no longer applies.
     */
    override fun onFriendRemoved() {
        val message = resources.getString(R.string.friend_removed_message)
        ToastUtils.showToast(this, message)
        finish()
    }

    override fun showLoadingView() {
        if (!isFinishing) {
            // The dialog is built once and then reused until `hideLoadingView` clears the holder.
            if (null == DialogHolder.dialog) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog!!.show()
        }
    }

    /**
     * Example: after `tvMore` opens the panel and `remarks` hides it, `panelVisible` is still
     * true, so the next outside tap shows the panel again. Only a tap while the panel is visible
     * hides it and resets the flag.
     */
    fun toToggleFriendPanel() {
        if (binding.moreLayout.visibility == View.VISIBLE) {
            binding.moreLayout.visibility = View.GONE
            panelVisible = false
        } else {
            if (panelVisible) {
                binding.moreLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun toRemoveTipsDialog() {
        binding.moreLayout.visibility = View.GONE
        val dialog = CommonDialogFragment()
        dialog.title = resources.getString(R.string.friend_remove_tips)
        dialog.confirmText = resources.getString(R.string.dialog_confirm2_text)
        dialog.listener = object : CommonDialogFragment.CommonDialogListener {
            override fun onCancel() {
                dialog.dismiss()
            }

            override fun onConfirm() {
                // The dialog closes first; the result of the removal arrives later through
                // `onFriendRemoved` or `showMessage`.
                dialog.dismiss()
                (presenter as FriendApplicationPresenter).removeFriend(friendId)
            }
        }
        dialog.show(supportFragmentManager, "RemoveFriend")
    }

    /**
     * Hides the keyboard using the focused view's window token, or the content frame's token when
     * nothing has focus. It then hides the remark editor and clears its text, so the next edit
     * starts empty.
     */
    fun hideInputLayout() {
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (null != currentFocus) {
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                0
            )
        } else {
            inputMethodManager.hideSoftInputFromWindow(
                findViewById<FrameLayout>(android.R.id.content)!!.windowToken,
                0
            )
        }
        binding.remarkEdit.visibility = View.GONE
        binding.remarkEdit.getEditText().setText("")
    }

    fun bindNameAndRemark(nickName: String, remark: String) {
        // With no remark, the nickname is the title and the account line is hidden. With a remark,
        // the remark becomes the title and the nickname moves to the account line.
        if (TextUtils.isEmpty(remark)) {
            binding.nickNameView.text = nickName
            binding.accountView.visibility = View.GONE
        } else {
            binding.nickNameView.text = remark
            binding.accountView.text = nickName
            binding.accountView.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * `friendId` is stored under "FriendUserId", the same key `getIntentExtra` reads.
         */
        fun start(context: Context, friendId: String) {
            val intent = Intent(context, FriendInfoActivity::class.java)
            intent.putExtra("FriendUserId", friendId)
            context.startActivity(intent)
        }
    }
}
