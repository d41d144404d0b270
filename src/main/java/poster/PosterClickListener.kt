package poster

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.evtatra.main.explore.PosterDialogHelper
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import jump.JumpHelper

/**
 * A tap on the poster shown by helper: its skip target (a PosterDialogHelper.ConfigBean as JSON)
 * opens the node it names, or else its space; then the poster is closed.
 */
class PosterClickListener(val helper: PosterDialogHelper) {
    fun onPosterClick(skipTargetConfig: String?) {
        val config = if (TextUtils.isEmpty(skipTargetConfig)) null
        else JSON.parseObject(skipTargetConfig, PosterDialogHelper.ConfigBean::class.java)
        if (config != null) {
            if (!TextUtils.isEmpty(config.nodeId)) {
                NewNodeDetailsActivity.start(helper.activity, config.nodeId)
            } else if (!TextUtils.isEmpty(config.spaceId)) {
                JumpHelper.openJump(helper.activity, config.spaceId, null)
            }
        }
        helper.dialogs?.getOrNull(helper.index)?.dismiss()
    }
}
