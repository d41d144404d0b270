/*
 * Full-width popup that slides in from the bottom with the name-entry layout and closes from any
 * of its buttons or the name area. Its dismiss override restores the activity window's opacity and
 * hides the keyboard, so every close path runs that cleanup.
 */
package explore.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import com.evtatra.main.R
import com.evtatra.main.databinding.PopExporInputNameBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.utils.SoftKeyboardWatcher

class InputNamePopup(context: NewNodeDetailsActivity) :
    PopupWindow() {

    val activity: FragmentActivity = context
    lateinit var binding: PopExporInputNameBinding
    var listener: Listener? = null

    init {
        isTouchable = true
        isOutsideTouchable = true
        // Focusable together with INPUT_METHOD_NEEDED lets the edit field take keyboard input,
        // while touches outside close the popup.
        isFocusable = true
        inputMethodMode = INPUT_METHOD_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // 设置动画
        animationStyle = R.style.BottomInAndOutStyle
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // The background is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(0x00000000.toInt()))
        val resource = R.layout.pop_expor_input_name
        // Inflated without a parent, so the popup's own width and height set above decide its
        // size.
        val viewGroup = LayoutInflater.from(context).inflate(resource, null)
        binding = PopExporInputNameBinding.bind(viewGroup)
        binding.cancle.setOnClickListener { dismiss() }
        binding.conmiCancle.setOnClickListener { dismiss() }
        binding.conmiEdit.setOnClickListener { dismiss() }
        binding.conmi.setOnClickListener { dismiss() }
        binding.tvLayout.setOnClickListener { dismiss() }
        contentView = binding.root

        val startAnimation = TranslateAnimation(0f, 0f, context.resources.displayMetrics.heightPixels.toFloat(), 0f).apply {
            duration = 200
        }
        val endAnimation = TranslateAnimation(0f, 0f, 0f, context.resources.displayMetrics.heightPixels.toFloat()).apply {
            duration = 200
        }

        //reg keyboard listener
        val listener = SoftKeyboardWatcher(context)
        // Keyboard show and hide events from the watcher are routed to a KeyboardBindingListener
        // bound to this popup.
        listener.listener = KeyboardBindingListener(this)
    }

    override fun dismiss() {
        val window: Window = activity.window
        val params = window.attributes
        // Alpha is reset to 1, undoing any dimming of the activity window while the popup was
        // open.
        params.alpha = 1f
        window.attributes = params

        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The edit field's window token is used to close the keyboard before the popup window goes
        // away.
        inputMethodManager.hideSoftInputFromWindow(binding.tvNameEdit.windowToken, 0)
        super.dismiss()
    }

    interface Listener
}
