/*
 * Wraps a friend list item with a LinearLayout root, giving typed access to the avatar and the
 * name, connections and fragments text views. inflate creates the views and hands them to bind,
 * which resolves each child by id and builds the binding only when all four exist.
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
 * Binding for item_friend.xml.
 */
public final class ItemFriendBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView connectionsView;

    @NonNull
    public final TextView fragmentsView;

    @NonNull
    public final TextView nameView;

    public ItemFriendBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView avatar,
            @NonNull TextView connectionsView,
            @NonNull TextView fragmentsView,
            @NonNull TextView nameView) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.connectionsView = connectionsView;
        this.fragmentsView = fragmentsView;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the item's own root rather than parent; with
        // true, bind would be handed the parent and would cast and search that instead.
        View root = inflater.inflate(R.layout.item_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFriendBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run avatar, connections, fragments, name; if both the avatar and the name view
        // are absent, only the avatar's id is reported, because the first null breaks out.
        missingId:
        {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.connections_view;
            TextView connectionsView = ViewBindings.findChildViewById(rootView, id);
            if (connectionsView == null) {
                break missingId;
            }

            id = R.id.fragments_view;
            TextView fragmentsView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentsView == null) {
                break missingId;
            }

            id = R.id.name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            return new ItemFriendBinding((LinearLayout) rootView, avatar, connectionsView, fragmentsView, nameView);
        }
        // getResourceName turns the int id into a readable name, in package:type/entry form, for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
