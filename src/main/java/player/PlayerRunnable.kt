package player

import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.utils.music.data.Song

/**
 * Shows the playing position of song in the editor's open music list. Run on the UI thread.
 * position and duration are in milliseconds; state is the player state the progress came with.
 */
class PlayerRunnable(
    val activity: ExploreEditActivity,
    val song: Song,
    val state: Int,
    val position: Long,
    val duration: Long
) : Runnable {
    override fun run() {
        val popup = activity.musicPopup ?: return
        if (popup.isShowing) {
            popup.onProgressChanged(duration.toInt(), position.toInt(), song, format(duration), format(position))
        }
    }

    private fun format(ms: Long): String {
        val seconds = ms / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}
