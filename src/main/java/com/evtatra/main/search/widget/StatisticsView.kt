/*
 * Shows a node's content counts, one count view each for articles, images, videos, audios and
 * links. A zero count hides its view. Any count above 99 is shown as "99+". There are two setData
 * overloads. One takes NodeStatistics directly. The other reads string counts from an explore
 * answer, builds a NodeStatistics from them and passes it to the first, so both share the same
 * display rules.
 */
package com.evtatra.main.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evtatra.main.databinding.StatisticsViewBinding
import com.evtatra.main.explore.request.HomeExploreMoreBean
import com.evtatra.main.request.bean.NodeStatistics

class StatisticsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    
    private var binding: StatisticsViewBinding? = null
    private val requiredBinding get() = binding!!
    
    init {
        binding = StatisticsViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(requiredBinding.root)
    }
    
    /**
     * Shown in place of any count above 99.
     */
    private val overflowText = "99+"
    /**
     * Null data leaves every view as it was, including counts from an earlier call.
     */
    fun setData(data: NodeStatistics?) {
        if (data != null) {
            // Only exactly zero hides a view, so a negative count stays visible and prints as a
            // number.
            requiredBinding.articleCountView.visibility = if (data.artCount == 0) View.GONE else View.VISIBLE
            requiredBinding.imgCountView.visibility = if (data.imageCount == 0) View.GONE else View.VISIBLE
            requiredBinding.videoCountView.visibility = if (data.videoCount == 0) View.GONE else View.VISIBLE
            requiredBinding.audioCountView.visibility = if (data.audioCount == 0) View.GONE else View.VISIBLE
            requiredBinding.linkCountView.visibility = if (data.linkCount == 0) View.GONE else View.VISIBLE
            // For example, 99 shows as "99" and 100 shows as "99+"; the same cut applies to all
            // five counts.
            requiredBinding.articleCountView.text = if (data.artCount <= 99) data.artCount.toString() else overflowText
            requiredBinding.imgCountView.text  = if (data.imageCount  <= 99) data.imageCount.toString() else overflowText
            requiredBinding.videoCountView.text  = if (data.videoCount  <= 99) data.videoCount.toString() else overflowText
            requiredBinding.audioCountView.text  = if (data.audioCount  <= 99) data.audioCount.toString() else overflowText
            requiredBinding.linkCountView.text  = if (data.linkCount  <= 99) data.linkCount.toString() else overflowText
        }
    }
    /**
     * The page that shows this view. The counts are shown the same way on every page, so the type
     * is only kept.
     */
    private var pageType = 0

    fun setPageType(type: Int) {
        pageType = type
    }

    /**
     * The statistics of an explore answer, shown as setData(NodeStatistics) shows them: images,
     * videos, audios and links; a count that is not a number counts as 0. Null data or statistics
     * change nothing.
     */
    fun setData(data: HomeExploreMoreBean?) {
        // Returns early when either the answer or its statistics is null.
        val statistics = data?.statistics ?: return
        setData(
            NodeStatistics(
                audioCount = statistics.audioCount?.toIntOrNull() ?: 0,
                imageCount = statistics.imageCount?.toIntOrNull() ?: 0,
                videoCount = statistics.videoCount?.toIntOrNull() ?: 0,
                linkCount = statistics.linkCount?.toIntOrNull() ?: 0
            )
        )
    }
}
