/*
 * Shows a settings menu whose row icons follow a stored theme value and whose rows each get a
 * click listener built from this activity and an integer code. initData must run after the binding
 * exists, since every view access goes through binding!!, and it paints the icons before wiring
 * the clicks. The loading dialog is shared through the static DialogHolder.dialog: showLoading
 * creates it lazily and shows it, and hideLoading dismisses it and clears the slot. hideKeyboard
 * runs the sign-out sequence, resetting user, music and flag state before opening HomeActivity
 * with a logout flag.
 */
package com.evtatra.main.ui.mine

import app.listener.UserInfo
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import app.dispatch.ResultAndClickCallbacks
import app.auth.AccountApiHolder
import app.ui.click.ClickDispatchListener
import app.ui.click.ClickDispatcher
import app.ui.click.ClickHandler
import app.ui.click.ViewClickDispatcher
import app.util.AppFlags
import app.dispatch.PageClickListener
import com.jakewharton.rxbinding2.view.RxView
import com.evtatra.main.R
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityNewSettingBinding
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.view.ToyMusicView
import dialog.DialogClickListener
import model2.ActivityFinishEvent
import io.reactivex.schedulers.Schedulers
import app.ui.listener.DispatchClickListener
import app.log.ToastUtils
import app.mine.listener.MineBackClickListener
import org.greenrobot.eventbus.EventBus
import app.camera.callbacks.ViewClickListener
import app.view.LoadingView
import java.util.concurrent.TimeUnit

class NewSettingActivity : BaseMVPActivity<ActivityNewSettingBinding, AccountApiHolder>(), LoadingView {

    var cacheSize: String = "0MB"

    companion object {
        const val defaultCode = 0
    }

    override fun inflateBinding() = ActivityNewSettingBinding.inflate(LayoutInflater.from(this))

    override fun createPresenter(): AccountApiHolder = AccountApiHolder()

    /**
     * The mode-switch row is the one row wired through RxView clicks with a 1000 ms throttleFirst,
     * so once a tap passes, further taps in the next second are dropped; taps at 0, 400 and 1200
     * ms give two callbacks, at 0 and 1200. Every other row uses a plain OnClickListener, and a
     * view keeps only the last one set.
     */
    override fun initData() {
        setMenuIcons()

        //返回
        binding!!.ivBack.setOnClickListener(DialogClickListener(this, 0))

        //媒体内容
        binding!!.clMediaContent.setOnClickListener(ViewClickListener(this, 25))
        binding!!.clRecentBrowse.setOnClickListener(ClickDispatcher(this, 18))

        //帐户安全
        binding!!.clAccountSafety.setOnClickListener(ViewClickDispatcher(this, 20))

        //隐私设置
        binding!!.clPrivacySetting.setOnClickListener(MineBackClickListener(1))

        //模式切换
        RxView.clicks(binding!!.clModeShift).throttleFirst(1000L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribe(ResultAndClickCallbacks(this, 10))

        //清除缓存
        binding!!.clClearCache.setOnClickListener(DispatchClickListener(this, 21))
        binding!!.clCommFeedback.setOnClickListener(ClickDispatchListener(this, 27))

        //关于
        binding!!.clAboutLianwu.setOnClickListener(ClickHandler(this, 24))
        // Same listener class as the back arrow; only the code differs between them, 1 here
        // against 0 there.
        binding!!.clLogout.setOnClickListener(DialogClickListener(this, 1))

        //覆盖上面为隐私设置设置的监听
        binding!!.clPrivacySetting.setOnClickListener(PageClickListener(this, 27))
    }

    override fun hideLoading() {
        // Dialog calls are skipped once the activity is destroyed, since its window may already
        // be gone.
        if (!isDestroyed) {
            // The dialog lives in a shared static holder. Clearing it after dismissing makes
            // showLoading build a fresh one next time.
            if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setMenuIcons() {
        // Only a stored value of exactly 1 picks the _light icon set; null, 0 or any other number
        // falls to the else branch.
        val theme: Int? = MmkvStore.getInt("KEY_THEME")
        val mediaDrawable: Drawable?
        val recentDrawable: Drawable?
        val accountDrawable: Drawable?
        val privacyDrawable: Drawable?
        val modeDrawable: Drawable?
        val clearDrawable: Drawable?
        val feedbackDrawable: Drawable?
        val aboutDrawable: Drawable?
        val logoutDrawable: Drawable?
        if (theme != null && theme == 1) {
            mediaDrawable = this.getDrawable(R.drawable.icon_media_content_light)
            // setCompoundDrawables draws with the bounds already on the drawable, so each icon
            // gets a 50 by 50 pixel box here; a drawable's bounds start empty, and without this
            // nothing would show.
            mediaDrawable!!.setBounds(0, 0, 50, 50)
            recentDrawable = this.getDrawable(R.drawable.icon_recent_browse_light)
            recentDrawable!!.setBounds(0, 0, 50, 50)
            accountDrawable = this.getDrawable(R.drawable.icon_account_safety_light)
            accountDrawable!!.setBounds(0, 0, 50, 50)
            privacyDrawable = this.getDrawable(R.drawable.icon_privacy_setting_light)
            privacyDrawable!!.setBounds(0, 0, 50, 50)
            modeDrawable = this.getDrawable(R.drawable.icon_mode_shift_light)
            modeDrawable!!.setBounds(0, 0, 50, 50)
            clearDrawable = this.getDrawable(R.drawable.icon_clear_cache_light)
            clearDrawable!!.setBounds(0, 0, 50, 50)
            feedbackDrawable = this.getDrawable(R.drawable.icon_comm_feedback_light)
            feedbackDrawable!!.setBounds(0, 0, 50, 50)
            aboutDrawable = this.getDrawable(R.drawable.icon_about_lianwu_light)
            aboutDrawable!!.setBounds(0, 0, 50, 50)
            logoutDrawable = this.getDrawable(R.drawable.icon_logout_light)
            logoutDrawable!!.setBounds(0, 0, 50, 50)
        } else {
            mediaDrawable = this.getDrawable(R.drawable.icon_media_content)
            mediaDrawable!!.setBounds(0, 0, 50, 50)
            recentDrawable = this.getDrawable(R.drawable.icon_recent_browse)
            recentDrawable!!.setBounds(0, 0, 50, 50)
            accountDrawable = this.getDrawable(R.drawable.icon_account_safety)
            accountDrawable!!.setBounds(0, 0, 50, 50)
            privacyDrawable = this.getDrawable(R.drawable.icon_privacy_setting)
            privacyDrawable!!.setBounds(0, 0, 50, 50)
            modeDrawable = this.getDrawable(R.drawable.icon_mode_shift)
            modeDrawable!!.setBounds(0, 0, 50, 50)
            clearDrawable = this.getDrawable(R.drawable.icon_clear_cache)
            clearDrawable!!.setBounds(0, 0, 50, 50)
            feedbackDrawable = this.getDrawable(R.drawable.icon_comm_feedback)
            feedbackDrawable!!.setBounds(0, 0, 50, 50)
            aboutDrawable = this.getDrawable(R.drawable.icon_about_lianwu)
            aboutDrawable!!.setBounds(0, 0, 50, 50)
            logoutDrawable = this.getDrawable(R.drawable.icon_logout)
            logoutDrawable!!.setBounds(0, 0, 50, 50)
        }
        // The arguments are left, top, right and bottom, so every icon sits to the left of its
        // label text.
        binding!!.tvMediaContent.setCompoundDrawables(mediaDrawable, null, null, null)
        binding!!.tvRecentBrowse.setCompoundDrawables(recentDrawable, null, null, null)
        binding!!.tvAccountSafety.setCompoundDrawables(accountDrawable, null, null, null)
        binding!!.tvPrivacySetting.setCompoundDrawables(privacyDrawable, null, null, null)
        binding!!.tvModeShift.setCompoundDrawables(modeDrawable, null, null, null)
        binding!!.tvClearCache.setCompoundDrawables(clearDrawable, null, null, null)
        binding!!.tvCommFeedback.setCompoundDrawables(feedbackDrawable, null, null, null)
        binding!!.tvAboutLianwu.setCompoundDrawables(aboutDrawable, null, null, null)
        binding!!.tvLogout.setCompoundDrawables(logoutDrawable, null, null, null)
    }

    /**
     * The message is shown in a toast exactly as given, with no retry or other handling.
     */
    override fun showNetworkError(msg: String) {
        ToastUtils.showToast(this, msg)
    }

    /**
     * Runs the sign-out steps in order: toast, clearing the user singleton, posting
     * ActivityFinishEvent to subscribers of the default EventBus, music and widget teardown, and
     * finally the HomeActivity launch. musicWidget must be non-null here, or the !! throws.
     */
    override fun hideKeyboard() {
        ToastUtils.showToast(this, resources.getString(R.string.mine_signed_out_successfully))
        UserInfo.SingletonHolder.getInstance().clear()
        EventBus.getDefault().post(ActivityFinishEvent())
        val manager = MusicManager.getInstance()
        manager.stop()
        // The playlist is emptied as well as stopped, so the shared MusicManager holds no tracks
        // after sign-out.
        manager.playlist.clear()
        val musicWidget = this.musicWidget!!
        musicWidget.updatePosition()
        MusicManager.getInstance().stop()
        musicWidget.visibility = View.GONE
        musicWidget.showWidget = false
        // wasShown is static on ToyMusicView, so it is reset here alongside this widget's own
        // showWidget field.
        ToyMusicView.wasShown = false
        AppFlags.isTokenInvalidate = false

        // The static flag on HomeActivity is set before startActivity, so it is already in place
        // when the new activity starts.
        HomeActivity.launchedExternally = true
        // 在登出时直接跳转到 HomeActivity
        val intent = Intent(this, HomeActivity::class.java)
        // putExtra with a null String still adds the key, so hasExtra reports it while
        // getStringExtra returns null.
        intent.putExtra("comment_id", null as String?) // 不传 comment_id
        intent.putExtra("logout_Status", true) // 标志为登出
        startActivity(intent)
    }

    override fun showLoading() {
        // The guard checks isFinishing, while hideLoading checks isDestroyed, so no dialog is
        // shown once finish has been called.
        if (!isFinishing) {
            // A dialog already in the holder is shown again, not rebuilt; only an empty slot, as
            // hideLoading leaves it, leads to a new build with no message.
            if (DialogHolder.dialog == null) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog!!.show()
        }
    }
}
