/*
 * Lists the songs in the MusicManager singleton's playlist and styles each row from
 * selectedPosition, isEditMode and the stored KEY_THEME value. A tap on a row records it as
 * selected, passes the holder to ClickHandler and redraws every row. A tap on its menu passes the
 * holder to ClickActionListener, turns on edit mode and redraws every row. The adapter keeps no
 * copy of the list, so the row count and contents follow whatever the manager holds.
 */
package com.evtatra.main.explore.pop

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.image.ImageLoader
import app.ui.click.ClickActionListener
import app.ui.click.ClickHandler
import app.ui.style.ViewStyler
import upload.ImageUrlUtils

import com.evtatra.main.R
import com.evtatra.main.databinding.ItemExploreMusicBinding
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.utils.music.MusicManager
import com.evtatra.main.utils.music.data.Song

class MusicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val musicManager = MusicManager.getInstance()
    @JvmField
    var selectedPosition = -1
    @JvmField
    var selectListener: SelectListener? = null

    @JvmField
    var isEditMode: Boolean = false

    override fun getItemCount(): Int {
        // A null playlist yields zero rows, so the !! in onBindViewHolder is reached only while
        // the playlist exists.
        return musicManager.playlist?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder
        // The song is kept on the holder so the click handlers given the holder can read it.
        val bean = musicManager.playlist!![position].apply {
            holder.song = this
        }
        with(holder.binding) {
            val min = bean.duration
            // The duration is shown as its raw number, with no formatting.
            tvMusicTime.text = "$min"
            val musicTitle = bean.title.orEmpty()
            tvMusicTitle.text = musicTitle
            ImageLoader.load(ivMusicCover, ImageUrlUtils.toFullUrl(bean.cover), 0, R.drawable.explore_edit_music_cover)

            val selectIndex = selectedPosition
            val time = tvMusicTime
            val name = tvMusicTitle
            val cover = playingLayer
            // The -1 check keeps rows with no position from matching when nothing is selected.
            if (selectIndex != -1 && selectIndex == holder.bindingAdapterPosition) {
                ViewStyler.getInstance()
                ViewStyler.setTextColor(time, R.color.color_edit_music_select_list)
                ViewStyler.getInstance()
                ViewStyler.setTextColor(name, R.color.color_edit_music_select_list)
                cover.setVisibility(if (isEditMode) View.VISIBLE else View.GONE)
            } else {
                cover.visibility = View.GONE
                // When the stored KEY_THEME int equals 1, unselected rows use dark grey text; any
                // other value uses color_F3F3F3.
                if (1 == MmkvStore.getInt("KEY_THEME")) {
                    time.setTextColor(Color.parseColor("#333333"))
                    name.setTextColor(Color.parseColor("#333333"))
                } else {
                    time.setTextColor(
                        root.resources.getColor(
                            R.color.color_F3F3F3,
                            null
                        )
                    )
                    name.setTextColor(
                        root.resources.getColor(
                            R.color.color_F3F3F3,
                            null
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemExploreMusicBinding.inflate(LayoutInflater.from(parent.context)))
    }


    inner class ViewHolder(val binding: ItemExploreMusicBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @JvmField
        var song: Song? = null
        /**
         * Gives code that only holds the holder access to the outer adapter's state.
         */
        val adapter: MusicAdapter get() = this@MusicAdapter

        init {
            with(binding) {
                // This runs only when main already has layout params, and it stretches the row to
                // the full screen width.
                binding.main.layoutParams?.apply {
                    width = root.context.resources.displayMetrics.widthPixels
                    binding.main.layoutParams = this
                }
                main.setOnClickListener {
                    selectedPosition = bindingAdapterPosition
                    // The popup takes the picked song and plays it while the row still has its
                    // position.
                    ClickHandler(this@ViewHolder, 11).onClick(it)
                    // A full rebind is needed so that the previously selected row loses its
                    // highlight as well.
                    notifyDataSetChanged()
                }
                menu.setOnClickListener {
                    // The delete confirm reads the row's position, which the rebind below clears.
                    ClickActionListener(this@ViewHolder, 7).onClick(it)
                    isEditMode = true
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Has no members; selectListener is typed with it.
     */
    interface SelectListener


}
