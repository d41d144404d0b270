package moment

import com.evtatra.main.request.bean.SpatialPatchListBean
import com.evtatra.main.ui.moment.MomentActivity

object CommonInputHelper {
    /**
     * The name typed or chosen for the item at index becomes its node name, and the draft is saved.
     */
    @JvmStatic
    fun onTagSelected(activity: MomentActivity, list: MutableList<SpatialPatchListBean>, label: String?, index: Int) {
        if (index < 0 || index >= list.size) return
        list[index].nodeName = label
        activity.saveDraft(list)
    }
}
