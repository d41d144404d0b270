package listeners;

import android.view.View;

import app.listener.UserInfo;
import com.evtatra.main.explore.activity.NewMediaLibActivity;
import com.evtatra.main.explore.request.Statistics;
import com.evtatra.main.ui.main.StatisticsFragment;

/**
 * Clicks on the counts of the statistics screen, by type. 4: the audio count opens the media
 * library of the user's own space.
 */
public final class StatisticsClickListener implements View.OnClickListener {
    public final Statistics statistics;
    public final StatisticsFragment fragment;
    public final int type;

    public StatisticsClickListener(Statistics statistics, StatisticsFragment fragment, int type) {
        this.statistics = statistics;
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 4) {
            NewMediaLibActivity.start(fragment.requireActivity(), UserInfo.getInstance().getSpaceId(), true, 1);
        }
    }
}
