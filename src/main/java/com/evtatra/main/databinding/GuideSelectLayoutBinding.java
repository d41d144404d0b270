/*
 * Wraps guide_select_layout, whose LinearLayout root is the only view this binding holds, so bind
 * just casts and stores it.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.R;

/**
 * Binding for guide_select_layout.xml.
 */
public final class GuideSelectLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public GuideSelectLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.guide_select_layout, null, false));
    }

    @NonNull
    public static GuideSelectLayoutBinding bind(@NonNull View rootView) {
        // No id lookup happens here, so any LinearLayout is accepted and no missing-view error can
        // arise; a view of another class throws ClassCastException.
        return new GuideSelectLayoutBinding((LinearLayout) rootView);
    }
}
