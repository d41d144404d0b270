/*
 * Gives typed access to three views of the activity_follow layout: an icon, a tab layout and a
 * ViewPager2. inflate builds the tree without a parent and hands its root to bind. bind resolves
 * icon_view, tabLayout and viewPager in that order, returning a binding holding them with the
 * root, or throwing a NullPointerException that names the first id not found.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evtatra.main.R;
import com.evtatra.main.message.widget.TabLayout;

public final class ActivityFollowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    /**
     * This TabLayout is the app's own class from its message widget package, as the import shows;
     * the lookup casts the found view to that type.
     */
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

    @NonNull
    public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent leaves the inflated root unattached, so the caller must attach getRoot()
        // itself.
        View root = inflater.inflate(R.layout.activity_follow, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityFollowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup sets id first and stops at the first miss. For example, a layout missing
            // tabLayout fails with a message ending ":id/tabLayout" and never looks up viewPager.
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // These ids are camel-cased in the layout, so the resource names here are
            // R.id.tabLayout and R.id.viewPager rather than snake-case names.
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // The cast to ViewPager2 happens at this assignment; a view of another class with this
            // id throws ClassCastException here.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // All three views were found. The root must be a ConstraintLayout or the cast throws.
            return new ActivityFollowBinding((ConstraintLayout) rootView, iconView, tabLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
