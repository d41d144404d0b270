/*
 * Supplies the tab fragments for a node detail pager: a TabShapeFragment at index 0, a
 * TabRelationFragment at 1 and a TabMultiMediaFragment at 2, each given the same NodeDetailsBean
 * as a parcelable argument. The page count comes from the caller, not from these cases, so a count
 * above 3 yields extra shape tabs and a count below 3 leaves the later tabs unreachable.
 */
package com.evtatra.main.explore.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.evtatra.main.explore.activity.TabMultiMediaFragment
import com.evtatra.main.explore.activity.TabRelationFragment
import com.evtatra.main.explore.activity.TabShapeFragment
import com.evtatra.main.explore.request.NodeDetailsBean

class NodeViewPagerAdapter(
    fm: FragmentManager,
    val pageCount: Int,
    val originalNodeId: String,
    val nodeDetails: NodeDetailsBean
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return pageCount
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position, so each
     * tab's arguments are set once, when it is created.
     */
    override fun getItem(i: Int): Fragment {
        val node = nodeDetails
        return when (i) {
            0 -> {
                val nodeShape = TabShapeFragment()
                val bundle = Bundle()
                bundle.putParcelable("NodeDetailsBean", node)
                nodeShape.arguments = bundle
                nodeShape
            }
            1 -> {
                val nodeLink = TabRelationFragment()
                val bundle = Bundle()
                bundle.putParcelable("NodeDetailsBean", node)
                // Only the relation tab also receives originalNodeId, stored under the
                // OriginalNodeId key.
                bundle.putString("OriginalNodeId", originalNodeId)
                nodeLink.arguments = bundle
                nodeLink
            }
            2 -> {
                val fMultimedia = TabMultiMediaFragment()
                val bundle = Bundle()
                bundle.putParcelable("NodeDetailsBean", node)
                fMultimedia.arguments = bundle
                fMultimedia
            }
            else -> {
                val nodeShape1 = TabShapeFragment()
                val bundle = Bundle()
                bundle.putParcelable("NodeDetailsBean", node)
                nodeShape1.arguments = bundle
                nodeShape1
            }
        }
    }
}
