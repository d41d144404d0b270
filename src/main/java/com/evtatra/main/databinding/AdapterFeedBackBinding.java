package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.widget.SldeCornersImagView2;

/**
 * Binding holding a plain ImageView and a SldeCornersImagView2. Both are fixed at construction
 * under a ConstraintLayout root.
 */
public final class AdapterFeedBackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SldeCornersImagView2 cornerImage;

    public AdapterFeedBackBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView,
            @NonNull SldeCornersImagView2 cornerImage) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.cornerImage = cornerImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
