/*
 * Shows the message notification screen. initData shows a loading dialog and posts a JSON body to
 * the notify-list endpoint. The parsed MessageNoticeBean reaches noticeView through
 * onMessageNoticeReceived. The loading dialog lives in the shared DialogHolder: showLoading
 * creates one only if the held dialog wasn't built with this activity, and hideLoading dismisses
 * it and clears the holder. Every onResume asks noticeView for its mark again.
 */
package com.evtatra.main.message

import app.message2.MessageApi
import app.message2.MessageMarkRepository
import app.message.callbacks.NoticeCallback
import com.alibaba.fastjson.JSON
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityMessageNotificationLayoutBinding
import com.evtatra.main.message.bean.MessageNoticeBean
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import app.message.callback2.MessageListener
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import message.presenter.MessageViewCallback
import message.presenter.MessageViewModel
import app.log.ToastUtils

class MessageNotificationActivity : BaseMVPActivity<ActivityMessageNotificationLayoutBinding, MessageViewModel>(), MessageListener {

    override fun createPresenter(): MessageViewModel = MessageViewModel()

    override fun inflateBinding(): ActivityMessageNotificationLayoutBinding {
        return ActivityMessageNotificationLayoutBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding!!.imageView.setOnClickListener { finish() }

        // The request is sent only when the presenter has an attached view. Loading is shown first
        // so the callback path can close it with hideLoading.
        presenter!!.getView()?.also {
            it.showLoading()
            val listener = MessageViewCallback(it)
            val client = MessageMarkRepository.instance
            val callback = NoticeCallback(listener)
            val api = client.create(MessageApi::class.java)
            val params = HashMap<String, String>()
            // The map is empty, so the body is the JSON object {} and carries no filter fields.
            val json = JSON.toJSONString(params)
            client.requestWithStringCallback(
                api.getMessageNotifyList(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                callback,
                MessageNoticeBean::class.java
            )
        }
    }

    override fun hideLoading() {
        // Dialog calls also run while the activity is finishing; once it is destroyed its window is
        // gone, so the dialog is only dropped.
        if (DialogHolder.dialog != null) {
            if (!isDestroyed && DialogHolder.dialog!!.isShowing) {
                DialogHolder.dialog!!.dismiss()
            }
            // The holder is cleared even when nothing was dismissed, so the next showLoading
            // builds a fresh dialog.
            DialogHolder.dialog = null
        }
    }

    override fun showLoading() {
        // Skipped while the activity is finishing, so no dialog is attached to a closing window.
        if (!isFinishing) {
            // This screen's dialog is reused, so repeated calls show a single dialog; one held
            // for another screen is replaced.
            if (!DialogHolder.isBuiltWith(this)) {
                val builder = LoadingDialog.Builder(this)
                builder.message = null
                DialogHolder.dialog = builder.create(false, false)
            }
            DialogHolder.dialog!!.show()
        }
    }

    override fun onInfoMessage(msg: String) {
        ToastUtils.showToastSafely(this, msg)
    }

    override fun onMessageNoticeReceived(noticeBean: MessageNoticeBean) {
        binding!!.noticeView.setData(noticeBean)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after initData.
        binding!!.noticeView.getMark()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
