/*
 * Binds the activity_message layout: a back ImageView, a markView TextView, a TabLayout and a
 * ViewPager2 under a LinearLayout root. inflate creates the tree from the resource and passes it
 * to bind, which looks up the four children in that order and throws, naming the first absent id.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evtatra.main.R;
import com.evtatra.main.message.widget.TabLayout;

/**
 * Binding for the activity_message layout.
 */
public final class ActivityMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView markView;

    /**
     * The import selects com.evtatra.main.message.widget.TabLayout, the project's own class of
     * that name, as the type of this field.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
            @NonNull TextView markView, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.markView = markView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent returns a detached view whose root layout attributes are not applied; the
        // caller puts getRoot() on screen.
        View rootView = inflater.inflate(R.layout.activity_message, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityMessageBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress; for example, if viewPager is absent, the first three
        // lookups succeed, id holds R.id.viewPager, and the message names it.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.markView;
            TextView markView = ViewBindings.findChildViewById(rootView, id);
            if (markView == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // Reached only when all four views were found; the cast expects a LinearLayout root.
            return new ActivityMessageBinding((LinearLayout) rootView, backBtn, markView, tabLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
