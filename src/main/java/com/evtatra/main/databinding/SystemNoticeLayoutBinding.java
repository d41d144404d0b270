/*
 * Binds one system notice item: an ImageView icon, four TextViews for title, notice title, message
 * and time, a View named lineView, and the clickable LinearLayout that serves as root. bind looks
 * up the six children by id in order and either builds the binding or throws naming the first
 * missing id. No inflate method is offered, so a caller must pass an already inflated root.
 */
package com.evtatra.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for system_notice_layout.xml.
 */
public final class SystemNoticeLayoutBinding implements ViewBinding {
    /**
     * The root is stored under this name instead of rootView, and getRoot returns it; the view
     * passed to bind becomes this field after a cast.
     */
    @NonNull
    public final LinearLayout clickableLayout;

    /**
     * Typed as plain View, so any widget class with id line_view satisfies the lookup.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final ImageView noticeIcon;

    @NonNull
    public final TextView noticeMessageView;

    @NonNull
    public final TextView noticeTitleView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView titleView;

    public SystemNoticeLayoutBinding(@NonNull LinearLayout clickableLayout,
            @NonNull View lineView,
            @NonNull ImageView noticeIcon,
            @NonNull TextView noticeMessageView,
            @NonNull TextView noticeTitleView,
            @NonNull TextView timeView,
            @NonNull TextView titleView) {
        this.clickableLayout = clickableLayout;
        this.lineView = lineView;
        this.noticeIcon = noticeIcon;
        this.noticeMessageView = noticeMessageView;
        this.noticeTitleView = noticeTitleView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return clickableLayout;
    }

    @NonNull
    public static SystemNoticeLayoutBinding bind(@NonNull View rootView) {
        // Each lookup that returns null breaks out with id holding the child just searched; for
        // example, a layout lacking time_view passes the first four lookups and the exception
        // names time_view.
        int id;
        missingId:
        {
            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.notice_icon;
            ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
            if (noticeIcon == null) {
                break missingId;
            }

            id = R.id.notice_message_view;
            TextView noticeMessageView = ViewBindings.findChildViewById(rootView, id);
            if (noticeMessageView == null) {
                break missingId;
            }

            id = R.id.notice_title_view;
            TextView noticeTitleView = ViewBindings.findChildViewById(rootView, id);
            if (noticeTitleView == null) {
                break missingId;
            }

            id = R.id.time_view;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            // This id is titleView in camel case, unlike most ids looked up here, so the layout
            // must use exactly that spelling.
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new SystemNoticeLayoutBinding((LinearLayout) rootView, lineView, noticeIcon, noticeMessageView, noticeTitleView, timeView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
