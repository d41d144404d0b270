/*
 * Colors tab labels on a TabLayout linked to a ViewPager and guards the multimedia tab.
 * Unselecting a tab other than position 2 stores its position in the activity's
 * pendingPosition[0]. Selecting the tab whose label is the multimedia string asks the API for the
 * node's resource list. If the list comes back empty, a toast is shown and the pager returns to
 * the stored position. TabLayout calls the old tab's unselect before the new tab's select, so the
 * stored position is the tab that was showing before.
 */
package com.evtatra.main.explore.activity;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evtatra.main.R;
import com.evtatra.main.explore.request.ResourcesBean;

import app.api2.ExploreApi;
import app.common.callback.ProgressCallback;
import app.log.ToastUtils;
import home.explore.MediaLibPresenter;

import java.util.Objects;

public final class MediaTabListener extends TabLayout.ViewPagerOnTabSelectedListener {
    public final NewNodeDetailsActivity activity;
    public final int selectedColor;
    public final int unselectedColor;

    public MediaTabListener(NewNodeDetailsActivity activity, ViewPager pager, int selectedColor, int unselectedColor) {
        super(pager);
        this.activity = activity;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }

    @Override
    public void onTabSelected(@NonNull TabLayout.Tab tab) {
        super.onTabSelected(tab);
        // Every tab's custom view must be a TextView; otherwise this cast throws.
        TextView tv = (TextView) tab.getCustomView();
        // The multimedia tab is recognised by its label text, not by its position.
        if (tv.getText().equals(activity.getString(R.string.tab_multi_media))){
            // presenter 必须已创建
            Objects.requireNonNull((MediaLibPresenter) activity.getPresenter());
            // Queries the node currently shown by the activity.
            String id = activity.getNodeDetails().getId();
            ProgressCallback callback = new ProgressCallback() {
                @Override
                public void onSuccess(Object data) {
                    ResourcesBean result = (ResourcesBean) data;
                    if (result == null || result.getData() == null || result.getData().isEmpty()) {
                        ToastUtils.showToastSafely(activity, activity.getString(R.string.no_media_content));
                        // For example, moving from tab 0 to the multimedia tab stores 0; an empty
                        // result then sends the pager back to tab 0.
                        activity.getViewPager().setCurrentItem(activity.getPendingPosition()[0]);
                    }
                }
                @Override
                public void onError(Object data, int code, String message) {
                    NewNodeDetailsActivity.showError(activity, message);
                }
            };
            // The request is asynchronous, so the tab stays selected and colored until the result
            // arrives.
            ExploreApi.Companion.getInstance().getResourceList(id, 2, -1, callback);
        }
        tv.setTextColor(selectedColor);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Position 2 is never stored, so a bounce-back never targets it.
        if (tab.getPosition()!=2) {
            activity.getPendingPosition()[0] = tab.getPosition();
        }
        ((TextView) tab.getCustomView()).setTextColor(unselectedColor);
    }
}
