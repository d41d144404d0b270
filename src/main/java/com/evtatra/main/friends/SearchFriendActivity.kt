/*
 * Screen for looking up users and then opening either a friend's details or a friend-application
 * form. The view callbacks are driven by the presenter that createPresenter returns. showUsers
 * fills SearchFriendsAdapter, whose taps come back to onItemClick, while several other callbacks
 * are left empty. Emptying the search field clears the list, and touch dispatch hides the keyboard
 * on a press outside the focused field. The blocking loading dialog is held in the shared
 * DialogHolder: showLoadingView builds or reuses it, and hideLoadingView drops the reference once
 * it dismisses.
 */
package com.evtatra.main.friends

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.evtatra.main.utils.DialogHolder

import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityFriendSearchBinding
import com.evtatra.main.friends.bean.FriendInfoBean
import com.evtatra.main.friends.bean.FriendsBean
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.LoadingDialog

import jb.FriendApplicationView

import r9.FriendApplicationPresenter
import app.auth.WeakViewHolder

import app.log.ToastUtils

@Deprecated("连物v1.0.0 废弃")
class SearchFriendActivity : BaseMVPActivity<ActivityFriendSearchBinding, WeakViewHolder>(), FriendApplicationView,
    SearchFriendsAdapter.OnItemClickListener {
    /**
     * Assigned in onInit; the ?. calls in the watcher and showUsers tolerate it being null before
     * then.
     */
    var adapter: SearchFriendsAdapter? = null

    override fun onInit() {
        super.onInit()
        val string = resources.getString(R.string.friend_search_title)
        setTitleView(string)

        adapter = SearchFriendsAdapter(this)
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.mRecyclerView.adapter = adapter

        binding.clearView.setOnClickListener {
            // Clearing fires the watcher below with empty text, which hides this button and
            // empties the list.
            binding.searchView.text?.clear()
        }

        // Returning false leaves the editor action to default handling; nothing here reacts to it.
        binding.searchView.setOnEditorActionListener { _, _, _ -> false }
        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Spaces are stripped before the emptiness check, so text of only spaces counts as
                // empty, and non-empty text only shows the clear button.
                val message = s.toString().trim().replace(" ", "")
                if (TextUtils.isEmpty(message)) {
                    binding.clearView.visibility = View.GONE
                    // Clears the adapter's list in place and forces a full redraw.
                    adapter?.dataList?.clear()
                    adapter?.notifyDataSetChanged()
                    return
                }

                binding.clearView.visibility = View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // adapter was assigned earlier in this method, so the !! finds it non-null.
        adapter!!.listener = this
    }

    /**
     * 显示搜索到的用户
     * @param users List<UserBean>
     */
    override fun showUsers(users: List<UserBean>) {
        // An empty result gives the adapter a fresh empty list and shows the empty-state layout
        // with the not-exist message; any other result hides that layout.
        if (users.isEmpty()) {
            adapter?.setData(ArrayList())
            binding.emptyLayout.visibility = View.VISIBLE
            binding.emptyLayout.showEmptyState(0, 0, resources.getString(R.string.friend_not_exist_message))
        } else {
            binding.emptyLayout.visibility = View.GONE
            adapter?.setData(users as MutableList<UserBean>)
        }
    }

    override fun showFriends(friends: List<FriendsBean>) {
    }

    override fun onAddFriendSuccess() {
    }

    override fun showFriendInfo(info: FriendInfoBean) {
    }

    override fun onEmptyResult() {
    }

    override fun onApplyResult() {
    }

    override fun onItemClick(item: UserBean) {
        // 如果是好友，进入好友详情
        if (item.isFriend) {
            // An existing friend needs only an id; a null id ignores the tap.
            val friendId = item.id
            friendId ?: return
            val intent = Intent(this, FriendInfoActivity::class.java).apply {
                putExtra("FriendUserId", friendId)
            }
            startActivity(intent)
        } else { // 不是好友，进入添加好友页面
            // A non-friend needs id, nickName and email; a null in any of them throws here, before
            // any navigation.
            val friendId = item.id!!
            val nickName = item.nickName!!
            val email = item.email!!
            val subjectType = item.subjectType
            val hs = item.headSculpture

            val intent = Intent(this, FriendApplicationActivity::class.java)
            // The form gets type 0, an empty applyId and remark, and the user's subjectType and
            // headSculpture as given.
            intent.putExtra("type", 0)
            intent.putExtra("friendId", friendId)
            intent.putExtra("nickName", nickName)
            intent.putExtra("email", email)
            intent.putExtra("applyId", "")
            intent.putExtra("remark", "")
            intent.putExtra("subjectType", subjectType)
            intent.putExtra("headSculpture", hs)

            startActivity(intent)
        }
    }

    /**
     * 键盘事件处理
     * @param ev MotionEvent?
     * @return Boolean
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On a press, hides the keyboard when an EditText has focus and the touch lands outside
        // its window bounds; the press is still dispatched normally afterwards.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            var shouldHideInput = false
            val vie = currentFocus
            if (vie != null && vie is EditText) {
                val location = intArrayOf(0, 0)
                vie.getLocationInWindow(location)
                val left = location[0]
                val top = location[1]
                val bottom = top + vie.height
                // Bounds are in window coordinates and compared strictly. A field at (40,100)
                // sized 300x80 gives right 340 and bottom 180. A press at (200,150) keeps the
                // keyboard, while (200,400), or any press exactly on an edge, hides it.
                val right = left + vie.width
                // 判断焦点位置坐标是否在空间内，如果位置在控件外，则隐藏键盘
                shouldHideInput = !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
            }

            if (shouldHideInput) {
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (currentFocus != null) {
                    inputManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                } else {
                    inputManager.hideSoftInputFromWindow(findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        // 必不可少，否则所有的组件都不会有 TouchEvent 了
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        // Reached for any non-press action, including a null event, when no view in the window
        // consumed it.
        return onTouchEvent(ev)
    }

    override fun inflateBinding(): ActivityFriendSearchBinding {
        return ActivityFriendSearchBinding.inflate(layoutInflater)
    }

    /**
     * 软键盘框
     */
    override fun showSoftInput() {
        super.showSoftInput()
        val v = binding.searchView
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The view must be focusable before requestFocus, or the focus request is refused.
        v.isFocusable = true
        v.isFocusableInTouchMode = true
        v.requestFocus()
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, as dispatchTouchEvent
        // does.
        inputManager.showSoftInput(v, InputMethodManager.SHOW_FORCED)
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showMessage(msg: String) {
        ToastUtils.showToast(this, msg)
    }

    override fun showLoadingView() {
        // Once the activity is finishing, no dialog is built or shown.
        if (isFinishing) {
            return
        }
        // One non-cancelable dialog is kept in DialogHolder and reused until hidden.
        if (!DialogHolder.isBuiltWith(this)) {
            val builder = LoadingDialog.Builder(this)
            builder.message = null
            val loadingDialog = builder.create(false, false)
            DialogHolder.dialog = loadingDialog
        }
        // Shows the held dialog, whether it was built just now or reused.
        DialogHolder.dialog!!.show()
    }

    override fun hideLoadingView() {
        // While finishing, the dialog is dismissed and released even if hidden, so DialogHolder
        // does not keep one built for this activity.
        if (isFinishing) {
            DialogHolder.dialog?.dismiss()
            DialogHolder.dialog = null
            return
        }

        // Otherwise only a showing dialog is dismissed and cleared; a built but hidden one stays
        // in DialogHolder for reuse.
        DialogHolder.dialog?.run {
            if (this.isShowing) {
                dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    /**
     * FriendApplicationPresenter is returned as WeakViewHolder, the presenter type this activity
     * declares.
     */
    override fun createPresenter(): WeakViewHolder = FriendApplicationPresenter()

    companion object {
        const val INITIAL_STATE = 0
    }
}
