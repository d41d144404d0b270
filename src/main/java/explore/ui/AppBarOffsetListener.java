/*
 * Switches an ExplorePopup's header between a collapsed and an expanded look as its AppBarLayout
 * scrolls, using the owner's isReady flag, binding, themeMode and playlist title.
 */
package explore.ui;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.evtatra.main.R;
import com.evtatra.main.explore.pop.ExplorePopup;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ExplorePopup owner;

    public AppBarOffsetListener(ExplorePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Counts as collapsed only when the offset's magnitude equals the full scroll range: with
        // a range of 300, offset -300 is collapsed and -299 is already expanded.
        if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
            owner.isReady = false;
            owner.binding.toolbarTitleView.setVisibility(View.VISIBLE);
            owner.updatePlaylistTitle(owner.binding.toolbarTitleView);
            // Resource 0 clears the background while collapsed.
            owner.binding.topLayout.setBackgroundResource(0);
        } else {
            // isReady latches the expanded state, so the title is hidden and the background reset
            // once per expansion rather than on every offset callback.
            if (!owner.isReady) {
                owner.isReady = true;
                owner.binding.toolbarTitleView.setVisibility(View.GONE);
                if (owner.themeMode == 0) {
                    owner.binding.topLayout.setBackgroundResource(R.drawable.shape_start_bg_4);
                } else {
                    owner.binding.topLayout.setBackgroundResource(R.drawable.shape_start_bg_4_light);
                }
            }
        }
    }
}
