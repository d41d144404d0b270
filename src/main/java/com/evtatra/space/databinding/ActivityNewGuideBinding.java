/*
 * Holds the root of the activity_new_guide layout and its start_btn text view; bind looks the view
 * up once and throws when the layout lacks it.
 */
package com.evtatra.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wyj.lw.R;

/**
 * Binding for the activity_new_guide layout.
 */
public final class ActivityNewGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView startBtn;

    public ActivityNewGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView startBtn) {
        this.rootView = rootView;
        this.startBtn = startBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewGuideBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_new_guide, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityNewGuideBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this block to the error path, with id still holding the
        // view that was looked for.
        missingId: {
            id = R.id.start_btn;
            TextView startBtn = ViewBindings.findChildViewById(rootView, id);
            if (startBtn == null) {
                break missingId;
            }
            return new ActivityNewGuideBinding((LinearLayout) rootView, startBtn);
        }
        // Turns the numeric id into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
