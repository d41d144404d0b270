/*
 * Shows a screen that either collects user feedback or files a report against an object, chosen by
 * the feed_back_type extra, and posts the result to the server. initData builds the FeedAdapter
 * rows for the chosen mode, and edits in those rows come back through onOptionChanged. That method
 * updates the content, contact and report-category state, then re-evaluates whether submitting is
 * allowed. Submitting runs clickSubmit, which uploads any picked images first and then calls
 * submitFeedback to send a JSON body to the report or feedback endpoint. On success a three-second
 * countdown driven by the handler finishes the activity; images picked elsewhere arrive through
 * onActivityResult.
 */
package com.evtatra.main.acfeedback

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.acfeedback.adpater.FeedAdapter
import com.evtatra.main.acfeedback.api.bean.Resource
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.databinding.ActivityAcFeedbackBinding
import com.evtatra.main.explore.request.ArtItem
import com.evtatra.main.utils.DialogHolder
import com.evtatra.main.utils.LoadingDialog
import com.evtatra.main.utils.Utils
import listeners.ToyBaseHolder
import app.common.callback.StringCallback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import remote.ApiProvider
import remote.ApiService
import app.log.ToastUtils.showToastSafely
import upload.OssUploader
import app.listener.UserInfo

/**
 * Acts as the FeedAdapter listener, so every row edit lands in onOptionChanged.
 */
class AcFeedBackActivity : BaseMVPActivity<ActivityAcFeedbackBinding, ToyBaseHolder>(),
    FeedAdapter.FeedListener {
    var adapter: FeedAdapter? = null
    /**
     * Label of the report category picked in ReportTypeDialog; in report mode submitting stays
     * disabled while it is null or empty.
     */
    var reportType: String? = null
    /**
     * Read from the intent in initData with default -1; 101 selects the feedback rows and
     * endpoint, and the companion starters pass 102 for reports.
     */
    var feedBackType = 0
    /**
     * Dialog position of the chosen report category, translated to the server's reportType code in
     * submitFeedback; the default 2 translates to 1.
     */
    var reportReason = 2
    /**
     * Set to 1 once the content row holds non-empty text and 0 otherwise; hasContact follows the
     * same rule for the contact row.
     */
    var hasContent = 0
    /**
     * Uploaded images for the current submission; stays null until clickSubmit replaces it with a
     * fresh list, and submitFeedback dereferences it, so submitFeedback must run after
     * clickSubmit.
     */
    var artItems: ArrayList<ArtItem?>? = null
    var hasContact = 0
    var content: String? = null
    var contact: String? = null
    /**
     * Local image paths returned by the picker, accumulated across picks and handed to the adapter
     * as its imagePaths.
     */
    val selectedPaths = ArrayList<String>()

    override fun createPresenter(): ToyBaseHolder {
        return ToyBaseHolder()
    }

    override fun inflateBinding(): ActivityAcFeedbackBinding =
        ActivityAcFeedbackBinding.inflate(LayoutInflater.from(this))

    override fun initData() {
        feedBackType = intent.getIntExtra("feed_back_type", -1)
        // Cleared first so a repeated initData does not append a second set of rows.
        feedItems.clear()
        // Feedback mode shows text, image and contact rows; report mode shows a category picker, a
        // longer text row (1000 instead of 500 characters) and the image row. The item types 101,
        // 102 and 103 are the same numbers onOptionChanged switches on.
        if (101 == feedBackType) {
            binding.h.text = getString(R.string.ac_feedback_title)
            binding.e.text = ""
            binding.f.text = getString(R.string.feedback_icon_text)

            val feedItem11 = FeedAdapter.FeedItem(101)
            val feedItem12 = FeedAdapter.FeedItem(104)
            val feedItem13 = FeedAdapter.FeedItem(102)
            feedItem11.content = getString(R.string.ac_feedback_title)
            feedItem11.hint = getString(R.string.ac_feedback_content)
            feedItem11.maxLength = 500
            feedItem12.content = getString(R.string.imge)
            feedItem13.content = getString(R.string.contact_method)

            feedItems.add(feedItem11)
            feedItems.add(feedItem12)
            feedItems.add(feedItem13)
        } else {
            binding.h.text = getString(R.string.ac_report_title)
            binding.e.text = getString(R.string.report_time_title)
            binding.f.text = getString(R.string.report_icon_text)

            val reportReason = FeedAdapter.FeedItem(103)
            val reportReasonContent = FeedAdapter.FeedItem(101)
            val feedItem13 = FeedAdapter.FeedItem(104)

            reportReason.content = getString(R.string.report_type_selected)
            reportReasonContent.content = getString(R.string.ac_report_title_reason)
            reportReasonContent.hint = getString(R.string.ac_reporting_conten)
            reportReasonContent.maxLength = 1000
            feedItem13.content = getString(R.string.imge)

            feedItems.add(reportReason)
            feedItems.add(reportReasonContent)
            feedItems.add(feedItem13)
        }

        binding.d.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = FeedAdapter(this, feedItems)
        adapter?.listener = this
        binding.d.adapter = adapter
        // Starts disabled; refreshSubmitButton enables it and attaches clickSubmit once the
        // required input exists.
        Utils.updateButtonStatus(binding.g, false)
    }

    /**
     * Dismisses and drops the shared DialogHolder dialog, so the next showLoading builds a new
     * one; does nothing while finishing.
     */
    override fun hideLoading() {
        if (isFinishing) {
            return
        }
        if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
            DialogHolder.dialog!!.dismiss()
            DialogHolder.dialog = null
        }
    }

    override fun onOptionChanged(view: View?, action: Int, data: String?) {
        // Action 101 carries the main text, 102 the contact text, and 103 opens ReportTypeDialog,
        // whose callback stores the picked label and position and writes the label into the tapped
        // view, which must be a TextView.
        when (action) {
            101 -> {
                hasContent = if (TextUtils.isEmpty(data)) 0 else 1
                content = data
            }

            102 -> {
                hasContact = if (TextUtils.isEmpty(data)) 0 else 1
                contact = data
            }

            103 -> ReportTypeDialog(this, data) { position: Int, type: String? ->
                reportType = type
                reportReason = position
                (view as TextView).text = type
                // Needed because the dialog answers after onOptionChanged has already refreshed
                // the button with the old reportType.
                refreshSubmitButton()
            }.show(supportFragmentManager, "ReportTypeDialog")
        }
        // Runs for every action, so clearing a text row disables submitting at once.
        refreshSubmitButton()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun refreshSubmitButton() {
        // Content is always required; feedback (101) also needs a contact, and any other mode
        // needs a chosen report category. Example: report mode with text but no category gives
        // false.
        val shouldEnableSubmit = if (hasContent == 0) {
            false
        } else if (feedBackType == 101) {
            hasContact != 0
        } else {
            !TextUtils.isEmpty(reportType)
        }
        if (shouldEnableSubmit) {
            Utils.updateButtonStatus(binding.g, true)
            // The listener is replaced on every enable and removed on disable, so a disabled view
            // cannot trigger clickSubmit.
            binding.g.setOnClickListener(View.OnClickListener { view: View? -> this.clickSubmit(view) })
        } else {
            Utils.updateButtonStatus(binding.g, false)
            binding.g.setOnClickListener(null)
        }
    }

    /**
     * Turns each uploaded ArtItem into a Resource, then posts either a report or a feedback body;
     * both success paths toast and start the handler countdown, while failures only toast and hide
     * loading.
     */
    fun submitFeedback() {
        val spaceId = intent.getStringExtra("spaceId")?:""
        val resources: MutableList<Resource?> = ArrayList()
        for (i in artItems!!.indices) {
            val artItem = artItems!![i]
            val resource = Resource()
            // Missing file names, keys and user ids become empty strings rather than null.
            resource.resourceName = artItem!!.getFileName() ?: ""
            resource.resourceType = 0
            resource.storageKey = artItem.getKey() ?: ""
            resource.spaceId = spaceId
            resource.userId =
                if (UserInfo.SingletonHolder.getInstance().userId == null) "" else UserInfo.SingletonHolder.getInstance()
                    .userId!!
            resource.storageLocation = "individual"
            resource.storageLocationType = 2
            resource.imageHeight = artItem.getImageHeight()
            resource.imageWidth = artItem.getImageWidth()
            resource.resourceSize = artItem.getResourceSize()
            resources.add(resource)
        }

        if (102 == feedBackType) {
            val reportId = intent.getStringExtra("report_id")
            val reportedUserIdTemp = intent.getStringExtra("reportedUserId")
            // This local shadows the reportType field: it is the reported object's kind from the
            // intent (default 1), not the dialog label.
            val reportType = intent.getIntExtra("report_type", 1)
            ApiProvider.instance.let {
                it.requestWithStringCallback(
                    it.create(ApiService::class.java).report(
                        JSON.toJSONString(
                            hashMapOf<String, Any?>(
                                "clientType" to 2,
                                "reason" to content,
                                "reportObjId" to (reportId ?: ""),
                                "reportObjType" to reportType,
                                "reportType" to when (reportReason) {
                                    // Translates the dialog position to the server code: 0→5, 1→3,
                                    // 2→1, 3→2, 4→4, 5→6, anything else 1; for example, the
                                    // default position 2 sends 1.
                                    0 -> 5
                                    1 -> 3
                                    2 -> 1
                                    3 -> 2
                                    4 -> 4
                                    5 -> 6
                                    else -> 1
                                },
                                "reportUserId" to if (UserInfo.SingletonHolder.getInstance().userId.isNullOrEmpty()) "" else UserInfo.SingletonHolder.getInstance().userId,
                                "reportedUserId" to reportedUserIdTemp,
                                "spaceId" to spaceId,
                                "resources" to resources,
                            )
                        ).toRequestBody("application/json;charset=UTF-8".toMediaType())
                    ), object : StringCallback<Any> {
                        override fun onSuccess(data: Any) {
                            hideLoading()
                            showToastSafely(
                                this@AcFeedBackActivity,
                                getString(R.string.ac_report_msg)
                            )
                            hideLoading()
                            // handleMessage immediately rewrites this text and then counts down,
                            // finishing the activity about three seconds later.
                            binding.b.text = getString(R.string.feedback_icon_back_time, "3s")
                            binding.c.visibility = View.VISIBLE
                            // the cover swallows clicks during the countdown
                            binding.c.setOnClickListener { }
                            handler.sendEmptyMessage(1)
                        }

                        override fun onFailure(error: String?) {
                            showToastSafely(this@AcFeedBackActivity, getString(R.string.ac_report_error))
                            hideLoading()
                        }
                    },
                    Any::class.java
                )
            }
        } else {
            // The feedback body carries only contact, content, resources and the user id; spaceId
            // and the report fields are not sent.
            ApiProvider.instance.let {
                it.requestWithStringCallback(
                    it.create(ApiService::class.java).feedback(
                        JSON.toJSONString(
                            hashMapOf<String, Any?>(
                                "contact" to contact,
                                "content" to content,
                                "resources" to resources,
                                "userId" to if (UserInfo.SingletonHolder.getInstance().userId
                                        .isNullOrEmpty()
                                ) "" else UserInfo.SingletonHolder.getInstance().userId,
                            )
                        ).toRequestBody("application/json;charset=UTF-8".toMediaType())
                    ),
                    object : StringCallback<Any> {
                        // Same completion sequence as the report path, using the feedback strings.
                        override fun onSuccess(data: Any) {
                            hideLoading()
                            showToastSafely(
                                this@AcFeedBackActivity,
                                getString(R.string.feedback_success)
                            )
                            hideLoading()
                            binding.b.text = getString(R.string.feedback_icon_back_time, "3s")
                            binding.c.visibility = View.VISIBLE
                            // the cover swallows clicks during the countdown
                            binding.c.setOnClickListener { }
                            handler.sendEmptyMessage(1)
                        }

                        override fun onFailure(error: String?) {
                            showToastSafely(this@AcFeedBackActivity, getString(R.string.feedback_error))
                            hideLoading()
                        }
                    },
                    Any::class.java
                )
            }
        }
    }

    var lastClickTime: Long = 0
    /**
     * Drops a tap within 500 ms of the previous one; otherwise shows the loading dialog and starts
     * a fresh artItems list before submitting.
     */
    fun clickSubmit(view: View?) {
        val uploader = OssUploader()
        synchronized(this) {
            if (System.currentTimeMillis() - lastClickTime < 500) {
                return
            }
            lastClickTime = System.currentTimeMillis()
            showLoading()
            artItems = ArrayList()
            if (!selectedPaths.isEmpty()) {
                // upload the picked images first, then submit with them
                uploader.uploadImages(this, selectedPaths) { items ->
                    artItems?.addAll(items)
                    submitFeedback()
                }
            } else {
                // With no picked images the submission goes out with an empty resources list.
                submitFeedback()
            }
        }
    }

    /**
     * Reuses the shared DialogHolder dialog if one exists, otherwise builds one with an empty
     * message; skipped while finishing.
     */
    override fun showLoading() {
        if (isFinishing) {
            return
        }
        if (DialogHolder.dialog == null) {
            val builder = LoadingDialog.Builder(this)
            builder.message = ""
            DialogHolder.dialog = builder.create(false, false)
        }
        DialogHolder.dialog!!.show()
    }

    /**
     * Callback shape carrying a list position and its label.
     */
    fun interface OnSubmitListener {
        fun onSubmit(position: Int, type: String?)
    }

    /**
     * On a press, hides the soft keyboard when an EditText has focus and the touch lands outside
     * its bounds; the press is still dispatched normally afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                var isInEt = true
                val location = IntArray(2)
                // Window coordinates of the field are compared with the event's x and y; a touch
                // exactly on an edge counts as outside.
                v.getLocationInWindow(location)
                val x = location[0]
                val y = location[1]
                if (ev.x > x && ev.x < x + v.getWidth() && ev.y > y && ev.y < y + v.getHeight()) {
                    isInEt = false
                }

                if (isInEt) {
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    if (currentFocus != null) {
                        imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                    } else {
                        imm.hideSoftInputFromWindow(this.findViewById<FrameLayout>(android.R.id.content)!!.windowToken, 0)
                    }
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        // Events other than a press go to the window first and fall back to onTouchEvent when
        // unconsumed.
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    /**
     * Rows shown by the adapter, rebuilt in initData.
     */
    val feedItems = ArrayList<FeedAdapter.FeedItem>()

    companion object {
        const val DEFAULT_ID = 0

        @JvmStatic
        fun startReport(activity: FragmentActivity, reportId: String?, reportType: Int, spaceId: String?) {
            val intent = Intent()
            intent.putExtra("feed_back_type", 102)
            intent.putExtra("report_id", reportId)
            intent.putExtra("report_type", reportType)
            intent.putExtra("spaceId", spaceId)
            intent.setClass(activity, AcFeedBackActivity::class.java)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startReportUser(
            activity: FragmentActivity,
            reportId: String?,
            reportType: Int,
            spaceId: String?,
            reportedUserId: String?
        ) {
            val intent = Intent()
            intent.putExtra("feed_back_type", 102)
            intent.putExtra("report_id", reportId)
            intent.putExtra("reportedUserId", reportedUserId)
            intent.putExtra("report_type", reportType)
            intent.putExtra("spaceId", spaceId)
            intent.setClass(activity, AcFeedBackActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Closes the screen without submitting.
     */
    fun feedBack(view: View?) {
        finish()
    }

    /**
     * Runs on the main looper; each message rewrites the label from countdown and then advances
     * it. Trace: 0 shows 3s, 1 shows 2s and 2 shows 1s, each followed by a 1000 ms delay; 3 shows
     * 0s and finishes.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()){
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            binding.b.text = getString(if(101 == feedBackType) R.string.feedback_icon_back_time else R.string.report_icon_back_time, "${3 - countdown}s")
            if (countdown != 3) {
                countdown++
                handler.sendEmptyMessageDelayed(1, 1000)
            }else {
                handler.removeMessages(1)
                this@AcFeedBackActivity.finish()
            }
        }
    }
    /**
     * Number of countdown steps already shown; reaching 3 ends the countdown.
     */
    var countdown = 0
    override fun onActivityResult(requestCode: Int, resultCode: Int, @Nullable data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        // Only request code 23 with RESULT_OK is handled; a missing path list returns early.
        if (resultCode == RESULT_OK && requestCode == 23) {
            val result = data.getStringArrayListExtra("extra_result_selection_path") ?: return
            // Appends rather than replaces, so each pick adds to earlier ones; the adapter
            // receives the same list and redraws all rows.
            selectedPaths.addAll(result)
            adapter!!.imagePaths = selectedPaths
            adapter!!.notifyDataSetChanged()
        }
    }
}
