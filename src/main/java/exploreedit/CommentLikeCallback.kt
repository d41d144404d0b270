package exploreedit

import android.widget.TextView
import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.evtatra.main.explore.activity.ExploreEditActivity

/**
 * Answer of liking a comment (type 1 like, other values cancel): the like view takes the new state
 * and its count moves by one.
 */
class CommentLikeCallback(val activity: ExploreEditActivity, val view: TextView, val type: Int) : ProgressCallback<String> {
    override fun onSuccess(data: String?) {
        val liked = type == 1
        view.isSelected = liked
        val count = view.text.toString().toIntOrNull() ?: 0
        view.text = maxOf(0, count + if (liked) 1 else -1).toString()
    }

    override fun onError(data: String?, code: Int, msg: String?) {
        if (!msg.isNullOrEmpty()) ToastUtils.showToastSafely(activity, msg)
    }
}
