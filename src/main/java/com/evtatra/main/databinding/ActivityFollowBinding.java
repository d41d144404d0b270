package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evtatra.main.message.widget.TabLayout;

/**
 * Holds the follow screen views: an icon, a custom TabLayout and a ViewPager2 for the pages.
 */
public final class ActivityFollowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityFollowBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView iconView, @NonNull TabLayout tabLayout,
                                  @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
