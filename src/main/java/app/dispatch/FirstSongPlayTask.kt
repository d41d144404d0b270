package app.dispatch

import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.utils.music.MusicManager

/**
 * The app's background task for the article music widget (kind 8): play was pressed with no song
 * current, so the article's first song starts.
 */
class FirstSongPlayTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        val activity = target as ExploreEditActivity
        if (activity.songs.isEmpty()) return
        val manager = MusicManager.getInstance()
        manager.currentIndex = 0
        manager.playSong(activity.songs[0])
    }
}
