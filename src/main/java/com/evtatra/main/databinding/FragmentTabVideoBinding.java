/*
 * Wraps a LinearLayout root containing a BannerViewPager, a count TextView and an expand
 * ImageView. inflate takes no parent; it creates the tree and passes it to bind. bind requires all
 * three children and otherwise throws, naming the first one missing.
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

import com.evtatra.main.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binding for fragment_tab_video.xml.
 */
public final class FragmentTabVideoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BannerViewPager bannerViewPager;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView expandView;

    public FragmentTabVideoBinding(@NonNull LinearLayout rootView,
            @NonNull BannerViewPager bannerViewPager,
            @NonNull TextView countText,
            @NonNull ImageView expandView) {
        this.rootView = rootView;
        this.bannerViewPager = bannerViewPager;
        this.countText = countText;
        this.expandView = expandView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_tab_video, null, false));
    }

    /**
     * The order is banner_view_pager, count_text, expand_view, so a tree missing both count_text
     * and expand_view produces an error naming count_text. Each lookup searches the children of
     * rootView, not rootView itself.
     */
    @NonNull
    public static FragmentTabVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.banner_view_pager;
            BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerViewPager == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.expand_view;
            ImageView expandView = ViewBindings.findChildViewById(rootView, id);
            if (expandView == null) {
                break missingId;
            }

            return new FragmentTabVideoBinding((LinearLayout) rootView, bannerViewPager, countText, expandView);
        }
        // Reached only after a break, with id holding the failed ID. The lookups return null
        // rather than throwing, and this line converts that null into an exception with a readable
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
