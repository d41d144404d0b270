/*
 * Runs a personal-space screen that shows the account name, an editable nickname, two theme
 * animation views and several navigation entries, and requests card data when it starts. initView
 * sets everything up once the binding exists: it fills the account field from UserInfo, registers
 * this fragment as the nickname TextWatcher, picks a theme view from the stored KEY_THEME value,
 * shows the loading dialog and enqueues a card request with spaceId and userId. The presenter
 * callbacks rewrite the nickname field from the response or from UserInfo. One loading dialog held
 * in DialogHolder is shared by the show and hide methods, and an EventBus handler hides the
 * message red dot.
 */
package com.evtatra.main.ui.main

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.listener.UserInfo
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.DialogHolder
import cb.NicknameLengthFilter
import com.evtatra.main.utils.KeyboardVisibilityWatcher
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPFragment
import com.evtatra.main.databinding.FragmentMineNewBinding
import com.evtatra.main.request.bean.CardBean
import com.evtatra.main.request.bean.UserBean
import com.evtatra.main.utils.LoadingDialog
import java.util.concurrent.TimeUnit
import jb.MineView
import kotlin.ReplaceWith
import kotlin.text.trim
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import mvp.MinePresenter
import u9.CardRepository
import u9.CardService
import app.log.Logger
import app.log.ToastUtils
import wa.ViewClickHandler
import z3.ClickDelegate
import z3.ClickListener
import app.ui.click.TimeFormatter
import a1.ConfirmClickListener
import com.jakewharton.rxbinding2.view.RxView
import i7.ClearReddotEvent
import j7.ClickHandler
import xa.DarkThemeAnimListener
import xa.LightThemeAnimListener
import xa.ResponseCallback
import xa.StateListener
import xa.ToggleClickListener

@Deprecated("废弃,新个人空间NewMineFragment", ReplaceWith("NewMineFragment.newInstance()"))
class MineFragment : BaseMVPFragment<FragmentMineNewBinding, MinePresenter>(), MineView, TextWatcher {
    //昵称最大长度
    var maxNicknameLength = 50

    /**
     * Never assigned in this class; while it is false, hideSoftInput does nothing and returns
     * false, so scroll-area touches are not consumed.
     */
    var keyboardShown = false

    /**
     * Set in initView to binding.reddot, the same view that onClearReddotEvent hides directly
     * through the binding.
     */
    var messageRedDot: ImageView? = null

    var noticeRedDot: ImageView? = null

    companion object {}

    override fun initView() {

        messageRedDot = binding.reddot
        noticeRedDot = binding.noticeReddot

        val userBean = UserInfo.SingletonHolder.getInstance()
        val nickName = userBean.nickname
        Logger.debug("nickName->>" + nickName)
        // A subjectType of 1 shows the email; any other value shows the mobile number.
        if (userBean.subjectType == 1) {
            binding.accountView.text = userBean.email

        } else {
            binding.accountView.text = userBean.mobile
        }
        // The watcher is attached before the first setText, so afterTextChanged already runs for
        // the initial nickname and sets the empty-nickname hint if it is blank.
        binding.nickNameView.addTextChangedListener(this)
        binding.nickNameView.setText(TimeFormatter.format(nickName))
        // The filter is installed after the first setText, so that text is not limited by it, but
        // the setNickname call below sets the text again with the filter in place.
        binding.nickNameView.filters = arrayOf(NicknameLengthFilter(maxNicknameLength))
        // The text is re-formatted whenever focus is gained or lost, but only if its trimmed value
        // is non-blank.
        binding.nickNameView.setOnFocusChangeListener { _, _ ->
            if (binding.nickNameView.text.toString().trim().isNotEmpty()) {
                formatNicknameView()
            }
        }
        setNickname(binding.nickNameView.text.toString().trim())
        // Touching the scroll area closes the soft keyboard
        binding.scrollView.setOnTouchListener { _, _ -> hideSoftInput() }
        KeyboardVisibilityWatcher(requireActivity()).listener = StateListener(this)

        // A null value and any value other than 1 take the same branch. For example, null gives
        // null != true, so themeDark2LightView is shown, while a stored 1 shows
        // themeLight2DarkView instead.
        if (MmkvStore.getInt("KEY_THEME")?.let { it == 1 } != true) {
            binding.themeLight2DarkView.visibility = View.GONE
            binding.themeDark2LightView.visibility = View.VISIBLE
        } else {
            binding.themeDark2LightView.visibility = View.GONE
            binding.themeLight2DarkView.visibility = View.VISIBLE
        }

        // throttleFirst lets only the first click in each 2000 ms window start the animation.
        // Later clicks in that window are dropped, so the animation cannot be restarted while it
        // plays.
        RxView.clicks(binding.themeDark2LightView).throttleFirst(2000L, TimeUnit.MILLISECONDS).subscribe {
            binding.themeDark2LightView.playAnimation()
        }
        binding.themeDark2LightView.addAnimatorListener(DarkThemeAnimListener(this))
        RxView.clicks(binding.themeLight2DarkView).throttleFirst(2000L, TimeUnit.MILLISECONDS).subscribe {
            binding.themeLight2DarkView.playAnimation()
        }
        binding.themeLight2DarkView.addAnimatorListener(LightThemeAnimListener(this))
        binding.aboutUs.setOnClickListener(ToggleClickListener(this, 0))
        binding.acfeedback.setOnClickListener(ToggleClickListener(this, 1))
        binding.noticeView.setOnClickListener(ClickListener(this, 27))
        binding.accountFriendsView.setOnClickListener(ConfirmClickListener(this, 29))
        binding.accountImprintsView.setOnClickListener(ViewClickHandler(this, 2))
        binding.accountSettingsView.setOnClickListener(ClickHandler(this, 28))
        binding.backBtn.setOnClickListener(ClickDelegate(this, 28))
        // The dialog is shown before the card request is enqueued, and the response goes to
        // ResponseCallback.
        showLoadingView()
        val repository = CardRepository.get()
        // UserInfo is created and initialised on demand, so spaceId and userId below are
        // read from a non-null instance.
        if (UserInfo.instance == null) {
            val manager = UserInfo()
            UserInfo.instance = manager
            manager.updateFromBean(null)
        }
        // The non-null assertion relies on the guard just above, and the same guard is repeated
        // before userId is read.
        val spaceId = UserInfo.instance!!.spaceId
        val callback = ResponseCallback(this)
        val service = repository.createService(CardService::class.java)
        // The map holds nullable values, so a null spaceId or userId is put into the request
        // parameters as it is.
        val params = hashMapOf<String, Any?>("spaceId" to spaceId)
        if (UserInfo.instance == null) {
            val manager = UserInfo()
            UserInfo.instance = manager
            manager.updateFromBean(null)
        }
        params["userId"] = UserInfo.instance!!.userId
        repository.enqueue(service.getCard(params), callback, CardBean::class.java)
        binding.avatar.setOnClickListener(ClickListener(this, 26))
    }

    override fun createPresenter(): MinePresenter = MinePresenter()

    /**
     * 失去焦点,隐藏了键盘
     */
    fun hideSoftInput(): Boolean {
        // Returns true whenever keyboardShown is set, even when mActivity is null, so the scroll
        // touch is consumed either way. The window token comes from the focused view, or from the
        // content frame when nothing has focus.
        if (keyboardShown) {
            mActivity?.apply {
                val systemService =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (currentFocus != null) {
                    systemService.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                } else {
                    systemService.hideSoftInputFromWindow(
                        findViewById<FrameLayout>(android.R.id.content)!!.windowToken,
                        0
                    )
                }
            }
            return true
        } else {
            return false
        }
    }

    /**
     * The caret is placed at the trimmed length of the new text. That length never exceeds the
     * full length, so the index stays in range, and trailing spaces are left after the caret.
     */
    fun formatNicknameView() {
        binding.nickNameView.setText(TimeFormatter.format(binding.nickNameView.text.toString().trim()))
        binding.nickNameView.setSelection(binding.nickNameView.text.toString().trim().length)
    }

    fun setNickname(
        nickName: String,
    ) {
        binding.nickNameView.setText(TimeFormatter.format(nickName))
    }


    /**
     * The success toast is shown first. UserInfo is then created if needed, and only after that is
     * the nickname written to it.
     */
    override fun onNicknameUpdated(userBean: UserBean) {
        ToastUtils.showToast(
            requireActivity(),
            resources.getString(R.string.mine_nickname_change_successfully)
        )
        if (UserInfo.instance == null) {
            val manager = UserInfo()
            UserInfo.instance = manager
            manager.updateFromBean(null)
        }
        val newNickname = userBean.nickName.toString()
        // The new nickname is kept both in memory and in MmkvStore.
        UserInfo.instance!!.nickname = newNickname
        MmkvStore.putValue(newNickname, "UserInfo.KEY_NICKE_NAME")
        setNickname(userBean.nickName.toString())
        if (UserInfo.instance == null) {
            val manager = UserInfo()
            UserInfo.instance = manager
            manager.updateFromBean(null)
        }
        // This value is read back only for the debug log and does not change the view.
        val nickName = UserInfo.instance!!.nickname?.trim()
        Logger.debug(
            "nickName->" + nickName +
                    ",nickNameView:" + binding.nickNameView.text.toString().trim()
        )
    }

    /**
     * The message from the presenter is shown as it is. A null nickname in UserInfo is passed to
     * TimeFormatter.format as null.
     */
    override fun onNicknameUpdateFailed(msg: String) {
        ToastUtils.showToast(requireActivity(), msg)
        if (UserInfo.instance == null) {
            val manager = UserInfo()
            UserInfo.instance = manager
            manager.updateFromBean(null)
        }
        // On failure the field is reset to the last nickname held by UserInfo.
        binding.nickNameView.setText(
            TimeFormatter.format(
                UserInfo.instance!!.nickname?.trim()
            )
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * The parameter is ignored and the view's untrimmed text is checked instead, so a nickname
     * made only of spaces counts as non-empty and clears the hint. The hint colour uses the same
     * KEY_THEME test as initView.
     */
    override fun afterTextChanged(s: Editable?) {
        if (binding.nickNameView.text.toString().isEmpty()) {
            binding.nickNameView.hint = resources.getString(R.string.mine_nickname_empty)

            if (MmkvStore.getInt("KEY_THEME")?.let { it == 1 } != true) {
                binding.nickNameView.setHintTextColor(Color.parseColor("#111111"))
            } else {
                binding.nickNameView.setHintTextColor(Color.parseColor("#FFF8E7"))
            }
        } else {
            binding.nickNameView.hint = ""
        }
    }

    /**
     * Nothing is shown when there is no activity or it is finishing. Otherwise the existing dialog
     * is reused, or a new one with no message is built and then shown.
     */
    override fun showLoadingView() {
        val activity = mActivity
        if (activity == null || activity.isFinishing) {
            return
        }
        // One dialog is shared through DialogHolder and built only when none exists.
        // Neither back nor an outside touch can cancel it.
        if (DialogHolder.dialog == null) {
            val builder = LoadingDialog.Builder(activity)
            builder.message = null
            DialogHolder.dialog = builder.setCancelable(false).setCancelOutside(false).create()
        }
        DialogHolder.dialog!!.show()
    }

    override fun hideLoadingView() {
        val activity = mActivity
        if (activity == null || activity.isFinishing) {
            return
        }
        // If no dialog has been built yet, there is nothing to hide.
        if (DialogHolder.dialog == null) {
            return
        }
        // A dialog that exists but is not showing is kept for reuse. A dismissed one is cleared,
        // so the next showLoadingView builds a fresh dialog.
        if (DialogHolder.dialog!!.isShowing) {
            DialogHolder.dialog!!.dismiss()
            DialogHolder.dialog = null
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineNewBinding {
        // Passing false leaves attaching the inflated view to the container to the fragment
        // framework.
        return FragmentMineNewBinding.inflate(inflater, container, false)
    }

    // region EventBus

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearReddotEvent(event: ClearReddotEvent) {
        // ThreadMode.MAIN delivers the event on the main thread, so the view can be changed here
        // directly.
        binding.reddot.visibility = View.GONE
    }

    // endregion
}
