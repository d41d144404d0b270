/*
 * Binds R.layout.new_space_abstract_result_layout: a ConstraintLayout root with a fold icon, a
 * RecyclerView, a "more" text and a title. There are three entry points. The two-argument inflate
 * does its own lookups and never attaches the view. The three-argument inflate may attach it and
 * then delegates to bind, and bind works on a view the caller already has. All three look up
 * ivFold, recyclerView, tv_more and tv_titleView in that order, and throw with the name of the
 * first ID that is missing.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class NewSpaceAbstractResultLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView moreView;

    /**
     * The arguments run icon, title, more, root, list, while the fields are declared root, icon,
     * list, title, more, so construct by this signature.
     */
    public NewSpaceAbstractResultLayoutBinding(@NonNull ImageView iconView, @NonNull TextView titleView, @NonNull TextView moreView, @NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.moreView = moreView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NewSpaceAbstractResultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent only supplies layout params here; this overload never adds the view to it, so the
        // caller must attach the returned root.
        View rootView = inflater.inflate(R.layout.new_space_abstract_result_layout, parent, false);
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
            // Here the root is cast before any child lookup, so a root of the wrong type throws
            // ClassCastException before the missing-ID check. In bind, the cast comes last.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.ivFold;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            // The ID order matches bind, so both paths report the same first missing view.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_more;
            TextView moreView = ViewBindings.findChildViewById(rootView, id);
            if (moreView == null) {
                break missingId;
            }
            id = R.id.tv_titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new NewSpaceAbstractResultLayoutBinding((ImageView) iconView, (TextView) titleView,
                    (TextView) moreView, root, (RecyclerView) recyclerView);
        }
        // Formats the failing ID the same way bind does, so both inflate paths report missing
        // views alike.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NewSpaceAbstractResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards lets the parent shape
        // the root's layout params, whether or not the view ends up attached.
        View root = inflater.inflate(R.layout.new_space_abstract_result_layout, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewSpaceAbstractResultLayoutBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id is the first ID not found among ivFold, recyclerView, tv_more and
        // tv_titleView. For example, if ivFold is present and recyclerView is missing, the
        // exception names recyclerView.
        missingId: {
            id = R.id.ivFold;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView moreView = ViewBindings.findChildViewById(rootView, id);
            if (moreView == null) {
                break missingId;
            }

            id = R.id.tv_titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four children have been found.
            return new NewSpaceAbstractResultLayoutBinding(iconView, titleView, moreView,
                    (ConstraintLayout) rootView, recyclerView);
        }
        // Builds the exception text from the resource name of the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
