/*
 * Gives typed access to a layout whose ConstraintLayout root holds an icon, a title, a "more" text
 * and a RecyclerView. The class has no inflate method, so callers inflate the view themselves and
 * pass it to bind. bind looks up the four children in a fixed order and either builds the binding
 * or throws, naming the first ID it could not find. getRoot returns the same root that was passed
 * to bind.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

public final class NewArticleAbstractResultLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView moreView;

    /**
     * The parameter order (icon, title, more, root, list) does not follow the field order, so
     * callers must match this signature and not the field list.
     */
    public NewArticleAbstractResultLayoutBinding(@NonNull ImageView iconView, @NonNull TextView titleView, @NonNull TextView moreView, @NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.moreView = moreView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NewArticleAbstractResultLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before it searches, so a break leaves id holding the view that was not
        // found. For example, if only titleView is absent, the icon step passes and id is left as
        // R.id.titleView.
        missingId: {
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.more_view;
            TextView moreView = ViewBindings.findChildViewById(rootView, id);
            if (moreView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootView is cast only after all four children have been found, so a root that is not
            // a ConstraintLayout fails here with ClassCastException rather than with the
            // missing-ID error.
            return new NewArticleAbstractResultLayoutBinding(iconView, titleView, moreView,
                    (ConstraintLayout) rootView, recyclerView);
        }
        // getResourceName turns the integer ID into its full resource name, which is added after
        // the fixed message text so the exception shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
