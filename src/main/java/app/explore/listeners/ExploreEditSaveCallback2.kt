/*
 * Runs after a resource save succeeds. It notifies the activity, then writes to MMKV storage,
 * under a name built from the user id, which node id holds a blank new article. Errors are
 * ignored.
 */
package app.explore.listeners

import android.text.TextUtils
import app.common.callback.ProgressCallback
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.utils.MmkvStore
import app.listener.UserInfo

class ExploreEditSaveCallback2(val activity: ExploreEditActivity?) :
    ProgressCallback<ResourcesBean?> {
    override fun onSuccess(param: ResourcesBean?) {
        activity?.onResourceSaved()
        val binding = activity!!.binding
        // The node counts as a blank article only when all of these hold: the trimmed edit text is
        // empty, a node id is set, the article is fresh, and both item lists are empty.
        if (TextUtils.isEmpty(binding!!.etEdit.text.toString().trim { it <= ' ' }) && !TextUtils.isEmpty(
                activity.currentNodeId
            )
            && activity.isArticleFresh && activity.pendingItems.isEmpty() && activity.selectedItems.isEmpty()
        ) {
            //更新空节点id
            MmkvStore.putValue(
                activity.currentNodeId,
                "empty_article_" + UserInfo.SingletonHolder.getInstance().userId
            )
        } else {
            // In every other case an empty string is written under the same per-user name, which
            // clears the recorded node.
            MmkvStore.putValue("", "empty_article_" + UserInfo.SingletonHolder.getInstance().userId)
        }
    }

    override fun onError(param: ResourcesBean?, code: Int, msg: String?) {
    }

}
