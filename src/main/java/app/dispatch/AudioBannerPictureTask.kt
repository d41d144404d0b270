package app.dispatch

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.provider.MediaStore
import app.log.Logger
import app.log.ToastUtils
import com.evtatra.main.explore.adapter.AudioBannerAdapter
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import java.net.URL

/**
 * The app's background tasks, one per kind; target and data are what the kind expects.
 */
class AudioBannerPictureTask(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val data: Any?) : Runnable {

    override fun run() {
        when (kind) {
            // An audio banner item was tapped: its song becomes the only one in the play list and
            // starts.
            9 -> {
                target as AudioBannerAdapter.ViewBindingViewHolder
                val song = data as Song
                val manager = MusicManager.getInstance()
                manager.playlist.clear()
                manager.playlist.add(song)
                manager.currentIndex = 0
                manager.playSong(song)
            }
            // The space web page asked to save a picture: it is downloaded into the gallery, then
            // 保存成功 or, if the download, decode or insert failed, 保存失败 is toasted.
            10 -> {
                val context = target as Context
                val url = data as String? ?: return
                val saved = try {
                    val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                    bitmap != null && MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "share_${System.currentTimeMillis()}", null) != null
                } catch (e: Exception) {
                    Logger.error("save image failed: " + e.message)
                    false
                }
                if (context is Activity) {
                    ToastUtils.showToastSafely(context, if (saved) "保存成功" else "保存失败")
                }
            }
        }
    }
}
