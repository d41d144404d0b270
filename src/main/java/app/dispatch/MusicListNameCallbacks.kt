package app.dispatch

import android.view.View
import app.api.request.ApiService
import app.api2.ExploreApi
import app.explore.listeners.NodeDetailsSaveCallback
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityNewMediaLibBinding
import com.evtatra.main.explore.activity.NewMediaLibActivity
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.adapter.ListBaseAdapter
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.mine.EditInformationActivity
import com.evtatra.main.mine.dialog.EditNameDialog
import app.dialog.listener.EditNameCallback
import com.evtatra.main.utils.view.ToyMusicView
import explore.ui.InputNamePopup
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The app's callbacks that need the page they were made for: callers read that page back from
 * owner (the music widget reads its page from it on a tap). kind picks what each callback does.
 */
class MusicListNameCallbacks(@JvmField val owner: Any, @JvmField val kind: Int) :
    ToyMusicView.ClickListener,
    ListBaseAdapter.LoadListener,
    InputNamePopup.Listener,
    EditInformationActivity.Callback,
    OnItemLongClickListener {

    /** Kind 11: the name typed into the clone name popup; clones the node under that name. */
    fun cloneNode(name: String) {
        val activity = owner as NewNodeDetailsActivity
        val client = ExploreApi.instance
        val params = HashMap<String, Any?>()
        params["nodeId"] = activity.nodeId
        params["nodeName"] = name
        val body = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        client.requestWithClassCallback(
            client.create(ApiService::class.java).cloneExteriorNode(body),
            NodeDetailsSaveCallback(activity),
            NodeDetailsBean::class.java
        )
    }

    /**
     * Kind 10: a media item was selected or unselected in the media library; keeps the selection,
     * its count and the delete icon in step.
     */
    fun onMediaSelected(selected: Boolean, resources: ResourcesBean.Resources) {
        val activity = owner as NewMediaLibActivity
        val list = activity.selectedResources
        if (selected) {
            if (!list.contains(resources)) list.add(resources)
        } else {
            list.remove(resources)
        }
        val binding = activity.binding as ActivityNewMediaLibBinding
        binding.selectedCountText.text = activity.getString(R.string.selected_count, list.size)
        if (list.isEmpty()) {
            binding.selectedCountText.setTextColor(activity.getColor(R.color.color_666666_media))
            binding.deleteIcon.setImageResource(
                if (activity.themeKey == 1) R.drawable.icon_delete_not_clickable_light else R.drawable.icon_delete_not_clickable
            )
        } else {
            binding.selectedCountText.setTextColor(activity.getColor(R.color.color_F3F3F3))
            binding.deleteIcon.setImageResource(R.drawable.icon_delete)
        }
    }

    /** Kind 17: a profile field was saved; the profile page reloads. */
    override fun run() {
        (owner as EditInformationActivity).loadUserInfo()
    }

    /**
     * Kind 17: the name dialog's save; only the name is sent, as the dialog's Done action sends
     * it, and the answer reaches the open name dialog.
     */
    override fun onUpdate(text: String) {
        val activity = owner as EditInformationActivity
        val dialog = activity.supportFragmentManager.findFragmentByTag(EditNameDialog::class.java.name) as EditNameDialog
        ExploreApi.instance.updateUserProfile(text, null, null, "", "", "", EditNameCallback(dialog))
    }

    /**
     * Kind 19: a long press on a narrative item; not consumed, so the drag module can move the
     * item.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        return false
    }
}
