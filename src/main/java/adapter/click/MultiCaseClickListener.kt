/*
 * Action-indexed click listener: action selects the branch, and target and argument are cast to
 * what that branch needs. Row clicks go to the adapter's item-click listener with header-adjusted
 * positions. Country clicks report the area code, and link-detail clicks open a list screen for a
 * pair of nodes. Space clicks toggle the description between expanded and collapsed, and any other
 * action counts taps towards an app info dialog.
 */
package adapter.click

import android.content.ClipboardManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import app.ui.dialog.CopyClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.adapter.CountryAdapter
import com.evtatra.main.databinding.ActivitySpaceCenterLayoutBinding
import com.evtatra.main.explore.activity.LinksListDetailActivity
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.request.NodeBean
import com.evtatra.main.home.bean.LinkContentWrapBean
import com.evtatra.main.home.bean.SpaceBean
import com.evtatra.main.mine.SpaceActivity
import com.evtatra.main.request.bean.CountryBean
import com.evtatra.main.ui.mine.AboutUsActivity
import com.ctetin.expandabletextviewlibrary.app.StatusType

class MultiCaseClickListener(
    val action: Int,
    val target: Any,
    val argument: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val holder = target as BaseViewHolder
                val adapter = argument as BaseQuickAdapter<*, *>
                // Holders that are no longer bound report NO_POSITION and are ignored; if the
                // adapter has no item-click listener, nothing happens.
                holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { pos ->
                    adapter.getOnItemClickListener()?.onItemClick(
                        adapter,
                        view,
                        pos - if (adapter.hasHeaderLayout()) 1 else 0
                    )
                }
            }

            1 -> {
                val adapter = target as CountryAdapter
                val bean = argument as CountryBean
                // areaCode must be non-null or !! throws; a null adapter listener silently skips
                // the callback.
                adapter.listener?.onCountryClick(bean.areaCode!!)
            }

            2 -> {
                val activity = target as NewLinkDetailsActivity
                val nodes = argument as List<NodeBean>
                // nodes needs at least two entries: the first gives the first node name, the
                // second gives both the second name and the id passed on.
                LinksListDetailActivity.start(
                    view.context, activity.linkType, nodes[0].nodeName,
                    nodes[1].nodeName, activity.linkDetail!!.isOwn, nodes[1].id,
                    activity.nodeId
                )
            }

            3 -> {
                val data = target as SpaceBean
                val activity = argument as SpaceActivity
                val bean = LinkContentWrapBean(
                    data.spaceDes!!.trim()
                ).apply {
                    // The status reflects the flag before this click and the flag is flipped
                    // afterwards, so false yields STATUS_CONTRACT now and STATUS_EXPAND on the
                    // next click.
                    status = if (activity.introExpanded) StatusType.STATUS_EXPAND
                        else StatusType.STATUS_CONTRACT
                }.also {
                    (activity.binding!! as ActivitySpaceCenterLayoutBinding).spaceDesView.bind(it)
                    (activity.binding!! as ActivitySpaceCenterLayoutBinding).spaceDesView.setContent(it.content)
                    activity.introExpanded = !activity.introExpanded
                    Logger.d("StatusType:" + it.status)
                }
            }

            else -> {
                val activity = target as AboutUsActivity
                val clipboard = argument as ClipboardManager
                // the app info dialog opens on every fifth click
                if (++activity.clickCount == 5) {
                    // Resetting instead of letting the count grow lets the equality check match
                    // again after five more taps.
                    activity.clickCount = 0
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle("App Informations")
                    builder.setMessage(activity.buildAppInfo())
                    builder.setPositiveButton("Ok", CopyClickListener(activity, clipboard))
                    builder.show()
                }
            }
        }
    }
}
