/*
 * Wraps the RelativeLayout root of the list footer layout behind the ViewBinding interface; no
 * child views are looked up, so bind only casts the view it is given.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evtatra.main.R;

/**
 * Binding for rv_item_footer.xml.
 */
public final class RvItemFooterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public RvItemFooterBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemFooterBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException when the given view is not a RelativeLayout.
        return new RvItemFooterBinding((RelativeLayout) rootView);
    }
}
