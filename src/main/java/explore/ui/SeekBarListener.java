/*
 * Lets the user drag the ExplorePopup's seek bar. During a drag, isLoading stops
 * SongProgressUpdater from moving the thumb, and the bar and time labels switch to a bigger,
 * brighter style. On release the player seeks and the small style returns.
 */
package explore.ui;

import android.os.Build;
import android.widget.SeekBar;

import app.ui.style.ViewStyler;

import com.evtatra.main.R;
import com.evtatra.main.explore.pop.ExplorePopup;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ExplorePopup owner;

    public SeekBarListener(ExplorePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        owner.isLoading = true;
        ViewStyler.getInstance().setProgressDrawable(seekBar, R.drawable.seekbar_bigger_bg);
        ViewStyler.getInstance().setTextColor(owner.binding.tvCurrentTime, R.color.color_F3F3F3);
        ViewStyler.getInstance().setTextColor(owner.binding.tvDuration, R.color.color_F3F3F3);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        owner.isLoading = false;
        // Seeks only to the thumb's final position, since onProgressChanged ignores the values in
        // between.
        owner.musicManager.seekTo(seekBar.getProgress());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Converts 6 dp to pixels, rounded to the nearest: at density 2.75, 6×2.75+0.5 = 17.0,
            // giving 17 px. setMaxHeight exists only from API 29.
            seekBar.setMaxHeight((int) (owner.context.getResources().getDisplayMetrics().density * 6 + 0.5f)); //设置最大高度
        }
        seekBar.setMinimumHeight((int) (owner.context.getResources().getDisplayMetrics().density * 6 + 0.5f));    //设置最小高度
        ViewStyler.getInstance().setProgressDrawable(seekBar, R.drawable.seekbar_small_bg);
        ViewStyler.getInstance().setTextColor(owner.binding.tvCurrentTime, R.color.color_FFBBBBBB);
        ViewStyler.getInstance().setTextColor(owner.binding.tvDuration, R.color.color_FFBBBBBB);
    }
}
