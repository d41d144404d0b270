/*
 * Gives typed access to the three TextViews of the selection dialog layout and its LinearLayout
 * root. inflate creates the tree with no parent and passes it to bind. bind resolves the children
 * by id and constructs the binding, or throws if one is absent.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for select_dialog_layout.xml.
 */
public final class SelectDialogLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView firstView;

    @NonNull
    public final TextView secondView;

    @NonNull
    public final TextView thirdView;

    public SelectDialogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView firstView,
            @NonNull TextView secondView,
            @NonNull TextView thirdView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_* attributes are ignored, so the code that attaches
        // this view supplies its layout params.
        return bind(inflater.inflate(R.layout.select_dialog_layout, null, false));
    }

    @NonNull
    public static SelectDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order first, second, third; the first null breaks here to the throw
        // with id naming that child, and later children are not checked.
        missingId:
        {
            id = R.id.first_view;
            TextView firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = R.id.second_view;
            TextView secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = R.id.third_view;
            TextView thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }

            // Casting throws ClassCastException if the root is not a LinearLayout.
            return new SelectDialogLayoutBinding((LinearLayout) rootView, firstView, secondView, thirdView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
