/*
 * Shows a bottom-sheet dialog for a notice's appeal. It reads a NoticeData from the arguments and
 * decides whether the reason text is read-only. It then either shows the stored appeal text or
 * asks the server for the appeal detail while a shared loading dialog is shown. The submit
 * button's look and the canSubmit flag are kept together by setSubmitEnabled and
 * updateSubmitStyle. The text watcher, delayed action and click listener built in setupViews are
 * each handed this fragment.
 */
package com.evtatra.main.message

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.message2.MessageApi
import app.message2.MessageMarkRepository
import callback.AppealDelayAction
import app.message.callback.AppealReasonCallback
import app.message.callback.AppealTextWatcher
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogAppealLayoutBinding
import com.evtatra.main.message.bean.NoticeData
import com.evtatra.main.message.bean.ReasonBean
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.widget.BaseDialogFragment
import app.media.viewer.ConsumerAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.ui.style.ViewStyler
import app.ui.click.ClickActionListener
import java.util.concurrent.TimeUnit

class AppealDialogFragment : BaseDialogFragment<DialogAppealLayoutBinding>() {

    /**
     * Read from the "noticeData" argument in setupViews; when it is null, isAppeal compares
     * unequal to both 1 and 0, so both branches there run.
     */
    var noticeData: NoticeData? = null

    /**
     * In the shown code it changes only through setSubmitEnabled, which keeps it in step with the
     * button style.
     */
    var canSubmit = false

    /**
     * Set once the appeal has gone through; a later tap on submit only tells the user so.
     */
    var submitted = false

    override fun createBinding(): DialogAppealLayoutBinding {
        return DialogAppealLayoutBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        //获得window对象及布局参数
        val dialog = dialog
        val window = dialog?.window
        window?.setDimAmount(0.5f)
        val dm = activity?.resources?.getDisplayMetrics()
        //获得对话框当前的参数值
        val mParams = window?.getAttributes()

        if (mParams != null) {
            mParams.gravity = Gravity.BOTTOM
            // Fixes the height at 300dp in pixels, rounded by adding 0.5 before truncation: at
            // density 2.75 this is 825.5, giving 825. The width spans the whole screen.
            mParams.height = (requireContext().resources.displayMetrics.density*300 + 0.5f).toInt()
            mParams.width = requireContext().resources.displayMetrics.widthPixels
        }

        mParams?.windowAnimations = R.style.BottomInAndOutStyle

        window?.setAttributes(mParams)
        // A tap outside the bottom sheet cancels the dialog.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun setupViews(view: View) {
        arguments?.getInt("position", -1)!!
        noticeData = arguments?.getParcelable("noticeData")

        // Any isAppeal other than 1, null included, locks the reason field against editing and
        // shows submit as inactive; 1 leaves the field editable.
        if (noticeData?.isAppeal != 1) {
            binding!!.reasonEdit.isFocusableInTouchMode = false
            binding!!.reasonEdit.isFocusable = false
            updateSubmitStyle(false)

            // An empty or null auditId means there is no record to fetch, so the locally held
            // appealContent is shown instead.
            if (TextUtils.isEmpty(noticeData?.auditId)) {
                binding!!.reasonEdit.setText(noticeData?.appealContent)
            } else {
                // 请求数据。
                if (context != null && !(context as Activity).isFinishing) {
                    // The loading dialog lives in DialogHolder and is built once per activity, then
                    // reused by later calls from that activity.
                    if (!DialogHolder.isBuiltWith(context as Activity)) {
                        val builder = LoadingDialog.Builder(context as Activity)
                        builder.message = null
                        DialogHolder.dialog = builder.create(false, false)
                    }
                    DialogHolder.dialog!!.show()
                }
                val repository = MessageMarkRepository.instance
                val callback = AppealReasonCallback(this)
                val api = repository.create(MessageApi::class.java)
                // The body is a JSON object whose single key appealId carries auditId, sent as
                // UTF-8 JSON; ReasonBean is passed as the reply type, and the reply goes to
                // AppealReasonCallback.
                val params = hashMapOf("appealId" to noticeData?.auditId)
                repository.requestWithStringCallback(
                    api.getAppealDetail(
                        JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
                    ),
                    callback,
                    ReasonBean::class.java
                )
            }
        }

        // The submit button starts in the inactive style; the 200ms delayed action runs on the
        // scheduler from AndroidSchedulers.mainThread().
        if (noticeData?.isAppeal != 0) {
            // Runs for every isAppeal except 0, so a null or unexpected value also gets the
            // delayed action and ClickActionListener with 9.
            Observable.timer(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConsumerAdapter(1, AppealDelayAction(this)))
            updateSubmitStyle(false)
            binding!!.submitText.setOnClickListener(ClickActionListener(this, 9))
        }

        // Set after any setText above and before the watcher is attached, so the first count
        // reflects the initial text: a 12-character reason shows 12/500.
        binding!!.countView.setText("${binding!!.reasonEdit.text.toString().length}/500")
        binding!!.reasonEdit.addTextChangedListener(AppealTextWatcher(this))
    }

    /**
     * Records whether submit may be used and styles the button to match.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        canSubmit = enabled
        updateSubmitStyle(enabled)
    }

    fun updateSubmitStyle(isSubmit: Boolean) {
        // true applies the active text colour and background; false applies the inactive pair.
        // Both change submitText only.
        if (isSubmit) {
            ViewStyler.getInstance()
                .setTextColor(binding!!.submitText, R.color.color_F3F3F3)
            ViewStyler.getInstance().setBackground(R.drawable.shape_988dfc_30_radius, binding!!.submitText)
        } else {
            ViewStyler.getInstance()
                .setTextColor(binding!!.submitText, R.color.color_666666)
            ViewStyler.getInstance().setBackground(R.drawable.shape_222222_30_radius, binding!!.submitText)
        }
    }
}
