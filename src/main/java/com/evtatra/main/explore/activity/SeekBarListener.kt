/*
 * Seeks MusicManager to the bar's progress only when a drag ends; moving the thumb does nothing
 * until release.
 */
package com.evtatra.main.explore.activity

import android.widget.SeekBar
import com.evtatra.main.utils.music.MusicManager

/**
 * 拖动监听
 */
class SeekBarListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        MusicManager.getInstance().seekTo(seekBar.progress)
    }
}
