/*
 * Shows a small settings pop-up anchored to the top-right corner of the screen. Callers build it
 * through Factory.newInstance, which puts the display style and the alias, user, report and space
 * values into the arguments bundle. setupViews reads them back into the public fields, hides parts
 * of the layout depending on the style, and wires the title, content and action views to click
 * dispatchers with codes 10, 16 and 15. onStart sizes and positions the window each time the
 * dialog starts.
 */
package com.evtatra.main.mine

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.mine.listener.SetAliasListener
import app.mine.listener.SettingsListener
import app.ui.click.ClickDispatchListener
import app.ui.click2.ViewClickDispatcher
import app.ui.listener.DispatchClickListener
import com.evtatra.main.R
import com.evtatra.main.databinding.LayoutSettingsPopBinding
import com.evtatra.main.widget.BaseDialogFragment

class SettingsDialogFragment(
    val fm: FragmentManager,
    val aliasListener: SetAliasListener?,
    val actionListener: SettingsListener?
) : BaseDialogFragment<LayoutSettingsPopBinding>() {

    var reportType: Int = 0

    var alias: String? = ""

    var userId: String? = ""

    var reportId: String? = ""

    var spaceId: String? = ""

    object Factory {
        /**
         * The fragment manager and listeners go to the constructor, while every other value
         * travels in arguments so setupViews can read it back under the same keys.
         */
        fun newInstance(
            settingsStyle: Int,
            alias: String?,
            userId: String?,
            reportId: String?,
            reportType: Int,
            spaceId: String?,
            fm: FragmentManager,
            aliasListener: SetAliasListener?,
            actionListener: SettingsListener?
        ): SettingsDialogFragment {
            val instance = SettingsDialogFragment(fm, aliasListener, actionListener)
            val args = Bundle()
            args.putInt("settings_style_params", settingsStyle)
            args.putString("alias", alias)
            args.putString("userId", userId)
            args.putString("reportId", reportId)
            args.putInt("reportType", reportType)
            args.putString("spaceId", spaceId)
            instance.arguments = args
            return instance
        }
    }

    interface OnActionListener {
        fun onAction()
    }

    override fun createBinding(): LayoutSettingsPopBinding =
        LayoutSettingsPopBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        // Zero dim leaves the screen behind the pop-up at full brightness.
        window?.setDimAmount(0.0f)
        val attr = window?.attributes
        if (attr != null) {
            attr.gravity = Gravity.END or Gravity.TOP
            // Converts dp to px with rounding. At density 2.75, 20 dp gives 55.5, which toInt
            // truncates to 55. The window sits 20 dp in from the right edge and 52 dp from the
            // top, and is 100 dp wide.
            attr.x = (20 * requireContext().resources.displayMetrics.density + 0.5f).toInt()
            attr.y = (52 * requireContext().resources.displayMetrics.density + 0.5f).toInt()
            attr.width = (100 * requireContext().resources.displayMetrics.density + 0.5f).toInt()
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT
            attr.windowAnimations = R.style.TopInAndOutStyle
        }
        dialog?.setCanceledOnTouchOutside(true)
        window?.setAttributes(attr)
    }

    override fun setupViews(view: View) {
        alias = arguments?.getString("alias")
        userId = arguments?.getString("userId")
        reportId = arguments?.getString("reportId")
        // Bundle.getInt returns 0 for a missing key, so the !! throws only when arguments itself
        // is null.
        reportType = arguments?.getInt("reportType")!!
        spaceId = arguments?.getString("spaceId")
        val settingsStyle = arguments?.getInt("settings_style_params")!!
        // Style 2 hides the top part. Style 3 hides the bottom part and pads the content 12 dp
        // above and below. Style 4 hides the title and separator. Any other value shows both
        // parts.
        when (settingsStyle) {
            2 -> {
                binding!!.topLayer.visibility = View.GONE
            }

            3 -> {
                binding!!.bottomLayer.visibility = View.GONE
                val padding = (12 * requireContext().resources.displayMetrics.density + 0.5f).toInt()
                binding!!.contentView.setPadding(0, padding, 0, padding)
            }

            4 -> {
                binding!!.titleView.visibility = View.GONE
                binding!!.separatorView.visibility = View.GONE
            }

            else -> {
                binding!!.topLayer.visibility = View.VISIBLE
                binding!!.bottomLayer.visibility = View.VISIBLE
            }
        }
        binding!!.titleView.setOnClickListener(DispatchClickListener(this, 10))
        binding!!.contentView.setOnClickListener(ViewClickDispatcher(this, 16))
        binding!!.actionView.setOnClickListener(ClickDispatchListener(this, 15))
    }


    companion object {
        const val STYLE_NONE = 0

    }

}
