/*
 * Binds ten views of the activity_friend_application layout to final fields: an avatar ImageView,
 * name and source TextViews, two EditTexts with a count TextView, a send TextView, a LinearLayout,
 * and refuse and agree TextViews. inflate inflates the layout with no parent and calls bind. bind
 * fetches the views by ID in field order and throws at the first one missing, naming it. Otherwise
 * it casts the root to LinearLayout. Each field comes from its own distinct ID, with no aliases.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for the activity_friend_application layout.
 */
public final class ActivityFriendApplicationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView sourceView;

    /**
     * infoView and remarksView are the only EditTexts. countView is a separate TextView, and
     * nothing in this class links it to either of them.
     */
    @NonNull
    public final EditText infoView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final EditText remarksView;

    /**
     * Typed TextView rather than Button. The binding sets no listeners, so click handling is
     * attached by the caller.
     */
    @NonNull
    public final TextView sendBtn;

    /**
     * Found by ID from the root like the other views, so bind does not check which container the
     * refuse and agree views sit in.
     */
    @NonNull
    public final LinearLayout friendApplicationLayer;

    @NonNull
    public final TextView refuseView;

    @NonNull
    public final TextView agreeView;

    public ActivityFriendApplicationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView avatar, @NonNull TextView nameView, @NonNull TextView sourceView,
            @NonNull EditText infoView, @NonNull TextView countView, @NonNull EditText remarksView,
            @NonNull TextView sendBtn, @NonNull LinearLayout friendApplicationLayer,
            @NonNull TextView refuseView, @NonNull TextView agreeView) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nameView = nameView;
        this.sourceView = sourceView;
        this.infoView = infoView;
        this.countView = countView;
        this.remarksView = remarksView;
        this.sendBtn = sendBtn;
        this.friendApplicationLayer = friendApplicationLayer;
        this.refuseView = refuseView;
        this.agreeView = agreeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFriendApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated root has no parent and no LayoutParams from one, so it takes effect only
        // after the caller attaches getRoot().
        View rootView = inflater.inflate(R.layout.activity_friend_application, null, false);
        return bind(rootView);
    }

    @NonNull
    public static ActivityFriendApplicationBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it identifies the first view not found.
        int id;
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.source_view;
            TextView sourceView = ViewBindings.findChildViewById(rootView, id);
            if (sourceView == null) {
                break missingId;
            }
            // The EditText type is enforced at this assignment. A plain TextView under info_view
            // throws ClassCastException rather than taking the break.
            id = R.id.info_view;
            EditText infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }
            id = R.id.count_view;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }
            id = R.id.remarks_view;
            EditText remarksView = ViewBindings.findChildViewById(rootView, id);
            if (remarksView == null) {
                break missingId;
            }
            id = R.id.send_btn;
            TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
            if (sendBtn == null) {
                break missingId;
            }
            id = R.id.friend_application_layer;
            LinearLayout friendApplicationLayer = ViewBindings.findChildViewById(rootView, id);
            if (friendApplicationLayer == null) {
                break missingId;
            }
            id = R.id.refuse_view;
            TextView refuseView = ViewBindings.findChildViewById(rootView, id);
            if (refuseView == null) {
                break missingId;
            }
            id = R.id.agree_view;
            TextView agreeView = ViewBindings.findChildViewById(rootView, id);
            if (agreeView == null) {
                break missingId;
            }
            // The root cast runs only after all ten lookups succeed. A root that is not a
            // LinearLayout fails here with ClassCastException.
            return new ActivityFriendApplicationBinding((LinearLayout) rootView, avatar, nameView,
                    sourceView, infoView, countView, remarksView, sendBtn, friendApplicationLayer,
                    refuseView, agreeView);
        }
        // Reached only through a break. getResourceName converts the integer ID into its
        // package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
