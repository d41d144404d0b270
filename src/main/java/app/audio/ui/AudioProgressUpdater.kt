/*
 * Refreshes one audio banner row's seek bar from a playback snapshot captured when the Runnable is
 * built. If playback is off or progress has reached the duration, it marks the row stopped. If the
 * row holds the playing song, it writes the progress into the row's resource and seek bar.
 * Otherwise it resets the row to zero and stopped.
 */
package app.audio.ui

import com.evtatra.main.explore.adapter.AudioBannerAdapter
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song

class AudioProgressUpdater(
    private val song: Song?,
    private val holder: AudioBannerAdapter.ViewBindingViewHolder,
    private val duration: Long,
    private val progress: Long
) : Runnable {
    override fun run() {
        if (song == null || holder.resource == null) return
        val manager = MusicManager.getInstance()
        if (!manager.isPlaying || duration == progress) {
            AudioBannerAdapter.ViewBindingViewHolder.updatePlayState(holder, false)
        } else if (song.resourceId.toString() == holder.resource!!.id) {
            val play = holder.resource
            play!!.progress = progress.toInt()
            holder.binding.sbProgress.progress = progress.toInt()
            // A max of 0 means the bar has not been sized yet, so the first update sets both it
            // and timeLength from duration.
            if (holder.binding.sbProgress.max == 0) {
                holder.binding.sbProgress.max = duration.toInt()
                play.timeLength = duration.toInt()
            }
        } else {
            holder.resource!!.progress = 0
            holder.binding.sbProgress.progress = 0
            AudioBannerAdapter.ViewBindingViewHolder.updatePlayState(holder, false)
        }
    }

}
