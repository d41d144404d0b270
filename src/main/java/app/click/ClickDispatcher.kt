/*
 * Routes clicks from several screens through one View.OnClickListener. The integer kind picks a
 * branch, which casts target and argument to the types that branch expects and then acts on them.
 * Kinds 0 and 1 forward to adapter callbacks, 2 toggles a node view between two modes, 3 forwards
 * the click to a space screen's action view, and 4 opens a delete confirmation. Any other kind
 * goes to the narrative search adapter. The casts are not guarded, so a kind paired with objects
 * of other types throws ClassCastException when clicked.
 */
package app.click

import android.view.View
import android.widget.TextView
import com.evtatra.main.R
import com.evtatra.main.adapter.SearchAdapter
import com.evtatra.main.databinding.ActivitySpaceCenterLayoutBinding
import com.evtatra.main.home.adapter.AllHotStoryAdapter
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.mine.NodeView
import com.evtatra.main.mine.SpaceActivity
import com.evtatra.main.narrative.dialog.InnerSettingsDialog
import com.evtatra.main.request.bean.SearchBean
import com.evtatra.main.search.activity.NewNarrativeSearchAdapter
import com.evtatra.main.widget.CommonDialogFragment
import kotlin.jvm.internal.Ref
import app.ui.style.ViewStyler

/**
 * Shared click listener: [kind] selects the action, run with [target] and [argument].
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // listener is nullable, so with no listener set the click does nothing; otherwise it
            // receives the SearchBean given when the dispatcher was built.
            0 -> (target as SearchAdapter).listener?.onItemClick(argument as SearchBean)
            1 -> (target as AllHotStoryAdapter).onTitleClick(argument as NarrativeBean)
            2 -> {
                val btn = target as TextView
                val nodeView = argument as NodeView
                // The button label holds the current mode. A label equal to the random string
                // switches to viewMode 2 and shows newest; any other label switches to 1 and shows
                // random.
                if (btn.text == nodeView.resources.getString(R.string.random)) {
                    nodeView.viewMode = 2
                    ViewStyler.getInstance().applyIcon(btn, R.drawable.icon_newest)
                    btn.setText(R.string.newest)
                } else {
                    nodeView.viewMode = 1
                    ViewStyler.getInstance().applyIcon(btn, R.drawable.icon_random)
                    btn.setText(R.string.random)
                }
                // Runs after viewMode is set, so the listener receives the new mode.
                nodeView.listener?.onTypeChange(nodeView.viewMode)
            }
            3 -> {
                val clickable = target as Ref.BooleanRef
                val spaceActivity = argument as SpaceActivity
                // The flag is read at click time, not when the dispatcher is built, so whoever
                // holds the BooleanRef can enable or block the forward later; while it is false
                // the click is dropped.
                if (clickable.element) {
                    (spaceActivity.binding!! as ActivitySpaceCenterLayoutBinding).actionView.performClick()
                }
            }
            4 -> {
                val dialog = target as InnerSettingsDialog
                val bean = argument as NarrativeBean
                // The holder starts empty and is handed to DeleteCallback before the fragment
                // exists; it is filled just before show, so by the time the dialog is displayed
                // the holder refers to it.
                val holder = Ref.ObjectRef<CommonDialogFragment?>()
                val title = dialog.getString(R.string.dialog_delete_title)
                val message = dialog.getString(R.string.dialog_delete_message)
                val cancelText = dialog.getString(R.string.dialog_cancel_text)
                val confirmText = dialog.getString(R.string.dialog_confirm_text)
                val callback = InnerSettingsDialog.DeleteCallback(dialog, bean, holder)
                val newInstance = CommonDialogFragment().apply {
                    this.title = title
                    this.message = message
                    this.cancelText = cancelText
                    this.confirmText = confirmText
                    twoButtons = true
                    listener = callback
                    cancelable = false
                }
                holder.element = newInstance
                newInstance.show(dialog.parentFragmentManager, "CommonDialogFragment")
            }
            else -> (target as NewNarrativeSearchAdapter).action(argument as NarrativeBean)
        }
    }
}
