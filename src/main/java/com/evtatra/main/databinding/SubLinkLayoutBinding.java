/*
 * Wraps the LinearLayout root of the sub-link layout behind the ViewBinding interface; the binding
 * looks up no child views, so bind only casts the given view.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.R;

/**
 * Binding for sub_link_layout.xml.
 */
public final class SubLinkLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public SubLinkLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubLinkLayoutBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the view passed in is not a LinearLayout.
        return new SubLinkLayoutBinding((LinearLayout) rootView);
    }
}
