/*
 * Wraps a layout whose only bound view is its ConstraintLayout root. Unlike the other inflate
 * methods, this one takes a parent and an attach flag, and it delegates to bind, which only casts
 * the root.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.R;

public final class CommonBgLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public CommonBgLayoutBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CommonBgLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToParent false lets the parent supply the root's
        // layout params while attachment stays under the flag below.
        View root = inflater.inflate(R.layout.common_bg_layout, parent, false);
        if (attachToParent) {
            // The view is added only when attachToParent is true; otherwise the caller attaches
            // getRoot() later.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonBgLayoutBinding bind(@NonNull View rootView) {
        // No children are looked up, and the cast throws if the root is not a ConstraintLayout.
        return new CommonBgLayoutBinding((ConstraintLayout) rootView);
    }
}
