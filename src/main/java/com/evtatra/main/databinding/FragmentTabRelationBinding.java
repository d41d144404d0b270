/*
 * Wraps a FrameLayout root holding one DandelionView under dv_relation. inflate creates the tree
 * with no parent and hands it to bind, which returns the binding or throws, naming the absent ID.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.explore.widget.DandelionView;

/**
 * Binding for fragment_tab_relation.xml.
 */
public final class FragmentTabRelationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final DandelionView dvRelation;

    public FragmentTabRelationBinding(@NonNull FrameLayout rootView,
            @NonNull DandelionView dvRelation) {
        this.rootView = rootView;
        this.dvRelation = dvRelation;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * A null root means the inflated root gets no LayoutParams from its layout_* attributes; the
     * caller's container supplies them when the view is added.
     */
    @NonNull
    public static FragmentTabRelationBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_tab_relation, null, false));
    }

    @NonNull
    public static FragmentTabRelationBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.dv_relation;
            DandelionView dvRelation = ViewBindings.findChildViewById(rootView, id);
            if (dvRelation == null) {
                break missingId;
            }

            // Casting rootView to FrameLayout assumes the layout's root tag; any other root class
            // throws ClassCastException.
            return new FragmentTabRelationBinding((FrameLayout) rootView, dvRelation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
