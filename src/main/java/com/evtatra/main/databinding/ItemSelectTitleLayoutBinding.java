/*
 * Binds a title row whose root is a ConstraintLayout with one TextView, tv_node; bind finds that
 * child, casts the root and stores both in final fields that are returned unchanged afterward.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for item_select_title_layout.xml.
 */
public final class ItemSelectTitleLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNode;

    public ItemSelectTitleLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvNode) {
        this.rootView = rootView;
        this.tvNode = tvNode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The lookup searches only under rootView, so a tv_node elsewhere in the window cannot satisfy
     * it; if absent, its resource name of the form package:id/tv_node becomes the exception
     * message.
     */
    @NonNull
    public static ItemSelectTitleLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_node;
            TextView tvNode = ViewBindings.findChildViewById(rootView, id);
            if (tvNode == null) {
                break missingId;
            }

            return new ItemSelectTitleLayoutBinding((ConstraintLayout) rootView, tvNode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
