/*
 * Binds the activity_language_selection layout: a back ImageView, a RecyclerView and a save
 * TextView under a LinearLayout root. inflate builds the view tree from the resource and passes it
 * to bind, which looks up the three children in that order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for the activity_language_selection layout.
 */
public final class ActivityLanguageSelectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView save;

    public ActivityLanguageSelectionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backBtn, @NonNull RecyclerView recyclerView,
            @NonNull TextView save) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.recyclerView = recyclerView;
        this.save = save;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent yields an unattached root whose own layout attributes are not applied; the
        // caller places getRoot() on screen.
        View rootView = inflater.inflate(R.layout.activity_language_selection, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityLanguageSelectionBinding bind(@NonNull View rootView) {
        int id;
        // On a null lookup the break skips the constructor while id still holds that view's id;
        // for example, with backBtn and recyclerView present but save absent, id equals R.id.save
        // when the throw runs.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }
            // The cast expects a LinearLayout root.
            return new ActivityLanguageSelectionBinding((LinearLayout) rootView, backBtn,
                    recyclerView, save);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
