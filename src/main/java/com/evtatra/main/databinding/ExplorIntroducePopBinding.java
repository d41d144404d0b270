/*
 * Holds typed references to the root LinearLayout and five child views of the explor_introduce_pop
 * layout. inflate builds the tree with no parent and passes it to bind. bind looks each child up
 * by ID in a fixed order and builds the binding only if every one is found. If any lookup fails,
 * bind throws a NullPointerException carrying the resource name of the first missing ID.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evtatra.main.R;
import com.evtatra.main.explore.SlideContentLayout;
import com.evtatra.main.explore.widget.DrawableIndicator;

/**
 * Binding for the explor_introduce_pop layout.
 */
public final class ExplorIntroducePopBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View e;

    @NonNull
    public final SlideContentLayout d;

    @NonNull
    public final DrawableIndicator c;

    @NonNull
    public final ViewPager2 f;

    @NonNull
    public final CheckBox b;

    public ExplorIntroducePopBinding(@NonNull LinearLayout rootView, @NonNull View e,
            @NonNull SlideContentLayout d, @NonNull DrawableIndicator c, @NonNull ViewPager2 f,
            @NonNull CheckBox b) {
        this.rootView = rootView;
        this.e = e;
        this.d = d;
        this.c = c;
        this.f = f;
        this.b = b;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExplorIntroducePopBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no LayoutParams from the root's layout
        // attributes, and the view comes back unattached.
        View rootView = inflater.inflate(R.layout.explor_introduce_pop, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ExplorIntroducePopBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is e, d, c, f, b. id holds the ID being searched, so the first absent one
        // is the one reported and the later ones are never searched.
        missingId: {
            id = R.id.e;
            // e is kept as a plain View, so any view class with this ID passes. The other four
            // results are cast to their declared types on assignment, and a mismatch throws
            // ClassCastException.
            View e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.d;
            SlideContentLayout d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.c;
            DrawableIndicator c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.f;
            ViewPager2 f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.b;
            CheckBox b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            return new ExplorIntroducePopBinding((LinearLayout) rootView, e, d, c, f, b);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
