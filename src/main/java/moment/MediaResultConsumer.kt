/*
 * Serves two steps of the album flow. accept gets the permission answer and launches the picker.
 * onResult later receives the uploaded files' results and hands them to the activity as strings.
 */
package moment

import app.log.ToastUtils
import app.matisse.filter.ImageSizeFilter
import app.matisse.filter.VideoSizeFilter
import com.evtatra.main.R
import com.evtatra.main.ui.moment.MomentActivity
import com.evtatra.main.utils.music.MusicManager
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.SelectionSpec
import io.reactivex.functions.Consumer
import upload.ResultCallback
import java.util.EnumSet

/**
 * The moment editor's album: once storage access is granted the media picker opens (its result
 * comes back to onActivityResult); the picked files' upload results are shown in the moment.
 */
class MediaResultConsumer(private val activity: MomentActivity) : Consumer<Boolean>, ResultCallback<String> {

    override fun accept(granted: Boolean) {
        if (granted) {
            // Playback is paused before the picker covers the screen.
            MusicManager.getInstance().pause()
            val builder = Matisse.from(activity).choose(EnumSet.allOf(MimeType::class.java), true)
            // Up to nine files of any MIME type can be chosen, and each must also pass both size
            // filters.
            builder.maxSelectable(9)
            builder.addFilter(ImageSizeFilter())
            builder.addFilter(VideoSizeFilter())
            // The shared selection spec is set after choose, so these values are not reset before
            // this launch.
            val config = SelectionSpec.getInstance()
            config.countable = true
            config.autoHideToolbar = true
            config.themeId = R.style.Matisse_Dracula
            builder.forResult(activity.requestCode)
        } else {
            ToastUtils.showToastSafely(activity, activity.getString(R.string.enable_permission_toast))
        }
    }

    override fun onResult(results: MutableList<Any?>?) {
        // This assumes a non-null list of strings; a null list fails at the cast.
        @Suppress("UNCHECKED_CAST")
        activity.onImagesSelected(ArrayList(results as List<String>))
    }
}
