/*
 * Wraps a PopupWindow whose content is inflated from the config's layout. Outside touches close
 * it. On every close the window alpha is reset to 1, and if dismissCallback is set, the owning
 * CreateExhibitsActivity's search results are cleared and its input loses focus.
 */
package app.search2

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import app.dispatch.TagSearchCommentCallbacks
import com.evtatra.main.exhibits.CreateExhibitsActivity

class SearchPopup(config: PopupConfig) : PopupWindow.OnDismissListener {
    val activity: Activity = config.activity
    val contentView: View = LayoutInflater.from(activity).inflate(config.layoutResId, null)
    val popupWindow: PopupWindow = PopupWindow(contentView, config.width, config.height)
    var dismissCallback: DismissCallback? = null

    init {
        popupWindow.apply {
            isOutsideTouchable = true
            // Setting a background is what lets isOutsideTouchable close the popup on older
            // Android versions.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            setOnDismissListener(this@SearchPopup)
        }
    }

    fun dismiss() {
        // The isShowing check makes repeat calls harmless, so onDismiss runs only for a real
        // close.
        if (popupWindow.isShowing) popupWindow.dismiss()
    }

    override fun onDismiss() {
        val lp = activity.window.attributes
        lp.alpha = 1f
        activity.window.attributes = lp
        val callback = dismissCallback
        if (callback != null) {
            // 弹框关闭时清空页面的搜索结果并取消输入框焦点
            val exhibitsActivity = (callback as TagSearchCommentCallbacks).owner as CreateExhibitsActivity
            exhibitsActivity.searchPopup?.results?.clear()
            exhibitsActivity.searchPopup?.searchInput?.clearFocus()
        }
    }

    interface DismissCallback

    class PopupConfig {
        /**
         * Must be assigned before SearchPopup is constructed, or reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var activity: Activity
        var layoutResId: Int = 0
        var width: Int = 0
        var height: Int = 0
    }
}
