/*
 * A click listener whose three untyped constructor arguments are cast according to type.
 * CLICK_JUMP_CHAPTER treats them as a Node, its view holder and the ExploreSummaryAdapter, and
 * navigates to that node. Any other type treats them as a FollowMenuDialog plus two strings and
 * replaces that dialog with an alias dialog. Arguments that don't match the type fail on the cast
 * only when the view is clicked.
 */
package app.click

import android.content.Context
import android.view.View
import android.widget.Toast
import app.jump.JumpNavigator
import com.evtatra.main.R
import com.evtatra.main.adapter.ExploreSummaryAdapter
import com.evtatra.main.explore.request.Node
import com.evtatra.main.follow.view.FollowMenuDialog
import com.evtatra.main.follow.view.SetAliasDialog
import com.evtatra.main.message.bean.JumpInfoBean

class ActionClickListener(
    private val first: Any?,
    private val second: Any?,
    private val type: Int,
    private val third: Any?
) : View.OnClickListener {
    companion object {
        const val CLICK_JUMP_CHAPTER: Int = 0
    }

    override fun onClick(v: View?) {
        when (type) {
            CLICK_JUMP_CHAPTER -> {
                jumpToNode(first as Node, second as ExploreSummaryAdapter.VH, third as ExploreSummaryAdapter)
            }
            else -> {
                showSetAliasDialog(first as FollowMenuDialog, second as String, third as String)
            }
        }
    }

    private fun showSetAliasDialog(dialog: FollowMenuDialog, userFollowAlias: String, followUserId: String) {
        val setAliasDialog = SetAliasDialog(dialog.activity, userFollowAlias, followUserId, dialog.updateCallback)
        // The menu dialog's fragment manager and update callback are read while it is still open,
        // and it is dismissed only after the alias dialog is shown.
        setAliasDialog.show(dialog.fragmentManager!!, SetAliasDialog::class.simpleName)
        dialog.dismiss()
    }

    private fun jumpToNode(itemData: Node, holder: ExploreSummaryAdapter.VH, adapter: ExploreSummaryAdapter) {
        // A deleted node only shows a short toast, using the context of the holder's root view,
        // and never navigates.
        if (itemData.isDelete) {
            val context: Context = holder.itemBinding.root.context
            Toast.makeText(context, R.string.explore_detlia_is_node_delet, Toast.LENGTH_SHORT).show()
            return
        }

        // Only the node's id is passed on, and JumpNavigator uses the adapter's context rather
        // than the holder's.
        val jumpInfo = JumpInfoBean(elementId = itemData.id, elementType = 2)
        JumpNavigator(adapter.mContext, jumpInfo).resolveAndJump()
    }
}
