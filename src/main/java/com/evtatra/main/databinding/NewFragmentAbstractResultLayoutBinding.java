/*
 * Inflates R.layout.new_fragment_abstract_result_layout, or binds an already inflated copy of it,
 * and exposes its ConstraintLayout root, title, icon, NodeView and "more" text. inflate creates
 * the view without attaching it, attaches it only if asked, and then hands it to bind. bind checks
 * the four children in a fixed order, and any child that is absent stops it with an exception
 * naming that ID. The binding keeps only final references, so it reflects whatever the views hold
 * at any later time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.mine.NodeView;

public final class NewFragmentAbstractResultLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final NodeView nodeView;

    @NonNull
    public final TextView moreView;

    /**
     * Unlike the article and link bindings, the parameters here follow the field order: root,
     * title, icon, node, more.
     */
    public NewFragmentAbstractResultLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull ImageView iconView, @NonNull NodeView nodeView, @NonNull TextView moreView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.nodeView = nodeView;
        this.moreView = moreView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NewFragmentAbstractResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot still lets the parent supply layout params for the root's
        // layout_ attributes, while leaving the choice to attach to the next step.
        View root = inflater.inflate(R.layout.new_fragment_abstract_result_layout, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewFragmentAbstractResultLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is titleView, icon_view, nodeView, more_view, and only the first absent
        // one is reported; if both icon_view and more_view are missing, the message names
        // icon_view.
        missingId: {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.nodeView;
            // findChildViewById returns a generic type, so the cast to NodeView happens at this
            // assignment; a view with this ID of another class throws ClassCastException instead
            // of breaking out of the block.
            NodeView nodeView = ViewBindings.findChildViewById(rootView, id);
            if (nodeView == null) {
                break missingId;
            }

            id = R.id.more_view;
            TextView moreView = ViewBindings.findChildViewById(rootView, id);
            if (moreView == null) {
                break missingId;
            }

            return new NewFragmentAbstractResultLayoutBinding((ConstraintLayout) rootView,
                    titleView, iconView, nodeView, moreView);
        }
        // Only reached through a break, when id is still the last ID that was tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
