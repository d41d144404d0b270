/*
 * Binds an image banner item: a FrameLayout root holding one ImageView, ivBanner, looked up by
 * bind from a view the caller has already inflated.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for item_image_banner.xml.
 */
public final class ItemImageBannerBinding implements ViewBinding {
    /**
     * The view given to bind, returned by getRoot.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivBanner;

    public ItemImageBannerBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivBanner) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageBannerBinding bind(@NonNull View rootView) {
        int id;
        // The only lookup is iv_banner, so the exception below always names it.
        missingId:
        {
            id = R.id.iv_banner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new ItemImageBannerBinding((FrameLayout) rootView, ivBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
