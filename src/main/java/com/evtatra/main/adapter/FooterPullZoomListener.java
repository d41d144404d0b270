package com.evtatra.main.adapter;

import com.evtatra.main.widget.PullZoomRecyclerView;

/**
 * Pulling the moment list's footer up far enough and letting go adds a new block, as tapping the
 * footer does.
 */
public final class FooterPullZoomListener implements PullZoomRecyclerView.OnPullZoomListener {
    /**
     * The pull needed to add a block, in dp.
     */
    public static final int ADD_THRESHOLD_DP = 60;

    public final MomentFragmentWithFooterAdapter adapter;

    public FooterPullZoomListener(MomentFragmentWithFooterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPullZooming(int offset) {
    }

    @Override
    public void onPullZoomEnd(int offset) {
        float density = adapter.parent.getResources().getDisplayMetrics().density;
        if (offset >= ADD_THRESHOLD_DP * density) {
            adapter.addNewItem();
        }
    }
}
