/*
 * Handles two kinds of click on the explore edit screen, and the actionType given at construction
 * picks which. A value of 0 opens the delete popup held by the activity's dataLoader and reports a
 * visit. Any other value submits the article under the id of the second node in the activity's
 * detailBean. Both branches read their state from the ExploreEditActivity, and each does nothing
 * when the object it needs is null.
 */
package app.explore.listeners

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.statistics.VisitReporter
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityExploreEditBinding
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.message.bean.NodeBean
import java.util.Collections
import java.util.Objects

class ExploreEditActionListener(
    private val actionType: Int,
    private val exploreActivity: ExploreEditActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val dataLoader = exploreActivity.dataLoader
                if (null != dataLoader) {
                    val rootLayout = (exploreActivity.binding as ActivityExploreEditBinding).rootLayout
                    val articleId = exploreActivity.articleId
                    val reportedType = exploreActivity.reportedType
                    val spaceId = exploreActivity.spaceId
                    // The activity's ids are copied into the loader before showAtLocation, so the
                    // popup opens with this screen's article, space and report type; isNode is
                    // reset to false on every open.
                    dataLoader.articleId = articleId
                    dataLoader.spaceId = spaceId
                    dataLoader.reportedType = reportedType
                    dataLoader.isNode = false
                    val deleteBinding = dataLoader.binding
                    if (null != deleteBinding) {
                        deleteBinding.deleteView.setText(
                            dataLoader.activity.resources.getString(R.string.explore_detlia_delet_content_info)
                        )
                    }
                    dataLoader.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0)
                    val sourceInfo = dataLoader.sourceInfo
                    if (null != sourceInfo && null != dataLoader.targetInfo) {
                        // both space ids are required
                        val spaceIds = arrayOf<String?>(sourceInfo.spaceId, dataLoader.targetInfo.spaceId)
                        // Each id goes through requireNonNull, so a null space id throws
                        // NullPointerException before reportVisit runs; the list is then passed on
                        // read-only.
                        val spaceIdList = ArrayList<String>(2)
                        for (spaceIdItem in spaceIds) {
                            spaceIdList.add(Objects.requireNonNull<String>(spaceIdItem))
                        }
                        VisitReporter.reportVisit(1, Collections.unmodifiableList(spaceIdList))
                    }
                }
            }
            else -> {
                val bean = exploreActivity.detailBean
                // This needs at least two nodes and a non-empty id at index 1. For example, a node
                // list of size 1 makes the click do nothing.
                if (null != bean && null != bean.node && bean.node!!.size > 1 && null != bean.node!![1] && !TextUtils.isEmpty((bean.node!![1] as NodeBean).id)) {
                    exploreActivity.submitArticle((bean.node!![1] as NodeBean).id!!)
                }
            }
        }
    }
}
