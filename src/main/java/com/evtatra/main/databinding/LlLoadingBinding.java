/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes only that root, with no child
 * views bound.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.R;

/**
 * Binding for ll_loading.xml.
 */
public final class LlLoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LlLoadingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LlLoadingBinding bind(@NonNull View rootView) {
        // No ID lookups run here; the cast throws ClassCastException if rootView is not a
        // LinearLayout.
        return new LlLoadingBinding((LinearLayout) rootView);
    }
}
