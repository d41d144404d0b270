/*
 * Collects the eight TextViews of the share dialog layout under its LinearLayout root: a cancel
 * entry, copy link, poster and five share targets. inflate builds the tree without a parent and
 * hands it to bind. bind resolves every child by id in declaration order and returns a fully
 * populated binding. Otherwise it throws NullPointerException naming the first child it could not
 * find. All fields are final and non-null once bind returns.
 */
package com.evtatra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtatra.main.R;

/**
 * Binding for share_dialog_layout.xml.
 */
public final class ShareDialogLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancelView;

    @NonNull
    public final TextView shareCopyLink;

    @NonNull
    public final TextView sharePoster;

    @NonNull
    public final TextView shareQQFriends;

    @NonNull
    public final TextView shareQQZone;

    @NonNull
    public final TextView shareSina;

    @NonNull
    public final TextView shareWechatFriends;

    @NonNull
    public final TextView shareWechatTimeline;

    public ShareDialogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancelView,
            @NonNull TextView shareCopyLink,
            @NonNull TextView sharePoster,
            @NonNull TextView shareQQFriends,
            @NonNull TextView shareQQZone,
            @NonNull TextView shareSina,
            @NonNull TextView shareWechatFriends,
            @NonNull TextView shareWechatTimeline) {
        this.rootView = rootView;
        this.cancelView = cancelView;
        this.shareCopyLink = shareCopyLink;
        this.sharePoster = sharePoster;
        this.shareQQFriends = shareQQFriends;
        this.shareQQZone = shareQQZone;
        this.shareSina = shareSina;
        this.shareWechatFriends = shareWechatFriends;
        this.shareWechatTimeline = shareWechatTimeline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_* attributes are dropped and the caller that
        // attaches the view decides its size; the view is not attached to anything here.
        return bind(inflater.inflate(R.layout.share_dialog_layout, null, false));
    }

    @NonNull
    public static ShareDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives all eight lookups one exit path. Each null result breaks out
        // with id still set to the child just searched, so the error message below names exactly
        // that child. For example, if share_poster is absent, the first two lookups succeed and
        // the message names share_poster.
        missingId:
        {
            // The cancel entry uses the id cancelView, the same id name UpdateDialogLayoutBinding
            // looks up; each binding searches only below its own root, so the shared name does not
            // mix the two layouts.
            id = R.id.cancelView;
            TextView cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }

            id = R.id.share_copy_link;
            TextView shareCopyLink = ViewBindings.findChildViewById(rootView, id);
            if (shareCopyLink == null) {
                break missingId;
            }

            id = R.id.share_poster;
            TextView sharePoster = ViewBindings.findChildViewById(rootView, id);
            if (sharePoster == null) {
                break missingId;
            }

            id = R.id.share_qq_friends;
            TextView shareQQFriends = ViewBindings.findChildViewById(rootView, id);
            if (shareQQFriends == null) {
                break missingId;
            }

            id = R.id.share_qq_zone;
            TextView shareQQZone = ViewBindings.findChildViewById(rootView, id);
            if (shareQQZone == null) {
                break missingId;
            }

            id = R.id.share_sina;
            TextView shareSina = ViewBindings.findChildViewById(rootView, id);
            if (shareSina == null) {
                break missingId;
            }

            id = R.id.share_wechat_friends;
            TextView shareWechatFriends = ViewBindings.findChildViewById(rootView, id);
            if (shareWechatFriends == null) {
                break missingId;
            }

            id = R.id.share_wechat_timeline;
            TextView shareWechatTimeline = ViewBindings.findChildViewById(rootView, id);
            if (shareWechatTimeline == null) {
                break missingId;
            }

            return new ShareDialogLayoutBinding((LinearLayout) rootView, cancelView, shareCopyLink, sharePoster, shareQQFriends, shareQQZone, shareSina, shareWechatFriends, shareWechatTimeline);
        }
        // getResourceName turns the numeric id into its package-qualified resource name so the
        // exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
