/*
 * Tab listener that keeps the ViewPager in step with the TabLayout through its parent class. It
 * also recolors each tab's text and records an analytics event on every selection.
 */
package app.explore.listeners;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import analytics.AnalyticsUtils;
import com.google.android.material.tabs.TabLayout;

public final class TabColorSelectListener extends TabLayout.ViewPagerOnTabSelectedListener {

    private final int selectedColor;
    private final int unselectedColor;

    public TabColorSelectListener(ViewPager viewPager, int selectedColor, int unselectedColor) {
        super(viewPager);
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }

    /**
     * Selected and unselected tabs both need a TextView as their custom view, or the cast fails.
     */
    @Override
    public void onTabSelected(@NonNull TabLayout.Tab tab) {
        super.onTabSelected(tab);
        ((TextView) tab.getCustomView()).setTextColor(this.selectedColor);
        AnalyticsUtils.trackTabSelect();
    }

    /**
     * Unselecting only restores the unselected color and tracks no event.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ((TextView) tab.getCustomView()).setTextColor(this.unselectedColor);
    }
}
