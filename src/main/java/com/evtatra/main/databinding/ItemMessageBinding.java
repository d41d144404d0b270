/*
 * Binds a message row with a LinearLayout root, exposing an avatar image, a line view and the
 * menu, message, name, node name and time text views. inflate creates the row and passes it to
 * bind, which resolves the seven children by id in declaration order and constructs the binding
 * only when all exist, throwing on the first one missing. getRoot returns the row's LinearLayout.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for item_message.xml.
 */
public final class ItemMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView avatarView;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final TextView menu;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView nodeNameView;

    @NonNull
    public final TextView timeView;

    public ItemMessageBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView avatarView,
            @NonNull View lineView,
            @NonNull TextView menu,
            @NonNull TextView messageView,
            @NonNull TextView nameView,
            @NonNull TextView nodeNameView,
            @NonNull TextView timeView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.lineView = lineView;
        this.menu = menu;
        this.messageView = messageView;
        this.nameView = nameView;
        this.nodeNameView = nodeNameView;
        this.timeView = timeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps inflate returning the row root, which bind casts to
        // LinearLayout; parent only provides layout parameters.
        View root = inflater.inflate(R.layout.item_message, parent, false);
        // Attaching is by hand, so parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so the error path below knows which view failed; the
        // return at the end runs only after all seven lookups succeed.
        missingId:
        {
            id = R.id.avatar_view;
            ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.menu;
            TextView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            // The id is R.id.messageView exactly as written, so the layout must declare that same
            // id.
            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.node_name_view;
            TextView nodeNameView = ViewBindings.findChildViewById(rootView, id);
            if (nodeNameView == null) {
                break missingId;
            }

            id = R.id.time_view;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            // Seven children go in the constructor's order; five are TextViews, so a swap among
            // them would compile and bind the wrong views.
            return new ItemMessageBinding((LinearLayout) rootView, avatarView, lineView, menu, messageView, nameView, nodeNameView, timeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: a row lacking node_name_view passes five lookups and then throws with that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
