/*
 * Binds a friend notice row whose root is a SwipeItemLayout, holding a ConstraintLayout named
 * main, a menu text view, and the message, name and state text views. inflate builds the row and
 * passes it to bind, which finds every child by id before constructing the binding, so bind never
 * returns a binding with a null field. getRoot returns the SwipeItemLayout, the view to add to a
 * list or container.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.SwipeItemLayout;

/**
 * Binding for item_friend_notice.xml.
 */
public final class ItemFriendNoticeBinding implements ViewBinding {
    /**
     * Typed as SwipeItemLayout, so the layout's root must be that class; bind casts to it and
     * throws ClassCastException otherwise.
     */
    @NonNull
    public final SwipeItemLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView menu;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView stateView;

    public ItemFriendNoticeBinding(@NonNull SwipeItemLayout rootView,
            @NonNull ConstraintLayout main,
            @NonNull TextView menu,
            @NonNull TextView messageView,
            @NonNull TextView nameView,
            @NonNull TextView stateView) {
        this.rootView = rootView;
        this.main = main;
        this.menu = menu;
        this.messageView = messageView;
        this.nameView = nameView;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public SwipeItemLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFriendNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout parameters here; the row is added to it below only when
        // asked.
        View root = inflater.inflate(R.layout.item_friend_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFriendNoticeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id left at
        // the failing id.
        missingId:
        {
            id = R.id.main;
            ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            id = R.id.menu;
            TextView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            // R.id.messageView is looked up exactly as written, so the layout's view must carry
            // that same id.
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

            id = R.id.state_view;
            TextView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            return new ItemFriendNoticeBinding((SwipeItemLayout) rootView, main, menu, messageView, nameView, stateView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
