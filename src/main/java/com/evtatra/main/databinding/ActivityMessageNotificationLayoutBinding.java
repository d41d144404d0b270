/*
 * Wraps a layout rooted in a ConstraintLayout that holds an ImageView and a CommonNoticeView.
 * inflate builds it without a parent and passes it to bind, which looks up both children and
 * throws if either one is absent.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;
import com.evtatra.main.message.widget.CommonNoticeView;

public final class ActivityMessageNotificationLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CommonNoticeView noticeView;

    public ActivityMessageNotificationLayoutBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView, @NonNull CommonNoticeView noticeView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.noticeView = noticeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMessageNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Because no parent is given, the caller must attach getRoot() to make the layout visible.
        View root = inflater.inflate(R.layout.activity_message_notification_layout, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityMessageNotificationLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the ID that failed, so image_view is reported before
        // notice_view when both are missing.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.notice_view;
            // notice_view must be a CommonNoticeView, or the assignment throws ClassCastException
            // instead of the missing-view exception.
            CommonNoticeView noticeView = ViewBindings.findChildViewById(rootView, id);
            if (noticeView == null) {
                break missingId;
            }

            // The root cast comes after both lookups succeed, so a wrongly typed root is only
            // caught here.
            return new ActivityMessageNotificationLayoutBinding((ConstraintLayout) rootView,
                    imageView, noticeView);
        }
        // The exception text joins a fixed prefix with the resource name of the first missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
