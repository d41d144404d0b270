/*
 * Sets the total-time label of a banner video player, using the duration divided by 1000 and
 * formatted by TimeFormatter.
 */
package app.audio.ui

import app.ui.click.TimeFormatter
import com.evtatra.main.explore.adapter.VideoBannerAdapter
import com.evtatra.main.explore.request.ResourcesBean
import com.zhpan.bannerview.BaseViewHolder

class DurationTextUpdater(
    val holder: BaseViewHolder<ResourcesBean.Resources>,
    val duration: Long
) : Function0<Unit> {
    override fun invoke() {
        (holder as VideoBannerAdapter.ViewBindingViewHolder).binding.videoPlayer.totalTimeText.setText(
            TimeFormatter.formatDuration(
                (duration / 1000).toInt()
            )
        )
    }
}
