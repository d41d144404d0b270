/*
 * Applies one playback update to an audio list row through the ProgressListener's viewHolder. With
 * no song, it shows the pause icon and hides the cover play icon. When the song's textId matches
 * the row's resources id, it updates the time labels and seek bar and places the seek bar
 * according to the adapter's expanded state. For any other song, it hides both icons and lifts the
 * seek bar.
 */
package app.explore.listeners

import android.text.TextUtils
import android.view.View
import com.evtatra.main.explore.activity.ListAudioAdapter
import com.evtatra.main.utils.music.data.Song

class MusicProgressUpdater(
    private val holder: ListAudioAdapter.ViewHolder.ProgressListener,
    private val song: Song?,
    private val duration: Long,
    private val timeText: String?,
    private val subtitle: String,
    private val progress: Long
) : Runnable {

    override fun run() {
        val viewHolder = holder.viewHolder
        if (song == null) {
            viewHolder.binding.ivPause.visibility = View.VISIBLE
            viewHolder.binding.ivMusicCoverPlay.visibility = View.GONE
        } else if (song.textId == viewHolder.resources.id) {
            val lp = viewHolder.layoutParams
            if (duration > 0) {
                // The max time label is written only while it still reads 00:00:00, so later
                // updates keep the first total.
                if (TextUtils.equals(viewHolder.binding.tvSeekBarMaxTime.text.toString(), "00:00:00")) {
                    viewHolder.binding.tvSeekBarMaxTime.text = timeText
                }
                viewHolder.binding.tvSeekBarTime.text = subtitle
                // A seek bar max of 0 means the max is not yet set. The duration is then used
                // once, both as the max and as the row's stored time length; for example, a
                // duration of 185000 sets the max to 185000.
                if (viewHolder.binding.sbProgress.max == 0) {
                    val length = duration.toInt()
                    viewHolder.binding.sbProgress.max = length
                    viewHolder.resources.setTimeLength(length)
                }
                viewHolder.binding.sbProgress.progress = progress.toInt()
            }
            viewHolder.binding.ivMusicCoverPlay.visibility = View.VISIBLE
            if (viewHolder.adapter.isExpanded) {
                if (lp.topMargin == 0) {
                    // This converts -38dp to pixels with rounding. At density 2.0, -76 + 0.5 gives
                    // -75.5, which truncates toward zero to -75.
                    lp.topMargin = (-38 * viewHolder.itemView.context.resources.displayMetrics.density + 0.5f).toInt()
                    viewHolder.binding.clSeekBar.layoutParams = lp
                }
            } else if (lp.topMargin != 0) {
                // Zero times any density plus 0.5 truncates to 0, so this line resets the margin.
                lp.topMargin = (0 * viewHolder.itemView.context.resources.displayMetrics.density + 0.5f).toInt()
                viewHolder.binding.clSeekBar.layoutParams = lp
            }
        } else {
            viewHolder.binding.ivPause.visibility = View.GONE
            viewHolder.binding.ivMusicCoverPlay.visibility = View.GONE
            val lp = viewHolder.layoutParams
            if (lp.topMargin == 0) {
                lp.topMargin = (-38 * viewHolder.itemView.context.resources.displayMetrics.density + 0.5f).toInt()
                viewHolder.binding.clSeekBar.layoutParams = lp
            }
        }
    }
}
