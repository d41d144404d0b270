/*
 * Binds a loading overlay under a FrameLayout root: a MyOpenGlView, a FrameLayout, a TextView and
 * an included loading block. Only bind is offered, so the caller must already have the inflated
 * root. bind resolves each child in order and throws on the first missing id.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.opengl.MyOpenGlView;

/**
 * Binding for opengl_loading_view.xml.
 */
public final class OpenglLoadingViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flLoadingSize;

    @NonNull
    public final MyOpenGlView glView;

    /**
     * Holds the binding of the included ll_loading block rather than its raw view; the block's own
     * views are reached through this field.
     */
    @NonNull
    public final LlLoadingBinding llLoading;

    @NonNull
    public final TextView tvLaodingSize;

    public OpenglLoadingViewBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flLoadingSize,
            @NonNull MyOpenGlView glView,
            @NonNull LlLoadingBinding llLoading,
            @NonNull TextView tvLaodingSize) {
        this.rootView = rootView;
        this.flLoadingSize = flLoadingSize;
        this.glView = glView;
        this.llLoading = llLoading;
        this.tvLaodingSize = tvLaodingSize;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenglLoadingViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.fl_loading_size;
            FrameLayout flLoadingSize = ViewBindings.findChildViewById(rootView, id);
            if (flLoadingSize == null) {
                break missingId;
            }

            id = R.id.gl_view;
            MyOpenGlView glView = ViewBindings.findChildViewById(rootView, id);
            if (glView == null) {
                break missingId;
            }

            id = R.id.ll_loading;
            View llLoading = ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missingId;
            }
            // The included view is handed to LlLoadingBinding.bind at once, so that nested binding
            // is built before tv_laoding_size is looked up.
            LlLoadingBinding binding_llLoading = LlLoadingBinding.bind(llLoading);

            id = R.id.tv_laoding_size;
            TextView tvLaodingSize = ViewBindings.findChildViewById(rootView, id);
            if (tvLaodingSize == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout only here, after every lookup has succeeded.
            return new OpenglLoadingViewBinding((FrameLayout) rootView, flLoadingSize, glView, binding_llLoading, tvLaodingSize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
