package app.dispatch

import android.media.MediaMetadataRetriever
import app.api2.ExploreApi
import app.common.callback.StringCallback
import app.log.Logger
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.utils.music.data.Song

/**
 * The app's background task for an article song without a length (kind 2): the length is read
 * from the song's file, kept on the song and reported under the file's key (name).
 */
class SongLengthTask(@JvmField val target: Any, @JvmField val song: Song, @JvmField val kind: Int, @JvmField val name: String) : Runnable {

    override fun run() {
        target as ExploreEditActivity
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(song.getUrl(), HashMap<String, String>())
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: return
            song.setMusic_time(duration)
            ExploreApi.instance.reportPlayTime(name, duration, object : StringCallback<String> {
                override fun onSuccess(data: String?) {
                }

                override fun onFailure(errorMsg: String?) {
                    Logger.log("reportPlayTime failed>>$errorMsg")
                }
            })
        } catch (e: Exception) {
            Logger.error("song length unknown: " + e.message)
        } finally {
            retriever.release()
        }
    }
}
