/*
 * Holds typed references to the child views of a notice list item whose root is a LinearLayout, so
 * callers read fields instead of repeating findViewById calls. The static bind method resolves
 * thirteen children of a given root in a fixed order and passes them, together with the cast root,
 * to the constructor, which only stores them. One child, system_notice_layout, is not kept as a
 * plain view but wrapped in its own SystemNoticeLayoutBinding, so the item's fields reach one
 * level into that nested layout. Once built, the object has no mutable state, and getRoot hands
 * back the same root the lookups were scoped to.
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
 * Binding for item_notice.xml.
 */
public final class ItemNoticeBinding implements ViewBinding {
    /**
     * Root of the item; getRoot returns this object, so it is the view a caller attaches to its
     * parent.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView appealTitleView;

    @NonNull
    public final TextView appealView;

    @NonNull
    public final TextView contentTitleView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView menu;

    @NonNull
    public final TextView nodeNameView;

    @NonNull
    public final LinearLayout normalLayout;

    @NonNull
    public final ImageView noticeIcon;

    @NonNull
    public final TextView reasonView;

    @NonNull
    public final TextView statusView;

    /**
     * A nested binding rather than a raw view, so the children of the included layout are reached
     * through this field's own members.
     */
    @NonNull
    public final SystemNoticeLayoutBinding systemNoticeLayout;

    @NonNull
    public final TextView timeView;

    /**
     * Stores each argument as given and does no lookups or null checks itself, so a caller that
     * bypasses bind must supply views that really belong to rootView.
     */
    public ItemNoticeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView appealTitleView,
            @NonNull TextView appealView,
            @NonNull TextView contentTitleView,
            @NonNull TextView contentView,
            @NonNull View lineView,
            @NonNull TextView menu,
            @NonNull TextView nodeNameView,
            @NonNull LinearLayout normalLayout,
            @NonNull ImageView noticeIcon,
            @NonNull TextView reasonView,
            @NonNull TextView statusView,
            @NonNull SystemNoticeLayoutBinding systemNoticeLayout,
            @NonNull TextView timeView) {
        this.rootView = rootView;
        this.appealTitleView = appealTitleView;
        this.appealView = appealView;
        this.contentTitleView = contentTitleView;
        this.contentView = contentView;
        this.lineView = lineView;
        this.menu = menu;
        this.nodeNameView = nodeNameView;
        this.normalLayout = normalLayout;
        this.noticeIcon = noticeIcon;
        this.reasonView = reasonView;
        this.statusView = statusView;
        this.systemNoticeLayout = systemNoticeLayout;
        this.timeView = timeView;
    }

    /**
     * Returns the LinearLayout passed to the constructor, meeting the ViewBinding contract with a
     * narrower return type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves each required child by id and stops at the first one absent; id always holds the id
     * most recently tried, so after a break it names exactly the view that was missing.
     */
    @NonNull
    public static ItemNoticeBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out to the error path below, while full success
        // returns from inside the block, so the code after the block runs only on failure.
        missingId:
        {
            id = R.id.appeal_title_view;
            TextView appealTitleView = ViewBindings.findChildViewById(rootView, id);
            if (appealTitleView == null) {
                break missingId;
            }

            id = R.id.appeal_view;
            TextView appealView = ViewBindings.findChildViewById(rootView, id);
            if (appealView == null) {
                break missingId;
            }

            id = R.id.content_title_view;
            TextView contentTitleView = ViewBindings.findChildViewById(rootView, id);
            if (contentTitleView == null) {
                break missingId;
            }

            id = R.id.content_view;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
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

            id = R.id.node_name_view;
            TextView nodeNameView = ViewBindings.findChildViewById(rootView, id);
            if (nodeNameView == null) {
                break missingId;
            }

            id = R.id.normal_layout;
            LinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
            if (normalLayout == null) {
                break missingId;
            }

            id = R.id.notice_icon;
            ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
            if (noticeIcon == null) {
                break missingId;
            }

            id = R.id.reason_view;
            TextView reasonView = ViewBindings.findChildViewById(rootView, id);
            if (reasonView == null) {
                break missingId;
            }

            id = R.id.status_view;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // Looked up as a plain View first so that the null check can report this id before the
            // nested binding is attempted.
            id = R.id.system_notice_layout;
            View systemNoticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (systemNoticeLayout == null) {
                break missingId;
            }
            // The nested binding is built right away, before time_view is checked, so any
            // exception from the included layout's binding surfaces ahead of a missing time_view.
            SystemNoticeLayoutBinding binding_systemNoticeLayout = SystemNoticeLayoutBinding.bind(systemNoticeLayout);

            id = R.id.time_view;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; any other root type throws
            // ClassCastException here even when every child was found.
            return new ItemNoticeBinding((LinearLayout) rootView, appealTitleView, appealView, contentTitleView, contentView, lineView, menu, nodeNameView, normalLayout, noticeIcon, reasonView, statusView, binding_systemNoticeLayout, timeView);
        }
        // Turns the failed int id into its resource name, of the form package:id/time_view when
        // only time_view is absent, so the message names the XML id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
