/*
 * Click listener for audio and list holders, chosen by action. Action 0 maps a provider-adapter
 * row to its data index. Action 1 toggles pause and resume when the tapped banner's resource is
 * the current song and its seek bar is below max. Otherwise it stores the node in MmkvStore under
 * "music", clears the playlist, resets progress, interrupts any earlier play thread and starts a
 * new thread with a Song built from the resource.
 */
package adapter.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lazy.BaseLayoutHolder
import app.ui.click.TimeFormatter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtatra.main.explore.adapter.AudioBannerAdapter
import com.evtatra.main.explore.adapter.PaperItemViewAdapter
import com.evtatra.main.explore.request.NodeData
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song
import upload.ImageUrlUtils

class ProviderItemClickListener(
    val viewHolder: RecyclerView.ViewHolder,
    val owner: Any,
    val provider: Any?,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val holder = viewHolder as BaseViewHolder
                val adapter = owner as BaseProviderMultiAdapter<*>
                val itemProvider = provider as BaseLayoutHolder<*>
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // With a header present, adapter position 1 maps to data index 0.
                    val index = position - if (adapter.hasHeaderLayout()) 1 else 0
                    // the provider's child click callback does nothing beyond the item lookup
                    adapter.data[index]
                }
            }

            1 -> {
                val holder = viewHolder as AudioBannerAdapter.ViewBindingViewHolder
                val musicResources = owner as ResourcesBean.Resources
                val nodeId = provider as String?
                holder.binding.layerView.visibility = View.GONE
                val currentSong = MusicManager.getInstance().currentSong
                val binding = holder.binding
                // Progress below max means the bar has not reached its end, so a song whose bar is
                // full falls to the else branch and restarts from zero.
                if (currentSong != null && binding.sbProgress.max > binding.sbProgress.progress
                    && MusicManager.getInstance().currentSong.resourceId.toString() == musicResources.id
                ) {
                    // same song still running: toggle between pause and resume
                    val isPlaying = MusicManager.getInstance().isPlaying()
                    val playIcon = binding.ivPause
                    // The pause icon is visible only while paused, so it mirrors the state after
                    // this toggle.
                    if (isPlaying) {
                        MusicManager.getInstance().pause()
                        playIcon.visibility = View.VISIBLE
                    } else {
                        MusicManager.getInstance().play()
                        playIcon.visibility = View.GONE
                    }
                } else {
                    binding.ivPause.visibility = View.GONE
                    val data = NodeData()
                    data.nodeId = nodeId
                    data.START_TYPE = 1
                    MmkvStore.putParcelable("music", data)
                    MusicManager.getInstance().playlist.clear()
                    holder.resource!!.setProgress(0)
                    binding.sbProgress.progress = 0
                    // Each holder keeps at most one play thread: the old one is interrupted and
                    // cleared before a new one is assigned.
                    val previous = holder.playThread
                    if (previous != null) {
                        previous.interrupt()
                        holder.playThread = null
                    }
                    val song = Song()
                    // id is a string parsed with toLong, so a non-numeric id throws
                    // NumberFormatException.
                    song.setResourceId(musicResources.id.toLong())
                    song.textId = musicResources.refId
                    song.setCover(musicResources.cover)
                    song.setUrl(ImageUrlUtils.toFullUrl(musicResources.storageKey))
                    song.setMusic_time(musicResources.timeLength.toLong())
                    song.setTitle(musicResources.resourceName)
                    // Dividing by 1000 turns a timeLength of 125000 into 125 for formatDuration;
                    // zero or negative lengths format as 0.
                    song.setDuration(
                        TimeFormatter.formatDuration(
                            if (musicResources.timeLength > 0) musicResources.timeLength / 1000 else 0
                        )
                    )
                    // Storing the thread on the holder lets a later click interrupt it.
                    val thread = Thread(app.dispatch.AudioBannerPictureTask(9, holder, song))
                    holder.playThread = thread
                    thread.start()
                }
            }

            else -> {
                viewHolder as PaperItemViewAdapter.MusicViewHolder
                ArrayList<Any>()
                throw NullPointerException()
            }
        }
    }
}
