/*
 * Shows a small action menu for one user in a list, anchored near the top end of the screen at a
 * caller-supplied vertical offset. Its arguments supply the tab index, the user id, the alias and
 * that offset. The tab index decides which rows are hidden. Each row opens a follow-up dialog (set
 * alias, remove fan, cancel follow) on the same FragmentManager. The nested callbacks close this
 * menu after those dialogs finish and, on success, notify the shared listener.
 */
package com.evtatra.main.follow.view

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.FragmentManager

import app.common.callback.ProgressCallback
import app.log.ToastUtils

import com.evtatra.main.R
import com.evtatra.main.databinding.LayoutFollowMenuBinding
import com.evtatra.main.follow.bean.FollowResult
import com.evtatra.main.widget.BaseDialogFragment

import dornelix.AliasDialogCallback

class FollowMenuDialog(
    val activity: Activity,
    val fm: FragmentManager,
    onUpdateCallback: AliasDialogCallback
) : BaseDialogFragment<LayoutFollowMenuBinding>() {
    companion object {
        const val defaultTabPosition = 0
    }

    /**
     * Kept as a field so the nested callbacks can reach it through their dialog reference after an
     * action completes.
     */
    val updateCallback: SetAliasDialog.AliasListener = onUpdateCallback

    override fun createBinding(): LayoutFollowMenuBinding {
        return LayoutFollowMenuBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // No dimming behind the menu, so the list underneath stays fully visible.
        dialog?.window?.setDimAmount(0f);
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.gravity = Gravity.TOP or Gravity.END
        // dp are turned into px with rounding; at density 3, 20 * 3 + 0.5 = 60.5, which becomes 60
        // px from the end edge.
        params?.x = (20 * requireContext().resources.displayMetrics.density + 0.5f).toInt()
        // The "y" argument is required here; without arguments the !! throws when the dialog
        // starts.
        params?.y = arguments?.getInt("y")!!
        params?.width = (100 * requireContext().resources.displayMetrics.density + 0.5f).toInt()
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.windowAnimations = R.style.TopInAndOutStyle
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.attributes = params


    }

    override fun setupViews(view: View) {
        // getInt yields 0 for a missing key, so null only occurs when there are no arguments at
        // all; both cases fall into the else branch and keep every row.
        var tabPosition: Int? = arguments?.getInt("tabPosition")
        val alias: String? = arguments?.getString("alias")
        val userId: String? = arguments?.getString("userId")

        when (tabPosition) {
            1 -> {
                binding!!.topLayer.visibility = View.GONE
            }

            // With the bottom row hidden, the middle row gets 12dp of vertical padding.
            2 -> {
                binding!!.bottomLayer.visibility = View.GONE
                val verticalPadding: Int =
                    (12 * requireContext().resources.displayMetrics.density + 0.5f).toInt()
                binding!!.secondTextView.setPadding(0, verticalPadding, 0, verticalPadding)
            }


            else -> {}
        }

        // userId!! makes a missing "userId" argument throw at tap time, not when the menu opens.
        binding!!.firstTextView.setOnClickListener {
            SetAliasDialog(activity, alias, userId!!, updateCallback).show(fm)
        }
        binding!!.secondTextView.setOnClickListener {
            RemoveFansDialog(userId!!, RemoveFansCallback(this))
                .show(fm)
        }
        binding!!.thirdTextView.setOnClickListener {
            val cancelFLwDialog = CancelFollowDialog(userId!!, CancelFlwCallback(this))
            cancelFLwDialog.show(fm)

        }

    }


    /**
     * On success it notifies the listener through onCancel, shows a confirmation toast and closes
     * the menu.
     */
    class RemoveFansCallback(private val dialog: FollowMenuDialog) :
        ProgressCallback<FollowResult?> {
        override fun onSuccess(result: FollowResult?) {
            dialog.updateCallback.onCancel()

            ToastUtils.showToastSafely(
                dialog.activity,
                dialog.getString(R.string.toast_remove_fans)
            )
            dialog.dismiss()
        }

        /**
         * The server message is shown, or an empty toast if there is none; the menu closes either
         * way.
         */
        override fun onError(result: FollowResult?, code: Int, msg: String?) {
            ToastUtils.showToastSafely(dialog.activity, msg ?: "")
            dialog.dismiss()
        }
    }

    /**
     * Same flow as RemoveFansCallback, for cancelling a follow, with its own confirmation text.
     */
    class CancelFlwCallback(private val dialog: FollowMenuDialog) :
        ProgressCallback<FollowResult?> {
        override fun onSuccess(result: FollowResult?) {
            dialog.updateCallback.onCancel()

            ToastUtils.showToastSafely(
                dialog.activity,
                dialog.getString(R.string.toast_cancel_follow)
            )
            dialog.dismiss()
        }

        override fun onError(result: FollowResult?, code: Int, msg: String?) {
            ToastUtils.showToastSafely(dialog.activity, msg ?: "")
            dialog.dismiss()
        }
    }
}
