/*
 * Binds a hot space item with a ConstraintLayout root, exposing its cover ImageFilterView, a line
 * view and the follow, description and name text views. There is no inflate here, so callers pass
 * an already inflated view to bind, which finds all five children by id and builds the binding
 * only when every one is present.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for item_hot_space.xml.
 */
public final class ItemHotSpaceBinding implements ViewBinding {
    /**
     * Unlike the other bindings in this package the root field is called rootLayout; getRoot
     * returns it, and bind fills it with the view it was given.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageFilterView cover;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvSpaceDesc;

    @NonNull
    public final TextView tvSpaceName;

    public ItemHotSpaceBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageFilterView cover,
            @NonNull View line,
            @NonNull TextView tvFollow,
            @NonNull TextView tvSpaceDesc,
            @NonNull TextView tvSpaceName) {
        this.rootLayout = rootLayout;
        this.cover = cover;
        this.line = line;
        this.tvFollow = tvFollow;
        this.tvSpaceDesc = tvSpaceDesc;
        this.tvSpaceName = tvSpaceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemHotSpaceBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a missing child breaks out with its own id ready
        // for the message.
        missingId:
        {
            id = R.id.cover;
            ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_space_desc;
            TextView tvSpaceDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSpaceDesc == null) {
                break missingId;
            }

            id = R.id.tv_space_name;
            TextView tvSpaceName = ViewBindings.findChildViewById(rootView, id);
            if (tvSpaceName == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemHotSpaceBinding((ConstraintLayout) rootView, cover, line, tvFollow, tvSpaceDesc, tvSpaceName);
        }
        // The id left in place names the first absent child, e.g. tv_follow if cover and line were
        // found but it was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
