package listener;

import android.view.View;

import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding;
import com.evtatra.main.explore.ExploreMoreDataView;
import com.evtatra.main.explore.activity.HomeExploreMoreActivity;

/**
 * Clicks of the explore-more screen, by type. 5: the inner world tab shows the inner space list in
 * place of the outer one, loading it the first time.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public IndexedClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 5) {
            HomeExploreMoreActivity activity = (HomeExploreMoreActivity) target;
            ActivityHomeExploreMoreBinding binding = activity.getBinding();
            activity.tabPosition = 0;
            binding.innerSpaceLayout.setVisibility(View.VISIBLE);
            binding.outSpaceLayout.setVisibility(View.GONE);
            activity.switchWorld(0);
            // The inner list is loaded the first time its tab is shown.
            if (!activity.innerDataLoaded && activity.getPresenter() != null) {
                ExploreMoreDataView view = binding.innerSpaceLayout;
                activity.getPresenter().requestData(view.getAccessType(), view.getCollId(), view.getFilerCloned(),
                        view.filterModel, "", view.getSortType(), activity.spaceId == null ? "" : activity.spaceId,
                        activity.fromType);
            }
        }
    }
}
