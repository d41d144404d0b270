/*
 * Reacts to the viewer's delete button by reading the current position and list from the shared
 * SimpleViewerCustomizer. It either opens a two-button confirm dialog or only shows a toast. The
 * dialog's confirm is handled by DeleteConfirmListener, which later changes that same position and
 * list.
 */
package app.media.viewer

import android.view.View
import app.log.Logger
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.media.business.SimpleViewerCustomizer
import com.evtatra.main.widget.CommonDialogFragment

// 处理删除按钮点击，显示确认对话框
class DeleteClickHandler(private val customizer: SimpleViewerCustomizer) : (View) -> Unit {
    override fun invoke(view: View) {
        val delPos = customizer.position
        val delList = customizer.dataList

        Logger.log("before currentPosition=${delPos},size=${delList?.size.toString()}")
        // Deletion is offered when the customizer is not initialized, or when the current item's
        // itemId is nonzero; an initialized customizer whose item has itemId 0 gets the toast
        // instead. When initialized, dataList must be non-null and position must lie within it.
        if (!customizer.initialized || delList?.get(customizer.position)!!.itemId != 0L) {
            // Without an activity or fragment manager, nothing is shown.
            customizer.activity?.let {
                it.supportFragmentManager?.let { fm ->
                    val resource = customizer.activity?.resources
                    val delTitle = resource?.getString(R.string.moment_photoview_delete_title)
                    val delMsg = resource?.getString(R.string.moment_photoview_delete_message)
                    val canText = resource?.getString(R.string.dialog_cancel_text)
                    val confText = resource?.getString(R.string.dialog_confirm_text)
                    CommonDialogFragment().let {
                        it.title = delTitle
                        it.message = delMsg
                        it.cancelText = canText
                        it.confirmText = confText
                        it.twoButtons = true
                        it.listener = DeleteConfirmListener(customizer)
                        // The dialog can't be dismissed from outside, so only its two buttons
                        // close it.
                        it.cancelable = false
                        it.show(fm, "deleteDialog")
                    }
                }
            }
        } else {
            customizer.activity?.let {
                ToastUtils.showToastSafely(it, "保存中，请稍候再试")
            }
        }
    }
}
