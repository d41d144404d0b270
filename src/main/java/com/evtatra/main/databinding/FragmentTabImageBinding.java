/*
 * Wraps a ConstraintLayout root holding a BannerViewPager and a count TextView. inflate passes no
 * parent, then bind finds both children by ID and returns the binding only when both are present.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binding for the fragment_tab_image layout.
 */
public final class FragmentTabImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BannerViewPager bvpImage;

    @NonNull
    public final TextView tvImageCount;

    public FragmentTabImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull BannerViewPager bvpImage, @NonNull TextView tvImageCount) {
        this.rootView = rootView;
        this.bvpImage = bvpImage;
        this.tvImageCount = tvImageCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabImageBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_tab_image, null, false);
        return bind(rootView);
    }

    /**
     * Looks up bvp_image, then tv_image_count. If the first is absent, the second is never tried
     * and the message names bvp_image. The root cast requires a ConstraintLayout; any other root
     * class throws ClassCastException.
     */
    @NonNull
    public static FragmentTabImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bvp_image;
            BannerViewPager bvpImage = ViewBindings.findChildViewById(rootView, id);
            if (bvpImage == null) {
                break missingId;
            }
            id = R.id.tv_image_count;
            TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
            if (tvImageCount == null) {
                break missingId;
            }
            return new FragmentTabImageBinding((ConstraintLayout) rootView, bvpImage, tvImageCount);
        }
        // getResourceName gives the full package:type/name string, so the message identifies both
        // the ID and its package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
