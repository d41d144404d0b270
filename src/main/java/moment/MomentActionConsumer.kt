package moment

import android.content.Intent
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.camera.CameraxActivity
import com.evtatra.main.ui.moment.MomentActivity
import com.evtatra.main.utils.music.MusicManager
import io.reactivex.functions.Consumer
import upload.ResultCallback

/**
 * Results and timers of the moment editor, by kind. 0: a recorded video was stored and its key is
 * shown in the moment. 1: shortly after submitting, the list with the new entry is shown. 2: once
 * storage and audio access are granted the camera opens.
 */
class MomentActionConsumer(private val activity: MomentActivity, private val kind: Int) : Consumer<Any>, ResultCallback<String> {

    override fun accept(t: Any) {
        when (kind) {
            1 -> activity.refreshView()
            2 -> if (t as Boolean) {
                MusicManager.getInstance().pause()
                activity.startActivity(Intent(activity, CameraxActivity::class.java))
            } else {
                ToastUtils.showToastSafely(activity, activity.getString(R.string.camera_permissions_toast))
            }
        }
    }

    override fun onResult(results: MutableList<Any?>?) {
        @Suppress("UNCHECKED_CAST")
        activity.onImagesSelected(ArrayList(results as List<String>))
    }
}
