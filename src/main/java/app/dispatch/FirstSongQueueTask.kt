package app.dispatch

import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song

/**
 * The app's posted task for the article music widget (kind 8): with no song current, the
 * article's first song is queued (not played) and its cover shown.
 */
class FirstSongQueueTask(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val data: Any?) : Runnable {

    override fun run() {
        val activity = target as ExploreEditActivity
        val song = data as Song
        val manager = MusicManager.getInstance()
        if (manager.currentSong == null) {
            manager.currentSong = song
            manager.currentIndex = 0
        }
        activity.loadMusicCover(song)
    }
}
