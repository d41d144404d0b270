package j7

import android.view.View
import app.common.callback.StringCallback
import app.log.ToastUtils
import app.message2.MessageApi
import app.message2.MessageMarkRepository
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityMessageBinding
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.message.MessageActivity
import com.evtatra.main.theme.view.ThemeActivity
import jump.JumpHelper
import model2.CountItem
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

/**
 * Clicks of the message screen, by type. 15: the "mark read" button marks every message of the
 * open tab read (mark 2 interactive, 1 notices), then the lists are told. 25: the theme screen's
 * enter button. 3: the explore-more screen's space name.
 */
class ClickListenerImpl(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            15 -> {
                val activity = target as MessageActivity
                if (!activity.hasUnread) return
                // The interaction tab (0) is mark 2, the notice tab mark 1, as the interaction screen's own
                // button (mark "2") and the lists' CountItem handlers (notices 1, interactions 2) take them.
                val mark = if ((activity.binding as ActivityMessageBinding).viewPager.currentItem == 0) 2 else 1
                val repository = MessageMarkRepository.instance
                val api = repository.create(MessageApi::class.java)
                val body = JSON.toJSONString(mapOf("mark" to mark.toString()))
                    .toRequestBody("application/json;charset=UTF-8".toMediaType())
                repository.requestWithStringCallback(api.refreshMark(body), object : StringCallback<String> {
                    override fun onSuccess(data: String?) {
                        activity.hasUnread = false
                        ToastUtils.showToastSafely(activity, activity.resources.getString(R.string.message_marked_toast))
                        EventBus.getDefault().post(CountItem(mark))
                    }

                    override fun onFailure(msg: String?) {
                        if (!msg.isNullOrEmpty()) ToastUtils.showToastSafely(activity, msg)
                    }
                }, String::class.java)
            }
            3 -> {
                // The explore-more screen's space name: the introduction is asked for by the user,
                // so a failure is shown.
                (target as HomeExploreMoreActivity).requestIntroduction(2)
            }
            25 -> {
                // The theme screen's enter button opens the theme's space.
                val activity = target as ThemeActivity
                JumpHelper.openJump(activity, activity.themeSpaceId, null)
            }
        }
    }
}
