package listener;

import android.view.View;

import com.evtatra.main.databinding.ActivityHomeExploreMoreBinding;
import com.evtatra.main.explore.activity.HomeExploreMoreActivity;

/**
 * Clicks of the explore-more screen, by type. 5: the inner world tab shows the inner space list in
 * place of the outer one.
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
            ActivityHomeExploreMoreBinding binding = (ActivityHomeExploreMoreBinding) activity.getBinding();
            activity.setTabPosition(0);
            binding.innerSpaceLayout.setVisibility(View.VISIBLE);
            binding.outSpaceLayout.setVisibility(View.GONE);
            activity.switchWorld(0);
        }
    }
}
