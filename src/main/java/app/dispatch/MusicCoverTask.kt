package app.dispatch

import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.utils.music.MusicManager

/**
 * The app's posted task for the article music widget (kind 4): it shows the current song's cover.
 */
class MusicCoverTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        (target as ExploreEditActivity).loadMusicCover(MusicManager.getInstance().currentSong)
    }
}
