/*
 * Wraps an inflated activity_friend_notice view tree and exposes its LinearLayout root, an
 * empty-state layout and a RecyclerView as final fields. Callers either use inflate, which builds
 * the tree from the layout resource, or pass an existing tree to bind; both paths end in bind,
 * which looks up each child by id and throws if one is absent.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.widget.TOYEmptyLayout;

/**
 * Binding for the activity_friend_notice layout.
 */
public final class ActivityFriendNoticeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TOYEmptyLayout emptyLayout;

    @NonNull
    public final RecyclerView mRecyclerView;

    public ActivityFriendNoticeBinding(@NonNull LinearLayout rootView,
            @NonNull TOYEmptyLayout emptyLayout, @NonNull RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFriendNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns a detached view, so the
        // caller must place it on screen, for example by passing getRoot() to setContentView.
        View rootView = inflater.inflate(R.layout.activity_friend_notice, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityFriendNoticeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the shared error path below, with id
        // still holding the id that was not found.
        missingId: {
            id = R.id.emptyLayout;
            TOYEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }
            return new ActivityFriendNoticeBinding((LinearLayout) rootView, emptyLayout,
                    mRecyclerView);
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
