/*
 * Collects the views of the activity_opengl_view layout into one object. bind searches beneath an
 * already inflated FrameLayout root for the 3D loading view, the photo viewer, the cover overlay
 * with its text, and the back image, then passes them to the constructor. Lookups stop at the
 * first absent id, whose resource name goes into the thrown exception, so a returned binding never
 * holds a null view.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.explore.OpenglViewLoadingView;
import com.github.iielse.imageviewer.widgets.PhotoView2;

/**
 * Binding for the activity_opengl_view layout.
 */
public final class ActivityOpenglViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed as OpenglViewLoadingView, so the view carrying my_3d in the layout must be that class
     * or a subclass; otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final OpenglViewLoadingView my3d;

    @NonNull
    public final PhotoView2 photoView;

    @NonNull
    public final ConstraintLayout settingCover;

    @NonNull
    public final TextView tvSettingCover;

    @NonNull
    public final ImageView viewBack;

    public ActivityOpenglViewBinding(@NonNull FrameLayout rootView,
            @NonNull OpenglViewLoadingView my3d, @NonNull PhotoView2 photoView,
            @NonNull ConstraintLayout settingCover, @NonNull TextView tvSettingCover,
            @NonNull ImageView viewBack) {
        this.rootView = rootView;
        this.my3d = my3d;
        this.photoView = photoView;
        this.settingCover = settingCover;
        this.tvSettingCover = tvSettingCover;
        this.viewBack = viewBack;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenglViewBinding bind(@NonNull View rootView) {
        int id;
        // A break here skips the constructor call; id still holds the id being searched, so for
        // example a missing setting_cover is reported even if view_back is missing too.
        missingId: {
            id = R.id.my_3d;
            OpenglViewLoadingView my3d = ViewBindings.findChildViewById(rootView, id);
            if (my3d == null) {
                break missingId;
            }
            id = R.id.photoView;
            PhotoView2 photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }
            id = R.id.setting_cover;
            ConstraintLayout settingCover = ViewBindings.findChildViewById(rootView, id);
            if (settingCover == null) {
                break missingId;
            }
            id = R.id.tv_setting_cover;
            TextView tvSettingCover = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingCover == null) {
                break missingId;
            }
            id = R.id.view_back;
            ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
            if (viewBack == null) {
                break missingId;
            }
            // The root itself is only cast, not searched; it must be a FrameLayout or this cast
            // throws.
            return new ActivityOpenglViewBinding((FrameLayout) rootView, my3d, photoView,
                    settingCover, tvSettingCover, viewBack);
        }
        // Reached only by a break; getResourceName turns the recorded int id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
