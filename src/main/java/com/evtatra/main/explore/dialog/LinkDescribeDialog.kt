/*
 * Shows a bottom sheet for reading or editing a link's description text, and saves that text
 * through one of two remote APIs. onViewCreated sets the sheet up for the link's owner (editable
 * title field, keyboard shown) or for anyone else (read-only description field). When fromAddNew
 * is 0 it also starts a background autosave. onStart pins the sheet at 90% of the screen height
 * and keeps it expanded. saveDescription is called by the arrow button, by countText and by the
 * autosave timer, and only countText shows toasts or opens the result screen.
 */
package com.evtatra.main.explore.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.api2.ExploreApi
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtatra.main.R
import com.evtatra.main.databinding.DialogLinkDescribeBinding
import com.evtatra.main.exhibits.ExhibitsResultActivity
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.narrative.bean.NarrativeLineItemBean
import com.evtatra.main.utils.KeyboardVisibilityWatcher
import app.log.Logger
import app.log.ToastUtils
import model2.IndexItem
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import app.narrative.NarrativeApi
import app.narrative.NarrativeService
import app.common.callback.ProgressCallback
import strings.StringUtils
import app.ui.style.ViewStyler
import app.listener.UserInfo

/**
 * activity is the host used for toasts, the UI thread and navigation. action runs only after a
 * successful createLink.
 */
class LinkDescribeDialog(activity: FragmentActivity, private val linkDetail: LinkDetailBean, private val action: () -> Unit) :
    BottomSheetDialogFragment() {
    private lateinit var binding: DialogLinkDescribeBinding
    /**
     * Bundle key that carries unsaved title text across recreation.
     */
    private val contentKey = "content"
    private val activity: Activity = activity
    /**
     * Created only when fromAddNew is 0, so it may never be initialized.
     */
    private lateinit var timer: ScheduledExecutorService
    /**
     * Kept so onStart can remove the previous locker before adding a new one.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onViewCreated, so saved text overwrites the content copied
        // from linkDetail.
        if (savedInstanceState != null) {
            val contentStr = savedInstanceState.getString(contentKey)
            binding.titleEdit.setText(contentStr)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogLinkDescribeBinding.inflate(inflater).also { binding = it }.root

    override fun onDestroy() {
        super.onDestroy()
        // The catch also covers a timer that was never created, which throws when read.
        try {
            timer.shutdown()
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val contentStr = binding.titleEdit.text.toString()
        outState.putString(contentKey, contentStr)
    }

    override fun onStart() {
        super.onStart()
        val sheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        // Multiplying before dividing keeps integer math exact enough; a 2000 px screen gives 1800
        // px, while 9 / 10 alone would give 0.
        sheet.layoutParams.height = requireContext().resources.displayMetrics.heightPixels * 9 / 10
        BottomSheetBehavior.from(sheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // onStart can run many times, so the old locker is removed first to keep only one
            // attached.
            sheetCallback?.let { removeBottomSheetCallback(it) }
            addBottomSheetCallback(SheetStateLocker(this).also { sheetCallback = it })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Owners edit titleEdit in topScroll and save with countText. Others see descEdit in
        // bottomScroll with both fields unfocusable and the keyboard hidden.
        if (linkDetail.isOwn) {
            binding.countText.visibility = View.VISIBLE
            binding.titleEdit.requestFocus()
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            binding.topScroll.visibility = View.VISIBLE
            binding.bottomScroll.visibility = View.GONE
        } else {
            binding.countText.visibility = View.GONE
            binding.titleEdit.isFocusable = false
            binding.titleEdit.isFocusableInTouchMode = false
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            binding.topScroll.visibility = View.GONE
            binding.bottomScroll.visibility = View.VISIBLE
            binding.descEdit.isFocusable = false
            binding.descEdit.isFocusableInTouchMode = false
        }

        ViewStyler.getInstance().loadDrawable(binding.imageView, R.drawable.icon_arrow_down)
        binding.imageView.setOnClickListener {
            saveDescription(false)
        }

        // The same content fills both fields, so whichever scroll is visible shows it.
        val content = linkDetail.content
        if (!content.isNullOrEmpty()) {
            binding.titleEdit.setText(linkDetail.content)
            binding.descEdit.setText(linkDetail.content)
            if (linkDetail.isOwn) {
                // The cursor goes to the end of the text only for owners, since only they can
                // type.
                binding.titleEdit.setSelection(content.length)
                binding.descEdit.setSelection(content.length)
            }

        }

        // This is the only caller that passes true, so only this path shows toasts and can leave
        // for the result screen.
        binding.countText.setOnClickListener {
            saveDescription(true)
        }

        KeyboardVisibilityWatcher(activity).listener = KeyboardVisibilityCallbackNoOp()// 监听键盘

        // When fromAddNew is 1, each save sends a createLink request, so autosave is started only
        // for existing links.
        if (linkDetail.fromAddNew == 0) {
            try {
                timer = Executors.newSingleThreadScheduledExecutor()
                // Autosave is scheduled every 5 seconds on the executor's own thread and runs on the
                // main thread, with the first save at once (initial delay 0). It calls
                // saveDescription(false), so its failures never show a toast.
                timer.scheduleWithFixedDelay({ activity.runOnUiThread { saveDescription(false) } }, 0, 5, TimeUnit.SECONDS)
            } catch (e: Exception) {
                Logger.error(e.message)
            }
        }

        // In both create flows, countText reads as a confirm button instead of its normal label.
        if (linkDetail.fromCreate == 1 || linkDetail.fromAddNew == 1) {
            binding.countText.text = getResources().getString(R.string.dialog_confirm_text)
        }
    }

    class KeyboardVisibilityCallbackNoOp : KeyboardVisibilityWatcher.KeyboardVisibilityCallback {
        public override fun onKeyboardShown() {
        }

        public override fun onKeyboardHidden() {
        }
    }

    class SheetStateLocker(private val behavior: BottomSheetBehavior<FrameLayout>) :
        BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Starting a drag collapses the sheet, and every other state change forces it back to
         * expanded.
         */
        public override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        public override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }


    /**
     * Sends the normalized titleEdit text. When fromAddNew is 1, it creates a new link between aid
     * and bid with the current user as creator. Otherwise it stores the text as the link's comment
     * through addLinkComment.
     */
    fun saveDescription(showToast: Boolean) {
        val content = StringUtils.normalize(binding.titleEdit.getText().toString())
        if (linkDetail.fromAddNew == 1) {
            val instance = NarrativeService.lazyInstance
            val aid = linkDetail.aid
            val bid = linkDetail.bid
            // Lazily creates the shared user info on first use
            if (UserInfo.instance == null) {
                val userInfo = UserInfo()
                UserInfo.instance = userInfo
                userInfo.updateFromBean(null)
            }
            val userId = UserInfo.instance!!.userId
            val userInfoCallback =
                object : ProgressCallback<NarrativeLineItemBean?> {
                    // The sheet closes before action runs, so action sees the dialog already
                    // dismissed.
                    public override fun onSuccess(o: NarrativeLineItemBean?) {
                        dismiss()
                        action()
                    }

                    public override fun onError(o: NarrativeLineItemBean?, i: Int, s: String?) {
                        // Silent saves drop errors without telling the user.
                        if (showToast) {
                            ToastUtils.showToastSafely(activity, s!!)
                        }
                    }
                }
            val api = instance.create(NarrativeApi::class.java)
            val map = HashMap<String, String?>()
            map["anid"] = aid
            map["bnid"] = bid
            map["content"] = content
            map["creator"] = userId
            instance.requestWithClassCallback(
                api.createLink(map),
                userInfoCallback,
                NarrativeLineItemBean::class.java
            )
        } else {
            val instance = ExploreApi.instance
            val id = linkDetail.id
            // addLinkComment takes the link type as text, so an Int 3 is sent as "3".
            val linkType = linkDetail.linkType.toString()
            val userInfoCallback = object : ProgressCallback<String?> {
                public override fun onSuccess(o: String?) {
                    // linkDetail is updated only after the server accepts the text, so a failed
                    // save leaves the old content in place for the host activity.
                    linkDetail.content = content
                    if (activity is NewLinkDetailsActivity) {
                        (activity as NewLinkDetailsActivity).refreshContent()
                    }
                    if (showToast) {
                        ToastUtils.showToastSafely(activity, activity.getString(R.string.link_describe_saved))
                    }
                    // In the create flow, only an explicit confirm stops autosave and opens
                    // ExhibitsResultActivity with the link bean. Silent saves stay on this sheet.
                    if (linkDetail.fromCreate == 1) {
                        if (showToast) {
                            try {
                                timer.shutdown()
                            } catch (e: Exception) {
                                Logger.error(e.message)
                            }
                            val context = activity
                            val linkNodeBean = linkDetail.linkBean
                            val intent = Intent(context, ExhibitsResultActivity::class.java)
                            intent.putExtra("result_link_node_bean", linkNodeBean)
                            context.startActivity(intent)
                            dismiss()
                        }
                    } else {
                        // Outside the create flow, every successful save, silent or not, posts
                        // IndexItem(2) on the default EventBus.
                        org.greenrobot.eventbus.EventBus.getDefault().post(IndexItem(2))
                    }

                }

                public override fun onError(o: String?, i: Int, s: String?) {
                    if (showToast) {
                        ToastUtils.showToastSafely(activity, s!!)
                    }
                }
            }
            instance.addLinkComment(id, linkType, content, userInfoCallback)
        }
    }

    companion object {
        private const val STYLE_NORMAL = 0
    }
}
