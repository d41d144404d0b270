/*
 * Responds to the result of a media-library delete request. On success it clears the selection and
 * removes the selected items from the image, video and audio adapters. For each type, it either
 * reloads page 1 through the presenter when the adapter reports more, or shows the empty view when
 * the visible list is down to one item. It then refreshes all media, resets the selection bar and
 * shows a toast. If a deleted audio item matches the current song, that song is dropped from the
 * playlist. Finally it posts three EventBus events. On error it only shows the error message.
 */
package app.explore.listeners

import android.view.View
import app.common.callback.ProgressCallback
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityNewMediaLibBinding
import com.evtatra.main.explore.activity.NewMediaLibActivity
import com.evtatra.main.utils.music.MusicManager
import model2.IndexItem
import model2.OrderItem
import music.MusicEvent
import home.explore.MediaLibPresenter
import app.log.ToastUtils

class MediaLibDeleteCallback(private val activity: NewMediaLibActivity) :
    ProgressCallback<Any> {
    override fun onSuccess(result: Any?) {
        activity.showLoading()
        val selectedResources = activity.selectedResources
        // The snapshot is taken before clearing, because the song check at the end still needs the
        // deleted items.
        val deletedResources = selectedResources.toList()
        selectedResources.clear()
        activity.imageAdapter!!.deleteSelected()
        activity.videoAdapter!!.deleteSelected()
        activity.audioAdapter!!.deleteSelected()
        // Media types: 0 = image, 1 = video, 2 = audio
        if (activity.imageAdapter!!.hasMore) {
            // The page counter is reset so the reload refills the list from its first page after
            // rows were removed.
            activity.imagePage = 1
            (activity.presenter as MediaLibPresenter).loadResources(
                activity.refId,
                activity.refType,
                0,
                activity.imageCallback
            )
        } else {
            (activity.binding as ActivityNewMediaLibBinding).run {
                // The empty state shows only when this list is visible and holds exactly one item.
                // For example, itemCount 1 gives 0 and hides the list, while itemCount 2 leaves it
                // shown.
                if (imageRecyclerView.visibility == View.VISIBLE && activity.imageAdapter!!.itemCount - 1 == 0) {
                    imageRecyclerView.visibility = View.GONE
                    emptyView.visibility = View.VISIBLE
                }
            }

        }
        if (activity.videoAdapter!!.hasMore) {
            activity.videoPage = 1
            (activity.presenter as MediaLibPresenter).loadResources(
                activity.refId,
                activity.refType,
                1,
                activity.videoCallback
            )
        } else {
            (activity.binding as ActivityNewMediaLibBinding).run {
                if (videoRecyclerView.visibility == View.VISIBLE && activity.videoAdapter!!.itemCount - 1 == 0) {
                    videoRecyclerView.visibility = View.GONE
                    emptyView.visibility = View.VISIBLE
                }
            }

        }
        if (activity.audioAdapter!!.hasMore) {
            activity.audioPage = 1
            (activity.presenter as MediaLibPresenter).loadResources(
                activity.refId,
                activity.refType,
                2,
                activity.audioCallback
            )
        } else {
            (activity.binding as ActivityNewMediaLibBinding).run {
                if (audioRecyclerView.visibility == View.VISIBLE && activity.audioAdapter!!.itemCount - 1 == 0) {
                    audioRecyclerView.visibility = View.GONE
                    emptyView.visibility = View.VISIBLE
                }
            }
        }
        activity.requestAllMedia()
        (activity.binding as ActivityNewMediaLibBinding).run {
            // The selection was cleared above, so this count is 0.
            selectedCountText.text = activity.getString(R.string.selected_count, selectedResources.size)
            selectedCountText.setTextColor(activity.getColor(R.color.color_666666_media))
            // themeKey 1 selects the light variant of the disabled delete icon.
            deleteButton.setImageResource(if (activity.themeKey == 1) R.drawable.icon_delete_not_clickable_light else R.drawable.icon_delete_not_clickable)
        }
        ToastUtils.showToastSafely(activity, activity.getString(R.string.resources_deleted))
        for (i in deletedResources.indices) {
            val resources = deletedResources[i]
            // Only audio resources (type 2) are compared with the current song's textId.
            if (resources.resourceType == 2 && MusicManager.getInstance().currentSong != null && MusicManager.getInstance().currentSong?.textId != null &&
                resources.getId() == MusicManager.getInstance().currentSong?.textId
            ) {
                // The index is taken from the current song's position in the playlist, since that
                // is the entry matching the deleted id.
                val index = MusicManager.getInstance().playlist.indexOf(
                    MusicManager.getInstance().currentSong
                )
                MusicManager.getInstance().removeSong(index)
            }
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(OrderItem(activity.refType))
        org.greenrobot.eventbus.EventBus.getDefault().post(IndexItem(2))
        org.greenrobot.eventbus.EventBus.getDefault().post(MusicEvent(1))
    }

    override fun onError(result: Any?, code: Int, message: String?) {
        activity.showLoading()
        // A null message shows an empty toast.
        ToastUtils.showToastSafely(activity, message ?: "")
    }
}
