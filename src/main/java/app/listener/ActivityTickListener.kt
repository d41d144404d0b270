package app.listener

import com.evtatra.main.base.BaseBarActivity
import com.evtatra.main.utils.music.MusicManager

/**
 * Shortly after a screen is created, its music widget shows the pause icon while music plays and
 * the play icon otherwise. The tick value is ignored.
 */
class ActivityTickListener(private val activity: BaseBarActivity) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        if (MusicManager.getInstance().isPlaying) {
            activity.showPauseButton()
        } else {
            activity.showPlayButton()
        }
    }
}
