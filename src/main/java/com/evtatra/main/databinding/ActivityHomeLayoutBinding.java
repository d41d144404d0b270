/*
 * Wraps four views of one layout in final fields: the root ConstraintLayout, a LoginGuideView, a
 * NavigationTabLayout and a ViewPager2. There is no inflate or bind factory, so whoever calls the
 * constructor must supply views that already sit in the same tree.
 */
package com.evtatra.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evtatra.main.home.tab.NavigationTabLayout;
import com.evtatra.main.ui.login.widget.LoginGuideView;

public final class ActivityHomeLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LoginGuideView loginGuide;

    @NonNull
    public final NavigationTabLayout navigationTab;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityHomeLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull LoginGuideView loginGuide,
            @NonNull NavigationTabLayout navigationTab, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.loginGuide = loginGuide;
        this.navigationTab = navigationTab;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same ConstraintLayout passed in as rootLayout, which is the view to attach
        // to a window or parent.
        return rootLayout;
    }
}
