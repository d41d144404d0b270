/*
 * Runs the seek bar of an audio banner item. While the user drags, it hides the play and pause
 * indicators, shows a time label, makes the bar taller and gives it a white thumb. On release it
 * seeks the shared MusicManager player and restores the slim bar with a transparent thumb. Each
 * progress change is also written to the holder's resource.
 */
package com.evtatra.main.explore.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import com.evtatra.main.R
import com.evtatra.main.utils.music.MusicManager
import app.ui.click.TimeFormatter
import app.ui.style.ViewStyler

class AudioSeekBarListener(val holder: AudioBannerAdapter.ViewBindingViewHolder, val activity: FragmentActivity?): SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // The resource must be non-null, or the !! throws. Progress is in milliseconds.
        holder.resource!!.progress = progress
        // For example, progress 65000 with max 180000 formats 65 and 180 seconds, joined by a
        // slash.
        holder.binding.tvSeekTime.setText(TimeFormatter.formatDuration(progress / 1000L) + "/"
                + TimeFormatter.formatDuration(seekBar.max / 1000L))
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        holder.binding.playingView.visibility = View.GONE
        holder.binding.tvSeekTime.visibility = View.VISIBLE
        holder.binding.ivPause.visibility = View.GONE
        if (seekBar.layoutParams != null) {
            // Converts 16 dp to pixels by adding 0.5 and truncating, so density 2.0 gives 32 px;
            // activity must be non-null here.
            seekBar.layoutParams.height =
                (16 * activity!!.resources.displayMetrics.density + 0.5f).toInt()
        }
        ViewStyler.getInstance()
        ViewStyler.setSeekBarDrawable(seekBar, R.drawable.seekbar_small_bg)
        val drawable = activity?.resources?.getDrawable(R.drawable.seekbar_thumb_icon, null)
        seekBar.thumb = drawable
        seekBar.thumbTintList = ColorStateList.valueOf(activity?.resources?.getColor(R.color.color_FFFFFF, null)!!)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        holder.binding.tvSeekTime.visibility = View.GONE
        // The indicator shown after release depends on the playing state read before the seek.
        if (MusicManager.getInstance().isPlaying) {
            holder.binding.playingView.visibility = View.VISIBLE
        } else {
            holder.binding.ivPause.visibility = View.VISIBLE
        }
        MusicManager.getInstance().seekTo(seekBar.progress)
        if (seekBar.layoutParams != null) {
            seekBar.layoutParams.height =
                (11 * activity!!.resources.displayMetrics.density + 0.5f).toInt()
        }
        ViewStyler.getInstance()
        ViewStyler.setSeekBarDrawable(seekBar, R.drawable.seekbar_bg)
        // Tinting the holder's sbProgress thumb transparent hides it until the next drag sets it
        // white again.
        holder.binding.sbProgress.thumbTintList = ColorStateList.valueOf(activity?.resources?.getColor(R.color.color_transparent, null)!!)
    }
}
