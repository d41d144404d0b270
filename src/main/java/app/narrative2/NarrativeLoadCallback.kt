/*
 * Fills NarrativeDetailsActivity from a loaded NarrativeBean: it writes the bean and owner fields
 * onto the activity, sets texts and visibility on the binding, links lines to their head nodes
 * before handing the nodes to the activity's adapter, and reports visits for the space, lines and
 * nodes. showLoading runs first on success and on error.
 */
package app.narrative2

import android.view.View
import app.common.callback.ProgressCallback
import com.evtatra.main.databinding.ActivityNarrativeDetailsBinding
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.narrative.view.NarrativeDetailsActivity
import app.listener.UserInfo
import analytics.AnalyticsManager
import app.statistics.VisitReporter

class NarrativeLoadCallback(val activity: NarrativeDetailsActivity) :
    ProgressCallback<NarrativeBean?> {
    override fun onSuccess(data: NarrativeBean?) {
        activity.showLoading()
        // A null bean stops here, after showLoading, so nothing is filled or reported.
        if (data == null) return

        activity.narrativeBean = data
        activity.narrativeName = data.spaceId
        // True only when the current userId is non-null and equals the narrative's userId.
        activity.isLiked = UserInfo.SingletonHolder.getInstance().userId.let {
            it != null && it == data.userId
        }
        binding.o.text = data.name

        // The literal text "null" counts as no description, so m and n are hidden.
        if (data.desc.isNullOrEmpty() || data.desc == "null") {
            binding.m.visibility = View.GONE
            binding.n.visibility = View.GONE
        } else {
            binding.n.text = data.desc
        }
        val space = data.space
        // Without a space, or with isLiked true, f is hidden and narrativeDesc falls back to the
        // bean's userId.
        if (space != null && !activity.isLiked) {
            activity.narrativeOwner = space.spaceName
            activity.narrativeDesc = space.userId
            binding.p.text = activity.narrativeOwner
        } else {
            binding.f.visibility = View.GONE
            activity.narrativeDesc = data.userId
        }

        // In preview mode f is shown again and owner fields always come from data.space, which
        // must be set here; only outside preview is privacy reported.
        if (activity.isPreview) {
            binding.f.visibility = View.VISIBLE
            data.space!!.apply {
                activity.narrativeOwner = spaceName
                activity.narrativeDesc = userId
            }
            binding.p.text = activity.narrativeOwner
        } else {
            AnalyticsManager.instance.reportPrivacy(activity.narrativeId, 15, data.privacyType)
        }

        data.nodes?.takeIf { it.size > 0 }?.also { nodes ->
            val datum = activity.adapter
            val lines = data.lines
            if (lines != null && lines.isNotEmpty()) {
                // 为每条线路找到尚未连线的起始节点（不含最后一个节点）
                lines.forEach { line ->
                    val headNode = nodes.subList(0, nodes.size - 1).find { node ->
                        !node.hasLine && node.id == line.headNarrativeNodeId
                    }
                    // Setting hasLine keeps a node to one line, and the sublist leaves out the
                    // last node; with nodes A, B, C a line headed at C links nothing.
                    headNode?.also {
                        it.line = line
                        it.hasLine = true
                    }
                }
            }
            datum.setList(ArrayList(nodes))
        }

        // 上报空间浏览量
        data.space?.also {
            val spaceId = it.id
            if (!spaceId.isNullOrEmpty())
                VisitReporter.reportVisit(1, listOf(spaceId))
        }

        // 上报线路浏览量
        data.lines?.takeIf { it.isNotEmpty() }?.let { lines ->
            val ids = mutableListOf<String>()
            lines.forEach { ids.add(it.id!!) }
            VisitReporter.reportVisit(3, ids)

        }

        // 上报节点浏览量
        data.nodes?.takeIf { it.isNotEmpty() }?.let { nodes ->
            val ids = mutableListOf<String>()
            nodes.forEach { ids.add(it.id!!) }
            VisitReporter.reportVisit(2, ids)

        }
    }

    override fun onError(data: NarrativeBean?, code: Int, error: String?) {
        activity.showLoading()
        NarrativeDetailsActivity.showToast(activity, error!!)
    }

    private val binding: ActivityNarrativeDetailsBinding
        get() = activity.binding as ActivityNarrativeDetailsBinding
}
