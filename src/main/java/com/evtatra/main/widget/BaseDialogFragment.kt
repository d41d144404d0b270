/*
 * Base class for dialogs that slide up from the bottom of the screen, with the layout supplied by
 * a subclass through view binding. The create steps are final and always run in the same order.
 * `onCreate` fixes the style, and `onCreateDialog` builds a `NoLeakDialog` that holds only a weak
 * reference back to this fragment. `onCreateView` asks the subclass for its binding, then lets it
 * wire the views. `onStart` pins the window to the bottom at full width and a quarter of the
 * screen height. `show` adds the fragment through its own transaction.
 */
package com.evtatra.main.widget

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.evtatra.main.R
import java.lang.ref.WeakReference

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {

    @JvmField
    var binding : T? = null
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialogWhiteBg)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = NoLeakDialog(requireContext(), R.style.CustomDialogWhiteBg)
        dialog.dialogFragmentRef = WeakReference(this)
        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is stored before `setupViews` runs, so subclasses can read and cast
        // `binding` inside it.
        binding = createBinding()
        setupViews(binding!!.root)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setDimAmount(0.5f) // 设置背景模糊度（0.0为完全透明，1.0为完全不透明）
        val displayMetrics = activity?.resources?.displayMetrics
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.gravity = Gravity.BOTTOM
        // Integer arithmetic: a 2400 px tall screen gives 2400 * 1 / 4 = 600 px.
        params?.height = displayMetrics!!.heightPixels * 1 / 4
        params?.width =
            requireContext().resources.displayMetrics.widthPixels // 使用屏幕宽度
        params?.windowAnimations =
            R.style.BottomInAndOutStyle
        window?.attributes = params
    }

    abstract fun createBinding() : T

   abstract fun setupViews(rootView : View)

    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Reflection writes false into two private `DialogFragment` flags before adding. If
            // either field can't be found or set, the stack trace is printed and the fragment is
            // still added.
            val mDismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissedField.isAccessible = true
            mDismissedField[this] = false
            val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField[this] = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        // The commit goes through even after the host has saved its state, at the cost that the
        // added dialog may not be restored.
        transaction.commitAllowingStateLoss()
    }
}
